// Stand-in for Google DataTransport's SQLiteEventStore: keeps the events, next call times and drop counts in memory.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    /** A step run on a database cursor. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /**
     * No method here adds events, so this map stays empty: hasPendingEventsFor gives false, and
     * loadBatch and loadActiveContexts give empty lists, unlike the SQLite-backed store, which
     * reads pending events from its database.
     */
    private final Map<TransportContext, List<Object>> events = new LinkedHashMap<>();
    private final Map<TransportContext, Long> nextCallTimes = new HashMap<>();
    private final Map<String, Long> dropped = new HashMap<>();

    @Override
    public synchronized boolean hasPendingEventsFor(TransportContext transportContext) {
        List<Object> pending = events.get(transportContext);
        return pending != null && !pending.isEmpty();
    }

    @Override
    public synchronized Iterable<Object> loadBatch(TransportContext transportContext) {
        List<Object> pending = events.get(transportContext);
        return pending == null ? new ArrayList<>() : new ArrayList<>(pending);
    }

    @Override
    public synchronized void recordSuccess(Iterable<?> sent) {
        for (Object event : sent) {
            for (List<Object> pending : events.values()) {
                pending.remove(event);
            }
        }
    }

    @Override
    public synchronized void recordNextCallTime(TransportContext transportContext, long timestampMs) {
        nextCallTimes.put(transportContext, timestampMs);
    }

    @Override
    public synchronized Iterable<TransportContext> loadActiveContexts() {
        return new ArrayList<>(events.keySet());
    }

    @Override
    public synchronized void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, eventsDroppedCount, Long::sum);
    }

    @Override
    public synchronized void resetClientMetrics() {
        dropped.clear();
    }
}
