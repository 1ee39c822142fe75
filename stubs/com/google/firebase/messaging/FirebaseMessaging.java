// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this install's push token (made once, kept in the app's preferences).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Context appContext;

    private FirebaseMessaging() {
    }

    /** Called by FirebaseMessagingService and tests with any context of the app. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Needs no initialized FirebaseApp here, unlike the SDK's getInstance.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        if (appContext == null) {
            appContext = currentApplication();
        }
        SharedPreferences prefs = appContext.getSharedPreferences("firebase_messaging_stub", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is a local random UUID with its dashes removed (32 hex characters), not
            // one issued by FCM servers as in the SDK.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FirebaseMessaging has no context", e);
        }
    }
}
