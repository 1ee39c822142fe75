package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an analytics event where no context is at hand (the dashboard's top-N panel).
 */
public final class AnalyticsHelper {

    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper instance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        FirebaseAnalytics.getInstance(null).logEvent(name, null);
    }
}
