/*
 * Background step that registers a user. It builds a CreateUser from the form fields and the
 * current time, and picks the API endpoint from the activity's login target. It then posts the
 * request and parses the JSON reply into a UserId. The base task is built with the UI handler and
 * a CreateAccountResultListener, which onSuccess expects to be that UserId.
 */
package com.lorsara.telrotra.Login;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.lorsara.util.ezmcloud.model.CreateUser;
import com.lorsara.util.ezmcloud.model.UserId;

import cloud.ellazo.FitCloudApi;
import config.ApiConfig;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;

public final class CreateAccountTask extends EzmAsyncTask
{
    public final Activity_CreateAccount account;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String region;
    public final String company;

    @Override
    public final Object getResult() throws Exception
    {
        // The seventh argument is passed as null, and the timestamp is in epoch milliseconds taken
        // when the task runs.
        CreateUser createUser = new CreateUser(this.email, this.password, this.firstName, this.lastName, this.region, this.company, null, System.currentTimeMillis());


        ApiClientFactory apiClientFactory = new ApiClientFactory();
        EzmConfigs.LoginTarget loginTarget = account.loginTarget;
        // Staging, miniCloud and DevOnly each pick their own base URL. Every other target falls
        // through to the production URL.
        if (loginTarget == EzmConfigs.LoginTarget.Staging)
        {
            apiClientFactory.endpoint("https://staging.example");
        }
        else if (loginTarget == EzmConfigs.LoginTarget.miniCloud)
        {
            apiClientFactory.endpoint(ApiConfig.baseUrl);
        }
        else if (loginTarget == EzmConfigs.LoginTarget.DevOnly)
        {
            apiClientFactory.endpoint("https://dev.example");
        }
        else
        {
            apiClientFactory.endpoint("https://production.example");
        }

        FitCloudApi ezmCloudApi = apiClientFactory.build(FitCloudApi.class);
        // The request URL is looked up again from the same login target and passed along with the
        // body.
        String url = EzmConfigs.getCreateUserUrl(this.account.loginTarget);

        return EzmGsonUtils.parseJsonResult(UserId.class, ezmCloudApi.createUser(url, createUser));
    }

    /**
     * No extra work is done when the task finishes.
     */
    @Override
    public final void setFinish() {}

    /**
     * uiHandler and resultCallback go to the base class, which delivers the result to the
     * listener.
     */
    public CreateAccountTask(Activity_CreateAccount account, Handler uiHandler, CreateAccountResultListener resultCallback, String email, String password, String firstName, String lastName, String region, String company)
    {
        super(uiHandler, resultCallback);
        this.email = email;
        this.password = password;
        this.account = account;
        this.firstName = firstName;
        this.lastName = lastName;
        this.region = region;
        this.company = company;
    }
}
