/*
 * Background task that fetches organisation memberships through the FitCloudApi client from
 * EzmUtils and returns them, parsed into an OrgMembershipInfo array, as its result.
 */
package app.dialogs;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.lorsara.util.ezmcloud.model.OrgMembershipInfo;

import my.dialog.NetworkSiteActivity;
import my.dialog.NetworkSiteActivity.SyncListener;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class OrgMembershipTask extends EzmAsyncTask {
    public final NetworkSiteActivity activity;

    public OrgMembershipTask(NetworkSiteActivity networkSiteActivity, Handler handler, SyncListener syncListener) {
        super(handler, syncListener);
        this.activity = networkSiteActivity;
    }

    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        int defaultResult = NetworkSiteActivity.DEFAULT_RESULT;
        // All three arguments of listMemberships are passed as null. Exceptions from the request
        // or the parsing propagate out of getResult.
        return EzmGsonUtils.parseJsonListResult(OrgMembershipInfo[].class, ezmClient.listMemberships((String) null, (String) null, (String) null));
    }
}
