/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Each onChanged passes the new
 * value straight to the function, and equality and hashing follow the wrapped function rather than
 * the wrapper.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class ChangeObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ChangeObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this one,
        // so two wrappers of the same function are interchangeable as keys.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
