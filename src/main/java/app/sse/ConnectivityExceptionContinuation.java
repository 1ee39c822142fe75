/*
 * Suspension frame for SseListener.awaitConnected. It resumes by storing the outcome passed to
 * invokeSuspend and calling awaitConnected with itself, so the method continues with its own saved
 * label instead of beginning anew.
 */
package app.sse;

import app.sse2.SseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeConnectivityEvent$2", f = "ServerSendEventApi.kt", l = 117, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class ConnectivityExceptionContinuation extends ContinuationImpl {
    /**
     * Result or exception supplied when the awaited work completes, kept for awaitConnected.
     */
    public Object result;
    public SseListener handler;
    public int label;
    public final SseListener owner;

    public ConnectivityExceptionContinuation(SseListener connectivityEventHandler, Continuation<? super ConnectivityExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = connectivityEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE marks this frame as resuming, so awaitConnected reuses it
        // under Kotlin's suspend convention and does not wrap it in a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
