/*
 * Supplies the CreationExtras used to build the detail screen's view model. It resolves the owner
 * from the lazy through ViewFinder.resolveOwner and, when that owner has a default factory,
 * returns its default creation extras. Otherwise, or when those extras are null, it falls back to
 * CreationExtras.Empty, so the result is never null.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.ViewFinder;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
	
	public final Lazy owner;
	
	public ViewModelCreationExtrasProvider(Lazy owner) {
		super(0);
		this.owner = owner;
	}
	
	@Override
	public final Object invoke() {
		ViewModelStoreOwner storeOwner = ViewFinder.resolveOwner(this.owner);
		boolean hasDefaultFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
		CreationExtras extras = null;
		HasDefaultViewModelProviderFactory factoryOwner;
		if (hasDefaultFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		} else {
			factoryOwner = null;
		}
		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		}
		return extras == null ? CreationExtras.Empty.INSTANCE : extras;
	}
}
