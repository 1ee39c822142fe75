/*
 * SSE callbacks: a connect notice, a suspending connection wait, and a suspending handler for each
 * event.
 */
package app.sse2;

import events.SseEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * SSE 事件回調介面。
 */
public interface SseListener {
    void onConnect();

    Object awaitConnected(Continuation continuation);

    Object onMessage(SseEvent event, Continuation<? super Unit> continuation);
}
