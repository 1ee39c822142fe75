/*
 * Supplies the given activity's ViewModelStore when ViewModelLazy asks for it, so the settings
 * view model is kept in, and reused from, the activity's own store. A null store fails at once at
 * the check.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreSupplier(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
