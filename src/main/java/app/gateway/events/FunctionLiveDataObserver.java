/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so lambdas such as the observers
 * in this package can be registered with LiveData. Equality and hash code come from the wrapped
 * function rather than from the wrapper, so two wrappers around the same function compare equal
 * and hash alike.
 */
package app.gateway.events;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards every value to a function; both kinds behave the same.
 */
public final class FunctionLiveDataObserver implements Observer, FunctionAdapter {

    /**
     * kind only picks a switch branch; every branch does the same work, so any int value gives the
     * same behavior.
     */
    public final int kind;
    /**
     * Returned as the function delegate and called with each value passed to onChanged.
     */
    public final Function1 callback;

    @Override
    public final Function getFunctionDelegate() {
        switch (kind) {
            case 0: return (Function) callback;
            default: return (Function) callback;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        switch (kind) {
            case 0: {
                boolean equal;
                // The other object must be both an Observer and a FunctionAdapter. Anything else,
                // including null, is unequal.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    // kind is ignored, so wrappers with different kinds but equal callbacks are
                    // equal.
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    equal = false;
                }
                return equal;
            }
            default: {
                boolean equal;
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    equal = false;
                }
                return equal;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            // Hashes the wrapped function, so equal wrappers, whose delegates are equal, also have
            // equal hash codes.
            case 0: return getFunctionDelegate().hashCode();
            default: return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final void onChanged(final Object it) {
        switch (kind) {
            case 0: {
                final Function1 function1 = callback;
                // The value is passed as is, null included, and the function's return value is
                // discarded.
                function1.invoke(it);
                break;
            }
            default: {
                final Function1 function1 = callback;
                function1.invoke(it);
                break;
            }
        }
    }

    public FunctionLiveDataObserver(int kind, Function1 callback) {
        this.kind = kind;
        // Both paths store the callback unchanged, so kind 1 and any other value build identical
        // objects.
        if (kind != 1) {
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }
}
