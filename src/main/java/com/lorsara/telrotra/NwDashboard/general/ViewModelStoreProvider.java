/*
 * Hands ViewModelLazy the activity's ViewModelStore as a no-argument Kotlin function, so the view
 * model is kept in and reused from that activity's store.
 */
package com.lorsara.telrotra.NwDashboard.general;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
  
  public final ComponentActivity activity;
  
  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    // Throws a null-check error naming viewModelStore if the activity ever returns null.
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }
}
