/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each emitted value
 * straight to that function.
 */
package com.lorsara.telrotra.NwDashboard.general;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class LiveDataObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public LiveDataObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two adapters are equal when both are observers exposing the same delegate function, so
    // equality and hashCode follow the wrapped function rather than the wrapper instance.
    boolean isObserver = obj instanceof Observer;
    boolean result = false;
    if (isObserver && obj instanceof FunctionAdapter) {
      result = Intrinsics.areEqual(this.function, ((FunctionAdapter)obj).getFunctionDelegate());
    }

    return result;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
