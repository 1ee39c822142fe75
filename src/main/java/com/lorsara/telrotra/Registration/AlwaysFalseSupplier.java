/*
 * A single shared, stateless zero-argument function whose invoke always returns Boolean.FALSE;
 * RegisterMainActivity wraps it when building its navigate-up fallback.
 */
package com.lorsara.telrotra.Registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AlwaysFalseSupplier extends Lambda implements Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
