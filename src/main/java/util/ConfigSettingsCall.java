/*
 * A Callable that sets the minimum fetch interval from the given settings on the default Firebase
 * Remote Config instance. It is meant to run on an executor and returns null, the only value a
 * Callable<Void> can return.
 */
package util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

import config.ConfigClient;
import config.ConfigSettings;

/** Applies the remote-config client's settings (its least fetch interval) on the client's executor. */
public final class ConfigSettingsCall implements Callable<Void> {
    public final int kind;
    public final ConfigClient client;
    public final ConfigSettings settings;

    public ConfigSettingsCall(int kind, ConfigClient client, ConfigSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // setConfigSettingsAsync returns a Task that is not awaited here, so call can return
        // before the settings take effect.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(settings.minimumFetchInterval).build());
        return null;
    }
}
