package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.lifecycle.Observer;

import app.functions.l_2;

import dk.f_2;
import dk.k_2;

/**
 * Adapts a callback to LiveData's Observer. Equality and hash code follow the callback, so two
 * wrappers of the same callback count as one observer.
 */
public final class ObserverWrapper implements Observer, f_2 {

    public final l_2 callback;

    public ObserverWrapper(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object obj) {
        return ((obj instanceof Observer) && (obj instanceof f_2))
                ? k_2.a(callback, ((f_2) obj).a())
                : false;
    }

    @Override
    public final qj.a_2<?> a() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
