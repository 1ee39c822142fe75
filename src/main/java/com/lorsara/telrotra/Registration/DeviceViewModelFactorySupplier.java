/*
 * Hands the host activity's default ViewModelProvider.Factory to RegistrationDeviceFragment's
 * activity-scoped RegisterMainViewModel lazy, so that view model is built the way the activity
 * would build it.
 */
package com.lorsara.telrotra.Registration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class DeviceViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public DeviceViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when no activity is attached, so the
        // factory can only be fetched while the fragment is attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
