package app.choice;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DashboardBindingBase;
import dashboard.DashboardHost;

/**
 * 8: the dashboard tab's pull-to-refresh; the tab (its DashboardListener) reloads.
 */
public final class StringChoiceAdapter implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final DashboardBindingBase binding;
    public final DashboardHost.DashboardListener listener;

    public StringChoiceAdapter(int kind, DashboardBindingBase binding, DashboardHost.DashboardListener listener) {
        this.kind = kind;
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
        if (kind == 8) {
            listener.onRefresh();
        }
    }
}
