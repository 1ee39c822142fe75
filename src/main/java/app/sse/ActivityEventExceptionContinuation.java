/*
 * Keeps the suspended state of SseListener.awaitConnected. When the awaited work finishes, the
 * coroutine machinery calls invokeSuspend with the outcome, which is stored here, and
 * awaitConnected is entered again with this same frame so it can continue from where it stopped.
 */
package app.sse;

import app.sse2.SseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeActivityEvent$2", f = "ServerSendEventApi.kt", l = 79, m = "onException")
public final class ActivityEventExceptionContinuation extends ContinuationImpl {
    /**
     * Outcome passed to invokeSuspend, kept so awaitConnected can read it after re-entry.
     */
    public Object result;
    public SseListener handler;
    public int label;
    public final SseListener owner;

    public ActivityEventExceptionContinuation(SseListener activityEventHandler, Continuation<? super ActivityEventExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = activityEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells awaitConnected, under Kotlin's suspend convention, that this frame is
        // being resumed and not supplied by a fresh caller.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
