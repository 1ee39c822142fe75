/*
 * Wraps the fragment supplier so the fragment is returned as a ViewModelStoreOwner, which is the
 * value RegistrationDeviceFragment's owner lazy computes.
 */
package com.lorsara.telrotra.Registration;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 fragmentSupplier;

    public OwnerViewModelStoreSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        // Fragment implements ViewModelStoreOwner, so the cast holds for what FragmentSupplier
        // returns.
        return (ViewModelStoreOwner) fragmentSupplier.invoke();
    }
}
