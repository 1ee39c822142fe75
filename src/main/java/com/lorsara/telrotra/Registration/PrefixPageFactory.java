/*
 * Builds the first registration page, a RegisterQrcodeFragment with an empty arguments Bundle. A
 * single shared instance is passed to LazyKt.lazy by RegisterMainViewFragment.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.registration2.RegisterQrcodeFragment;


public final class PrefixPageFactory extends Lambda implements Function0 {

    /**
     * Stateless, so one shared instance is enough; the lazy that wraps it decides how often a page
     * is made.
     */
    public static final PrefixPageFactory INSTANCE = new PrefixPageFactory();

    public PrefixPageFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each invoke makes a new fragment; reuse across views comes only from the Lazy in
        // RegisterMainViewFragment.
        RegisterQrcodeFragment fragment = new RegisterQrcodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }
}
