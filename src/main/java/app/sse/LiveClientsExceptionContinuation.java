/*
 * Frame that carries SseListener.awaitConnected across a suspension. When the awaited step
 * completes, invokeSuspend saves the outcome and calls awaitConnected with this object, so the
 * method resumes at its stored position.
 */
package app.sse;

import app.sse2.SseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeLiveClientsEvent$2", f = "ServerSendEventApi.kt", l = 236, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class LiveClientsExceptionContinuation extends ContinuationImpl {
    /**
     * Outcome passed on resumption, kept for awaitConnected to read once re-entered.
     */
    public Object result;
    public SseListener handler;
    public int label;
    public final SseListener owner;

    public LiveClientsExceptionContinuation(SseListener liveClientsEventHandler, Continuation<? super LiveClientsExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = liveClientsEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. Under Kotlin's suspend convention, awaitConnected
        // clears it and carries on with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
