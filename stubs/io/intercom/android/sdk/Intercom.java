// Stand-in for the Intercom SDK's Intercom client (the SDK is reached only through minified internals): keeps the signed-in user and attributes in memory; there is no messenger UI or Intercom server here.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public final class Intercom {
    public enum Visibility {
        VISIBLE, GONE
    }

    public static final Visibility VISIBLE = Visibility.VISIBLE;
    public static final Visibility GONE = Visibility.GONE;

    private static Intercom client;

    private String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    private Intercom() {
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) {
            Log.e("Intercom", "Intercom.client() called before Intercom.initialize()");
            client = new Intercom();
        }
        return client;
    }

    public synchronized void setInAppMessageVisibility(Visibility visibility) {
        Log.d("Intercom", "in-app messages " + visibility);
    }

    public synchronized void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        if (registration == null || registration.getUserId() == null) {
            callback.onFailure(new IntercomError(400, "A user id is required"));
            return;
        }
        userId = registration.getUserId();
        attributes.clear();
        callback.onSuccess();
    }

    public synchronized void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        if (userId == null) {
            callback.onFailure(new IntercomError(401, "No user is logged in"));
            return;
        }
        attributes.putAll(userAttributes.toMap());
        callback.onSuccess();
    }

    public synchronized void logout() {
        userId = null;
        attributes.clear();
    }

    public void displayMessenger() {
        Log.i("Intercom", "messenger requested for user " + userId + " (no Intercom messenger here)");
    }

    /** A minified bridge of the SDK (plain name not known); the stand-in has nothing to run for it. */
    public static void a(Intercom intercom) {
        Log.d("Intercom", "internal task");
    }
}
