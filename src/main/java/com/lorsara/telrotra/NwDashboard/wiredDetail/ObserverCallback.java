/*
 * Turns a one-argument Kotlin function into a LiveData Observer by forwarding every changed value
 * to it, and exposes that same function as its delegate through FunctionAdapter. Equality and
 * hashing depend only on the wrapped function, so two wrappers around one function count as the
 * same observer.
 */
package com.lorsara.telrotra.NwDashboard.wiredDetail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer
public final class ObserverCallback implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        boolean equalsFlag;
        boolean DEFAULT_FLAG = false;
        // Comparing against false is a plain instanceof test; equality then also requires that the
        // other observer exposes a function delegate.
        if (other instanceof Observer != DEFAULT_FLAG) {
            Observer observerCallback = (Observer) other;
            equalsFlag = observerCallback instanceof FunctionAdapter;
        } else {
            equalsFlag = DEFAULT_FLAG;
        }

        if (!equalsFlag)
            return DEFAULT_FLAG;
        else {
            Function function = this.function;
            Function<?> function2 = ((FunctionAdapter) other).getFunctionDelegate();
            // Two observers are equal only when their delegates are equal, which keeps equals
            // consistent with hashCode below.
            return Intrinsics.areEqual(function, function2);
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverCallback(Function1 fun) {
        this.function = fun;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is discarded, because an observer only reacts to the value.
        this.function.invoke(obj);
    }
}
