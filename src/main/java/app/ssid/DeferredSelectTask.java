/*
 * Runnable that, when run, reports the stored SSID name to the PostHtmlTask editor's listener
 * through onPostFailed with the flag set to true.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PostHtmlTask;

public final class DeferredSelectTask implements Runnable {
    public final PostHtmlTask view;
    public final String ssidName;

    @Override
    public final void run() {
        view.editor.listener.onPostFailed(ssidName, true);
    }

    public DeferredSelectTask(PostHtmlTask view, int n, String ssidName) {
        this.view = view;
        this.ssidName = ssidName;
    }
}
