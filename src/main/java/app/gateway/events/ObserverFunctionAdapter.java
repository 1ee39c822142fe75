/*
 * Lets a Kotlin one-argument function act as an androidx Observer: onChanged passes each value
 * straight to the function and drops its result.
 */
package app.gateway.events;

import androidx.lifecycle.Observer;

// Observer that forwards to a function; equality follows the wrapped function.
public final class ObserverFunctionAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    public ObserverFunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter compares equal when it wraps an equal
        // function, and hashCode uses the same function, so two adapters built from one function
        // behave as one key.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
