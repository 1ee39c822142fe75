/*
 * Kotlin single-argument callback that takes a Boolean loading flag and reflects it in two places
 * in the fragment: the pbLoading view in the binding, and the adapter's buttonsEnabled flag, which
 * gets the inverse value.
 */
package com.lorsara.telrotra.Registration;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import bindings.DotsPagerBinding;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final RegisterPowerOnFragment fragment;

    public LoadingStateObserver(RegisterPowerOnFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        DotsPagerBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View pending = binding.pbLoading;
        // A null flag throws here, before any view or adapter state changes.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // GONE leaves the bar no space when idle.
        pending.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        RegisterPowerOnFragment.PowerOnAdapter mAdapter = this.fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // A true flag gives buttonsEnabled false. Every item is then rebound, not just one, so
        // each page picks up the new button state.
        mAdapter.buttonsEnabled = !bool.booleanValue();
        mAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
