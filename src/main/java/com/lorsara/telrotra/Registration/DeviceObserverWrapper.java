/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. RegistrationDeviceFragment wraps
 * its handlers in it, and each value change reaches the wrapped function through onChanged.
 */
package com.lorsara.telrotra.Registration;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class DeviceObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Any object that is both an Observer and a FunctionAdapter with an equal delegate counts as
     * equal, and hashCode comes from the same function. So two wrappers around one function match
     * when LiveData compares observers.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public DeviceObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
