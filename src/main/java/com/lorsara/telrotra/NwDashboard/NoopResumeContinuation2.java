package com.lorsara.telrotra.NwDashboard;

import qj.p_2;

/**
 * A completion callback that discards whatever result it is resumed with.
 */
public final class NoopResumeContinuation2 implements uj.d_2<p_2> {

    @Override
    public final uj.f_2 getContext() {
        return uj.g_2.m;
    }

    @Override
    public final void resumeWith(Object result) {}
}
