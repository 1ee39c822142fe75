/*
 * Frame for SseApi.publish during a suspension. Its fields keep the device id, topic, listener,
 * api and three flags across the pause, and invokeSuspend re-enters publish with this frame once
 * the awaited step finishes.
 */
package app.sse;

import app.sse2.SseListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ServerSendEventApi.kt */
@DebugMetadata(c = "com.lorsara.sse.network.ServerSendEventApi", f = "ServerSendEventApi.kt", l = {42, 43}, m = "subscribeActivityEvent")
public final class SubscribeActivityEventContinuation extends ContinuationImpl {
    public String deviceId;
    public SseListener listener;
    public boolean isClosed;
    public boolean isReady;
    public boolean isEnabled;
    public Object result;
    // Suspension point to resume at; only invokeSuspend sets its sign bit.
    public int label;
    public SseApi api;
    public final SseApi owner;
    public String topic;

    public SubscribeActivityEventContinuation(SseApi sseApi, Continuation<? super SubscribeActivityEventContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resuming. Under Kotlin's suspend convention, publish clears the bit
        // and continues with the state saved here and does not create a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.publish(null, null, null, null, this);
    }
}
