/*
 * Builds the second registration page, a RegisterManualFragment with an empty arguments Bundle. A
 * single shared instance is passed to LazyKt.lazy by RegisterMainViewFragment.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.registration2.RegisterManualFragment;


public final class SecondPageFactory extends Lambda implements Function0 {

    /**
     * Stateless, so one instance serves every caller; how often a page is made depends on the Lazy
     * that wraps it.
     */
    public static final SecondPageFactory INSTANCE = new SecondPageFactory();

    public SecondPageFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each invoke returns a new fragment; RegisterMainViewFragment reuses one only through its
        // namePage lazy.
        RegisterManualFragment fragment = new RegisterManualFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }
}
