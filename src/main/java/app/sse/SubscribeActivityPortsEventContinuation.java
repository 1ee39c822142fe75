/*
 * Suspension frame for SseApi.publish when used with an ActivityPortsListener. It keeps the device
 * id, topic, listener and api across the pause, and invokeSuspend hands this frame back to publish
 * so it can resume.
 */
package app.sse;

import app.listener.ActivityPortsListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {361, 364}, m = "subscribeActivityPortsEvent")
/* compiled from: ServerSendEventApi.kt */
public final class SubscribeActivityPortsEventContinuation extends ContinuationImpl {
    public String deviceId;
    public ActivityPortsListener listener;
    public Object result;
    // Resume position within publish; its top bit is set on resumption.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeActivityPortsEventContinuation(SseApi sseApi, Continuation<? super SubscribeActivityPortsEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumption. Following Kotlin's suspend convention, publish strips the bit and
        // reuses this frame together with its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.publish(null, null, null, null, this);
    }
}
