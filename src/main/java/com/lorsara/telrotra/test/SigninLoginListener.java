package com.lorsara.telrotra.test;

import android.util.Log;

import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

/**
 * Receives the User from SigninTokenTask and stores the resulting client where the other test
 * screens read it through EzmUtils.getEzmClient.
 */
public final class SigninLoginListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final SigninTestActivity activity;

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        Log.e("SigninTestAct", "Login failed: " + error.code + " (" + error.status + ")");
    }

    public SigninLoginListener(SigninTestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // Success data is expected to be a User, and any other type throws ClassCastException.
        User user = (User) data;
        FitCloudApi client = SigninTestActivity.createClientFromUser(this.activity, user);
        if (client != null) {
            EzmUtils.setEzmClient(client);
        } else {
            Log.e("SigninTestAct", "AWS credential is null!");
        }
    }
}
