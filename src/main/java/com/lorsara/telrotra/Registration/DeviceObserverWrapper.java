package com.lorsara.telrotra.Registration;

import androidx.lifecycle.Observer;

import app.functions.Function1;

import runtime.FunctionBase;
import runtime.Intrinsics;

import core.Function;

/**
 * Adapts a one-argument function to a LiveData Observer, with equality and hash taken from the
 * function. Unlike ObserverWrapper, the constructor accepts null; a null function then fails at
 * hashCode or onChanged.
 */
public final class DeviceObserverWrapper implements Observer, FunctionBase {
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

    public DeviceObserverWrapper(Function1 function) {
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
