/*
 * Returns, on demand, the default ViewModel creation extras of the activity hosting a given
 * fragment, reading them at each invoke rather than at construction.
 */
package com.lorsara.telrotra.Registration;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so
        // invoke may only run once it is; the result is checked non-null before being returned.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
