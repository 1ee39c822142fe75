/*
 * Performs the network step behind the register button. When run, it records the chosen login
 * target on the host activity. It then builds an API client for the endpoint that matches that
 * target, calls login with the email, and parses the response into a User. The handler and
 * EmailAvailabilityListener go to the EzmAsyncTask base.
 */
package app.signup;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;
import config.ApiConfig;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs.LoginTarget;
import my.util.EzmGsonUtils;

public final class CreateAccountTask extends EzmAsyncTask {
    public final CreateAccountFragment fragment;
    public final String email;
    public final LoginTarget target;

    /**
     * There is no cleanup to do when the task finishes.
     */
    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        // The target is written before the request, so the host activity keeps it even if the call
        // then throws.
        this.fragment.getHostActivity().loginTarget = this.target;
        ApiClientFactory obj = new ApiClientFactory();
        // Any target other than Staging, miniCloud or DevOnly falls through to the production URL.
        LoginTarget loginTarget = this.target;
        // Pick the API endpoint matching the login target.
        obj.endpoint(loginTarget == LoginTarget.Staging ? "https://staging.api.example" : loginTarget == LoginTarget.miniCloud ? ApiConfig.baseUrl : loginTarget == LoginTarget.DevOnly ? "https://dev.api.example" : "https://production.api.example");
        // Logs in with the entered email and a fixed password, parsing the response into a User.
        return EzmGsonUtils.parseJsonResult(User.class, obj.build(FitCloudApi.class).login(this.email, "PLACEHOLDER_PASSWORD", null));
    }

    /**
     * The email arrives already stripped of its target suffix by the fragment.
     */
    public CreateAccountTask(CreateAccountFragment createAccountFragment, Handler handler, EmailAvailabilityListener emailAvailabilityListener, LoginTarget loginTarget, String email) {
        super(handler, emailAvailabilityListener);
        this.fragment = createAccountFragment;
        this.target = loginTarget;
        this.email = email;
    }
}
