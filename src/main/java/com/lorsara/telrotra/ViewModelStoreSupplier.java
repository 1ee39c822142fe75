/*
 * Supplies an activity's ViewModelStore as a zero-argument Kotlin function, so a lazily built
 * ViewModel is kept in that activity's store; the store is read at each invoke.
 */
package com.lorsara.telrotra;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
public final ComponentActivity activity;

public ViewModelStoreSupplier(ComponentActivity componentActivity) {
super(0);
this.activity = componentActivity;
}

@Override
public final Object invoke() {
ViewModelStore viewModelStore = this.activity.getViewModelStore();
// A null store throws here instead of being returned.
Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
return viewModelStore;
}
}
