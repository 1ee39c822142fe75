package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.lifecycle.Observer;

import app.functions.l_2;

import dk.f_2;
import dk.k_2;

/**
 * Wraps a callback as a LiveData Observer and passes each changed value straight to it.
 */
public final class FunctionObserver implements Observer, f_2 {
    public final l_2 callback;

    public FunctionObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p) {
        this.callback.invoke(p);
    }

    @Override
    public final qj.a_2<?> a() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality considers only another Observer that is also an f_2, and compares only
        // callbacks. hashCode likewise uses only the callback.
        if ((other instanceof Observer) && (other instanceof f_2)) {
            return k_2.a(this.callback, ((f_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
