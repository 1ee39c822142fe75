/*
 * Finishes a VLAN save for VlanSettingActivity. On a 200 status it shows the activity's vlanList
 * in its adapter; on failure it shows the error's detailed message in a dialog. The loading state
 * ends either way.
 */
package app.listeners2;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class VlanSaveListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final VlanSettingActivity activity;

    public VlanSaveListener(VlanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any other status code leaves the shown list unchanged.
        if (((StatusCode) obj).code.intValue() == 200) {
            VlanSettingActivity vlanSettingActivity = this.activity;
            vlanSettingActivity.vlanAdapter.setVlans(vlanSettingActivity.vlanList);
        }
        this.activity.setLoading(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        VlanSettingActivity.showInvalidValueDialog(this.activity, ezmTaskError.detailed_message);
        this.activity.setLoading(false);
    }
}
