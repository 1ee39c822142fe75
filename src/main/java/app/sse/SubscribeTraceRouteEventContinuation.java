/*
 * Frame for SseApi.traceroute during a suspension. It preserves the device id, host, hop limit,
 * topic, api and TraceRouteCallback, and invokeSuspend calls traceroute again with this frame so
 * it resumes at its saved label.
 */
package app.sse;

import app.listeners.TraceRouteCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {165, 168}, m = "subscribeTraceRouteEvent")
public final class SubscribeTraceRouteEventContinuation extends ContinuationImpl {
    public String deviceId;
    public TraceRouteCallback listener;
    public Object result;
    // Resume position within traceroute; only invokeSuspend sets its top bit.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;
    // Target host and hop limit kept across suspension for use after resumption.
    public String host;
    public Integer maxHops;

    public SubscribeTraceRouteEventContinuation(SseApi sseApi, Continuation<? super SubscribeTraceRouteEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumption. Traceroute clears the bit and continues with this frame rather than
        // a new one, per Kotlin's suspend convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.traceroute(null, null, null, null, null, this);
    }
}
