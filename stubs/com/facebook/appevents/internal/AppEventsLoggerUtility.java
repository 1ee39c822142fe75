// Stand-in for the Facebook SDK's AppEventsLoggerUtility: the JSON body of an install or custom-events Graph call.
package com.facebook.appevents.internal;

import android.content.Context;

import com.facebook.internal.AttributionIdentifiers;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventsLoggerUtility {
    public enum GraphAPIActivityType {
        MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
    }

    private AppEventsLoggerUtility() {
    }

    /**
     * Only these few fields are set; the SDK's own version adds more to the body, such as extended
     * device and app information.
     */
    public static JSONObject getJSONObjectForGraphAPICall(GraphAPIActivityType activityType, AttributionIdentifiers identifiers,
            String anonymousAppDeviceGUID, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("event", activityType == GraphAPIActivityType.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS");
        params.put("anon_id", anonymousAppDeviceGUID);
        params.put("application_tracking_enabled", !limitEventUsage);
        if (identifiers != null && identifiers.androidAdvertiserId != null) {
            params.put("advertiser_id", identifiers.androidAdvertiserId);
            params.put("advertiser_tracking_enabled", !identifiers.limitTracking);
        }
        params.put("application_package_name", context.getPackageName());
        return params;
    }
}
