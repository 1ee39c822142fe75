// Stand-in for the Facebook SDK's InternalAppEventsLogger: adds logged events to the AppEventQueue under the app id.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

public final class InternalAppEventsLogger {
    private final AccessTokenAppIdPair accessTokenAppId;

    public InternalAppEventsLogger(Context context, String applicationId) {
        this.accessTokenAppId = new AccessTokenAppIdPair(null, applicationId != null ? applicationId : FacebookSdk.getApplicationId());
    }

    public void logEvent(String eventName, Bundle parameters) {
        AppEventQueue.appEventCollection.getSessionEventsState(accessTokenAppId).addEvent(new AppEvent(eventName, parameters));
    }

    public void logEventImplicitly(String eventName, Bundle parameters) {
        logEvent(eventName, parameters);
    }
}
