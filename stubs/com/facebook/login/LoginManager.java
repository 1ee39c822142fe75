// Stand-in for the Facebook SDK's LoginManager: the login settings, and the reading of FacebookActivity's answer.
// The answer (set by whoever answers the login intent, e.g. a test): RESULT_OK with "access_token" (and "user_id"),
// or "error_message" for a failure; RESULT_CANCELED for a cancelled login.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Map;

/**
 * Behaviour, audience, auth type and target app are fixed at the SDK's defaults here, with no
 * setters as the SDK has.
 */
public final class LoginManager {
    public static final String TAG = "LoginManager";

    private static LoginManager instance;

    private final LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private final DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    private final String authType = "rerequest";
    private final LoginTargetApp loginTargetApp = LoginTargetApp.FACEBOOK;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || "ads_management".equals(permission) || "create_event".equals(permission)
                || "rsvp_event".equals(permission));
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public DefaultAudience getDefaultAudience() {
        return defaultAudience;
    }

    public String getAuthType() {
        return authType;
    }

    public LoginTargetApp getLoginTargetApp() {
        return loginTargetApp;
    }

    /**
     * Only the current access token is cleared; the SDK's logout also clears the authentication
     * token and the current profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        // Any code other than RESULT_OK is taken as a cancel here, even when an intent is
        // attached.
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        String error = data == null ? "Unexpected call to LoginManager.onActivityResult" : data.getStringExtra("error_message");
        String token = data == null ? null : data.getStringExtra("access_token");
        if (error != null || token == null) {
            if (callback != null) {
                callback.onError(new FacebookException(error != null ? error : "Login failed: no access token"));
            }
            return;
        }
        AccessToken accessToken = new AccessToken(token, data.getStringExtra("user_id"), null);
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
    }

    /** Logs the end of a login attempt. */
    public static void logCompleteLogin(Context context, LoginClient.Result.Code result, Map<String, String> resultExtras,
            Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
        Log.d(TAG, "login " + result + (request == null ? "" : " " + request.getAuthId())
                + (exception == null ? "" : ": " + exception.getMessage()));
    }

    /** Hands out the login event logger of the app, if the SDK is set up. */
    public static final class LoginLoggerHolder {
        private static LoginLogger logger;

        private LoginLoggerHolder() {
        }

        public static synchronized LoginLogger getLogger(Context context) {
            if (logger == null) {
                logger = new LoginLogger(FacebookSdk.getApplicationId(), null);
            }
            return logger;
        }
    }
}
