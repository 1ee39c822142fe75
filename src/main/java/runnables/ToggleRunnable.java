package runnables;

import android.view.View;

import dashboard.DashboardHost;

/**
 * 1: shows the dashboard's loading indicator while flag is true and hides it otherwise.
 */
public final class ToggleRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public ToggleRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((DashboardHost) target).binding.separatorThree.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }
}
