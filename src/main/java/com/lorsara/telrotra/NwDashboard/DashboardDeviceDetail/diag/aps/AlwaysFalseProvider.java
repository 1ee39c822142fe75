/*
 * A zero-argument function whose invoke always returns Boolean.FALSE; DiagActivity wraps the
 * shared INSTANCE as its navigate-up fallback listener.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlwaysFalseProvider INSTANCE = new AlwaysFalseProvider();

    public AlwaysFalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
