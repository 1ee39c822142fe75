/*
 * Frame for SseApi.loadSummary while it suspends. The device id, topic, api and ClientListener are
 * kept here across the pause, and invokeSuspend passes this frame back to loadSummary so the
 * method resumes where it stopped.
 */
package app.sse;

import listeners.ClientListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {204, 207}, m = "subscribeLiveClientsEvent")
public final class SubscribeLiveClientsEventContinuation extends ContinuationImpl {
    public String deviceId;
    // Listener kept across the suspension so it is still available after resumption.
    public ClientListener listener;
    public Object result;
    // Resume position inside loadSummary; its sign bit is set only on resumption.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeLiveClientsEventContinuation(SseApi sseApi, Continuation<? super SubscribeLiveClientsEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption. Following Kotlin's suspend convention, loadSummary strips the bit
        // and continues with this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSummary(null, null, null, this);
    }
}
