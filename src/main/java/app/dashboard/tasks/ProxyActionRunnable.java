package app.dashboard.tasks;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

/**
 * Runnable for {@link LocalWebProxySettingActivity}:
 *
 * <ul>
 *   <li>{@code action == 0} — re-run {@link LocalWebProxySettingActivity#validateInput}.</li>
 *   <li>otherwise — reset the content layout's padding to zero.</li>
 * </ul>
 */
public final class ProxyActionRunnable implements Runnable {
    public final int                   action;
    public final LocalWebProxySettingActivity activity;

    public ProxyActionRunnable(LocalWebProxySettingActivity activity, int action) {
        this.action   = action;
        this.activity = activity;
    }

    /**
     * Only action 0 re-validates. Every other value, negative ones included, clears the padding on
     * all four sides.
     */
    @Override
    public void run() {
        switch (this.action) {
            case 0:
                activity.validateInput();
                return;
            default:
                activity.contentLayout.setPadding(0, 0, 0, 0);
                return;
        }
    }
}
