// Stand-in for the Facebook SDK's FetchedAppSettingsManager: only its settings callback is reached (from the app's merged runnables).
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** Told when the app settings arrive or cannot be fetched. */
    public interface FetchedAppSettingsCallback {
        void onError();
    }
}
