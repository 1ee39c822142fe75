/*
 * Returns the activity's ViewModelStore when invoked, for use as the store producer of a
 * ViewModelLazy.
 */
package com.lorsara.telrotra.NetworkTab;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The store is looked up on each invoke, so it is fetched only when the view model is
        // first needed, after the activity has been attached.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store throws a NullPointerException naming "viewModelStore" instead of being
        // returned.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
