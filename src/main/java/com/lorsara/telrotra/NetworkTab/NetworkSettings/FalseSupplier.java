/*
 * A shared, stateless no-argument callback that always returns false; the activity builds its
 * fallback listener for navigating up around it.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
