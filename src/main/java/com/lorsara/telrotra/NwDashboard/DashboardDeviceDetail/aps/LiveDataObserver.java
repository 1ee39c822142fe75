/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value to
 * the wrapped callback.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, ?> callback;

    public LiveDataObserver(Function1<? super T, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, which matches hashCode since
     * it uses only the callback; an observer that is not also a FunctionAdapter is never equal.
     */
    @Override
    public final boolean equals(Object other) {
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
