/*
 * Returns the fragment it was built with; OwnerViewModelStoreSupplier calls it so that this
 * fragment becomes the store owner of its own DeviceInputViewModel.
 */
package com.lorsara.telrotra.Registration;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
