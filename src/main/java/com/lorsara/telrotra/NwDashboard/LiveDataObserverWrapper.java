/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each onChanged value
 * straight to that function. Equality and hash code delegate to the wrapped function, so two
 * wrappers around the same function compare equal. Any object that is not both an Observer and a
 * FunctionAdapter compares unequal.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;
    
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
    
    @Override
    public final boolean equals(Object p0) {
        boolean z = false;

        if(p0 instanceof Observer && p0 instanceof FunctionAdapter)
            return Intrinsics.areEqual(this.function, ((FunctionAdapter)p0).getFunctionDelegate());

        return z;
    }
    
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
    
    public LiveDataObserverWrapper(Function1 function) {
        this.function = function;
    }
    
    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
