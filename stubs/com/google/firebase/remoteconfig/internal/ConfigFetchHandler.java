// Stand-in for Firebase Remote Config's ConfigFetchHandler (internal; reached only from the app's merged callbacks): its metadata client,
// its back-off steps and its FetchResponse.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    /** The outcome of one fetch. */
    public static final class FetchResponse {
    }
}
