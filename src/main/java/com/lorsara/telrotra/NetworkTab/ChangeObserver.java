/*
 * Adapts a Kotlin single-argument function to a LiveData Observer: each change value is passed to
 * the function. Equality and hashing follow the wrapped function. Two wrappers around the same
 * function therefore count as one observer, which LiveData relies on when it adds or removes
 * observers.
 */
package com.lorsara.telrotra.NetworkTab;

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
        // Equal only to another object that is both an Observer and a FunctionAdapter and wraps an
        // equal delegate.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only the delegate.
        return this.function.hashCode();
    }
}
