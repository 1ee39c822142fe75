// Stand-in for the Facebook SDK's CodelessManager: the codeless-events session state the app's merged runnable checks and updates.
package com.facebook.appevents.codeless;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CodelessManager {
    public static final CodelessManager INSTANCE = new CodelessManager();

    public static final AtomicBoolean isAppIndexingEnabled = new AtomicBoolean(false);
    public static volatile String deviceSessionID;
    public static volatile boolean isCheckingSession;
    public static ViewIndexer viewIndexer;

    private CodelessManager() {
    }

    public static synchronized String getCurrentDeviceSessionID() {
        if (deviceSessionID == null) {
            deviceSessionID = UUID.randomUUID().toString();
        }
        return deviceSessionID;
    }
}
