/*
 * Coroutine continuation with the empty context whose resumeWith ignores every result, whether
 * success or failure.
 */
package com.lorsara.telrotra.NwDashboard;

import kotlin.Unit;

public final class NoopResumeContinuation2 implements kotlin.coroutines.Continuation<Unit> {

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {}
}
