/*
 * Returns, on each invoke, the activity's default view model creation extras. A ViewModelLazy uses
 * them when it builds its view model; SwitchRealTimeMeterActivity passes one of these along with a
 * store provider and a factory producer.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        // Throws at once if the activity returns null extras, rather than handing null to the
        // lazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
