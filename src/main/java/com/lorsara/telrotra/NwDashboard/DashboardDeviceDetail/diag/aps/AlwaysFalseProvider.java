package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import dk.m_2;

/**
 * A stateless callback that always returns Boolean.FALSE, so the shared INSTANCE can be used
 * instead of new objects.
 */
public final class AlwaysFalseProvider extends m_2 implements ck.a_2 {
    public static final AlwaysFalseProvider INSTANCE = new AlwaysFalseProvider();

    public AlwaysFalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
