/*
 * Click handler for two device detail dialogs. Action 0 sends the user to the system location
 * settings and closes gpsDialog. Any other value retries a local command to the device and closes
 * retryDialog.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

public final class DeviceDetailLocationClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardDeviceDetailActivity activity;
    public DeviceDetailLocationClickListener(DashboardDeviceDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                DashboardDeviceDetailActivity activity = this.activity;
                Handler handler = DashboardDeviceDetailActivity.mainHandler;
                activity.getClass();
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Request code 113 is what onActivityResult receives when the user returns from
                // the settings screen.
                activity.startActivityForResult(intent, 113);
                activity.gpsDialog.dismiss();
                return;
            default:
                DashboardDeviceDetailActivity activity2 = this.activity;
                // Any existing connector is released before the retry, so the new command does not
                // reuse it; a null connector is skipped.
                if(activity2.deviceConnector != null) {
                    activity2.deviceConnector.release();
                }

                activity2.sendLocalCommand(activity2.device.mac, true);
                activity2.retryDialog.dismiss();
        }
    }
}
