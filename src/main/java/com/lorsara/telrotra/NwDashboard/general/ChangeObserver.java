/*
 * Adapts a StateChangeHandler to a LiveData Observer: each value reaching onChanged is handed
 * unchanged to the wrapped function. Equality and hash code follow the wrapped function, so two
 * adapters around the same handler compare equal.
 */
package com.lorsara.telrotra.NwDashboard.general;

import androidx.lifecycle.Observer;

import general.StateChangeHandler;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs another object that is both an Observer and a FunctionAdapter; the two
        // delegates are then compared with areEqual, which also treats two nulls as equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ChangeObserver(StateChangeHandler function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}
