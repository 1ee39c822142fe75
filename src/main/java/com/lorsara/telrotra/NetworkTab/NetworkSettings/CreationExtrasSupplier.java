/*
 * Supplies the given activity's default view-model creation extras on demand, as the extras
 * callback that ViewModelLazy uses when the activity first builds its view model. The null check
 * makes a missing value fail at once instead of later.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;

   public CreationExtrasSupplier(ComponentActivity $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   @Override
   public final Object invoke() {
      CreationExtras creationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
      return creationExtras;
   }
}
