/*
 * Runs one request for the given login target. It builds an API client pointed at the endpoint for
 * that target, calls forgotPassword with the request path and the matching server URL, and parses
 * the reply as a StatusCode for the ApiResultListener.
 */
package app.ui.adapter;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.StatusCode;

import config.ApiConfig;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;

public final class ServerStatusTask extends EzmAsyncTask {
    public final String requestPath;
    public final EzmConfigs.LoginTarget target;

    public ServerStatusTask(final Handler handler, final ApiResultListener apiResultListener, final EzmConfigs.LoginTarget target, final String requestPath) {
        super(handler, apiResultListener, false);
        this.target = target;
        this.requestPath = requestPath;
    }

    @Override
    public Object getResult() throws Exception {
        // A fresh factory is made on every run, so each execution builds its own client.
        final ApiClientFactory clientFactory = new ApiClientFactory();
        final EzmConfigs.LoginTarget target = this.target;
        // API endpoint depends on the login target
        String endpoint;
        if (target == EzmConfigs.LoginTarget.Staging) {
            endpoint = "https://api-staging.cloud.example";
        }
        else if (target == EzmConfigs.LoginTarget.DevOnly) {
            endpoint = "https://api-dev.cloud.example";
        }
        else if (target == EzmConfigs.LoginTarget.miniCloud) {
            // Only this target takes its endpoint from ApiConfig.baseUrl at run time; any other
            // target, including null, falls to the last branch.
            endpoint = ApiConfig.baseUrl;
        }
        else {
            endpoint = "https://api.cloud.example";
        }
        // The endpoint must be assigned before build() is called, whose result is used as the
        // FitCloudApi client.
        clientFactory.endpoint(endpoint);
        // The same target also selects the server URL passed to forgotPassword, so the endpoint
        // and the URL always come from one target.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, clientFactory.build(FitCloudApi.class).forgotPassword(this.requestPath, EzmConfigs.getFitServerUrl(this.target)));
    }

    /**
     * Does no bookkeeping, unlike the tasks that remove themselves from a view model list.
     */
    @Override
    public void setFinish() {

    }
}
