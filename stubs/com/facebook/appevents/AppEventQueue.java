// Stand-in for the Facebook SDK's AppEventQueue: collects app events and flushes them; with no Facebook event server here a flush drops them.
package com.facebook.appevents;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class AppEventQueue {
    public static final int NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER = 100;
    public static volatile AppEventCollection appEventCollection = new AppEventCollection();
    public static final ScheduledExecutorService singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture<?> scheduledFuture;
    public static final Runnable flushRunnable = () -> {
        scheduledFuture = null;
        flushAndWait(FlushReason.TIMER);
    };

    private AppEventQueue() {
    }

    public static void flushAndWait(FlushReason reason) {
        int count = appEventCollection.getEventCount();
        appEventCollection = new AppEventCollection();
        Log.d("AppEventQueue", "flush (" + reason + "): " + count + " events dropped, no event server here");
    }
}
