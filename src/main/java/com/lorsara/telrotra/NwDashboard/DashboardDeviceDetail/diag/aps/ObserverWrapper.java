package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import androidx.lifecycle.Observer;

import app.functions.l_2;

import dk.k_2;

/**
 * Adapts a function into a LiveData Observer, and every changed value is passed to that function
 * unchanged.
 */
public final class ObserverWrapper implements Observer, dk.f_2 {
    public final l_2 function;

    public ObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    /**
     * Equality depends only on the wrapped functions, and hashCode uses the function's hash so the
     * two stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof Observer && other instanceof dk.f_2) {
            equal = k_2.a(this.function, ((dk.f_2) other).a());
        } else {
            equal = false;
        }

        return equal;
    }

    /**
     * Returns a hash code value for this object. The result is the same
     * if this method is invoked on the same object more than once.
     *
     * @return this object's hash code value.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final qj.a_2<?> a() {
        return this.function;
    }
}
