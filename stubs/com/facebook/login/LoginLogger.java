// Stand-in for the Facebook SDK's LoginLogger: with no Facebook event servers here, login events go to the log.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

public final class LoginLogger {
    private final String applicationId;
    private final String facebookVersion;

    public LoginLogger(String applicationId, String facebookVersion) {
        this.applicationId = applicationId;
        this.facebookVersion = facebookVersion;
    }

    public String getFacebookVersion() {
        return facebookVersion;
    }

    public static Bundle newAuthorizationLoggingBundle(String authLoggerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authLoggerId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    /**
     * Only writes a debug line to Logcat; the SDK sends the event to its app events logger.
     */
    public void logEventImplicitly(String eventName, Bundle parameters) {
        Log.d("LoginLogger", eventName + " app=" + applicationId + " " + parameters);
    }
}
