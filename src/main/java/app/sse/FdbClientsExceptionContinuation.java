package app.sse;

import app.sse2.SseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeFdbClientsEvent$2", f = "ServerSendEventApi.kt", l = 275, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class FdbClientsExceptionContinuation extends ContinuationImpl {
    /**
     * Holds FdbClientsEventHandler.onException state across its suspension. result takes the value
     * delivered on resume.
     */
    public Object result;
    public SseListener handler;
    public int label;
    public final SseListener owner;

    public FdbClientsExceptionContinuation(SseListener fdbClientsEventHandler, Continuation<? super FdbClientsExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fdbClientsEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the frame as resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        // Re-enters onException with this frame so it continues from the stored label.
        return this.owner.awaitConnected(this);
    }
}
