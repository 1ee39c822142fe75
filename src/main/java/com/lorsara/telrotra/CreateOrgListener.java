/*
 * Continues network creation once an organization exists. A successful result is cast to
 * OrgConfig, and its id and root hierarchy view id go to the creator's createNetwork along with
 * the stored org and hierarchy-view names. A failure becomes a message holding the error code and
 * status, which is sent to the creator's callback.
 */
package com.lorsara.telrotra;

import com.lorsara.util.ezmcloud.model.OrgConfig;

import my.util.EzmAsyncTask;

public final class CreateOrgListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final NetworkCreator creator;
    public final String rootName;
    public final String orgName;

    public CreateOrgListener(NetworkCreator creator, String orgName, String hvName) {
        this.creator = creator;
        this.rootName = "root";
        this.orgName = orgName;
        this.hvName = hvName;
    }

    public final String hvName;



    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        String s = "createOrg failed: " + ezmTaskError.code + " (" + ezmTaskError.status + ")";
        this.creator.callback.onNetworkError(s);
    }

    @Override
    public final void onSuccess(Object obj) {
        OrgConfig orgConfig = (OrgConfig) obj;
        // The org is named rootName ("root"); the network keeps the creator's networkName.
        this.creator.createNetwork(orgConfig.id, orgConfig.root_hierarchy_view.getId(), this.creator.networkName, this.orgName, this.hvName);
    }
}
