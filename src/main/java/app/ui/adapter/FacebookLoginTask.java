/*
 * Background task that exchanges a Facebook token for a User from the cloud API. The User it
 * returns is the type FacebookLoginListener.onSuccess casts its result to. The endpoint depends on
 * the login target, and no work is done when the task finishes.
 */
package app.ui.adapter;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;
import config.ApiConfig;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;

public final class FacebookLoginTask extends EzmAsyncTask
{
    private final EzmConfigs.LoginTarget target;
    private final String preferredName;
    private final String fallbackName;
    private final String token;

    @Override
    public void setFinish()
    {

    }

    public FacebookLoginTask(Handler handler, FacebookLoginListener facebookloginlistener,
                      EzmConfigs.LoginTarget target, String preferredName, String fallbackName, String token)
    {
        super(handler, facebookloginlistener, false);
        this.target = target;
        this.preferredName = preferredName;
        this.fallbackName = fallbackName;
        this.token = token;
    }

    @Override
    public Object getResult() throws Exception
    {
        ApiClientFactory factory = new ApiClientFactory();
        // Staging, DevOnly and miniCloud each get their own endpoint, with miniCloud taking
        // ApiConfig.baseUrl. Any other target, Product included, falls through to the production
        // endpoint.
        String baseURL = (target == EzmConfigs.LoginTarget.Staging)?"https://staging.cloud.example":
                (target == EzmConfigs.LoginTarget.miniCloud)?ApiConfig.baseUrl:
                (target == EzmConfigs.LoginTarget.DevOnly)?"https://dev.cloud.example":"https://production.cloud.example";
        factory.endpoint(baseURL);
        FitCloudApi service = factory.build(FitCloudApi.class);
        // The name sent is preferredName when it is non-null, otherwise fallbackName. It is null
        // only if both are null.
        com.google.gson.JsonElement result = service.loginWithFacebook(token, preferredName!=null?preferredName:fallbackName);
        User user = EzmGsonUtils.parseJsonResult(User.class, result);
        return user;
    }
}
