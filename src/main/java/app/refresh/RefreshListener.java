package app.refresh;

import dashboard.DashboardHost;
import my.util.WebviewFetcher;

/**
 * 16: the dashboard's throughput chart reports a series shown or hidden (0 upload, 1 download,
 * 2 clients); the matching chart tab is styled selected or not.
 */
public final class RefreshListener implements WebviewFetcher.JavascriptTooltipListener {

    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTooltipChanged(int count, boolean status) {
        if (kind == 16) {
            ((DashboardHost) target).setTabStyle(count, status);
        }
    }
}
