/*
 * Closes the dashboard's result dialog when clicked, first finishing the dashboard itself if
 * finishAfterClick was set at construction.
 */
package app.dashboard.tasks;

import android.view.View;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

/**
 * Click listener for the dashboard's result dialog.  Optionally finishes
 * the dashboard, then dismisses the dialog.
 */
public final class DashboardFinishClickListener implements View.OnClickListener {
    public final LocalDashboardActivity dashboard;
    public final boolean                finishAfterClick;

    public DashboardFinishClickListener(LocalDashboardActivity dashboard, boolean finishAfterClick) {
        this.dashboard        = dashboard;
        this.finishAfterClick = finishAfterClick;
    }

    @Override
    public void onClick(View v) {
        LocalDashboardActivity self = dashboard;
        // With finishAfterClick false the click only dismisses the dialog and the dashboard stays
        // open; on both paths the dialog is dismissed after any finish() request.
        if (this.finishAfterClick) {
            self.finish();
        }
        self.resultDialog.dismiss();
    }
}
