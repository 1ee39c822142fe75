/*
 * A stateless zero-argument Kotlin function object whose invoke returns Boolean.FALSE on every
 * call, shared through the single static INSTANCE.
 */
package com.lorsara.telrotra.NwDashboard.general;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Navigate-up fallback that never handles the event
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
