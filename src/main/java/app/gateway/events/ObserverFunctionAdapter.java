package app.gateway.events;

import androidx.lifecycle.Observer;

// Observer that forwards to a function; equality follows the wrapped function.
public final class ObserverFunctionAdapter implements Observer, dk.f_2 {
    public final ck.l_2 function;

    @Override
    public final qj.a_2<?> a() {
        return this.function;
    }

    public ObserverFunctionAdapter(ck.l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Adapters wrapping the same function compare equal, so a new adapter matches an existing
     * registration for that function.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof dk.f_2)) {
            return dk.k_2.a(this.function, ((dk.f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals. The hash comes from the wrapped function alone.
        return this.function.hashCode();
    }
}
