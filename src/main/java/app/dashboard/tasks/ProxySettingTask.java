package app.dashboard.tasks;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

/**
 * Proxy settings task whose owning activity is read by {@link DispatchRunnable}.
 */
public final class ProxySettingTask {
    /**
     * The only state; DispatchRunnable kind 1 reads it to turn the loading indicator off.
     */
    public final LocalWebProxySettingActivity activity;

    public ProxySettingTask(LocalWebProxySettingActivity activity) {
        this.activity = activity;
    }
}
