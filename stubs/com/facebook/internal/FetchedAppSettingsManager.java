// Stand-in for the Facebook SDK's FetchedAppSettingsManager: only its object instance and settings callback are reached (from the app's merged runnables).
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static final FetchedAppSettingsManager INSTANCE = new FetchedAppSettingsManager();

    private FetchedAppSettingsManager() {
    }

    /** Told when the app settings arrive or cannot be fetched. */
    public interface FetchedAppSettingsCallback {
        void onSuccess();

        void onError();
    }
}
