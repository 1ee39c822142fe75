/*
 * Handles the result of the VLAN create request sent by VlanSaveTask. On a 200 status, a VLAN with
 * tagged or untagged ports outside trunks starts a second save task and keeps the activity
 * loading. With no such ports, the listener refreshes the adapter from the activity's vlanList and
 * ends loading. Any other status ends loading. A failure also shows the error's detailed message
 * in a dialog.
 */
package app.listeners2;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.data.VLAN;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class VlanSaveResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final VlanSettingActivity activity;
    public final VLAN vlan;

    public VlanSaveResultListener(VlanSettingActivity vlanSettingActivity, VLAN vlan) {
        this.activity = vlanSettingActivity;
        this.vlan = vlan;
    }

    public final void onSuccess(Object obj) {
        // Any other status code only clears the loading state.
        if (((StatusCode) obj).code.intValue() == 200) {
            if (!this.vlan.getTaggedWithoutTrunk().isEmpty() || !this.vlan.getUnTaggedWithoutTrunk().isEmpty()) {
                // The VLAN has member ports, so they are sent in a follow-up task.
                VlanSettingActivity activity = this.activity;
                int i = VlanSettingActivity.DEFAULT_VALUE;
                // The phase-2 flag is read at this moment and handed to the follow-up task along
                // with a new Handler and a VlanSaveListener for the same activity.
                boolean supportVlanPhase2 = EzmUtils.supportVlanPhase2();
                new SwitchVlanSaveTask(activity, new Handler(), new VlanSaveListener(activity), supportVlanPhase2, this.vlan);
                // Loading stays on because the follow-up task is still pending; this listener does
                // not clear it on this path.
                this.activity.setLoading(true);
                return;
            }
            // Shows the activity's current vlanList. This listener does not add the saved VLAN to
            // that list itself.
            this.activity.vlanAdapter.setVlans(this.activity.vlanList);
            this.activity.updateFullVlanVisibility();
            this.activity.setLoading(false);
        } else {
            this.activity.setLoading(false);
        }
    }

    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        VlanSettingActivity.showInvalidValueDialog(this.activity, ezmTaskError.detailed_message);
        this.activity.setLoading(false);
    }
}
