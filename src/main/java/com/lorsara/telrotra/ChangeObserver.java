/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each onChanged value is passed
 * straight to the wrapped callback, and equality and hash code follow that callback.
 */
package com.lorsara.telrotra;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class ChangeObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
public final Function1 callback;

@Override
public final boolean equals(Object other) {
// Equal only to another Observer that is also a FunctionAdapter wrapping an equal function; null
// or any other type gives false.
return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(callback, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
}

@Override
public final int hashCode() {
return this.callback.hashCode();
}

public ChangeObserver(Function1 callback) {
this.callback = callback;
}

@Override
public final kotlin.Function<?> getFunctionDelegate() {
return this.callback;
}

@Override
public final void onChanged(Object object) {
this.callback.invoke(object);
}
}
