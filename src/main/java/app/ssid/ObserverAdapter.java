/*
 * Wraps a SaveResultHandler as a LiveData Observer and passes each emitted value to the wrapped
 * function's invoke. Equality and hash code come from the wrapped function, so two adapters around
 * the same function compare equal, for example when LiveData looks up or removes an observer.
 */
package app.ssid;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {

    public final Function1 function;

    public ObserverAdapter(SaveResultHandler function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; a plain
        // Observer never is.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
