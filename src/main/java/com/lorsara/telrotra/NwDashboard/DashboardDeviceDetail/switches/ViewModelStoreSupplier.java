/*
 * Returns the activity's ViewModelStore each time it is invoked, serving as ViewModelLazy's store
 * producer in SwitchPortActActivity, so the view model lives in that activity's store and survives
 * its recreation; a null store fails checkNotNullExpressionValue.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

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
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
