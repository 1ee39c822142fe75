/*
 * Creates a network in the cloud service for a given organization and hierarchy view, and reports
 * the outcome to a NetworkCreateResultListener. createNetwork builds an EzmAsyncTask whose
 * getResult sends the network name, the org and hierarchy-view names, and the stored type and mode
 * to the client's createNetwork, then parses the reply as NetworkHierarchyId. OrgStatListener and
 * CreateOrgListener call createNetwork once they know which organization to use, and they report
 * their own failures through the same callback field.
 */
package com.lorsara.telrotra;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.lorsara.util.ezmcloud.model.CreateNetwork;
import com.lorsara.util.ezmcloud.model.NetworkHierarchyId;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class NetworkCreator {

    public final NetworkCreateResultListener callback;
    /**
     * new Handler() binds to the Looper of the constructing thread, so a NetworkCreator must be
     * built on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public final String hierarchyId;
    public final String networkMode;
    public final String networkName;
    public final String networkType;
    public final String orgId;
    public final String orgName;
    public final String hvName;

    public interface NetworkCreateResultListener {
        void onNetworkCreated(String orgId, String hvId, String networkId);

        void onNetworkError(String error);
    }

    public NetworkCreator(String networkName, String orgName, String hvName, String networkType, String networkMode, NetworkCreateCallback callback) {
        // This constructor leaves orgId and hierarchyId null; the other constructor stores them.
        this.orgId = null;
        this.hierarchyId = null;
        this.networkName = networkName;
        this.orgName = orgName;
        this.hvName = hvName;
        this.networkType = networkType;
        this.networkMode = networkMode;
        this.callback = callback;
    }

    public NetworkCreator(String orgId, String hierarchyId, String networkName, String orgName, String hvName, String networkType, String networkMode, NetworkCreateCallback callback) {
        this.orgId = orgId;
        this.hierarchyId = hierarchyId;
        this.networkName = networkName;
        this.orgName = orgName;
        this.hvName = hvName;
        this.networkType = networkType;
        this.networkMode = networkMode;
        this.callback = callback;
    }

    /**
     * The request uses the arguments, not the fields of the same names, for the ids and names;
     * only networkType and networkMode come from the fields.
     */
    public final void createNetwork(String orgId, String hvId, String networkName, String orgName, String hvName) {
        new EzmAsyncTask(this.handler, new EzmAsyncTask.EzmCloudTaskResultListener() {

            @Override
            public final void onFailure(EzmAsyncTask.EzmTaskError taskError) {
                // The message joins the task error's code and then its status in parentheses after
                // the createNetwork failed prefix.
                String s = "createNetwork failed: " + taskError.code + " (" + taskError.status + ")";
                NetworkCreator.this.callback.onNetworkError(s);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public final void onSuccess(Object obj) {
                NetworkHierarchyId networkHierarchyId = (NetworkHierarchyId) obj;
                // Success reports the org and hierarchy-view ids that were passed in, together
                // with the network id taken from the parsed reply.
                NetworkCreator.this.callback.onNetworkCreated(orgId, hvId, networkHierarchyId.id);
            }
        }) {

            @Override // my.util.EzmAsyncTask
            public final Object getResult() throws Exception {
                CreateNetwork createNetwork = new CreateNetwork(networkName, orgName, hvName, NetworkCreator.this.networkType, NetworkCreator.this.networkMode, null, null, null);
                return EzmGsonUtils.parseJsonResult(NetworkHierarchyId.class, EzmUtils.getEzmClient().createNetwork(orgId, hvId, createNetwork));
            }

            @Override // my.util.EzmAsyncTask
            public final void setFinish() {
            }
        };
    }
}
