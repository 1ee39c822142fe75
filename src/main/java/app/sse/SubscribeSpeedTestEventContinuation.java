/*
 * Suspension frame for SseApi.runSpeedTest. It keeps the device id, server URL, topic, api and
 * SpeedTestSseListener across the pause, and invokeSuspend re-enters runSpeedTest with this frame
 * once the awaited step completes.
 */
package app.sse;

import app.listeners.SpeedTestSseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {124, 129}, m = "subscribeSpeedTestEvent")
public final class SubscribeSpeedTestEventContinuation extends ContinuationImpl {
    public String deviceId;
    // Listener saved across suspension together with the device id and serverUrl.
    public SpeedTestSseListener listener;
    public Object result;
    // Suspension point to resume at; invokeSuspend sets its sign bit.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;
    public String serverUrl;

    public SubscribeSpeedTestEventContinuation(SseApi sseApi, Continuation<? super SubscribeSpeedTestEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells runSpeedTest, under Kotlin's suspend convention, that it is resuming:
        // it clears the bit and reuses this frame and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSpeedTest(null, null, null, null, this);
    }
}
