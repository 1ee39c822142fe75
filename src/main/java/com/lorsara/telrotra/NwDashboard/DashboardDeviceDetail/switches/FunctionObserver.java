/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged hands each value straight to the
 * wrapped callback, and getFunctionDelegate exposes that callback so equality and hashing follow
 * it. SwitchPortActActivity wraps each of its update handlers this way before observing view model
 * LiveData.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p) {
        // No cast or null check happens here, so a null value emitted by the LiveData reaches the
        // callback unchanged.
        this.callback.invoke(p);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality considers only another Observer that is also an FunctionAdapter, and compares only
        // callbacks. hashCode likewise uses only the callback.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
