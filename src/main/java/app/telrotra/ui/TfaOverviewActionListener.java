/*
 * Click listener for the two-factor overview screen; the action code given at construction picks
 * its behaviour. Code 0 dismisses the activity's dialog. Any other value shows the loading
 * indicator and builds a TfaConfigTask with the activity's handler and a TfaDisableCallback.
 */
package app.telrotra.ui;

import android.view.View;

import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;

public final class TfaOverviewActionListener implements View.OnClickListener {
    public final int action;
    public final TFAOverviewActivity activity;

    public TfaOverviewActionListener(TFAOverviewActivity tFAOverviewActivity, int action) {
        this.action = action;
        this.activity = tFAOverviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.dialog.dismiss();
                return;
            // Every code other than 0 takes this branch, not only 1.
            default:
                TFAOverviewActivity tFAOverviewActivity2 = this.activity;
                int i2 = TFAOverviewActivity.DEFAULT_VALUE;
                tFAOverviewActivity2.setLoadingVisible(true);
                new TfaConfigTask(tFAOverviewActivity2.handler, new TfaDisableCallback(tFAOverviewActivity2));
                return;
        }
    }
}
