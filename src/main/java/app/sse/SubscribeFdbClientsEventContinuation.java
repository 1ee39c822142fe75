/*
 * Suspension frame for SseApi.loadDetails. It holds the device id, MAC address, port, VLAN id,
 * topic, api and ClientCallback across the pause, and invokeSuspend re-enters loadDetails with
 * this frame when the awaited work finishes.
 */
package app.sse;

import listeners.ClientCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {243, 246}, m = "subscribeFdbClientsEvent")
/* compiled from: ServerSendEventApi.kt */
public final class SubscribeFdbClientsEventContinuation extends ContinuationImpl {
    public String deviceId;
    // Call state saved across suspension; vlanId below belongs to the same set.
    public String macAddress;
    public Integer port;
    public ClientCallback listener;
    public Object result;
    // Suspension point to resume at; its sign bit is set by invokeSuspend.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;
    public String vlanId;

    public SubscribeFdbClientsEventContinuation(SseApi sseApi, Continuation<? super SubscribeFdbClientsEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit signals a resumption, so loadDetails, per Kotlin's suspend convention,
        // clears it and reuses this frame together with its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDetails(null, null, null, null, null, null, this);
    }
}
