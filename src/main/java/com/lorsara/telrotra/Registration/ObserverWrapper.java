package com.lorsara.telrotra.Registration;

import androidx.lifecycle.Observer;

import app.functions.Function1;

import runtime.FunctionBase;
import runtime.Intrinsics;

import core.Function;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function count as one observer.
 */
public final class ObserverWrapper implements Observer, FunctionBase {
    public final Function1 function;

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
            return Intrinsics.areEqual(function, ((FunctionBase) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverWrapper(Function1 function) {
        // A null function is rejected when the wrapper is built, not later when the observer is
        // notified.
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
