/*
 * Wraps an activity as a zero-argument Kotlin function that returns the activity's default view
 * model creation extras each time it is invoked; the VLAN assignment activity passes one to
 * ViewModelLazy as its extras supplier.
 */
package com.lorsara.telrotra.NwDashboard.wiredDetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model creation extras
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        // The arity of zero matches Function0, so invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
