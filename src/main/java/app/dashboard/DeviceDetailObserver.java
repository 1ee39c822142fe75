/*
 * Reacts to LiveData changes for several screens, choosing what to do by the mode set at
 * construction. Each mode casts the owner to the activity type it expects, so pairing a mode with
 * the wrong owner throws ClassCastException. Mode 0 takes a gateway device, ends the loading
 * state, and shows either a failure dialog or the device. Mode 1 leaves the screen when the value
 * is true. Mode 2 reloads throughput traffic for the new period. Any other mode ignores the value
 * and refreshes whether login is enabled.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDevice;

import base.BaseActivity;
import app.dialogs.RegularDialog;
import my.util.EzmUtils;

public final class DeviceDetailObserver implements androidx.lifecycle.Observer {
    public final BaseActivity owner;
    public final int mode;

    public DeviceDetailObserver(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.owner = baseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                DashboardDeviceDetailActivity_gateway dashboardDeviceDetailActivity_gateway = (DashboardDeviceDetailActivity_gateway) this.owner;
                GatewayDevice gatewayDevice = (GatewayDevice) obj;
                Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
                // Loading is cleared first, so the spinner stops on both success and failure.
                dashboardDeviceDetailActivity_gateway.setLoading(false);
                // A null device is treated as a failed operation and gets the failure dialog
                // instead of showDevice.
                if (gatewayDevice == null) {
                    RegularDialog regularDialog = new RegularDialog(dashboardDeviceDetailActivity_gateway, dashboardDeviceDetailActivity_gateway.getString(R.string.OperationFailTitle), dashboardDeviceDetailActivity_gateway.getString(R.string.OperationFailMessage), dashboardDeviceDetailActivity_gateway.getString(R.string.OK), new GatewayClickListener(dashboardDeviceDetailActivity_gateway, 3));
                    // The dialog is stored on the activity as well as shown, so the activity keeps
                    // a reference to it after this call.
                    dashboardDeviceDetailActivity_gateway.alertDialog = regularDialog;
                    regularDialog.show();
                    return;
                }
                dashboardDeviceDetailActivity_gateway.showDevice(gatewayDevice);
                return;
            case 1:
                DashboardDeviceDetailActivity_gateway dashboardDeviceDetailActivity_gateway2 = (DashboardDeviceDetailActivity_gateway) this.owner;
                Boolean bool = (Boolean) obj;
                Handler handler2 = DashboardDeviceDetailActivity_gateway.uiHandler;
                dashboardDeviceDetailActivity_gateway2.getClass();
                // A false value leaves the screen open; the value must not be null, because
                // unboxing null throws NullPointerException.
                if (bool.booleanValue()) {
                    dashboardDeviceDetailActivity_gateway2.onBackPressed();
                    return;
                }
                return;
            case 2:
                DashboardDeviceDetailActivity_gateway dashboardDeviceDetailActivity_gateway3 = (DashboardDeviceDetailActivity_gateway) this.owner;
                EzmUtils.PeriodType3 periodType3 = (EzmUtils.PeriodType3) obj;
                Handler handler3 = DashboardDeviceDetailActivity_gateway.uiHandler;
                dashboardDeviceDetailActivity_gateway3.getClass();
                // The period comes from the observed value, but the traffic mode is always
                // throughput here.
                dashboardDeviceDetailActivity_gateway3.loadTraffic(periodType3, EzmUtils.TrafficMode.throughput);
                return;
            default:
                // Every mode other than 0, 1 and 2 lands here and expects the owner to be the
                // login activity.
                Activity_Login activity_Login = (Activity_Login) this.owner;
                activity_Login.viewModel.updateLoginEnabled();
                return;
        }
    }
}
