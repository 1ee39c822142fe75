/*
 * Suspension frame for ArpTablesSubscriber.awaitConnected. The awaited result arrives through
 * invokeSuspend, which saves it and re-enters awaitConnected with this frame so execution resumes
 * at the recorded position.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi$subscribeArpTablesEvent$2", f = "ServerSendEventApi.kt", l = 314, m = "onException")
/* compiled from: ServerSendEventApi.kt */
public final class ArpTablesExceptionContinuation extends ContinuationImpl {
    /**
     * Value or failure handed to invokeSuspend on resumption, read by awaitConnected when it
     * continues.
     */
    public Object result;
    public ArpTablesSubscriber handler;
    public int label;
    public final ArpTablesSubscriber owner;

    public ArpTablesExceptionContinuation(ArpTablesSubscriber arpTablesSubscriber, Continuation<? super ArpTablesExceptionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = arpTablesSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resuming. Under Kotlin's suspend convention, awaitConnected strips
        // the bit and reuses this object instead of allocating a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
