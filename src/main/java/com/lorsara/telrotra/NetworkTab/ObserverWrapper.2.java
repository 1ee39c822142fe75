/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged passes each value
 * straight to the function and drops its result. Because equals and hashCode both follow the
 * wrapped function, two wrappers around one function count as the same observer.
 */
package com.lorsara.telrotra.NetworkTab;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a function.
 * Two wrappers are equal when they wrap the same function.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Matches any object that is both an Observer and a FunctionAdapter, not only this class, and
     * compares the delegates with a null-safe equality check.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverWrapper( Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
