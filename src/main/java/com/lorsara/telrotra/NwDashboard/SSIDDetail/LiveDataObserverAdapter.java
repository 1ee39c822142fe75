/*
 * Lets a Kotlin one-argument function act as a LiveData Observer: each value given to onChanged is
 * passed straight to the handler.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
	public final Function1 handler;
	
	public LiveDataObserverAdapter(Function1 handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public final boolean equals(Object other) {
		// Equality and hash code come from the handler alone, so two adapters wrapping equal
		// handlers count as one observer to LiveData.
		return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.handler, ((FunctionAdapter) other).getFunctionDelegate()) : false;
	}
	
	@Override
	public final int hashCode() {
		return this.handler.hashCode();
	}
	
	
	@Override
	public final Function<?> getFunctionDelegate() {
		return handler;
	}
	
	@Override
	public final void onChanged(Object o) {
		handler.invoke(o);
	}
}
