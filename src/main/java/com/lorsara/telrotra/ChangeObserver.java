package com.lorsara.telrotra;

import androidx.lifecycle.Observer;

import app.functions.l_2;

import dk.k_2;

/**
 * Wraps a callback as a LiveData observer. Its hash follows the callback, so wrappers of one
 * callback share a hash.
 */
public final class ChangeObserver implements Observer, dk.f_2 {
public final l_2 callback;

@Override
public final boolean equals(Object other) {
return other instanceof Observer && other instanceof dk.f_2 ? k_2.a(callback, ((dk.f_2) other).a()) : false;
}

@Override
public final int hashCode() {
return this.callback.hashCode();
}

public ChangeObserver(l_2 callback) {
this.callback = callback;
}

@Override
public final qj.a_2<?> a() {
return this.callback;
}

@Override
public final void onChanged(Object object) {
this.callback.invoke(object);
}
}
