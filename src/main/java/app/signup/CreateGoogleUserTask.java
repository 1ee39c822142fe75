/*
 * A background task that registers a new account from a Google ID token and a country. It posts
 * the request through an API Gateway client and parses the reply into a UserId for
 * GoogleSignInResultListener. Only dev targets override the endpoint, picking staging, then the
 * mini-cloud base URL, then the dev cloud; other targets keep the default.
 */
package app.signup;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.CreateGoogleUser;
import com.lorsara.util.ezmcloud.model.UserId;

import config.ApiConfig;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;

public final class CreateGoogleUserTask extends EzmAsyncTask {
    public final String country;
    public final String idToken;

    public CreateGoogleUserTask(Handler workerHandler, GoogleSignInResultListener listener, String country, String idToken) {
        super(workerHandler, listener);
        this.country = country;
        this.idToken = idToken;
    }

    /**
     * No cleanup is needed when the task finishes.
     */
    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() throws Exception {
        CreateGoogleUser body = new CreateGoogleUser();
        body.country = this.country;
        body.id_token = this.idToken;
        // Acceptance time in epoch milliseconds, captured when the request body is built.
        body.privacy_policy_time = System.currentTimeMillis();
        ApiClientFactory factory = new ApiClientFactory();
        if (EzmConfigs.isTargetDev()) {
            factory.endpoint(EzmConfigs.isTargetStaging() ? "https://staging.cloud.example"
                    : EzmConfigs.isTargetMiniCloud() ? ApiConfig.baseUrl : "https://dev.cloud.example");
        }
        return EzmGsonUtils.parseJsonResult(UserId.class, factory.build(FitCloudApi.class)
                .createGoogleUser(EzmConfigs.getThirdPartyCreateUserUrl(), body));
    }
}
