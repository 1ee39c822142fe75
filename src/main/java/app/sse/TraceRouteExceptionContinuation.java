/*
 * Suspension frame for TraceRouteSubscriber.awaitConnected. When the awaited work completes,
 * invokeSuspend stores the delivered outcome and re-enters awaitConnected with this frame, so the
 * method continues from its recorded position.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeTraceRouteEvent$2", f = "ServerSendEventApi.kt", l = 197, m = "onException")
public final class TraceRouteExceptionContinuation extends ContinuationImpl {
    /**
     * Outcome passed on resumption, kept until awaitConnected reads it.
     */
    public Object result;
    public TraceRouteSubscriber handler;
    public int label;
    public final TraceRouteSubscriber owner;

    public TraceRouteExceptionContinuation(TraceRouteSubscriber traceRouteSubscriber, Continuation<? super TraceRouteExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = traceRouteSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this frame as resuming. Under Kotlin's suspend convention,
        // awaitConnected clears it and reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
