/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each onChanged value
 * straight to the function. Equality and hashing come from the wrapped function, so two wrappers
 * around the same function count as the same observer.
 */
package com.lorsara.telrotra.NwDashboard.zenvaRia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this function; anything else, including null, is unequal.
        return (o instanceof Observer) && (o instanceof FunctionAdapter)
                ? Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
