/*
 * Edits a web proxy setting: an enable switch plus an IPv4 address and a port, which are checked
 * before saving. When the launching intent carries PARAMS_PROXY_ENABLE, the fields are filled from
 * its extras. Otherwise a proxy-config task is created with the URL and token from the intent,
 * recorded in tasks, and the loading overlay blocks touches. applyProxyConfig fills the fields
 * from a proxy result, or calls startTasks to create IP-table and host-info tasks when no proxy is
 * set; applyHostInfo fills the fields from a HostInfo. onStop cancels unfinished tasks and clears
 * mainHandler, but only when the activity is finishing.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;
import app.ssid.CompoundButtonListener;
import app.ssid.FocusScrollListener;
import app.dashboard.tasks.DelayedTextWatcher;
import app.dashboard.tasks.ProxyTask;
import app.dashboard.tasks.GetIpTableTask;
import app.dashboard.tasks.NewProxyTask;
import app.dashboard.tasks.ProxyActionRunnable;
import app.dashboard.tasks.HostInfoTaskListener;
import app.dashboard.tasks.IptableRuleTaskListener;
import app.dashboard.tasks.ProxyConfigTaskListener;
import app.dashboard.tasks.FocusTouchListener;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import my.data.HostInfo;
import my.data.ProxyConfig;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;
import my.view.CustomEditText;

public class LocalWebProxySettingActivity extends BaseActivity {
    public final static Pattern ipv4Pattern = Pattern.compile(
            "^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}" +
                    "(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
    /**
     * Static, so one handler serves every instance of this activity. onStop clears all of its
     * callbacks and messages.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * Holds the tasks this screen creates. Access is guarded by synchronizing on the list itself,
     * both where tasks are added and where onStop cancels them.
     */
    public final ArrayList tasks = new ArrayList();

    public TextView saveButton;
    public ConstraintLayout loadingLayout;
    public Switch enableSwitch;
    public CustomEditText addressEdit;
    public CustomEditText portEdit;
    public TextView addressError;
    public TextView portError;
    /**
     * Static, so each onCreate overwrites token and url for every instance. startTasks reads them
     * when it creates its requests.
     */
    public static String token;
    public static String url;
    public SimpleRestApi restApi = null;
    public Handler handler;
    public LinearLayout contentLayout;
    /**
     * applyHostInfo and applyProxyConfig set this to null while they write the fields and assign a
     * new ProxyActionRunnable afterwards. onCreate sets it first to a UiTaskRunnable.
     */
    public Runnable pendingCallback;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_web_proxy_setting);
        token = getIntent().getStringExtra("PARAMS_TOKEN");
        url = getIntent().getStringExtra("PARAMS_URL");
        setupToolbar(findViewById(R.id.toolbar), true);
        saveButton = findViewById(R.id.tv_save);
        loadingLayout = findViewById(R.id.cl_loading);
        contentLayout = findViewById(R.id.ll_content);
        enableSwitch = findViewById(R.id.switch_enable);
        addressEdit = findViewById(R.id.et_address);
        portEdit = findViewById(R.id.et_port);
        addressError = findViewById(R.id.tv_address_error);
        portError = findViewById(R.id.tv_port_error);

        findViewById(R.id.cl_back).setOnClickListener(new ClickDispatcher(11, this));
        saveButton.setOnClickListener(new ClickRouter(12, this));
        enableSwitch.setOnCheckedChangeListener(new CompoundButtonListener(14, this));

        DelayedTextWatcher delayedTextWatcher = new DelayedTextWatcher(this);
        portEdit.addTextChangedListener(delayedTextWatcher);
        addressEdit.addTextChangedListener(delayedTextWatcher);
        FocusTouchListener mMyFocusListener = new FocusTouchListener(5);
        portEdit.setOnTouchListener(mMyFocusListener);
        addressEdit.setOnTouchListener(mMyFocusListener);
        FocusScrollListener mFocusScrollListener = new FocusScrollListener(3, this);
        portEdit.setOnFocusChangeListener(mFocusScrollListener);
        addressEdit.setOnFocusChangeListener(mFocusScrollListener);
        handler = new Handler();
        pendingCallback = new UiTaskRunnable(25, this);

        Intent intent = getIntent();
        // With the enable extra present, the fields come straight from the extras. A missing port
        // extra becomes -1, shows as "-1" and fails the port check. Without the extra, the
        // settings are fetched instead.
        if (intent != null && intent.hasExtra("PARAMS_PROXY_ENABLE")) {
            boolean enable = intent.getBooleanExtra("PARAMS_PROXY_ENABLE", false);
            int port = intent.getIntExtra("PARAMS_PROXY_PORT", -1);
            String ip = intent.getStringExtra("PARAMS_PROXY_IP");
            boolean isAuthEnable = intent.getBooleanExtra("PARAMS_PROXY_IS_AUTH_EN", false);
            String username = intent.getStringExtra("PARAMS_PROXY_USER_NAME");
            String password = intent.getStringExtra("PARAMS_PROXY_PASSWORD");
            intent.getStringExtra("PARAMS_PROXY_EXCLUDE_SUBNET");
            enableSwitch.setChecked(enable);
            portEdit.setText(Integer.toString(port));
            addressEdit.setText(ip);
            new ProxyConfig.http(enable, ip, port, isAuthEnable, username, password);
        } else {

            // The overlay stays up and touches stay blocked until setLoading(false) is called
            // elsewhere. The task is recorded so onStop can cancel it.
            NewProxyTask getProxySettingTask=new NewProxyTask(this,mainHandler,new ProxyConfigTaskListener(this),url,token);
            setLoading(true);
            synchronized (tasks) {
                tasks.add(getProxySettingTask);
            }

        }
    }

    /**
     * Creates the IP-table and host-info tasks with the shared url and token, shows the loading
     * overlay, and records both tasks for cancellation. applyProxyConfig calls this when a config
     * has neither proxy set.
     */
    public final void startTasks()
    {
        GetIpTableTask getIpTableTask=new GetIpTableTask(this,mainHandler,new IptableRuleTaskListener(this),url,token);
        setLoading(true);
        synchronized (tasks) {
            tasks.add(getIpTableTask);
        }
        ProxyTask getHostInfoTask=new ProxyTask(this,mainHandler,new HostInfoTaskListener(this),url,token);
        setLoading(true);
        synchronized (tasks) {
            tasks.add(getHostInfoTask);
        }
    }

    // Fills the address and port fields from a host info result
    public static void applyHostInfo(LocalWebProxySettingActivity activity, HostInfo info) {
        // A null result leaves the fields untouched. pendingCallback is cleared before the two
        // writes and replaced after them.
        if (info != null) {
            activity.pendingCallback = null;
            activity.addressEdit.setText(info.ip);
            activity.portEdit.setText("" + info.port);
            activity.pendingCallback = new ProxyActionRunnable(activity, 0);
        }
    }

    // Fills the fields from the HTTPS proxy, else the HTTP proxy; falls back to loading host info
    public static void applyProxyConfig(LocalWebProxySettingActivity activity, ProxyConfig config) {
        // A null config does nothing. HTTPS takes precedence: a config that has both httpsInfo and
        // httpInfo fills the fields from httpsInfo. A config with neither falls through to
        // startTasks.
        if (config != null) {
            ProxyConfig.https httpsInfo = config.httpsInfo;
            ProxyConfig.http proxy;
            if (httpsInfo != null) {
                proxy = new ProxyConfig.http(httpsInfo);
            } else {
                ProxyConfig.http httpInfo = config.httpInfo;
                if (httpInfo != null) {
                    proxy = new ProxyConfig.http(httpInfo);
                } else {
                    proxy = null;
                }
            }
            if (proxy != null) {
                activity.pendingCallback = null;
                activity.addressEdit.setText(proxy.ip);
                activity.portEdit.setText("" + proxy.port);
                activity.pendingCallback = new ProxyActionRunnable(activity, 0);
                new ProxyConfig.http(proxy);
            } else {
                activity.startTasks();
            }
        }
    }

    /**
     * The button is always made visible. When disabled it is drawn at half opacity.
     */
    public final void setSaveEnabled(boolean enable) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setEnabled(enable);
        saveButton.setAlpha(enable ? 1f : .5f);
    }

    /**
     * Both fields get one style derived from the switch state, and both error texts are hidden, so
     * each validation pass starts clean.
     */
    public final void updateViewState() {
        boolean enabled = enableSwitch.isChecked();
        Drawable background;
        int textColor;
        int alignment;
        if (enabled) {
            Object lock = androidx.core.content.ContextCompat.class;
            background = ContextCompat.getDrawable(this, R.drawable.border_edit_text);
            textColor = getColor(R.color.textColorPrimary);
            alignment = View.TEXT_ALIGNMENT_TEXT_START;
        } else {
            background = null;
            textColor = getColor(R.color.textColorSecondary);
            alignment = View.TEXT_ALIGNMENT_TEXT_END;
        }
        addressEdit.setBackground(background);
        portEdit.setBackground(background);
        addressEdit.setTextColor(textColor);
        portEdit.setTextColor(textColor);
        addressEdit.setTextAlignment(alignment);
        portEdit.setTextAlignment(alignment);

        addressError.setVisibility(View.GONE);
        portError.setVisibility(View.GONE);
    }

    /**
     * Fields and errors are paired by index, so errors must be at least as long as fields.
     */
    public final void showErrors(EditText[] fields, TextView[] errors, String message) {
        Object lock = androidx.core.content.ContextCompat.class;
        Drawable background = ContextCompat.getDrawable(this, R.drawable.border_edit_text_error);
        for (int i = 0; i < fields.length; ++i) {
            fields[i].setBackground(background);
            errors[i].setText(message);
            errors[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the address before the port and returns at the first failure, so at most one error
     * message is visible. Save is disabled first and re-enabled only when the switch is off or
     * both checks pass.
     */
    public final boolean validateInput() {
        int errorCount = 0;
        updateViewState();
        setSaveEnabled(false);

        if (enableSwitch.isChecked()) {
            String addressString = addressEdit.getEditableText().toString().trim();
            if (!ipv4Pattern.matcher(addressString).matches()) {
                if (errorCount++ == 0) {
                    showErrors(new EditText[]{addressEdit},
                            new TextView[]{addressError},
                            getString(R.string.IPV4InvalidMessage));
                }
            }
            if (errorCount > 0) {
                return false;
            }

            String portstr = portEdit.getEditableText().toString().trim();
            EditText[] fields = {portEdit};
            TextView[] errors = {portError};
            try {
                // Port bounds are inclusive: "1" and "65535" pass, while "0" and "65536" get the
                // invalid-port message. Non-numeric or empty text throws and shows the generic
                // error instead.
                boolean isValid = Integer.parseInt(portstr) <= 65535 &&
                        Integer.parseInt(portstr) >= 1;
                if (!isValid) {
                    if (errorCount++ == 0) {
                        showErrors(fields, errors, getString(R.string.PortInvalidDMessage));
                    }
                }
            } catch (Exception e) {
                showErrors(fields, errors, getString(R.string.Error));
                e.printStackTrace();
                errorCount++;
            }
            if (errorCount > 0) {
                return false;
            }
        }

        setSaveEnabled(true);
        return true;
    }


    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the overlay is shown.
     * Clearing the flag restores input.
     */
    public final void setLoading(boolean enable) {
        if (enable) {
            loadingLayout.setVisibility(View.VISIBLE);
            // disable input
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            // enable input
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    @Override
    public final void onStop() {
        super.onStop();

        // Cleanup runs only when the activity is finishing, not on a plain stop. Every entry is
        // cast to EzmAsyncTask, and tasks that are already finished or canceled are skipped.
        if(isFinishing()) {
            synchronized (tasks) {
                for (Object sender : tasks) {
                    EzmAsyncTask task = (EzmAsyncTask) sender;
                    if (!task.isFinished() && !task.isCanceled()) {
                        task.cancel();
                    }
                }
            }
            if(restApi != null) {
                restApi.abort();
            }
            // A null token removes every pending callback and message on the shared static
            // handler, including any posted for other instances.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Enables or greys out both fields together (alpha 0.5 when off), then reapplies the
     * switch-based style through updateViewState.
     */
    public final void setFieldsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        addressEdit.setEnabled(enabled);
        addressEdit.setAlpha(alpha);
        portEdit.setEnabled(enabled);
        portEdit.setAlpha(alpha);
        updateViewState();
    }
}
