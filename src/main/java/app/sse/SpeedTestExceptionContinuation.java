/*
 * Suspension state for SpeedTestSubscriber.awaitConnected. Resumption goes through invokeSuspend,
 * which stores the outcome and re-enters awaitConnected with this frame so it continues from the
 * saved label.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeSpeedTestEvent$2", f = "ServerSendEventApi.kt", l = 158, m = "onException")
public final class SpeedTestExceptionContinuation extends ContinuationImpl {
    /**
     * Value or failure delivered when the awaited work finishes, kept until awaitConnected reads
     * it.
     */
    public Object result;
    public SpeedTestSubscriber handler;
    public int label;
    public final SpeedTestSubscriber owner;

    public SpeedTestExceptionContinuation(SpeedTestSubscriber speedTestSubscriber, Continuation<? super SpeedTestExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = speedTestSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit flags this frame as resuming, so awaitConnected reuses it under
        // Kotlin's suspend convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
