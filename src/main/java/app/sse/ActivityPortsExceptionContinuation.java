/*
 * Frame that lets ActivityPortsSubscriber.awaitConnected suspend and later carry on. On
 * resumption, invokeSuspend records the outcome and calls awaitConnected again with this object,
 * so the call continues with the state held here rather than starting over.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeActivityPortsEvent$2", f = "ServerSendEventApi.kt", l = 394, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class ActivityPortsExceptionContinuation extends ContinuationImpl {
    public Object result;
    public ActivityPortsSubscriber handler;
    /**
     * Resume position inside awaitConnected; the top bit is set only by invokeSuspend below.
     */
    public int label;
    public final ActivityPortsSubscriber owner;

    public ActivityPortsExceptionContinuation(ActivityPortsSubscriber activityPortsSubscriber, Continuation<? super ActivityPortsExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = activityPortsSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE marks the frame as resuming; awaitConnected clears the bit and
        // reuses this frame per Kotlin's suspend convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
