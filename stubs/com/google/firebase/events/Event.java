// Stand-in for Firebase's events.Event: a typed event with its payload.
package com.google.firebase.events;

public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
