/*
 * Reacts to the outcome of a request to create a VLAN from the network switch settings screen. On
 * a 200 status it turns loading on and asks for the VLAN list through FetchVlanTask. It passes a
 * VlanListLoadListener whose follow-up is a UiUpdateTask built from this listener and the new
 * VLAN's id and name. Any other status, or a failure, turns the loading state off.
 */
package app.ui.popup;

import android.annotation.SuppressLint;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import app.ssid.UiUpdateTask;

import my.util.EzmAsyncTask;

public final class AddVlanResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    /**
     * The activity supplies the loading indicator and handler; the id and name are kept only so
     * the follow-up UI task can refer to the VLAN just added.
     */
    public final NetworkSwitchSettingActivity activity;
    public final int vlanId;
    public final String vlanName;

    public AddVlanResultListener(NetworkSwitchSettingActivity activity, int vlanId, String name) {
        this.activity = activity;
        this.vlanId = vlanId;
        this.vlanName = name;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(Object result) {
        // Only status 200 triggers the refetch; any other code hides the loading state.
        if (((StatusCode) result).code.intValue() == 200) {
            NetworkSwitchSettingActivity activity = this.activity;
            int vlanId = this.vlanId;
            String vlanName = this.vlanName;

            UiUpdateTask uiUpdateTask = new UiUpdateTask(this, vlanId, vlanName);
            int i = NetworkSwitchSettingActivity.DEFAULT_VALUE;
            VlanListLoadListener loadListener = new VlanListLoadListener(activity, uiUpdateTask);
            // Loading is switched on before the list fetch; VlanListLoadListener switches it off
            // again on both success and failure.
            activity.showLoading(true);
            new FetchVlanTask(activity, activity.handler, loadListener);
        } else {
            this.activity.showLoading(false);
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.showLoading(false);
    }
}
