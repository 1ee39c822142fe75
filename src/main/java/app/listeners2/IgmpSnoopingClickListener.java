/*
 * One click listener class serves two buttons of the activity it holds, and the mode given at
 * construction picks the branch. Mode 0 calls sendResult(false), and any other mode calls
 * sendResult(true).
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;

public final class IgmpSnoopingClickListener implements View.OnClickListener {
    public final int mode;
    public final IGMPSnoopingSettingActivity activity;

    public IgmpSnoopingClickListener(IGMPSnoopingSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Only 0 is matched. Every other value, negative ones included, takes the branch that
        // passes true.
        switch (this.mode) {
            case 0:
                IGMPSnoopingSettingActivity activity = this.activity;
                int i = IGMPSnoopingSettingActivity.REQUEST_CODE;
                activity.sendResult(false);
                return;
            default:
                IGMPSnoopingSettingActivity activity2 = this.activity;
                int i2 = IGMPSnoopingSettingActivity.REQUEST_CODE;
                activity2.sendResult(true);
                return;
        }
    }
}
