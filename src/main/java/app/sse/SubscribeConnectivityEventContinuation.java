/*
 * Frame for SseApi.subscribePing during a suspension. It keeps the device id, item list, topic,
 * api and PingEventCallback, and invokeSuspend re-enters subscribePing with itself once the
 * awaited step completes.
 */
package app.sse;

import java.util.List;

import app.event.PingEventCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {86, 87}, m = "subscribeConnectivityEvent")
public final class SubscribeConnectivityEventContinuation extends ContinuationImpl {
    public String deviceId;
    // List carried across the suspension together with the device id and callback.
    public List items;
    public PingEventCallback listener;
    public Object result;
    // Resume position inside subscribePing; only invokeSuspend sets its top bit.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeConnectivityEventContinuation(SseApi sseApi, Continuation<? super SubscribeConnectivityEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resuming. Under Kotlin's suspend convention, subscribePing clears
        // the bit and continues with the state kept here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribePing(null, null, null, null, this);
    }
}
