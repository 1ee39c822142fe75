/*
 * A no-argument Kotlin lambda that returns the given activity's default view-model creation
 * extras. Each call reads them fresh from the activity and fails with the expression text as the
 * message if they are null. The activity hands it to ViewModelLazy as the extras source.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DolphinConnectivityTestActivity$CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Held rather than copied, so the extras are read only when invoke runs.
     */
    public final ComponentActivity activity;

    public DolphinConnectivityTestActivity$CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
