/*
 * Forwards each value a LiveData emits to a single-argument function. Equality and hash code come
 * from that function, so two wrappers around the same function count as the same observer.
 */
package com.lorsara.telrotra.NetworkTab;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



// Adapts a Kotlin function to a LiveData observer
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverWrapper(Function1 function) {
        this.callback = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other object counts as equal only if it is both an Observer and a FunctionAdapter
        // and its delegate equals this callback. A wrapper around a different function instance is
        // never equal, even when the code is the same.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Whatever the function returns is ignored.
        this.callback.invoke(obj);
    }

    @Override
    public final int hashCode() {
        // Hashing the callback keeps hashCode consistent with equals: wrappers that compare equal
        // share a hash.
        return this.callback.hashCode();
    }
}
