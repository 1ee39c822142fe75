/*
 * Each of the three cloud calls is an EzmAsyncTask subclass whose getResult makes the request with
 * the controller's orgId, hvId, networkId and deviceId, and whose listener stores the result and
 * reports through callback. All of them, and DeleteBlockListener, share retryCount: a failure
 * decrements it and re-issues the same call while it stays positive, and every final outcome
 * resets it to 2. The static buildBlockStates turns a loaded SSID list and access info into
 * per-SSID access modes, and the controller keeps the latest ssids and accessInfo for callers to
 * read.
 */
package com.lorsara.telrotra.NwDashboard.block;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.lorsara.util.ezmcloud.model.AccessControl;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import cloud.ellazo.FitCloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmResultList;
import my.util.EzmUtils;

/*
    Loads the SSID list and the client's block access info from the cloud,
    and submits access control changes for the client.

    Each request is retried while retryCount stays above zero; the results are
    reported through ClientBlockListener.
     */

public final class SsidBlockController {

    public enum BlockMode {
        BLOCK,VIP
    }

    public interface ClientBlockListener {
        void onAccessControlUpdated(boolean isUpdated);
        void onAccessInfoLoaded(boolean isUpdated, AccessInfo accessInformation);
        void onSsidListLoaded(List<SsidDetails> ssidList, boolean isUpdated);
    }

    public final ClientBlockListener callback;

    // Last access info received from the server
    public AccessInfo accessInfo = new AccessInfo();
    public List<SsidDetails> ssids;
    public AccessControl accessControl;
    public final String orgId;
    public final String hvId;
    public final String networkId;

    public final String deviceId;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the controller, so
     * construction must happen on a thread that has one; every task created here is given this
     * handler.
     */
    public final Handler handler = new Handler();
    /**
     * Starting at 2, a first failure drops it to 1 and retries; a second drops it to 0, which
     * resets it to 2 and reports failure, so a request running alone makes at most two attempts.
     */
    public int retryCount = 2;
    public boolean busy = false;

    public SsidBlockController(String orgId, String hvId, String networkId, String deviceId, ClientBlockListener callback) {
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        // Lower-casing with Locale.ROOT gives the same ID on every device locale, so "AA:BB"
        // always becomes "aa:bb"; a null ID stays null.
        deviceId = deviceId == null ? null : deviceId.toLowerCase(Locale.ROOT);
        this.deviceId = deviceId;
        this.callback = callback;
    }

    /**
     * An SSID is BLOCK when the access info puts it in scope for networkId, otherwise NONE; for
     * SSIDs s1 and s2 with only s1 in scope the map is {s1=BLOCK, s2=NONE}. An empty list gives an
     * empty map, and a repeated id keeps one entry.
     */
    public static HashMap<String, ClientAccessControlActivity.AccessMode> buildBlockStates(String networkId, List<SsidDetails> ssids, AccessInfo accessInformation) {
        HashMap<String, ClientAccessControlActivity.AccessMode> map = new HashMap<>();
        for (SsidDetails ssid : ssids) {
            ClientAccessControlActivity.AccessMode mode = accessInformation.isSSIDScope(networkId, ssid.id) ? ClientAccessControlActivity.AccessMode.BLOCK : ClientAccessControlActivity.AccessMode.NONE;
            map.put(ssid.id, mode);
        }
        return map;
    }

    /**
     * Sends the whole access control for this device; nothing beyond constructing the task is
     * called here, with getResult making the request.
     */
    public final void submitAccessControl(final AccessControl accessControl) {
        new EzmAsyncTask<JsonObject>(handler, new EzmAsyncTask.EzmCloudTaskResultListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {

                final boolean isUpdated;

                // A reply whose code is not 200 is handled like a failed request, so it also uses
                // up a retry.
                if (result.get("code").getAsInt() == 200) {
                    retryCount = 2;
                    isUpdated = true;

                }else {
                    retryCount--;
                    if(retryCount > 0){
                        // Returning before the callback means only the last attempt reports, and
                        // the retry sends the same accessControl object.
                        SsidBlockController.this.submitAccessControl(accessControl);
                        return;
                    }
                    retryCount = 2;
                    isUpdated = false;
                }
                callback.onAccessControlUpdated(isUpdated);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError errorResult) {
                retryCount--;
                if(retryCount > 0){
                    SsidBlockController.this.submitAccessControl(accessControl);
                    return;
                }
                retryCount = 2;
                callback.onAccessControlUpdated(false);
            }
        })
        {
            @Override
            public void setFinish() {}

            @Override
            public JsonObject getResult() throws Exception {
                FitCloudApi cloudApi = EzmUtils.getEzmClient();
                return cloudApi.updateClientAcl(orgId, hvId, networkId, deviceId, accessControl).getAsJsonObject();
            }
        };
    }

    /**
     * Requests block entries for this device, 200 per page; a retry passes the same mode and page
     * again.
     */
    public final void fetchAccessInfo(final BlockMode mode, final int page){
        new EzmAsyncTask<AccessInfo>(handler, new EzmAsyncTask.EzmCloudTaskResultListener<AccessInfo>() {
            @Override
            public void onSuccess(AccessInfo accessInformation) {
                retryCount = 2;
                // Only a successful load replaces the stored access info; on final failure the
                // callback gets null while the previous accessInfo stays.
                SsidBlockController.this.accessInfo = accessInformation;

                callback.onAccessInfoLoaded(true, accessInformation);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError errorResult) {
                retryCount--;

                if(retryCount > 0){
                    SsidBlockController.this.fetchAccessInfo(mode, page);
                    return;
                }
                retryCount = 2;
                callback.onAccessInfoLoaded(false,null);
            }
        }) {

            @Override
            public void setFinish() {
            }

            @Override
            public AccessInfo getResult() throws Exception {
                FitCloudApi cloudApi = EzmUtils.getEzmClient();
                return EzmGsonUtils.parseJsonResult(AccessInfo.class,
                        cloudApi.listClientAcls(
                                orgId,
                                hvId,
                                networkId,
                                "block",
                                page,
                                200,
                                deviceId));
            }
        };
    }

    public final void fetchSsidList(){
        new EzmAsyncTask<EzmResultList<SsidDetails>>(handler, new EzmAsyncTask.EzmCloudTaskResultListener<EzmResultList<SsidDetails>>() {
            @Override
            public void onSuccess(EzmResultList<SsidDetails> result) {

                retryCount = 2;

                // A null or empty list becomes a new empty list, so the callback never receives
                // null, and a non-empty one is copied into ssids.
                if(result.list != null && result.list.size() > 0){

                    ssids = new ArrayList<>(result.list);

                }else{
                    ssids = new ArrayList<>();
                }

                callback.onSsidListLoaded(ssids, true);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError errorResult) {

                retryCount--;

                if(retryCount > 0){
                    SsidBlockController.this.fetchSsidList();
                    return;
                }

                retryCount = 2;
                // The failure callback gets a fresh empty list and leaves ssids as it was.
                callback.onSsidListLoaded(new ArrayList<>(),false);
            }
        })
        {
            @Override
            public void setFinish() {
            }

            @Override
            public EzmResultList<SsidDetails> getResult() throws Exception {
                FitCloudApi cloudApi = EzmUtils.getEzmClient();
                return EzmGsonUtils.parseJsonListResult(SsidDetails[].class,
                        cloudApi.listSsidProfiles(orgId, hvId, networkId));
            }
        };
    }
}
