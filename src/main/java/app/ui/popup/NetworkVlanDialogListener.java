/*
 * Connects the VLAN dialog's callbacks to the switch settings activity. Adding a VLAN builds an
 * AddVlanTask with an AddVlanResultListener for the same id and name and turns loading on.
 * isVlanIdTaken checks the activity's itemMap, which VlanListLoadListener fills from the last
 * fetched list. The edit and delete callbacks do nothing.
 */
package app.ui.popup;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;

import java.util.ArrayList;

public final class NetworkVlanDialogListener implements NetworkVlanDialog.VlanCallback {
    public final NetworkSwitchSettingActivity activity;

    @Override // com.lorsara.telrotra.NwDashboard.NetworkVlanDialog.VlanCallback
    public final void onVlanAdded(int vlanId, String vlanName, ArrayList memberList) {
        NetworkSwitchSettingActivity activity = this.activity;
        int i = NetworkSwitchSettingActivity.DEFAULT_VALUE;
        // The new Handler binds to the calling thread's looper; on a 200 result the listener
        // fetches the VLAN list again.
        new AddVlanTask(activity, new Handler(), new AddVlanResultListener(activity, vlanId, vlanName), vlanId, vlanName);
        activity.showLoading(true);
    }

    @Override // com.lorsara.telrotra.NwDashboard.NetworkVlanDialog.VlanCallback
    public final boolean isVlanIdTaken(int vlanId) {
        // Any id in the last loaded list counts as taken, including 1, which VlanListLoadListener
        // keeps in itemMap but leaves out of pendingList.
        if (this.activity.itemMap.containsKey(vlanId)) {
            return true;
        }
        return false;
    }

    public NetworkVlanDialogListener(NetworkSwitchSettingActivity activity) {
        this.activity = activity;
    }

    @Override // com.lorsara.telrotra.NwDashboard.NetworkVlanDialog.VlanCallback
    public final void onVlanEdited(int i, String str, ArrayList arrayList, ArrayList arrayList2) {
    }

    @Override // com.lorsara.telrotra.NwDashboard.NetworkVlanDialog.VlanCallback
    public final void onVlanDeleted(int i) {
    }
}
