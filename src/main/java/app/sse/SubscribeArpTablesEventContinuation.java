/*
 * Frame for SseApi.subscribeArpEntries while it suspends. Its fields keep the device id, IP and
 * MAC address, port, topic, api and ArpSseListener, and invokeSuspend re-enters
 * subscribeArpEntries with this frame when the awaited step completes.
 */
package app.sse;

import listener.ArpSseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {282, 285}, m = "subscribeArpTablesEvent")
/* compiled from: ServerSendEventApi.kt */
public final class SubscribeArpTablesEventContinuation extends ContinuationImpl {
    public String deviceId;
    // Saved call state; these fields are restored when the method resumes.
    public String ipAddress;
    public String macAddress;
    public Integer port;
    public ArpSseListener listener;
    public Object result;
    // Suspension point to resume at; invokeSuspend sets its sign bit.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeArpTablesEventContinuation(SseApi sseApi, Continuation<? super SubscribeArpTablesEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells subscribeArpEntries, under Kotlin's suspend convention, to clear it
        // and continue with this frame instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribeArpEntries(null, null, null, null, null, null, this);
    }
}
