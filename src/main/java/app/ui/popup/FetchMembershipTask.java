/*
 * Loads the organisation's memberships for the activity's org, hv and network and hands them to
 * the activity's MembershipResultListener. Only getResult does work; setFinish is empty.
 */
package app.ui.popup;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity.MembershipResultListener;
import com.lorsara.util.ezmcloud.model.OrgMembershipInfo;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class FetchMembershipTask extends EzmAsyncTask {
    public final NetworkSwitchSettingActivity activity;

    public FetchMembershipTask(NetworkSwitchSettingActivity activity, Handler handler, MembershipResultListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        Class cls = OrgMembershipInfo[].class;
        FitCloudApi mAPI = EzmUtils.getEzmClient();
        NetworkSwitchSettingActivity activity = this.activity;
        // The array class tells the parser which element type to build; the ids are read from the
        // activity when the task runs.
        return EzmGsonUtils.parseJsonListResult(cls, mAPI.listMemberships(activity.orgId, activity.hvId, activity.networkId));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
