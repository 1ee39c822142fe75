/*
 * Page-change callback for the fragment's ViewPager2 that redraws the dot indicator in llDots on
 * each page selection. It reads the fragment's binding and adapter when the event arrives, so both
 * must be set before the first page event or an UninitializedPropertyAccessException is thrown.
 */
package com.lorsara.telrotra.Registration;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import bindings.DotsPagerBinding;

public final class RegisterPowerOnPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RegisterPowerOnFragment fragment;

    public RegisterPowerOnPageCallback(RegisterPowerOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        RegisterPowerOnFragment registerPowerOnFragment = this.fragment;
        DotsPagerBinding binding = registerPowerOnFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = binding.llDots;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llDots");
        RegisterPowerOnFragment.PowerOnAdapter mAdapter = this.fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        int itemCount = mAdapter.getItemCount();
        DotsPagerBinding binding2 = this.fragment.binding;
        if (binding2 != null) {
            // The dot count follows the adapter's item count, and the highlighted index comes from
            // the pager's current item rather than the position argument; with 3 items on page 1,
            // addDots gets (llDots, 3, 1).
            registerPowerOnFragment.addDots(linearLayout, itemCount, binding2.viewPager.getCurrentItem());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
