// Stand-in for Firebase Remote Config's ConfigContainer (internal): a fetched config set and its A/B experiments.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray abtExperiments;

    public ConfigContainer(JSONObject configs, JSONArray abtExperiments) {
        this.configs = configs;
        this.abtExperiments = abtExperiments;
    }
}
