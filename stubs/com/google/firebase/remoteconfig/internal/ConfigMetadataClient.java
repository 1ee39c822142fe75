// Stand-in for Firebase Remote Config's ConfigMetadataClient (internal; reached only from the app's merged callbacks): the fetch metadata preferences and their lock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
