// Stand-in for the Facebook SDK's AttributionIdentifiers: the device's advertising identifiers; none are available here.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public final String androidAdvertiserId;
    public final boolean limitTracking;
    private final String attributionId = null;

    private AttributionIdentifiers(String androidAdvertiserId, boolean limitTracking) {
        this.androidAdvertiserId = androidAdvertiserId;
        this.limitTracking = limitTracking;
    }

    /** The attribution id from the Facebook app's provider; there is no Facebook app here. */
    public String getAttributionId() {
        return attributionId;
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers(null, true);
    }
}
