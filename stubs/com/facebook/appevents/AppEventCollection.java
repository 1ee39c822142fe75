// Stand-in for the Facebook SDK's AppEventCollection: the waiting events of each app id.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

public final class AppEventCollection {
    private final Map<AccessTokenAppIdPair, SessionEventsState> stateMap = new HashMap<>();

    /**
     * This stub makes a state for an unseen pair from nothing and never gives null, unlike the
     * SDK, which builds it from the context's attribution identifiers and device id and can give
     * null.
     */
    public synchronized SessionEventsState getSessionEventsState(AccessTokenAppIdPair accessTokenAppIdPair) {
        return stateMap.computeIfAbsent(accessTokenAppIdPair, k -> new SessionEventsState());
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (SessionEventsState state : stateMap.values()) {
            count += state.getAccumulatedEventCount();
        }
        return count;
    }
}
