// Stand-in for the Facebook SDK's SessionEventsState: the events of one app id waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class SessionEventsState {
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public synchronized void addEvent(AppEvent event) {
        accumulatedEvents.add(event);
    }

    public synchronized int getAccumulatedEventCount() {
        return accumulatedEvents.size();
    }
}
