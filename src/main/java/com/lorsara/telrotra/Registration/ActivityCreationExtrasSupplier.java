/*
 * Returns, on demand, the default ViewModel creation extras of a given ComponentActivity, read at
 * each invoke call rather than stored when the supplier is built.
 */
package com.lorsara.telrotra.Registration;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityCreationExtrasSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Reading the extras inside invoke lets this supplier be built in the activity's
        // constructor, before the activity has been created.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
