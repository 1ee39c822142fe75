/*
 * Supplies an activity's default ViewModel creation extras as a zero-argument Kotlin function, for
 * use as the extras source of a lazily built ViewModel; the extras are read from the activity at
 * each invoke.
 */
package com.lorsara.telrotra;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
public final ComponentActivity activity;

public CreationExtrasSupplier(ComponentActivity componentActivity) {
super(0);
this.activity = componentActivity;
}

@Override
public final Object invoke() {
androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
// A null from the activity throws here instead of being passed on.
Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
return defaultViewModelCreationExtras;
}
}
