/*
 * Suspension frame for SseApi.subscribeCableTest. It preserves the device id, item list, topic,
 * api and CableTestSseListener across the pause, and invokeSuspend passes this frame back to
 * subscribeCableTest so execution resumes.
 */
package app.sse;

import java.util.List;

import listener.CableTestSseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {321, 324}, m = "subscribeCableTestEvent")
/* compiled from: ServerSendEventApi.kt */
public final class SubscribeCableTestEventContinuation extends ContinuationImpl {
    public String deviceId;
    // List kept across the suspension along with the device id and listener.
    public List items;
    public CableTestSseListener listener;
    public Object result;
    // Suspension point to resume at; its sign bit marks a resumption.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeCableTestEventContinuation(SseApi sseApi, Continuation<? super SubscribeCableTestEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE tells subscribeCableTest, under Kotlin's suspend convention,
        // to reuse this frame and its saved fields and not to allocate a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribeCableTest(null, null, null, null, this);
    }
}
