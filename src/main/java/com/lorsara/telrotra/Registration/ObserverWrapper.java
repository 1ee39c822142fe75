/*
 * Turns a Kotlin one-argument function into a LiveData Observer for RegisterMainViewFragment.
 * Every change is passed to the function, and equality follows the wrapped function.
 */
package com.lorsara.telrotra.Registration;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, and hashCode
     * uses the same function, so wrapping one function twice gives equal observers.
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

    /**
     * A null function is rejected here, so hashCode and onChanged can call the field without
     * checking it.
     */
    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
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
