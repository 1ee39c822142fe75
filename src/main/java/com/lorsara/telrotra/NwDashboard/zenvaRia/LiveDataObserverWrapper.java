/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each emitted
 * value to function, and getFunctionDelegate exposes that same function.
 */
package com.lorsara.telrotra.NwDashboard.zenvaRia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
     * hashCode follows the delegate, so two wrappers of one function are equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    public LiveDataObserverWrapper(Function1 function) {
        this.function = function;
    }
}
