package ui;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.telrotra.test.SigninLoginListener;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;

/**
 * Signs in with e-mail and password (GET /user/auth) for the sign-in test screen; the parsed User goes to the listener.
 */
public final class LoginTask extends EzmAsyncTask {

    public final String username;
    public final String password;

    public LoginTask(Handler handler, SigninLoginListener callback, String username, String password) {
        super(handler, callback);
        this.username = username;
        this.password = password;
    }

    @Override
    public final void setFinish() { }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = (FitCloudApi) new ApiClientFactory().build();
        return EzmGsonUtils.parseJsonResult(User.class, ezmClient.login(this.username, this.password, null));
    }
}
