/*
 * Adapts a one-argument function into a LiveData Observer, handing each changed value straight to
 * the function. Equality and hash code come from the wrapped function, so two adapters around
 * equal functions count as the same observer.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import app.network.settings.ActivityTabCallback;


public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(ActivityTabCallback function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    /**
     * Only objects that are both an Observer and a FunctionAdapter can match; anything else,
     * including a plain Observer, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Intrinsics.areEqual((Object) this.function, (Object) ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
