package com.lorsara.telrotra.Registration;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import dk.Intrinsics;

import app.binding.ResolverContext;

/**
 * Rebuilds the indicator dots in llDots whenever the pager reports a page change.
 */
public final class RegisterPowerOnPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RegisterPowerOnFragment fragment;

    public RegisterPowerOnPageCallback(RegisterPowerOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void a(int i) {
        RegisterPowerOnFragment registerPowerOnFragment = this.fragment;
        ResolverContext binding = registerPowerOnFragment.binding;
        if (binding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) binding.llDots;
        Intrinsics.e(linearLayout, "binding.llDots");
        RegisterPowerOnFragment.PowerOnAdapter mAdapter = this.fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.l("mAdapter");
            throw null;
        }
        int itemCount = mAdapter.getItemCount();
        ResolverContext binding2 = this.fragment.binding;
        if (binding2 != null) {
            registerPowerOnFragment.addDots(linearLayout, itemCount, ((ViewPager2) binding2.typeParameterCache).getCurrentItem());
        } else {
            Intrinsics.l("binding");
            throw null;
        }
    }
}
