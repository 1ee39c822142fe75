/*
 * Returns the host activity's ViewModelStore, so RegistrationDeviceFragment's
 * RegisterMainViewModel is kept in the activity's store rather than the fragment's.
 */
package com.lorsara.telrotra.Registration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class DeviceViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public DeviceViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lazy view model is first read.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
