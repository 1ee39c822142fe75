package com.lorsara.telrotra.test;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;

/**
 * Exchanges a Google ID token for a User parsed from the loginWithGoogle response. The token may
 * be null.
 */
public final class SigninTokenTask extends EzmAsyncTask {

    public final String token;

    public SigninTokenTask(Handler handler, SigninLoginListener callback, String idToken) {
        super(handler, callback);
        this.token = idToken;
    }

    @Override
    public final void setFinish() { }

    @Override
    public final Object getResult() throws Exception {
        ApiClientFactory clientFactory = new ApiClientFactory();
        FitCloudApi ezmClient = (FitCloudApi) clientFactory.build();
        // The parsed User is handed to SigninLoginListener.onSuccess.
        User user = EzmGsonUtils.parseJsonResult(User.class, ezmClient.loginWithGoogle(this.token, null));
        return user;
    }
}
