/*
 * Returns the ViewModelStore of the owner held in a shared lazy; RegistrationDeviceFragment uses
 * it to keep DeviceInputViewModel in the fragment's own store.
 */
package com.lorsara.telrotra.Registration;

import androidx.lifecycle.ViewModelStoreOwner;
import text.StringFormatter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first getValue computes the owner and later calls reuse it; the cast needs that
        // value to be a ViewModelStoreOwner.
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
