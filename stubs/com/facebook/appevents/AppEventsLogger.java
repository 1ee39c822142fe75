// Stand-in for the Facebook SDK's AppEventsLogger: its flush behaviour and this install's anonymous id (made once, kept in the SDK's preferences).
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppEventsLogger {
    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }

    private static FlushBehavior flushBehavior = FlushBehavior.AUTO;

    private AppEventsLogger() {
    }

    public static FlushBehavior getFlushBehavior() {
        return flushBehavior;
    }

    public static synchronized String getAnonymousAppDeviceGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
