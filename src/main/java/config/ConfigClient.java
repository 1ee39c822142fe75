package config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's remote-config client: one instance that hands fetch and activate on to Firebase
 * Remote Config, with an executor for its settings calls.
 */
public final class ConfigClient {
    private static ConfigClient instance;

    public final Executor executor = Executors.newSingleThreadExecutor();

    private ConfigClient() {
    }

    public static synchronized ConfigClient getInstance() {
        if (instance == null)
            instance = new ConfigClient();
        return instance;
    }

    public Task<Void> fetch() {
        return FirebaseRemoteConfig.getInstance().fetch();
    }

    public Task<Boolean> activate() {
        return FirebaseRemoteConfig.getInstance().activate();
    }
}
