package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;

/**
 * Button of the bandwidth screen's dialogs: kind 1 closes the invalid-value dialog (dialog); any
 * other kind closes mInvalidDialog.
 */
public final class BandwidthLimitDialogCallback implements View.OnClickListener {
    public final SSIDDetailBandwidthLimitActivity activity;
    public final int kind;

    public BandwidthLimitDialogCallback(SSIDDetailBandwidthLimitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
        } else if (activity.mInvalidDialog != null) {
            activity.mInvalidDialog.dismiss();
        }
    }
}
