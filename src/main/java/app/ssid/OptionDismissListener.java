/*
 * Dismiss listener handed to the custom VLAN dialog by the option picker; dismissing that dialog
 * changes no state here.
 */
package app.ssid;

import android.content.DialogInterface;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

public final class OptionDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
    }
}
