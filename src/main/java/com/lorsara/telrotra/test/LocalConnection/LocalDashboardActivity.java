/*
 * Runs a device dashboard screen against a REST endpoint whose URL and token come from the
 * launching intent and are kept in static fields. onCreate queues four read tasks into tasks, and
 * the static methods that take the activity as a parameter fill its views and fields from loaded
 * data. Edits to the name, IPv4, VLAN and proxy settings are held in fields until OnApplyClick
 * queues one write task per changed group into pendingTasks. The task built by submitHostInfo
 * removes itself from pendingTasks when done and calls onPendingTaskFinished, which on an empty
 * list shows an error if apiFailed is set or otherwise queues a final apply task. View changes go
 * through one static Handler, which is cleared with any unfinished task cancelled when the
 * activity finishes.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.TimeZone;

import app.dashboard.tasks.ApplyCallback;
import app.dashboard.tasks.ApplyStepCallback;
import app.dashboard.tasks.CloudInfoTaskListener;
import app.dashboard.tasks.DashboardFinishClickListener;
import app.dashboard.tasks.DashboardVisibilityRunnable;
import app.dashboard.tasks.EthernetInfoTaskListener;
import app.dashboard.tasks.GetEthernetTask;
import app.dashboard.tasks.GetLinkTestTask;
import app.dashboard.tasks.InfoTask;
import app.dashboard.tasks.LinkTestCallback;
import app.dashboard.tasks.LinkTestResultCallback;
import app.dashboard.tasks.ProxyConfigCallback;
import app.dashboard.tasks.ReportLinkTestTask;
import app.dashboard.tasks.SetApplyTask;
import app.dashboard.tasks.SetEthernetTask;
import app.dashboard.tasks.SetNewProxyTask;
import app.dashboard.tasks.SetSysConfigTask;
import app.dashboard.tasks.SysConfigCallback;
import app.dashboard.tasks.SysInfoTask;
import app.dashboard.tasks.SysInfoTaskListener;

import app.dialogs.RegularDialog;
import app.listeners2.ActionClickListener;
import app.tensor.ActionDispatcher;
import app.network.ClickHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseActivity;

import my.data.CloudInfo;
import my.data.EthernetInfo;
import my.data.HostInfo;
import my.data.Linktest;
import my.data.ProxyConfig;
import my.data.SysConfig;
import my.data.SysInfo;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.SimpleRestApi;

public class LocalDashboardActivity extends BaseActivity {

    /**
     * Static, so every instance shares it, and removeCallbacksAndMessages(null) in onStop drops
     * messages posted by any instance, not just this one.
     */
    public static final Handler uiHandler = new Handler();
    public ActivityResultLauncher<Intent> activityLauncher = null;
    /**
     * Read and report tasks; every add or iteration synchronizes on the list itself, because
     * onCreate, startLinkTest and onStop all touch it.
     */
    public final ArrayList<EzmAsyncTask> tasks = new ArrayList<>();
    /**
     * Write tasks of the current apply batch, also locked on itself; the batch ends when this list
     * becomes empty and onPendingTaskFinished sees it.
     */
    public final ArrayList<EzmAsyncTask> pendingTasks = new ArrayList<>();
    /**
     * Holds the client most recently created inside a submitHostInfo task, so onStop can abort
     * that request when the activity finishes.
     */
    public SimpleRestApi restApi = null;

    /**
     * Static, so a later instance overwrites the values used by any earlier one still alive.
     */
    public static String apiToken;
    public static String apiUrl;


    public RelativeLayout backLayout;
    public Button saveButton;
    public TextView editLabel;
    public RelativeLayout cancelLayout;
    public Button applyButton;
    public RelativeLayout loadingLayout;
    public EditText deviceNameEdit;
    public TextView statusText;
    public TextView registerStatusText;
    public TextView modelText;
    public TextView firmwareText;
    public TextView serialText;
    public TextView macText;
    public TextView ipAddressText;
    public TextView cloudRegistrationText;
    public TextView dateRegistrationText;
    public TextView lastUpdateText;
    public TextView gatewayText;
    public TextView localStatusText;
    public TextView internetText;
    public TextView ipv4Text;
    public TextView vlanText;


    public RegularDialog resultDialog;
    public RegularDialog errorDialog;
    public RegularDialog confirmDialog;


    /**
     * Last name read from the device; onCancelClick restores the edit box from it.
     */
    public String savedDeviceName = null;
    public EthernetInfo ethernetInfo = null;
    public SysConfig sysConfig = null;     //系統設定
    public EthernetInfo editedEthernetInfo = null; //已編輯的乙太網路設定
    public ProxyConfig proxyConfig = null;

    public boolean loadPending = true;
    /**
     * Set by a failing write's listener and read once pendingTasks empties; OnApplyClick clears it
     * for each new batch.
     */
    public boolean apiFailed = false;
    /**
     * Set by onSaveClick; makes back navigation ask for confirmation and lets the apply button
     * stay visible outside edit mode.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_dashboard);

        // get params
        apiToken = getIntent().getStringExtra("PARAMS_TOKEN");
        apiUrl = getIntent().getStringExtra("PARAMS_URL");

        // setting view
        setupToolbar(findViewById(R.id.padding_topview), false);

        backLayout = (RelativeLayout) findViewById(R.id.layout_back);
        saveButton = (Button) findViewById(R.id.btn_save);
        editLabel = (TextView) findViewById(R.id.tv_edit);
        cancelLayout = (RelativeLayout) findViewById(R.id.layout_cancel);
        applyButton = (Button)findViewById(R.id.btn_apply);
        loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
        ImageView modelImage = (ImageView) findViewById(R.id.imageview_device);
        deviceNameEdit = (EditText) findViewById(R.id.edittext_devicename);
        statusText = (TextView) findViewById(R.id.textview_status);
        registerStatusText = (TextView) findViewById(R.id.textview_register_status);
        modelText = (TextView) findViewById(R.id.textview_devicemodel);
        firmwareText = (TextView) findViewById(R.id.textview_fw);
        serialText = (TextView) findViewById(R.id.textview_devicesn);
        macText = (TextView) findViewById(R.id.textview_devicemac);
        ipAddressText = (TextView) findViewById(R.id.tv_ipaddress);
        cloudRegistrationText = (TextView) findViewById(R.id.textview_cloud_registration);
        dateRegistrationText = (TextView) findViewById(R.id.textview_date_registration);
        lastUpdateText = (TextView) findViewById(R.id.textview_last_update_time);
        gatewayText = (TextView) findViewById(R.id.textview_gateway);
        localStatusText = (TextView) findViewById(R.id.textview_local_status);
        internetText = (TextView) findViewById(R.id.textview_internet);
        ipv4Text = (TextView) findViewById(R.id.textview_ipv4);
        vlanText = (TextView) findViewById(R.id.tv_vlan);

        // init activity result launcher
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(14, this));

        {
            // The loading view is shown before the four read tasks are queued.
            loadPending = true;
            showLoading(true);
            {
                // get link test result
                GetLinkTestTask getLinkTestTask = new GetLinkTestTask(this,
                        uiHandler,
                        new LinkTestCallback(this, apiUrl, apiToken),
                        apiUrl,
                        apiToken);
                // Locked because onStop may iterate the list while tasks are being added.
                synchronized (tasks) {
                    tasks.add(getLinkTestTask);
                }
            }
            {
                // get sys info
                SysInfoTask sysInfoTask = new SysInfoTask(this,
                        uiHandler,
                        new SysInfoTaskListener(this),
                        apiUrl,
                        apiToken);
                synchronized (tasks) {
                    tasks.add(sysInfoTask);
                }
            }
            {
                // get cloud info
                InfoTask infoTask = new InfoTask(this,
                        uiHandler,
                        new CloudInfoTaskListener(this),
                        apiUrl,
                        apiToken);
                synchronized (tasks) {
                    tasks.add(infoTask);
                }
            }
            {
                // get ethernet info
                GetEthernetTask getEthernetTask = new GetEthernetTask(this,
                        uiHandler,
                        new EthernetInfoTaskListener(this),
                        apiUrl,
                        apiToken);
                synchronized (tasks) {
                    tasks.add(getEthernetTask);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Work is only cancelled when the activity is going away; a stop while it stays alive,
        // such as moving to the background, lets loads keep running.
        if (isFinishing()) {
            // cancel task
            synchronized (tasks) {
                for (EzmAsyncTask task : tasks) {
                    // Tasks already finished or cancelled are skipped so cancel runs at most once
                    // for each.
                    if (!task.isFinished() && !task.isCanceled()) {
                        task.cancel();
                    }
                }
            }
            if (restApi != null) {
                // abort api
                restApi.abort();
            }
            // clear ui handler
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onBackPressed() {
        onBackClick(null);
    }

    public static void performSuperBackPressed(LocalDashboardActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public void onBackClick(View view) {
        // With unsaved changes a confirm dialog is shown instead of leaving; what each button does
        // is up to the two handlers passed in.
        if (hasUnsavedChanges) {
            confirmDialog = new RegularDialog(this,
                    getString(R.string.Confirm),
                    getString(R.string.ConfirmLogoutWithNoneSaveChangedMessage),
                    getString(R.string.OK),
                    new ClickHandler(9,this) ,
                    getString(R.string.No),
                    new ActionClickListener(18, this));
            confirmDialog.show();
        } else {
            // Calls the superclass directly, not the overridden onBackPressed, which would route
            // back into this method.
            super.onBackPressed();
        }
    }

    public void onEditModeClick(View view) {
        setEditMode(true);
    }

    public final void setEditMode(boolean isEditMode) {
        // The apply button shows only outside edit mode and only with unsaved changes; for example
        // setEditMode(false) with hasUnsavedChanges false hides it.
        applyButton.setVisibility((isEditMode || !hasUnsavedChanges) ? View.GONE : View.VISIBLE);
        cancelLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        editLabel.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        backLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        deviceNameEdit.setEnabled(isEditMode);
    }

    public void onCancelClick(View view) {
        // If nothing has been loaded yet savedDeviceName is null, and setText(null) leaves the box
        // empty.
        deviceNameEdit.setText(savedDeviceName);
        setEditMode(false);
    }

    public void onSaveClick(View view) {
        // A fresh SysConfig is created when none was loaded, and only its device_name is filled
        // in.
        if (sysConfig == null) {
            sysConfig = new SysConfig();
        }
        sysConfig.device_name = deviceNameEdit.getText().toString();
        setEditMode(false);
        // setEditMode(false) ran while the flag could still be false and may have hidden the apply
        // button, so the flag is set and the button shown explicitly afterwards.
        hasUnsavedChanges = true;
        applyButton.setVisibility(View.VISIBLE);
    }


    /**
     * Up to three write tasks are queued in order: system config, Ethernet, proxy, each skipped
     * when its field is null; if all three are null nothing is queued and no loading view appears.
     */
    public void OnApplyClick(View view) {
        // Each batch is judged on its own failures.
        apiFailed = false;
        //第一步更改設備名稱、SysConfig
        if (sysConfig != null) {
            ApplyStepCallback applyStepCallback = new ApplyStepCallback(this);
            SetSysConfigTask sysInfoTask = new SetSysConfigTask(this, uiHandler, applyStepCallback, sysConfig);
            showLoading(true);
            synchronized (pendingTasks) {
                pendingTasks.add(sysInfoTask);
            }
        }
        //第二步乙太網路設定
        if (editedEthernetInfo != null) {
            SysConfigCallback callback = new SysConfigCallback(this);
            SetEthernetTask task = new SetEthernetTask(this, uiHandler, callback, editedEthernetInfo);
            showLoading(true);
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }
        }
        //第三步HTTP代理設定
        if (proxyConfig != null) {
            ProxyConfigCallback callback = new ProxyConfigCallback(this, proxyConfig);
            SetNewProxyTask task = new SetNewProxyTask(this, uiHandler, callback, proxyConfig);
            showLoading(true);
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }
        }

    }

    public void onIpv4ConfigClick(View view) {
        Intent intent = new Intent(this, LocalIpv4SettingActivity.class);
        intent.putExtra("PARAMS_URL", apiUrl);
        intent.putExtra("PARAMS_TOKEN", apiToken);
        Bundle bundle = new Bundle();

        // Edited values win over loaded ones, so the settings screen opens with what the user last
        // entered.
        EthernetInfo e = (editedEthernetInfo != null) ? editedEthernetInfo : ethernetInfo;
        // Without IPv4 data no bundle is attached and the settings screen receives only the URL
        // and token.
        if ( e != null && e.ipv4 != null) {
            bundle.putString("ip", e.ipv4.ip); //IP位置
            bundle.putString("mask", e.ipv4.mask); //子網路遮罩
            bundle.putString("gateway", e.ipv4.gateway); //預設閘道（Gateway）
            bundle.putString("primary_dns", e.ipv4.primary_dns); //主要DNS伺服器
            bundle.putString("secondary_dns", e.ipv4.secondary_dns); //次要DNS伺服器
            bundle.putString("ethernet_mode", e.mode); //模式 static DHCP
            intent.putExtras(bundle);
        }

        // The result is delivered to the ActionDispatcher registered as the launcher callback in
        // onCreate.
        activityLauncher.launch(intent);
    }

    public void onVLanClick(View view) {
        Intent intent = new Intent(this, LocalVlanSettingActivity.class);
        intent.putExtra("PARAMS_URL", apiUrl);
        intent.putExtra("PARAMS_TOKEN", apiToken);
        // Same precedence as for IPv4: edited settings first, then loaded ones; with neither, no
        // VLAN extras are sent.
        EthernetInfo e = (editedEthernetInfo != null) ? editedEthernetInfo : ethernetInfo;
        if (e != null) {
            intent.putExtra("PARAMS_VLAN_ENABLE", e.mgm_vlan_enable);        //VLAN 啟動標示
            intent.putExtra("PARAMS_VLAN_ID", e.mgm_vlan_id);                //VLAN ID
        }
        activityLauncher.launch(intent);
    }

    public void onWebProxyClick(View view) {
        Intent intent = new Intent(this, LocalWebProxySettingActivity.class);
        intent.putExtra("PARAMS_URL", apiUrl);
        intent.putExtra("PARAMS_TOKEN", apiToken);
        // Proxy extras, exclude_subnet included, are sent only when both proxyConfig and its
        // httpInfo exist.
        if (proxyConfig != null) {
            if ( proxyConfig.httpInfo != null) {
                intent.putExtra("PARAMS_PROXY_ENABLE", proxyConfig.httpInfo.enable);
                intent.putExtra("PARAMS_PROXY_IP", proxyConfig.httpInfo.ip);
                intent.putExtra("PARAMS_PROXY_PORT", proxyConfig.httpInfo.port);
                intent.putExtra("PARAMS_PROXY_IS_AUTH_EN", proxyConfig.httpInfo.is_auth_en);
                intent.putExtra("PARAMS_PROXY_USER_NAME", proxyConfig.httpInfo.username);
                intent.putExtra("PARAMS_PROXY_PASSWORD", proxyConfig.httpInfo.password);
                intent.putExtra("PARAMS_PROXY_EXCLUDE_SUBNET", proxyConfig.exclude_subnet);  //不含HTTP代理伺服器
            }
        }
        activityLauncher.launch(intent);
    }
    public void onP2P_P2MPSettingsClick(View view) {
    }

    // called when a pending task finishes; once all are done, either report the failure or apply the settings
    public static void onPendingTaskFinished(LocalDashboardActivity activity) {
        // Only emptiness is checked; the caller in submitHostInfo holds the pendingTasks lock, so
        // with two writes queued the first to finish sees one left and does nothing, and the
        // second sees zero and settles the batch.
        if (activity.pendingTasks.isEmpty()) {
            // apiFailed is true here if any write's failure listener set it since OnApplyClick
            // cleared it.
            if (activity.apiFailed) {
                uiHandler.post(() -> activity.showErrorDialog(activity.getString(R.string.SetApiFailureMessage)));
                // showLoading posts its change to uiHandler, so calling it from this worker-side
                // path is allowed.
                activity.showLoading(false);
            } else {
                // Made on the UI thread (this runs in the last task's worker): the task's thread starts after its constructor.
                uiHandler.post(() -> {
                ApplyCallback applyCallback = new ApplyCallback(activity);
                SetApplyTask setApplyTask = new SetApplyTask(activity, uiHandler, applyCallback);
                activity.showLoading(true);
                synchronized (activity.pendingTasks) {
                    activity.pendingTasks.add(setApplyTask);
                }
                });
            }
        }
    }

    /**
     * Sends hostInfo with the apply flag as one more member of the pendingTasks batch; failure
     * marks the batch as failed, success does nothing.
     */
    public final void submitHostInfo(HostInfo hostInfo, boolean apply) {
        EzmAsyncTask.EzmCloudTaskResultListener<SimpleRestApi.SimpleResult> listener = new EzmAsyncTask.EzmCloudTaskResultListener<SimpleRestApi.SimpleResult>() {
            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
                Throwable exception = ezmTaskError.exception;
                if (!(exception instanceof ApiClientException) && exception != null) {
                    exception.getMessage();
                }
                // Any failure, whatever the exception type or a null exception, marks the batch as
                // failed.
                apiFailed = true;
            }

            @Override
            public void onSuccess(SimpleRestApi.SimpleResult result) {
            }
        };
        EzmAsyncTask task = new EzmAsyncTask(uiHandler, false, listener) {
            @Override
            public Object getResult() throws Exception {
                SimpleRestApi api = restApi = new SimpleRestApi(LocalDashboardActivity.this.getBaseContext()); // its own client: the screen's other tasks run at the same time
                return api.setHostInfo(apiUrl, apiToken, hostInfo, apply);
            }

            @Override
            public void setFinish() {
                // Removing and checking under one lock means that when two tasks finish together
                // only the one that empties the list sees it empty.
                synchronized (pendingTasks) {
                    pendingTasks.remove(getThis());
                    onPendingTaskFinished(LocalDashboardActivity.this);
                }
            }
        };
        // Loading is shown before the task joins the batch.
        showLoading(true);
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
    }

    public static void startLinkTest(LocalDashboardActivity activity, String apiUrl, String apiToken, Linktest linktest) {
        // A null link test queues nothing.
        if (linktest != null) {
            ReportLinkTestTask task = new ReportLinkTestTask(
                    activity,
                    uiHandler,
                    new LinkTestResultCallback(activity, apiUrl, apiToken, linktest),
                    apiUrl,
                    apiToken,
                    linktest);
            synchronized (activity.tasks) {
                activity.tasks.add(task);
            }
        }
    }



    public static void updateSysInfo(LocalDashboardActivity activity, SysInfo info) {
        if (info != null) {
            // The name field and savedDeviceName change only when sys_cfg is present; the other
            // texts are set even if null.
            if (info.sys_cfg != null) {
                activity.savedDeviceName = info.sys_cfg.device_name;
                activity.deviceNameEdit.setText(activity.savedDeviceName);
            }
            activity.modelText.setText(info.product_name);
            activity.firmwareText.setText(info.firmware_version);
            activity.macText.setText(info.mac_address);
            activity.serialText.setText(info.serial_number);
            activity.ipAddressText.setText(info.ip_address);
        }
    }

    public static void updateCloudInfo(LocalDashboardActivity activity, CloudInfo cloudInfo) {
        if (cloudInfo == null) {
            return;
        }
        // reg status
        boolean isDeviceRegisted = cloudInfo.reg_status != null && cloudInfo.reg_status > 0;
        // cloud status
        boolean isConnected = cloudInfo.cloud_status != null && cloudInfo.cloud_status > 0;
        // date registration
        long timeStamp = -1;
        // created_time is parsed as seconds; a non-numeric string makes Long.parseLong throw,
        // which this method does not catch.
        if (cloudInfo.created_time != null && !cloudInfo.created_time.isEmpty()) {
            timeStamp = Long.parseLong(cloudInfo.created_time);
        }
        // last update, only parsed when the time string has no "n"
        long lastTimeStamp = -1;
        if (cloudInfo.modified_time != null && !cloudInfo.modified_time.isEmpty() && !cloudInfo.modified_time.contains("n")) {
            lastTimeStamp = Long.parseLong(cloudInfo.modified_time.contains("n") ? cloudInfo.modified_time.replace("\\n", "")
                    : cloudInfo.modified_time.trim());
        }
        // convert seconds to date time string
        String dateRegString = timeStamp == -1 ? cloudInfo.created_time : EzmUtils.convertSecondToDateString(timeStamp, TimeZone.getDefault(), "yyyy/MM/dd HH:mm:ss");
        String lastUpdateString = lastTimeStamp == -1 ? cloudInfo.modified_time : EzmUtils.convertSecondToDateString(lastTimeStamp, TimeZone.getDefault(), "yyyy/MM/dd HH:mm:ss");

        String deviceRegisted = activity.getString(isDeviceRegisted ? R.string.YES : R.string.No);
        activity.cloudRegistrationText.setText(deviceRegisted);
        activity.dateRegistrationText.setText(dateRegString);
        activity.lastUpdateText.setText(lastUpdateString);

        // update status text
        String status = isConnected ? "Connected to EnGenius Cloud successfully" : "This AP is NOT connected to EnGenius Cloud now";
        String reg_status = isDeviceRegisted ? "Device registered" : "Device not registered";
        activity.statusText.setText(status);
        activity.registerStatusText.setText(reg_status);
    }

    public static void updateEthernetViews(LocalDashboardActivity activity, EthernetInfo ethernetInfo) {
        if (ethernetInfo == null) {
            return;
        }
        // Stores into the loaded field, not editedEthernetInfo, so later edits still take
        // precedence when settings screens are opened.
        activity.ethernetInfo = ethernetInfo;   //同步全域變數
        // Compares the enum constant's exact name with mode, so anything else, including a null
        // mode or different letter case, is shown as static.
        boolean isDhcp = EthernetInfo.DhcpMode.DHCP.name().equals(ethernetInfo.mode);
        String ipv4ModeString = activity.getString(isDhcp ? R.string.Internet_DHCP : R.string.Internet_Static);
        // A null mgm_vlan_enable counts as disabled and is shown as untagged.
        boolean isVlanEnabled = ethernetInfo.mgm_vlan_enable != null && ethernetInfo.mgm_vlan_enable;
        String taggedUntaggedString = activity.getString(isVlanEnabled ? R.string.Tagged : R.string.Untagged);

        activity.ipv4Text.setText(ipv4ModeString);
        activity.vlanText.setText(taggedUntaggedString);
    }

    public static void showApplyResult(LocalDashboardActivity activity, boolean isSuccessful) {
        String title = activity.getString(isSuccessful ? R.string.Success : R.string.Failure);
        String message = activity.getString(isSuccessful ? R.string.AppliedMessage : R.string.AppliedFailureMessage);
        // The success flag goes to the click listener as well, so what OK does depends on the
        // outcome.
        activity.resultDialog = new RegularDialog(activity,
                title,
                message,
                activity.getString(R.string.OK), new DashboardFinishClickListener(activity, isSuccessful));
        // Cancelable, so the dialog can also be dismissed without pressing OK.
        activity.resultDialog.setCancelable(true);
        activity.resultDialog.show();
    }

    public final void showErrorDialog(String message) {
        String title = getString(R.string.Error);
        errorDialog = new RegularDialog(this,
                title,
                message,
                getString(R.string.OK), new ActionDispatcher(14, this));
        errorDialog.setCancelable(true);
        errorDialog.show();
    }

    public final void showLoading(boolean show) {
        // Returns early if the views were never bound, as before setContentView in onCreate.
        if (loadingLayout == null) {
            return;
        }
        // The change runs on uiHandler, so this method can be called from worker callbacks such as
        // onPendingTaskFinished.
        uiHandler.post(new DashboardVisibilityRunnable(this, show));
    }
}
