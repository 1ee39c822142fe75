package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

/**
 * Feature switches read from the remote config: a key is on when its value reads as true
 * ("1", "true", "t", "yes", "y", "on"), as Remote Config's boolean values do.
 */
public final class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String key) {
        String value = FirebaseRemoteConfig.getInstance().getString(key).trim().toLowerCase(Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }
}
