// Stand-in for the Facebook SDK's AppEventStore: keeps app events that could not be sent (in memory; the stand-in sends none).
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

public final class AppEventStore {
    public static final String TAG = "AppEventStore";

    private static final Map<AccessTokenAppIdPair, SessionEventsState> persisted = new HashMap<>();

    private AppEventStore() {
    }

    public static synchronized void persistEvents(AccessTokenAppIdPair accessTokenAppIdPair, SessionEventsState appEvents) {
        persisted.put(accessTokenAppIdPair, appEvents);
    }
}
