/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each onChanged passes its value straight to
 * the callback, and the wrapper exposes that callback as its function delegate.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 callback;

    public ObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing use only the wrapped callback, so two wrappers of one callback
        // compare equal; any object that is not both an Observer and a FunctionAdapter is unequal.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
                ? Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate())
                : false;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
