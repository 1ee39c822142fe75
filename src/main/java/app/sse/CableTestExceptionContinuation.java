/*
 * Holds the progress of CableTestSubscriber.awaitConnected across a suspension. When resumed,
 * invokeSuspend keeps the delivered outcome and calls awaitConnected again with this frame, so the
 * method picks up its saved position.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeCableTestEvent$2", f = "ServerSendEventApi.kt", l = 354, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class CableTestExceptionContinuation extends ContinuationImpl {
    /**
     * Outcome delivered on resumption, kept until awaitConnected reads it.
     */
    public Object result;
    public CableTestSubscriber handler;
    public int label;
    public final CableTestSubscriber owner;

    public CableTestExceptionContinuation(CableTestSubscriber cableTestSubscriber, Continuation<? super CableTestExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = cableTestSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit signals a resumption. Following Kotlin's suspend convention, awaitConnected
        // clears it and continues with this frame and not a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
