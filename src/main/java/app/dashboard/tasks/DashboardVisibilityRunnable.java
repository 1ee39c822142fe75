/*
 * Switches the dashboard between a busy state and an idle state, changing only loadingLayout's
 * visibility and the window's FLAG_NOT_TOUCHABLE bit; keepScreenOn selects which state run()
 * applies.
 */
package app.dashboard.tasks;

import android.view.View;
import android.view.WindowManager;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

/**
 * Shows the dashboard's loading overlay and makes the window ignore touches,
 * or hides the overlay and makes the window touchable again.
 */
public final class DashboardVisibilityRunnable implements Runnable {
    public final LocalDashboardActivity dashboard;
    public final boolean                keepScreenOn;

    public DashboardVisibilityRunnable(LocalDashboardActivity dashboard, boolean keepScreenOn) {
        this.dashboard    = dashboard;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        LocalDashboardActivity self = dashboard;
        if (this.keepScreenOn) {
            self.loadingLayout.setVisibility(View.VISIBLE);
            // Passing the flag as both value and mask sets just that bit, so the window stops
            // receiving touches while the overlay is up.
            self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // INVISIBLE hides the overlay but keeps its layout space, unlike GONE.
            self.loadingLayout.setVisibility(View.INVISIBLE);
            self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
