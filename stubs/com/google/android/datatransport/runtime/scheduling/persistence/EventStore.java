// Stand-in for Google DataTransport's EventStore: the pending events of each transport context (as far as the app's code reaches it).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    boolean hasPendingEventsFor(TransportContext transportContext);

    Iterable<Object> loadBatch(TransportContext transportContext);

    void recordSuccess(Iterable<?> events);

    void recordNextCallTime(TransportContext transportContext, long timestampMs);

    Iterable<TransportContext> loadActiveContexts();
}
