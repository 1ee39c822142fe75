/*
 * Zero-argument function that always returns the fragment it was built with; SsidDetailFragment
 * uses it to make itself the view-model owner.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
	
	public final Fragment fragment;
	
	public FragmentOwnerProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public final Object invoke() {
		return this.fragment;
	}
}
