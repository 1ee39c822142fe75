/*
 * Signs in to a device on the local network and, on success, opens its dashboard. Clicking login
 * reads the device's IPv6 and IPv4 addresses from the launching intent and starts an asynchronous
 * login task, first over IPv6 with higher privilege. If that attempt fails, the task's failure
 * callback retries over IPv4. Tasks are tracked in a shared list so that only one login runs at a
 * time and finishing the screen can cancel them. A successful reply starts the dashboard with the
 * device URL and token, and an HTTP error is turned into a user-facing message.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ScreenActionRunnable;
import androidx.annotation.NonNull;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import base.BaseActivity;
import my.data.Account;
import my.data.LoginInfo;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalConnectionActivity extends BaseActivity {

    /**
     * Static, so every instance of this screen shares it. The no-argument constructor binds it to
     * the looper of the thread that first loads the class.
     */
    public static final Handler mainHandler = new Handler();
    public RelativeLayout layoutAll;
    public Button loginButton;
    public ProgressBar progressBar;
    public EditText accountInput;
    public EditText passwordInput;
    public TextView errorMessageView;
    /**
     * Set inside the task's getResult, so it holds only the most recent client; onStop aborts it.
     */
    public SimpleRestApi restApi = null;
    /**
     * Every read and write synchronizes on the list itself. A new login is refused while it holds
     * any task.
     */
    public final ArrayList<EzmAsyncTask> tasks = new ArrayList<>();

    public void onLoginClick(View v) {
        EzmUtils.hideKeyboard(this, v);
        // An empty message hides the error view, clearing any earlier error.
        showError(0, "");
        String mac = getIntent().getStringExtra("PARAMS_MAC");
        String ipv6Address = getIntent().getStringExtra("PARAMS_IPV6");
        String ipv4Address = getIntent().getStringExtra("PARAMS_IPV4");
        Account account = new Account(accountInput.getText(). toString(), passwordInput.getText().toString());
        // Always begins with the IPv6 attempt; IPv4 is reached only through the failure retry.
        loginDevice(ipv6Address, ipv4Address, account, true);
    }

    public final void loginDevice(String ipv6Address, String ipv4Address, Account account, boolean higherPrivilege) {
        synchronized (tasks) {
            // Ignores the request while a task is still tracked.
            if (!tasks.isEmpty()) { return; }
        }

        final boolean bInit = false;
        final EzmAsyncTask.EzmCloudTaskResultListener postExecuteListener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object objResult) {
                SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) objResult;

                if (simpleResult.statusCode == HttpURLConnection.HTTP_OK) {
                    LoginInfo loginInfo;
                    try {
                        String json_str = simpleResult.detailed_message;
                        // The login info is taken from the reply's "data" object, not the top
                        // level.
                        JSONObject jsonObject = (new JSONObject(json_str)).getJSONObject("data");
                        Gson gson = new Gson();
                        loginInfo = gson.fromJson(jsonObject.toString(), LoginInfo.class);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed body still opens the dashboard, but the token extra is null.
                        loginInfo = null;
                    }
                    String ezmUrl = "https://" + (higherPrivilege ? "[" + ipv6Address + "]" : ipv4Address) + ":4430";

                    Context context = LocalConnectionActivity.this;
                    Intent intent = new Intent(context, LocalDashboardActivity.class);
                    intent.putExtra("PARAMS_URL", ezmUrl);
                    intent.putExtra("PARAMS_TOKEN", loginInfo != null ? loginInfo.token : null);
                    context.startActivity(intent);
                }
                else {
                    // Only a 401 reply is expected to carry JSON with an "error_message" field.
                    boolean passwordIsNotMatched = (simpleResult.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED);
                    String errorMessage;
                    if (passwordIsNotMatched) {
                        try {
                            JSONObject jsonObject = new JSONObject(simpleResult.detailed_message);
                            errorMessage = jsonObject.getString("error_message");
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            errorMessage = simpleResult.detailed_message;
                        }
                    }
                    else {
                        // For example, a 500 reply without a body is shown as "(unknown error
                        // 500)".
                        errorMessage = simpleResult.detailed_message == null ? "(unknown error " + simpleResult.statusCode + ")" : simpleResult.detailed_message;
                    }

                    LocalConnectionActivity.this.showError(simpleResult.statusCode, errorMessage);
                }
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError ezmError) {
                Throwable e = ezmError.exception;
                String message;
                // For API client exceptions, the error code is shown rather than the exception
                // message.
                if (e instanceof ApiClientException) {
                    String serviceMessage = ((ApiClientException) e).getErrorCode();
                    message = serviceMessage;
                }
                else {
                    message = e == null ? "(unknown error)" : e.getMessage();
                }

                // Try another ip address
                if (higherPrivilege) {
                    loginDevice(ipv6Address, ipv4Address, account, false);
                }
                else {
                    // A null message becomes "", which showError treats as "hide the error".
                    LocalConnectionActivity.this.showError(ezmError.status, message == null ? "" : message);
                }
            }
        };

        EzmAsyncTask task = new EzmAsyncTask(mainHandler, bInit, postExecuteListener) {

            @Override
            public Object getResult() throws Exception {
                restApi = new SimpleRestApi(getBaseContext());
                String ezmUrl = "https://" + (higherPrivilege ? "[" + ipv6Address + "]" : ipv4Address) + ":4430";
                // Runs the login with the address chosen by higherPrivilege and returns the
                // SimpleResult that onSuccess casts.
                return restApi.localLoginDevice(ezmUrl, account);
            }

            @Override
            public void setFinish() {
                mainHandler.post(new ScreenActionRunnable(27, LocalConnectionActivity.this));
                synchronized (tasks) {
                    // Untracking the task lets loginDevice accept the next request.
                    tasks.remove(getThis());
                }
            }
        };

        // The busy state is shown before the task is tracked.
        setLoading(true);
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /**
     * While busy, the progress bar replaces the login button and the form is dimmed to half
     * opacity and disabled.
     */
    public final void setLoading(boolean bBusy) {
        progressBar.setVisibility((bBusy) ? View.VISIBLE : View.GONE);
        loginButton.setVisibility((bBusy) ? View.GONE : View.VISIBLE);
        layoutAll.setAlpha((bBusy) ? 0.5f : 1);
        layoutAll.setEnabled(!bBusy);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_connection);
        layoutAll = findViewById(R.id.layout_all);
        loginButton = findViewById(R.id.btn);
        progressBar = findViewById(R.id.pb_logining);
        accountInput = findViewById(R.id.edittext_account);
        passwordInput = findViewById(R.id.edittext_password);
        errorMessageView = findViewById(R.id.textview_error_message);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Cleanup happens only when the activity is finishing, not on a plain stop such as going
        // to the background.
        if (this.isFinishing()) {
            synchronized (tasks) {
                for (EzmAsyncTask task : tasks) {
                    // Tasks that already ended or were cancelled are skipped.
                    if (!task.isFinished() && !task.isCanceled()) {
                        task.cancel();
                    }
                }
            }

            if (restApi != null) {
                restApi.abort();
            }

            // A null token removes every pending callback and message on the shared handler,
            // including the finish runnables the tasks posted.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    public final void showError(int httpStatusCode, @NonNull String errorMessage) {
        // An empty message only hides the view, whatever the status code.
        if (errorMessage.isEmpty()){
            errorMessageView.setVisibility(View.GONE);
            return;
        }

        String displayMessage;
        // For example, a 403 whose message starts with "Signature expired" shows the access-denied
        // text instead of the raw message.
        if (httpStatusCode == HttpURLConnection.HTTP_FORBIDDEN && errorMessage.startsWith("Signature expired")) {
            displayMessage = getString(R.string.LoginAccessDeniedMessage);
        } else if (httpStatusCode == 0 && (errorMessage.startsWith("Unable to resolve host") || errorMessage.startsWith("failed to connect to"))) {
            displayMessage = getString(R.string.LoginNetworkErrorMessage);
        } else {
            displayMessage = errorMessage;
        }

        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(displayMessage);
    }
}
