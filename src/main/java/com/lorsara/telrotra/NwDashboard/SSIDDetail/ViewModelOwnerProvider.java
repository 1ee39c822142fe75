/*
 * Returns the wrapped provider's result cast to ViewModelStoreOwner, so SsidDetailFragment's owner
 * lazy resolves to the fragment; a result that is not a store owner throws ClassCastException.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
	
	public final Function0 provider;
	
	public ViewModelOwnerProvider(FragmentOwnerProvider provider) {
		super(0);
		this.provider = provider;
	}
	
	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) (this.provider.invoke());
	}
}
