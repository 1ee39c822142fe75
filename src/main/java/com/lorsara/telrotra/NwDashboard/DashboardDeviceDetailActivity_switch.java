/*
 * Shows one switch or switch extender: its identity, management network settings, uptime, LED
 * state and port panel, and opens screens that change parts of its configuration. onCreate reads
 * the launch extras, binds a DevicePortPanel and then calls loadSwitchProfile, which fetches the
 * network's switch settings and then calls refreshDeviceDetail to load the device itself. Each
 * configuration screen returns its section as JSON in onActivityResult, which wraps it in an
 * otherwise empty NetworkDeviceSwitch and hands it to saveConfig. One handler and the currentTask
 * field are shared by the background tasks; setLoading blocks touches while work runs, and onStop
 * cancels the pending work once the screen is finishing.
 */
package com.lorsara.telrotra.NwDashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PDLifeguardActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitchPatch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchConfig;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;

import cloud.ellazo.FitCloudApi;

import base.BaseActivity;

import my.binder.DevicePortPanel;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import app.binding.MainContentBindingBase;

import config.ConfigClient;
import config.ConfigSettings;

import app.dialogs.RegularDialog;
import app.dialogs.SortDialog;

import feedback.ConfigErrorAction;
import feedback.LldpErrorAction;
import feedback.QosErrorAction;

import messages.IgmpErrorAction;
import messages.StpErrorAction;

import tasks.TaskUtils;

import util.ConfigSettingsCall;

import app.dashboard.ImageResultListener;
import app.dashboard.SwitchDetailResultListener;
import app.dashboard.SwitchDetailTask;
import app.dashboard.SwitchImageTask;
import app.dashboard.SwitchRefreshTask;

import popup.KeyboardHideTask;

/**
 * Also acts as the port panel's DeviceDetailListener, so the panel can report back here, for
 * example through showProgress.
 */
public class DashboardDeviceDetailActivity_switch extends BaseActivity implements DevicePortPanel.DeviceDetailListener {

    /**
     * Identifiers used to build every cloud request and every launch intent; they come from the
     * launch extras and are then overwritten from the loaded device in populateDeviceDetails.
     */
    public String orgId, hvId, networkId, deviceId, networkName, deviceName, mac;
    /**
     * Set only when the screen is opened without a serialized device; a non-null value shows the
     * occurred-date row and lets loadSwitchProfile take the device id from the fetched list.
     */
    public String occurredDate = null;

    /**
     * Last loaded device; the tool rows do nothing while it is null, and openSetting serializes it
     * for the section screens.
     */
    public NetworkDeviceSwitch deviceDetail;
    /**
     * First network setting returned by loadSwitchProfile, or null when the list is empty or the
     * request fails.
     */
    public NetworkSwitchSetting networkSetting;
    public DevicePortPanel binder;
    /**
     * True when the current user is not an admin of the network; passed to the port panel and sent
     * as the inverse EDITABLE flag to the section screens.
     */
    public boolean readOnly;
    public final ArrayList items = new ArrayList<>();
    public final TreeMap<Integer, String> labelsByPort = new TreeMap<>();
    public final ArrayList history = new ArrayList<>();
    /**
     * Network-wide LED default for this device type, shown when the device has no LED override;
     * loadSwitchProfile replaces it before the detail is loaded.
     */
    public boolean defaultLedEnabled = true;
    /**
     * The device's own LED state from its ledSetting; false when the device has no LED setting or
     * its flag is null.
     */
    public boolean ledEnabled = true;

    public static final int defaultCode = 0;
    public RegularDialog failureDialog;
    public RegularDialog confirmDialog;
    /**
     * Set from the notificationDirect extra; makes finishWithResult open the dashboard instead of
     * returning to the caller.
     */
    public boolean openedFromNotification = false;
    public boolean configChanged = false;

    {
        EzmUtils.InventoryType.Switch.getTag();
    }

    /**
     * Latest profile or detail task; refreshDeviceDetail starts nothing while it is still running,
     * and onStop cancels it.
     */
    public EzmAsyncTask currentTask = null;
    /**
     * Runs the task callbacks and the posted success and failure actions; onStop clears its whole
     * queue so none of them run after the screen is finishing.
     */
    public final Handler handler = new Handler();
    public String firmwareVersion = null;

    /**
     * Chooses the device type tag sent in requests, the replace and location intents, and which
     * network LED default applies.
     */
    public EzmUtils.SwitchType switchType = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps a focused input visible by moving the window rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        readOnly = !EzmUtils.getNetworkIDInfo().isAdmin();

        Intent intent = getIntent();
        String value = intent.getStringExtra("type");
        // Only an exact match with the switch_exts category name selects the extender type; a
        // missing or different extra gives a plain switch.
        boolean isExtender = Objects.equals(value, SortDialog.DeviceCategory.switch_exts.name());
        switchType = isExtender ? EzmUtils.SwitchType.Switch_Extender : EzmUtils.SwitchType.Switch;

        // The port panel owns the binding after this, and later code reaches the views through
        // binder.binding.
        MainContentBindingBase binding = (MainContentBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_dashboard_device_detail_switch);
        DevicePortPanel p = new DevicePortPanel(this, readOnly, switchType, binding, this);
        binding.setViewModel(binder = p);
        findViewById(R.id.ll_replace).setOnClickListener(v -> { if (deviceDetail != null) startActivityForResult(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace.class)
                .putExtra("deviceId", deviceId).putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("mac", mac).putExtra("model", deviceDetail.model).putExtra("name", deviceName)
                .putExtra("type", (switchType == EzmUtils.SwitchType.Switch ? EzmUtils.InventoryType.Switch : EzmUtils.InventoryType.Switch_Ext).getTag()), 111); }); // the replace row (tools card)
        findViewById(R.id.ll_diagnostics).setOnClickListener(v -> { if (deviceDetail != null) startActivity(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity.class)
                .putExtra("deviceId", deviceId).putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("mac", mac).putExtra("data", new Gson().toJson(deviceDetail))); }); // the diagnostics row (tools card)
        findViewById(R.id.ll_realtime_meters).setOnClickListener(v -> { if (deviceDetail != null) startActivity(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RealtimeMeters.class)
                .putExtra("mac", mac).putExtra("isSwitch", true)); }); // the real-time meters row (tools card)
        findViewById(R.id.ll_location).setOnClickListener(v -> { if (deviceDetail != null) startActivity(new Intent(this, com.lorsara.telrotra.OrgTabDetail.OrgTabDetailMapActivity.class)
                .putExtra("PARAMS_ORG_ID", orgId).putExtra("PARAMS_HV_ID", hvId).putExtra("PARAMS_NETWORK_ID", networkId).putExtra("PARAMS_DEVICE_ID", deviceId).putExtra("address", deviceDetail.address)
                .putExtra("devicetype", (switchType == EzmUtils.SwitchType.Switch ? EzmUtils.InventoryType.Switch : EzmUtils.InventoryType.Switch_Ext).getTag())
                .putExtra("lat", deviceDetail.map == null || deviceDetail.map.latitude == null ? Double.NaN : deviceDetail.map.latitude).putExtra("lng", deviceDetail.map == null || deviceDetail.map.longitude == null ? Double.NaN : deviceDetail.map.longitude)); }); // the location row (beside the photo/note cards): the device's map location
        // The configuration rows open each section's screen; what it hands back is saved in onActivityResult.
        findViewById(R.id.ll_stp_setting).setOnClickListener(v -> openSetting(SpanningTreeSettingActivity.class, 10002));
        // Each setting row uses its own request code, 10002 to 10007, which onActivityResult uses
        // to tell which section came back.
        findViewById(R.id.ll_lldp_setting).setOnClickListener(v -> openSetting(LLDPSettingActivity.class, 10003));
        findViewById(R.id.ll_voice_vlan_setting).setOnClickListener(v -> openSetting(VoiceVlanSettingActivity.class, 10004));
        // With VLAN phase 2 the voice VLAN is set on the network's VLAN: the phase-2 save (saveConfig) has no voice part.
        findViewById(R.id.ll_voice_vlan_setting).setVisibility(EzmUtils.supportVlanPhase2() ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_qos_setting).setOnClickListener(v -> openSetting(QoSSettingActivity.class, 10005));
        findViewById(R.id.ll_igmp_setting).setOnClickListener(v -> openSetting(IGMPSnoopingSettingActivity.class, 10006));
        findViewById(R.id.ll_jumbo_setting).setOnClickListener(v -> openSetting(JumboFramesSettingActivity.class, 10007));
        // The serialized device and the history list are the only data sent to this screen.
        findViewById(R.id.ll_pd_lifeguard).setOnClickListener(v -> { if (deviceDetail != null) startActivity(new Intent(this, PDLifeguardActivity.class)
                .putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(deviceDetail)).putExtra("PARAM_TRUNK_LIST", history)); }); // the PD lifeguard row (a read-only table, no result)
        Bundle bundle = getIntent().getExtras();

        // Without extras there is nothing to load, so the screen closes.
        if (bundle == null) {
            finish();
        } else {
            openedFromNotification = bundle.getBoolean("notificationDirect", false);
            orgId = bundle.getString("PARAMS_ORG_ID", "");
            hvId = bundle.getString("PARAMS_HV_ID", "");
            networkId = bundle.getString("PARAMS_NETWORK_ID", "");

            // With a serialized device the header is filled at once from it; otherwise only the
            // MAC, id and optional occurred date are known until the cloud load finishes.
            if (bundle.containsKey("PARAMS_DEVICE_DETAIL")) {
                String strDeviceDetail = bundle.getString("PARAMS_DEVICE_DETAIL", "");
                Gson gson = new Gson();
                // Gson returns null for an empty string, so the header is only filled when the
                // extra held a device.
                deviceDetail = gson.fromJson(strDeviceDetail, NetworkDeviceSwitch.class);
                if (deviceDetail != null) {
                    populateDeviceDetails();
                }
            } else {
                mac = bundle.getString("PARAMS_DEVICE_MAC");
                deviceId = bundle.getString("PARAMS_DEVICE_ID");
                occurredDate = bundle.getString("PARAMS_DEVICE_OCCURRED_DATE", null);
            }
        }

        // Always runs; the detail refresh is chained from its callbacks, so the network LED
        // default is known before the LED state is drawn.
        loadSwitchProfile();

        // Apply config settings with no minimum fetch interval, then fetch and activate
        ConfigClient configClient = ConfigClient.getInstance();

        ConfigSettings.Builder builder = new ConfigSettings.Builder();
        // A zero interval lets the fetch below ask for new values on every opening of this screen.
        builder.minimumFetchInterval = 0L;
        ConfigSettings settings = new ConfigSettings(builder);

        TaskUtils.call(configClient.executor, new ConfigSettingsCall(1, configClient, settings));

        configClient.fetch();
        configClient.activate();

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Records a visit to this screen with no extra parameters.
        firebaseAnalytics.logEvent("Devices_Switch", null);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Cleanup happens only when the activity is going away for good, not when it is just
        // hidden behind another screen.
        if (isFinishing()) {
            if (currentTask != null) {
                // A finished or already cancelled task is left as is; either way the reference is
                // dropped.
                if (!currentTask.isFinished() && !currentTask.isCanceled()) {
                    currentTask.cancel();
                }
                currentTask = null;
            }

            // Marking the panel finished and cancelling its image loads keeps late results from
            // touching views of a closing screen.
            binder.finished = true;
            binder.cancelImageRequests();
            // Passing null removes every pending callback and message, including any posted save
            // result actions.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every load and save goes through here so that the spinner and the touch block always change
     * together.
     */
    public final void setLoading(boolean loading) {
        binder.toggleLoading(loading);

        if (loading) {
            // While loading, the window ignores all touches, so no second save or navigation can
            // start until setLoading(false) is called.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Copies the loaded device into the fields and the bound views; any exception while reading it
     * switches the panel to compact mode instead of crashing.
     */
    public final void populateDeviceDetails() {
        String s = this.occurredDate;
        // Only a screen opened with an occurred date shows that row; otherwise it keeps its layout
        // visibility.
        if (s != null) {
            binder.binding.layoutOccurredDate.setVisibility(View.VISIBLE);
            binder.binding.tvOccurredDate.setText(s);
        }

        try {
            String serialNumber, status;
            Boolean bool;

            // These overwrite the values taken from the launch extras, so later requests use the
            // loaded device's id and MAC.
            deviceId = deviceDetail.id;
            deviceName = deviceDetail.name;
            networkName = deviceDetail.network_name;
            mac = deviceDetail.mac;
            // A device whose information block is null throws here, which lands in the catch and
            // shows the compact panel.
            NetworkDeviceSwitch.System systemObj = deviceDetail.information.system;

            String periodText = null;
            NetworkDeviceSwitch.SystemSummaryInfo summary_info = null;
            NetworkDeviceSwitch.ManagementInterface ethernet = null;

            // A system block with no summary_info also throws on the uptime line and ends in the
            // compact panel.
            if (systemObj != null) {
                summary_info = systemObj.summary_info;
                ethernet = systemObj.managementInterface;
                periodText = EzmUtils.getPeriodFromSeconds(summary_info.uptime_seconds, true);
            }

            // The network info rows are only filled when the device reports a management
            // interface.
            if (ethernet != null) {
                String connType = ethernet.mode;
                String ip = ethernet.ip;
                String mask = ethernet.mask;
                String gateway = ethernet.gateway;
                String dns = ethernet.primary_dns;
                String secondaryDns = ethernet.secondary_dns;
                binder.bindNetworkInfo(connType, ip, mask, gateway, dns, secondaryDns);
            }

            // An empty string rather than null is used when there is no summary, so the device
            // info row shows an empty firmware value.
            firmwareVersion = summary_info != null ? summary_info.firmware_version : "";

            serialNumber = deviceDetail.serial_number;
            status = deviceDetail.information.status;
            bool = deviceDetail.isConfigUpToDate;
            // A null isConfigUpToDate counts as not up to date.
            binder.bindDeviceInfo(bool != null && bool, deviceName, deviceDetail.model, serialNumber, mac, status, firmwareVersion);

            // The note is kept on the panel as well as shown, so it can be edited and replaced
            // later by the 110 result.
            binder.statusNote = deviceDetail.description;
            binder.binding.tvDescription.setText(EzmUtils.convertNullString(deviceDetail.description, false));
            binder.binding.tvUptime.setText(EzmUtils.convertNullString(periodText, false));

            NetworkDeviceSwitch.Config mConfig = deviceDetail.config;
            // False unless the device's LED setting says it overrides the network default.
            Boolean isAdvancedEnable = false;

            NetworkDeviceSwitch.LedSetting ledSetting = mConfig != null ? mConfig.ledSetting : null;

            if (ledSetting != null) {
                // Null flags count as false: is_override null means no override, is_enable null
                // means LEDs off.
                isAdvancedEnable = ledSetting.is_override == null ? false : ledSetting.is_override;
                Boolean advancedLedEnabled = ledSetting.is_enable;
                ledEnabled = advancedLedEnabled == null ? false : advancedLedEnabled;
            } else {
                ledEnabled = false;
            }

            // With an override the device's own state is shown; otherwise the network default. For
            // example, is_override true and is_enable false shows off, while is_override null
            // shows defaultLedEnabled whatever is_enable says.
            if (isAdvancedEnable) {
                binder.showPowerState(ledEnabled, true);
            } else {
                binder.showPowerState(defaultLedEnabled, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binder.setCompactMode(true);
        }
    }

    /**
     * Fetches the switch list for this network, filtered by this device's MAC with page offset 0
     * and size 1, and keeps the first network setting from it.
     */
    public final void loadSwitchProfile() {
        EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object object) {
                SwitchProfileList list = (SwitchProfileList) object;
                networkSetting = list.networkSettings != null && !list.networkSettings.isEmpty() ? list.networkSettings.get(0) : null;

                // Only when the screen came without a device id source, that is with an occurred
                // date, is the id taken from the first listed switch, and only if its MAC matches
                // ignoring case.
                if (occurredDate != null) {
                    if (list.switches != null && !list.switches.isEmpty()) {
                        NetworkDeviceSwitch deviceSwitch = list.switches.get(0);
                        if (deviceSwitch.mac.equalsIgnoreCase(mac)) {
                            deviceId = deviceSwitch.id;
                        }
                    }
                }

                Boolean bool = null;

                // Switches read the network's switch LED flag and extenders the extender LED flag;
                // no setting or a null flag gives false.
                if (networkSetting != null) {
                    if (switchType == EzmUtils.SwitchType.Switch) {
                        bool = networkSetting.isLedEnable;
                    } else {
                        bool = networkSetting.isSwitchExtenderLedEnable;
                    }
                }

                defaultLedEnabled = bool == null ? Boolean.FALSE : bool;
                // The detail load follows on success and on failure, so a failed profile fetch
                // still shows the device with a false LED default.
                refreshDeviceDetail();
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                refreshDeviceDetail();
            }
        };

        // The loading state stays on through the detail load; the profile task's own setFinish
        // does nothing, so it does not clear currentTask.
        setLoading(true);
        currentTask = new EzmAsyncTask(handler, listener) {
            @Override
            public final void setFinish() {
            }

            @Override
            public final Object getResult() throws Exception {
                FitCloudApi api = EzmUtils.getEzmClient();
                // The result is parsed as a SwitchProfileList; the onSuccess cast relies on that
                // type.
                return EzmGsonUtils.parseJsonResult(SwitchProfileList.class,
                        api.listSwitchDevices(orgId, hvId, networkId, switchType.getTag(),
                        0, 1, null, null, mac));
            }
        };
    }

    /**
     * Starts a full detail reload unless the current task is still running, in which case the call
     * is dropped rather than queued.
     */
    public final void refreshDeviceDetail() {
        if (currentTask != null && !currentTask.isCanceled() && !currentTask.isFinished()) return;

        setLoading(true);

        // The result listener gets this activity, so it can update the fields and views here when
        // the load ends.
        SwitchDetailResultListener listener = new SwitchDetailResultListener(this);
        currentTask = new SwitchDetailTask(this, handler, listener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens go to the base class untouched; every branch below
        // needs RESULT_OK.
        if (resultCode == RESULT_OK) {
            // The six section branches all work the same way: decode the section from JSON_RESULT,
            // put it alone into a new config and save it, so the request carries only that
            // section; each branch passes its own success and failure actions.
            if (requestCode == 10002) { // STP setting
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceSpanningTree stp = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceSpanningTree.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                networkDeviceSwitch.config.spanning_tree_protocol = stp;
                saveConfig(networkDeviceSwitch,new SwitchRefreshTask(this,0),new StpErrorAction(2));
            } else if (requestCode == 10003) {
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceLLDP lldp = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceLLDP.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                networkDeviceSwitch.config.lldp = lldp;
                saveConfig(networkDeviceSwitch,new KeyboardHideTask(12,this),new LldpErrorAction(5));
            } else if (requestCode == 10004) {
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceVoiceVLAN deviceVoiceVLAN = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceVoiceVLAN.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                // The voice VLAN is wrapped in a ConfigVlan; the phase-2 patch built in saveConfig
                // copies no VLAN field.
                networkDeviceSwitch.config.vlan =new NetworkDeviceSwitch.ConfigVlan(deviceVoiceVLAN);
                saveConfig(networkDeviceSwitch,new SwitchRefreshTask(this,1),new ConfigErrorAction(2));
            } else if (requestCode == 10005) {
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceQos qos = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceQos.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                networkDeviceSwitch.config.qos = qos;
                saveConfig(networkDeviceSwitch,new androidx.activity.PostedTaskRunnable(17,this),new QosErrorAction(6));
            } else if (requestCode == 10006) {
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceIGMP deviceIGMP = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceIGMP.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                networkDeviceSwitch.config.igmp_snooping = deviceIGMP;
                saveConfig(networkDeviceSwitch,new SwitchRefreshTask(this,1),new IgmpErrorAction(4));
            } else if (requestCode == 10007) {
                String resultStr = data.getStringExtra("JSON_RESULT");
                NetworkDeviceSwitch.DeviceJumboFrame jumboFrame = new Gson().fromJson(resultStr, NetworkDeviceSwitch.DeviceJumboFrame.class);
                NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
                networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
                networkDeviceSwitch.config.jumbo_frames = jumboFrame;
                saveConfig(networkDeviceSwitch,new SwitchRefreshTask(this,0),new ConfigErrorAction(1));
            }
            else if (requestCode == 10000) {
                if (data != null) {
                    boolean needRefresh = data.getBooleanExtra("PARAM_IS_UPDATE", false);
                    if (needRefresh) {
                        loadSwitchProfile();
                    }
                }
            } else if (requestCode == 111) {
                boolean isSuccess = data.getBooleanExtra("PARAMS_IS_SUCCESS", false);
                if (isSuccess) {
                    finishWithResult();
                }
            } else if (requestCode == 110) {
                String description = data.getStringExtra("description");
                binder.statusNote = description;
                binder.binding.tvDescription.setText(EzmUtils.convertNullString(description,false));
            }
            else if (requestCode == 105) {
                this.setLoading(true);
                ImageResultListener resultListener = new ImageResultListener(this);
                new SwitchImageTask(this, handler, resultListener);
            }
            else if (requestCode == 10001) {
                if (data != null) {
                    boolean needRefresh = data.getBooleanExtra("PARAM_IS_UPDATE", false);
                    if (needRefresh) {
                        loadSwitchProfile();
                    }
                }
            }
            else if (requestCode == 109) {
                if (data != null && data.getBooleanExtra("PARAM_UPDATE", false)) {
                    refreshDeviceDetail();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends a partial device change in the background and posts onSuccess only for a status code
     * of 200; any other code or a failed request posts onFailure, and both paths end the loading
     * state.
     */
    public final void saveConfig(NetworkDeviceSwitch networkDeviceSwitch, final Runnable onSuccess, final Runnable onFailure){
        // Read once when the save starts, so the request format cannot change while it runs.
        boolean phase2 = EzmUtils.supportVlanPhase2();
        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object object) {
                StatusCode statusCode = (StatusCode) object;
                // A reply that parses but carries, say, code 400 is treated the same as a failed
                // request.
                if(statusCode.code == 200){
                    handler.post(onSuccess);
                }else{
                    handler.post(onFailure);
                }
                // Called after the post, so the loading state clears before the posted action runs
                // on the handler.
                setLoading(false);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                handler.post(onFailure);
                setLoading(false);
            }
        }) {
            @Override
            public final Object getResult() throws Exception {
                FitCloudApi api = EzmUtils.getEzmClient();
                com.google.gson.JsonElement response;
                // Phase 2 sends a patch that copies the config sections one by one; the older path
                // sends the whole partial NetworkDeviceSwitch as it is.
                if (phase2) {
                    SwitchConfig config = null;
                    // With no config in the change, the patch is sent with a null config and only
                    // address, name and description.
                    if (networkDeviceSwitch.config != null) {
                        config = new SwitchConfig();
                        config.setEthernet(networkDeviceSwitch.config.ethernetConfig);
                        config.setLedSetting(networkDeviceSwitch.config.ledSetting);
                        config.setSpanning_tree_protocol(networkDeviceSwitch.config.spanning_tree_protocol);
                        config.setLldp(networkDeviceSwitch.config.lldp);
                        config.setQos(networkDeviceSwitch.config.qos);
                        config.setIgmp_snooping(networkDeviceSwitch.config.igmp_snooping);
                        config.setJumbo_frames(networkDeviceSwitch.config.jumbo_frames);
                    }
                    NetworkDeviceSwitchPatch patch = new NetworkDeviceSwitchPatch();
                    patch.setAddress(networkDeviceSwitch.address);
                    patch.setName(networkDeviceSwitch.name);
                    patch.setDescription(networkDeviceSwitch.description);
                    patch.setConfig(config);
                    response = api.patchSwitchDevice(orgId, hvId, networkId, switchType.getTag(), deviceId, patch);
                } else {
                    response = api.updateSwitchDevice(orgId, hvId, networkId, switchType.getTag(), deviceId, networkDeviceSwitch);
                }
                return EzmGsonUtils.parseJsonResult(StatusCode.class, response);
            }

            @Override
            public final void setFinish() {
                // Clears currentTask only when it still points at this task, so a newer task
                // stored there is not lost.
                if (getThis() == currentTask) {
                    currentTask = null;
                }
            }
        };

        // Turned on after the task is built; saveConfig does not store this task in currentTask.
        setLoading(true);
    }

    /**
     * Back goes through finishWithResult so the notification and result handling below also
     * applies.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Decides where the user lands after this screen and then always finishes it.
     */
    public final void finishWithResult() {
        // A screen opened from a notification has no caller to return to, so it opens the
        // dashboard for this network with a destination tag for switches or extenders.
        if (openedFromNotification) {
            Intent intent = new Intent(DashboardDeviceDetailActivity_switch.this, DashboardActivity.class);
            intent.putExtra("orgId", orgId);
            intent.putExtra("hvId", hvId);
            intent.putExtra("networkId", networkId);
            intent.putExtra("name", networkName);

            EzmUtils.NotificationType type = this.switchType == EzmUtils.SwitchType.Switch ? EzmUtils.NotificationType.Device_Switch : EzmUtils.NotificationType.Device_Switch_Ext;
            intent.putExtra("app_destination", type.getTag());

            startActivity(intent);
        } else {
            // Without a change the caller gets no result set here; with one it gets the launch
            // intent back, with ids and the inventory type tag added, as RESULT_OK.
            if (configChanged) {
                Intent intent = getIntent();
                intent.putExtra("hvId", hvId);
                intent.putExtra("networkId", networkId);
                intent.putExtra("deviceId", deviceId);

                EzmUtils.InventoryType inventoryType = this.switchType == EzmUtils.SwitchType.Switch ? EzmUtils.InventoryType.Switch : EzmUtils.InventoryType.Switch_Ext;
                intent.putExtra("Type", inventoryType.getTag());

                setResult(RESULT_OK, intent);
            }
        }

        finish();
    }

    /**
     * Opens one configuration section's screen with the switch and its network's settings as JSON
     * (and the network's VLANs for voice VLAN); its JSON_RESULT comes back under requestCode.
     */
    public final void openSetting(Class<?> screen, int requestCode) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("PARAMS_ORG_ID", orgId);
        intent.putExtra("PARAMS_HV_ID", hvId);
        intent.putExtra("PARAMS_NETWORK_ID", networkId);
        intent.putExtra("EDITABLE", !readOnly);
        // Gson turns a null networkSetting or deviceDetail into the text null, so the section
        // screen always gets a string.
        intent.putExtra("PARAMS_NETWORK_SETTING", new Gson().toJson(networkSetting));
        intent.putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(deviceDetail));
        intent.putExtra("PARAMS_VLAN_LIST", new Gson().toJson(items));
        // The reply comes back in onActivityResult under the given code.
        startActivityForResult(intent, requestCode);
    }

    // The port settings callback shows the loading state under this name.
    public final void showProgress(boolean loading) {
        setLoading(loading);
    }
}
