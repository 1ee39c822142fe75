// Stand-in for Google DataTransport's Uploader: the parts the app's merged callbacks reach (its store, clock and health metrics).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public final class Uploader {
    public final EventStore eventStore;
    public final Clock clock;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(EventStore eventStore, Clock clock, ClientHealthMetricsStore clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
