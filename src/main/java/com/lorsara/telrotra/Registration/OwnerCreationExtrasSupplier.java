/*
 * Gives creation extras taken from a lazily resolved ViewModelStoreOwner.
 * RegistrationDeviceFragment shares the same owner lazy between this class and OwnerStoreSupplier,
 * so the store and the extras come from one owner.
 */
package com.lorsara.telrotra.Registration;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.ViewFinder;

import androidx.lifecycle.viewmodel.CreationExtras;


public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerCreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        ViewModelStoreOwner owner = ViewFinder.getOwner(ownerLazy);
        // Only owners that implement HasDefaultViewModelProviderFactory can give default extras;
        // any other owner leaves creationExtras null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // A null result, from either branch, becomes CreationExtras.Empty, so invoke never returns
        // null.
        if (creationExtras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
