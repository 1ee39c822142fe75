/*
 * A background task that registers a new account from a Facebook access token and a country. It
 * posts the request through an API Gateway client and parses the reply into a UserId for
 * FacebookSignInResultListener. The endpoint is overridden only on dev targets, which pick
 * staging, then the mini-cloud base URL, then the dev cloud. Other targets keep the client's
 * default endpoint.
 */
package app.signup;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.CreateFacebookUser;
import com.lorsara.util.ezmcloud.model.UserId;

import config.ApiConfig;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;

public final class CreateFacebookUserTask extends EzmAsyncTask {
    public final String accessToken;
    public final String country;

    public CreateFacebookUserTask(Handler workerHandler, FacebookSignInResultListener listener, String accessToken, String country) {
        super(workerHandler, listener);
        this.accessToken = accessToken;
        this.country = country;
    }

    /**
     * Nothing has to be released when this task finishes.
     */
    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() throws Exception {
        CreateFacebookUser body = new CreateFacebookUser();
        body.access_token = this.accessToken;
        body.country = this.country;
        // Records the privacy-policy acceptance time as epoch milliseconds, taken when the request
        // is built.
        body.privacy_policy_time = System.currentTimeMillis();
        ApiClientFactory factory = new ApiClientFactory();
        if (EzmConfigs.isTargetDev()) {
            factory.endpoint(EzmConfigs.isTargetStaging() ? "https://staging.cloud.example"
                    : EzmConfigs.isTargetMiniCloud() ? ApiConfig.baseUrl : "https://dev.cloud.example");
        }
        return EzmGsonUtils.parseJsonResult(UserId.class, factory.build(FitCloudApi.class)
                .createFacebookUser(EzmConfigs.getThirdPartyCreateUserUrl(), body));
    }
}
