package app.retry;

import app.dashboard.tasks.LinkTestResultCallback;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;
import my.data.Linktest;

/**
 * Posted by {@link LinkTestResultCallback} while the device still answers 202 (link test running): asks for the
 * link-test report again on the same dashboard.
 */
public final class LinkTestRetryRunnable implements Runnable {
    public final LinkTestResultCallback callback;
    public final String address, token;
    public final Linktest linkTest;
    public final int attempt;

    public LinkTestRetryRunnable(LinkTestResultCallback callback, String address, String token, Linktest linkTest, int attempt) {
        this.callback = callback;
        this.address = address;
        this.token = token;
        this.linkTest = linkTest;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        LocalDashboardActivity.startLinkTest(callback.dashboard, address, token, linkTest);
    }
}
