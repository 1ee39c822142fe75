/*
 * A no-argument Kotlin lambda that returns the activity's ViewModelStore, failing with a message
 * if it is null. The activity hands it to ViewModelLazy, so the store is looked up only when the
 * view model is first requested.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DolphinConnectivityTestActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DolphinConnectivityTestActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
