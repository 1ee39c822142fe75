// Stand-in for the Facebook SDK's GraphRequest: a Graph API call; there is no Graph API server here, so executing one answers with an error.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public final class GraphRequest {
    /** Called with the response of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final String graphPath;
    private final JSONObject graphObject;
    private Bundle parameters = new Bundle();

    private GraphRequest(String graphPath, JSONObject graphObject) {
        this.graphPath = graphPath;
        this.graphObject = graphObject;
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        return new GraphRequest(graphPath, graphObject);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        return new GraphResponse(this, null, new FacebookRequestError("No Graph API server is reachable for " + graphPath));
    }
}
