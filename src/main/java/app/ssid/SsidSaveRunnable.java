/*
 * Runnable that reports a failed post of ssid by calling onPostFailed(ssid, false) on the owner's
 * editor listener each time it runs.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PostHtmlTask;

public final class SsidSaveRunnable implements Runnable {
    public final PostHtmlTask owner;
    public final String ssid;

    @Override
    public final void run() {
        owner.editor.listener.onPostFailed(ssid, false);
    }

    public SsidSaveRunnable(PostHtmlTask postHtmlTask, int i, String ssid) {
        this.owner = postHtmlTask;
        this.ssid = ssid;
    }
}
