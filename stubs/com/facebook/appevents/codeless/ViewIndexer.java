// Stand-in for the Facebook SDK's ViewIndexer: sends the app's view tree for codeless event setup when it changed.
package com.facebook.appevents.codeless;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

public final class ViewIndexer {
    public static final String TAG = "ViewIndexer";

    public String previousDigest;
    public Timer indexingTimer;

    public static GraphRequest buildAppIndexingRequest(String appIndex, AccessToken accessToken, String appId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("tree", appIndex);
        params.put("app_version", "");
        params.put("platform", "android");
        return GraphRequest.newPostRequest(accessToken, appId + "/app_indexing", params, null);
    }

    public void processRequest(GraphRequest request, String currentDigest) {
        if (request != null && request.executeAndWait().getError() == null) {
            previousDigest = currentDigest;
        }
    }

    /** Starts sending the view tree on a timer; the stand-in has no activity to index, so it only marks the timer. */
    public void schedule() {
        if (indexingTimer == null) {
            indexingTimer = new Timer("ViewIndexer", true);
        }
    }
}
