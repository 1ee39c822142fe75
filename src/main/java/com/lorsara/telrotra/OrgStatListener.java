/*
 * Handles the list of organization statistics fetched before a network is created, and decides
 * which organization the network goes into. The first entry the user administers supplies the org
 * id and root hierarchy view id for NetworkCreator.createNetwork. If there is no such entry, a
 * CreateOrgTask is started, and its CreateOrgListener creates the network once the organization
 * exists. Task failures and non-200 statuses are reported through the creator's callback.
 */
package com.lorsara.telrotra;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.OrgStatInfo;

import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

import app.network.ui.CreateOrgTask;

public final class OrgStatListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final NetworkCreator creator;

    public OrgStatListener(NetworkCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        String s = "get org-stat list failed: " + ezmTaskError.code + " (" + ezmTaskError.status + ")";
        this.creator.callback.onNetworkError(s);
    }


    @Override
    public final void onSuccess(Object obj) {
        EzmResultList ezmResultList = (EzmResultList) obj;
        String s = "get org-stat list failed (" + ezmResultList.status + ")";
        int status = ezmResultList.status;
        List list = ezmResultList.list;
        // A null list counts as empty, so no admin entry is found and a new organization is
        // created.
        int size = list == null ? 0 : list.size();
        // Any status other than 200 is an error, even if a list came back.
        if (status != 200) {
            this.creator.callback.onNetworkError(s);
            return;
        }
        OrgStatInfo orgStatInfo = null;
        int i = 0;
        while (true) {
            // A linear scan that stops at the first admin entry; for entries [non-admin, admin,
            // admin], index 1 is chosen.
            if (i < size) {
                OrgStatInfo orgStatInfo2 = (OrgStatInfo) ezmResultList.list.get(i);
                if (orgStatInfo2.isAdmin()) {
                    orgStatInfo = orgStatInfo2;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (orgStatInfo == null) {
            // No organization the user administers: create one first.
            NetworkCreator networkCreator = this.creator;
            String orgName = networkCreator.orgName;
            String hvName = networkCreator.hvName;
            CreateOrgListener createOrgListener = new CreateOrgListener(networkCreator, orgName, hvName);
            Handler handler = networkCreator.handler;
            new CreateOrgTask(handler, createOrgListener, orgName, hvName);
            return;
        }
        NetworkCreator networkCreator2 = this.creator;
        String id = orgStatInfo.getId();
        String root_hv_id = orgStatInfo.getRoot_hv_id();
        NetworkCreator networkCreator3 = this.creator;
        networkCreator2.createNetwork(id, root_hv_id, networkCreator3.networkName, networkCreator3.orgName, networkCreator3.hvName);
    }
}
