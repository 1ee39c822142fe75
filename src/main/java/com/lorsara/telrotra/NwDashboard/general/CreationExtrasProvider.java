/*
 * Supplies a ComponentActivity's default view-model creation extras on demand, as a no-argument
 * Kotlin function that ViewModelLazy calls when it first builds a view model.
 */
package com.lorsara.telrotra.NwDashboard.general;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  
  public final ComponentActivity activity;
  
  public CreationExtrasProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
    // Fails fast with a null-check error naming the property if the activity ever returns null
    // extras.
    Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
    return creationExtras;
  }
}
