/*
 * Returns the ViewModelStore of the owner in the lazy, forcing that lazy on first call;
 * SsidDetailFragment uses it to keep its view model in its own store.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	
	public final Lazy owner;
	
	public ViewModelStoreProvider(Lazy owner) {
		super(0);
		this.owner = owner;
	}
	
	@Override
	public final Object invoke() {
		return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
	}
}
