/*
 * Returns, on demand, a ComponentActivity's own ViewModelStore; RegisterMainActivity hands it to
 * its ViewModelLazy so its view model lives in the activity's store.
 */
package com.lorsara.telrotra.Registration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The store is fetched at each invoke, so the supplier can exist before the activity is
        // created.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
