package app.dashboard.tasks;

import android.app.Activity;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import io.intercom.android.sdk.Intercom;

import my.util.EzmAsyncTask;

/**
 * Multipurpose Runnable; the {@code kind} discriminator selects the variant:
 *
 * <ul>
 *   <li>{@code kind == 0} — call {@code validateInput()} on the
 *       {@link LocalWebProxySettingActivity} payload.</li>
 *   <li>{@code kind == 1} — turn off the loading indicator of the
 *       {@link ProxySettingTask} payload's activity.</li>
 *   <li>{@code kind == 2} — call {@code Intercom.a(...)} with the
 *       {@link Intercom} payload.</li>
 *   <li>otherwise — call {@code showFailedDialog()} on the
 *       {@link Activity} payload.</li>
 * </ul>
 */
public final class DispatchRunnable implements Runnable {
    public final int    kind;
    public final Object payload;

    /**
     * The type of payload must match kind, or run() throws ClassCastException.
     */
    public DispatchRunnable(int kind, Object payload) {
        this.kind    = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any kind other than 0, 1 or 2, negative ones included, takes the default branch and
        // needs an Activity payload.
        switch (kind) {
            case 0:
                ((LocalWebProxySettingActivity) payload).validateInput();
                return;
            case 1:
                ((ProxySettingTask) payload).activity.setLoading(false);
                return;
            case 2:
                Intercom.a((Intercom) payload);
                return;
            default:
                EzmAsyncTask.showFailedDialog((Activity) payload);
        }
    }
}
