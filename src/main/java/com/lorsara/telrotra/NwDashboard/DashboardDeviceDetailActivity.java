/*
 * Shows one access point's details and settings and starts the screens that change them. onCreate
 * wires the view controller and the row clicks, reads the extras, and loads the AP's network; a
 * successful network load (or, off the notification path, a failed one) then starts the device
 * fetch through launchTask. showDevice redraws every card from a NetworkDeviceAp, but it fills the
 * radio card only once networkInfo has been loaded. Each cloud call is an EzmAsyncTask held in
 * pendingTasks until its setFinish, so onStop can cancel what is still running. showLoading blocks
 * touches while work runs. finishWithResult either returns the changed ids to the caller or
 * reopens the dashboard after a notification launch.
 */
package com.lorsara.telrotra.NwDashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.Image;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.RadioInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import app.telrotra.ui.MultiActionClickListener;
import base.BaseActivity;
import app.binding.ConfigBaseBinding;
import app.callbacks.MultiCallback;
import app.dialogs.RegularDialog;
import app.dialogs.SortDialog.DeviceCategory;
import app.ui.adapter.DeviceDetailController;
import app.dashboard.ClickDispatcher;
import app.dashboard.DeviceApFetchTask;
import app.dashboard.DeviceApListener;
import app.dashboard.DeviceDetailLocationClickListener;
import my.util.BonjourWatcher;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;
import my.util.EzmResultList;
import my.util.EzmUtils;
import my.util.SimpleRestApi;
import androidx.core.content.ContextCompat;
import wifi.connect.WifiConnector;

/**
 * Detail screen for one AP. The DeviceDetailController built in onCreate holds the data binding
 * and calls back into this activity through DetailListener, for example to go back, to check
 * whether edits are allowed, or to show a message.
 */
public class DashboardDeviceDetailActivity extends BaseActivity implements DeviceDetailController.DetailListener {
    /**
     * onActivityResult matches results to these codes. Codes 107, 108 and 109 share one branch
     * that marks the data changed and reloads. 111 comes from the replace row, and 114 from the
     * mesh flow.
     */
    private static final int REQUEST_ID_LED_SETTING = 105;
    private static final int REQUEST_ID_WIFI_ADVANCE_INFO = 107;
    private static final int REQUEST_ID_EDIT_NETWORK = 108;
    private static final int REQUEST_ID_EDIT_LAN = 109;
    private static final int REQUEST_ID_EDIT_ID = 110;
    private static final int REQUEST_ID_EDIT_NETWORK_ID = 111;
    private static final int REQUEST_ID_DEVICE_WIFI_CHANNEL = 114;

    /**
     * Static, so every instance of this screen shares it. The no-argument Handler binds to the
     * looper of the thread that first initializes the class. Tasks deliver their results through
     * it, and onStop clears everything queued on it.
     */
    public static final Handler mainHandler = new Handler();
    public RegularDialog errorDialog;
    public RegularDialog infoDialog;
    public RegularDialog confirmDialog;
    public RegularDialog noteDialog;
    public RegularDialog retryDialog;
    public RegularDialog resultDialog;
    // The binding's click handlers keep the dialog now shown and the Wi-Fi helper of the reset
    // under these names.
    public RegularDialog dialog;
    public RegularDialog gpsDialog;
    public RegularDialog wifiDialog;
    public WifiConnector wifiConnector;

    /**
     * Created in onCreate before anything else touches it. Almost every view update in this class
     * goes through its binding and its view fields.
     */
    public DeviceDetailController dashboardView;
    /**
     * Stays null until fetchApNetworks succeeds. showDevice skips the whole radio card while it is
     * null, and openSsids does nothing.
     */
    public ApNetworkList.NetworkInfo networkInfo;

    public String orgId;
    public String hvId = null;
    public String networkId = null;
    /**
     * Taken from the extras, but fetchApNetworks may replace it with the id of the AP whose MAC
     * matches deviceMac.
     */
    public String deviceId = null;
    public NetworkDeviceAp device = null;
    public String networkName = null;
    /**
     * Set only on the MAC entry path. When it is non-null, showDevice shows the occurred-date row
     * and fetchApNetworks looks up deviceId by MAC.
     */
    public String occurredDate = null;
    public final String inventoryTag = EzmUtils.InventoryType.AP.getTag();
    /**
     * ledEnabled is the network-wide LED default from fetchApNetworks. ledOverride and ledEnable
     * are the device's own LED setting, and they are used only when the override is on.
     */
    public boolean ledEnabled = true;
    public boolean ledOverride = false;
    public boolean ledEnable = true;

    /**
     * Both lists are cleared and rebuilt by showDevice each time a device arrives with config and
     * the network is known.
     */
    public final ArrayList<RadioInfo> networkRadios = new ArrayList<>();
    public final ArrayList<RadioInfo> deviceRadios = new ArrayList<>();
    /**
     * Set after any successful change. finishWithResult returns RESULT_OK to the caller only when
     * it is true.
     */
    public boolean dataChanged = false;

    public final ArrayList pendingTasks = new ArrayList<>(); // list for running tasks

    /**
     * Chooses between two exits in finishWithResult, and decides whether a failed network load
     * shows an error dialog or still fetches the device.
     */
    public boolean openFromNotification = false;

    // boolean values for Mesh status
    public boolean meshEnabled = false;
    /**
     * Comes from the extras on the MAC path, or from device.mac once showDevice runs.
     * fetchApNetworks uses it to filter the AP list.
     */
    public String deviceMac;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the keyboard opens, so the layout keeps its
        // size while the user edits.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Devices_AP", null);

        // Any user who is not an admin of the current network sees the screen read-only. The
        // controller and showDevice hide the admin views in that case.
        boolean readOnly = ! EzmUtils.getNetworkIDInfo().isAdmin();
        ConfigBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_device_detail);
        dashboardView = new DeviceDetailController(this, readOnly, binding, this);
        binding.bindViewModel(dashboardView);
        binding.nonMtkOptionRow.setOnClickListener(v -> openMesh()); // the mesh row (cl_mesh)
        // The tool rows below ignore taps until a device has been loaded, because their extras
        // read device fields.
        findViewById(R.id.ll_replace).setOnClickListener(v -> { if (device != null) startActivityForResult(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace.class)
                .putExtra("deviceId", deviceId).putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("mac", deviceMac)
                .putExtra("model", device.model).putExtra("name", device.name).putExtra("type", inventoryTag), REQUEST_ID_EDIT_NETWORK_ID); }); // the replace row (tools card)
        findViewById(R.id.ll_diagnostics).setOnClickListener(v -> { if (device != null) startActivity(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity.class)
                .putExtra("deviceId", deviceId).putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("mac", deviceMac)); }); // the diagnostics row (tools card)
        findViewById(R.id.ll_realtime_meters).setOnClickListener(v -> { if (device != null) startActivity(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RealtimeMeters.class)
                .putExtra("mac", deviceMac).putExtra("isSwitch", false)); }); // the real-time meters row (tools card)
        findViewById(R.id.ll_ssids).setOnClickListener(v -> openSsids()); // the SSIDs row: one of the network's SSIDs with this AP's override of it
        // A missing map, or a missing coordinate, is sent as Double.NaN rather than being left
        // out.
        findViewById(R.id.ll_location).setOnClickListener(v -> { if (device != null) startActivity(new Intent(this, com.lorsara.telrotra.OrgTabDetail.OrgTabDetailMapActivity.class)
                .putExtra("PARAMS_ORG_ID", orgId).putExtra("PARAMS_HV_ID", hvId).putExtra("PARAMS_NETWORK_ID", networkId).putExtra("PARAMS_DEVICE_ID", deviceId).putExtra("devicetype", inventoryTag).putExtra("address", device.address)
                .putExtra("lat", device.map == null || device.map.latitude == null ? Double.NaN : device.map.latitude).putExtra("lng", device.map == null || device.map.longitude == null ? Double.NaN : device.map.longitude)); }); // the location row (beside the photo/note cards): the device's map location
        // One listener serves both the 2.4G and the 5G channel texts. The client count is sent as
        // null when the device has no information block.
        View.OnClickListener channelStatistics = v -> { if (device != null) startActivity(new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity.class)
                .putExtra("org_id", orgId).putExtra("hv_id", hvId).putExtra("network_id", networkId).putExtra("device_id", deviceId)
                .putExtra("clients", device.information == null ? null : device.information.client_count)); }; // the radio card's channels: the AP's channel and traffic statistics
        binding.channel24gText.setOnClickListener(channelStatistics);
        binding.channel5gText.setOnClickListener(channelStatistics);

        // Without extras, nothing but the device image is loaded.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            openFromNotification = data.getBoolean("notificationDirect", false);
            data.getString("PARAMS_TIMESTAMP", "");
            orgId = data.getString("PARAMS_ORG_ID", "");
            hvId = data.getString("PARAMS_HV_ID", "");
            networkId = data.getString("PARAMS_NETWORK_ID", "");
            deviceId = data.getString("PARAMS_DEVICE_ID", "");

            // There are two entry paths. A serialized device is shown at once, and showDevice
            // fills deviceMac from it. Otherwise only the MAC, network name and occurred date are
            // known until the device fetch completes.
            if (data.containsKey("data")) {
                device = (NetworkDeviceAp) data.getSerializable("data");
                if (device != null) {
                    showDevice(device);
                }
            } else {
                deviceMac = data.getString("PARAMS_DEVICE_MAC", "");
                networkName = data.getString("PARAMS_NETWORK_NAME", "");
                occurredDate = data.getString("PARAMS_DEVICE_OCCURRED_DATE", null);
            }
            // On the serialized path this runs after showDevice, whose radio card was skipped
            // because networkInfo was still null. The later device fetch fills that card in.
            fetchApNetworks(deviceMac);
        }

        // Runs whatever the extras hold. It uses the ids read above, so it must stay after them.
        loadDeviceImage();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK go straight to the superclass without touching this
        // screen's state.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID_WIFI_ADVANCE_INFO:
                case REQUEST_ID_EDIT_NETWORK:
                case REQUEST_ID_EDIT_LAN:
                    // The child screen signals a saved change with PARAM_UPDATE. The reload then
                    // refreshes both the network and the device.
                    if (data != null && data.getBooleanExtra("PARAM_UPDATE", false)) {
                        dataChanged = true;
                        fetchApNetworks(device.mac);
                    }
                    break;
                case REQUEST_ID_DEVICE_WIFI_CHANNEL:
                    if (data == null) {
                        return;
                    }
                    // The mesh screen returns the updated AP as JSON. If parsing fails, the stack
                    // trace is printed and the displayed device stays as it was.
                    String config = data.getStringExtra("config");
                    try {
                        Gson gson = new Gson();
                        NetworkDeviceAp ap = gson.fromJson(config, NetworkDeviceAp.class);
                        dataChanged = true;
                        showDevice(ap);
                        fetchApNetworks(ap.mac); // the mesh flow changes the network's radios, which the mesh row reads
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The LED result only reloads the image. The LED text is redrawn by the next
                // showDevice.
                case REQUEST_ID_LED_SETTING:
                    loadDeviceImage();
                    break;
                // Updates the description in the controller and on screen without a network round
                // trip.
                case REQUEST_ID_EDIT_ID: {
                    String title = data.getStringExtra("description");
                    dashboardView.description = title;
                    dashboardView.binding.descriptionText.setText(EzmUtils.convertNullString(title, false));
                    break;
                }
                // After a successful replace, the screen closes and reports the change to its
                // caller.
                case REQUEST_ID_EDIT_NETWORK_ID: {
                    if (data.getBooleanExtra("PARAMS_IS_SUCCESS", false)) {
                        dataChanged = true;
                        finishWithResult();
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public final void onBackPressed() {
        finishWithResult();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // cancel all running tasks
        if (isFinishing()) {
            synchronized (pendingTasks) {
                for (Object o : pendingTasks) {
                    EzmAsyncTask ezmAsyncTask = (EzmAsyncTask) o;
                    if (!ezmAsyncTask.isFinished() && !ezmAsyncTask.isCanceled()) {
                        ezmAsyncTask.cancel();
                    }
                }
            }

            // Marks the controller destroyed and cancels its image loads. Because mainHandler is
            // static, removing everything also drops messages posted for any other instance of
            // this screen.
            dashboardView.destroyed = true;
            dashboardView.cancelImageLoads();
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Copies the AP into this.device and redraws the identity, network, status and tool cards from
     * it. It redraws the radio card only when the AP has config and networkInfo is already loaded.
     * A null AP is ignored.
     */
    public final void showDevice(NetworkDeviceAp device) {
        if (device == null) {
            return;
        }

        this.device = device;

        if (occurredDate != null) {
            dashboardView.binding.occurredDateRow.setVisibility(View.VISIBLE);
            dashboardView.binding.occurredDateText.setText(occurredDate);
        }

        networkName = device.network_name;

        // A device without a MAC falls back to the "mac" extra of the launching intent.
        if (device.mac == null) {
            device.mac = getIntent().getStringExtra("mac");
        }

        deviceMac = device.mac;

        // The IP card needs both blocks. The ethernet mode tag is mapped to a NetworkModeType, and
        // an unknown tag shows through convertNullString. Without a LAN status, every address
        // shows "--".
        if (device.information != null && device.config != null) {
            String mode = device.config.ethernet.mode;
            NetworkDeviceAp.IpStatus lan = device.information.lan;
            EzmUtils.NetworkModeType modeType = EzmUtils.getEnumItemByTag(EzmUtils.NetworkModeType.class, mode);
            dashboardView.binding.ipModeText.setText(EzmUtils.convertNullString(modeType == null ? null
                    : modeType.getDisplayTag(dashboardView.context), false));
            if (lan == null) {
                dashboardView.binding.ipAddressText.setText("--");
                dashboardView.binding.gatewayText.setText("--");
                dashboardView.binding.netmaskText.setText("--");
                dashboardView.binding.primaryDnsText.setText("--");
                dashboardView.binding.secondaryDnsText.setText("--");
            } else {
                dashboardView.binding.ipAddressText.setText(EzmUtils.convertNullString(lan.ip, false));
                dashboardView.binding.gatewayText.setText(EzmUtils.convertNullString(lan.gateway, false));
                dashboardView.binding.netmaskText.setText(EzmUtils.convertNullString(lan.mask, false));
                dashboardView.binding.primaryDnsText.setText(EzmUtils.convertNullString(lan.primary_dns, false));
                dashboardView.binding.secondaryDnsText.setText(EzmUtils.convertNullString(lan.secondary_dns, false));
            }
        }

        // The icon is chosen by model from the AP category.
        int iconId = EzmUtils.getDeviceModelIconID(DeviceCategory.aps, device.model);
        dashboardView.binding.deviceImage.setImageDrawable(
                ContextCompat.getDrawable(dashboardView.context, iconId));

        String name = device.name;
        dashboardView.currentName = name;
        if (name != null) {
            dashboardView.currentName = name;
        }
        dashboardView.nameText.setText(EzmUtils.convertNullString(dashboardView.currentName, false));

        dashboardView.binding.modelText.setText(device.model);
        String model = device.model;
        String model_str = EzmUtils.modelnumber_convert(model);
        dashboardView.binding.modelNumberText.setText(model_str);

        // Online comes only from information.status. A device with no information block counts as
        // offline, with "--" firmware and an empty uptime.
        boolean online;
        // device information field
        if (device.information != null) {
            String current_version = device.information.firmware_version;
            String version = null;
            if (current_version != null) version = EzmUtils.getVersionString(current_version);
            dashboardView.binding.firmwareText.setText(EzmUtils.convertNullString(version, false));
            online = EzmUtils.isDeviceOnline(device.information.status);
            String stUptime = EzmUtils.getPeriodFromSeconds(device.information.uptime, true);
            dashboardView.binding.cancelText.setText(stUptime);
        } else {
            dashboardView.binding.firmwareText.setText("--");
            dashboardView.binding.cancelText.setText("");
            online = false;
        }

        dashboardView.binding.serialText.setText(EzmUtils.convertNullString(device.serial_number, false));

        // The raw MAC is kept as the controller's currentSerial. The text shows it formatted by
        // getMacString.
        String mac = dashboardView.currentSerial = device.mac;
        dashboardView.binding.macText.setText(EzmUtils.convertNullString(EzmUtils.getMacString(mac), false));

        // A null isConfigUpToDate counts as out of date.
        Boolean isConfigUpToDate = device.isConfigUpToDate;
        boolean upToDate = isConfigUpToDate != null && isConfigUpToDate;

        // Info, live and tool views appear only when the AP is online. Admin views also need the
        // user not to be read-only. For example, an admin looking at an offline AP sees neither.
        int onlineVisibility = online ? View.VISIBLE : View.GONE;
        int adminVisibility = !dashboardView.readOnly && online ? View.VISIBLE : View.GONE;
        dashboardView.onlineInfoView.setVisibility(onlineVisibility);
        dashboardView.adminActionView.setVisibility(adminVisibility);
        dashboardView.liveStatusView.setVisibility(onlineVisibility);
        dashboardView.liveActionView.setVisibility(onlineVisibility);
        dashboardView.onlineToolsView.setVisibility(onlineVisibility);
        dashboardView.adminToolsView.setVisibility(adminVisibility);
        // The offline hint needs three things together: the controller enables it, the AP is
        // offline, and the user is an admin.
        dashboardView.binding.offlineHintView.setVisibility(
                dashboardView.offlineHintEnabled && !online && !dashboardView.readOnly ? View.VISIBLE : View.GONE);
        // "Up to date" needs both online and upToDate. An offline AP always reads out of date,
        // whatever the flag says.
        dashboardView.binding.configStatusText.setText(dashboardView.context.getString(online && upToDate
                ? R.string.ConfigurationUpToDate : R.string.ConfigurationOutOfDate));

        // The hint depends on both flags: online and up to date gives UpToDateHint, online and out
        // of date gives ConfigurationOutOfDate_Online, and offline gives OutOfDateHint.
        int hintRes;
        if (online) {
            dashboardView.binding.onlineStatusText.setText(dashboardView.context.getString(R.string.Online));
            dashboardView.binding.statusDot.setImageResource(R.drawable.dot_green);
            hintRes = upToDate ? R.string.UpToDateHint : R.string.ConfigurationOutOfDate_Online;
        } else {
            dashboardView.binding.statusDot.setImageResource(R.drawable.dot_offline);
            dashboardView.binding.onlineStatusText.setText(dashboardView.context.getString(R.string.Offline));
            hintRes = R.string.OutOfDateHint;
        }
        dashboardView.binding.configHintText.setText(hintRes);

        // MTK models hide the mesh row and its divider, which also removes the only way into
        // openMesh.
        boolean mtkModel = EzmUtils.isMtkModel(device.model);
        dashboardView.binding.nonMtkOptionRow.setVisibility(mtkModel ? View.GONE : View.VISIBLE);
        dashboardView.binding.nonMtkOptionDivider.setVisibility(mtkModel ? View.GONE : View.VISIBLE);

        String description = dashboardView.description = device.description;
        dashboardView.binding.descriptionText.setText(EzmUtils.convertNullString(description, false));

        // config field (the radios need the network's radios, loaded by fetchApNetworks)
        if (device.config != null && networkInfo != null) {
            if (networkInfo != null && networkInfo.radios != null) {
                if (device.category == null) {
                    Log.e("DashDeviceDetail", "category is null");
                }
                networkRadios.clear();
                // Only the category "indoor" uses the network's indoor radios. Any other value,
                // including null, uses outDoorRadioList.
                if ("indoor".equals(device.category)) {
                    networkRadios.addAll(new ArrayList<>(networkInfo.radios));
                } else {
                    networkRadios.addAll(new ArrayList<>(networkInfo.outDoorRadioList));
                }
            }

            // Merges the radios. A device radio marked is_override is kept as it is. Any other
            // device radio is replaced by the network radio of the same type, wrapped as a
            // DeviceRadioInfo, or dropped if no such type exists. For example, an override 5G and
            // a plain 2_4G yield the device's 5G and the network's 2_4G.
            deviceRadios.clear();
            List<NetworkDeviceAp.DeviceRadioInfo> deviceRadios1 = device.config.radios;
            if (deviceRadios1 != null && deviceRadios1.size() > 0) {
                List<NetworkDeviceAp.DeviceRadioInfo> radios = device.config.radios;
                for (NetworkDeviceAp.DeviceRadioInfo deviceRadioInfo : radios) {
                    String type = deviceRadioInfo.type;
                    if (deviceRadioInfo.is_override) {
                        deviceRadios.add(deviceRadioInfo);
                    } else {
                        for (RadioInfo networkRadioInfo : networkRadios) {
                            if (networkRadioInfo.type.equals(type)) {
                                deviceRadios.add(new NetworkDeviceAp.DeviceRadioInfo(
                                        (NetworkDeviceAp.NetworkDeviceRadioInfo) networkRadioInfo));
                                break;
                            }
                        }
                    }
                }
            } else {
                // A device with no radio list of its own takes every network radio.
                for (RadioInfo networkRadioInfo : networkRadios) {
                    deviceRadios.add(new NetworkDeviceAp.DeviceRadioInfo(
                            (NetworkDeviceAp.NetworkDeviceRadioInfo) networkRadioInfo));
                }
            }

            // The channel and TX power shown come from the live information block, not from the
            // config. Both stay null when there is no information.
            NetworkDeviceAp.WifiChannelConfig channel = this.device.information == null ? null : this.device.information.channel;
            NetworkDeviceAp.WifiPowerConfig tx_power = this.device.information == null ? null : this.device.information.tx_power;

            // per-band radios: device settings and network defaults
            NetworkDeviceAp.DeviceRadioInfo device5g = null;
            NetworkDeviceAp.DeviceRadioInfo device24g = null;
            NetworkDeviceAp.DeviceRadioInfo device6g = null;
            for (RadioInfo radioInfo : deviceRadios) {
                switch (radioInfo.type) {
                    case "5G":
                        device5g = (NetworkDeviceAp.DeviceRadioInfo) radioInfo;
                        break;
                    case "6G":
                        device6g = (NetworkDeviceAp.DeviceRadioInfo) radioInfo;
                        break;
                    case "2_4G":
                        device24g = (NetworkDeviceAp.DeviceRadioInfo) radioInfo;
                        break;
                    default:
                        break;
                }
            }
            NetworkDeviceAp.NetworkDeviceRadioInfo network6g = null;
            NetworkDeviceAp.NetworkDeviceRadioInfo network5g = null;
            NetworkDeviceAp.NetworkDeviceRadioInfo network24g = null;
            for (RadioInfo radioInfo : networkRadios) {
                switch (radioInfo.type) {
                    case "5G":
                        network5g = (NetworkDeviceAp.NetworkDeviceRadioInfo) radioInfo;
                        break;
                    case "6G":
                        network6g = (NetworkDeviceAp.NetworkDeviceRadioInfo) radioInfo;
                        break;
                    case "2_4G":
                        network24g = (NetworkDeviceAp.NetworkDeviceRadioInfo) radioInfo;
                        break;
                    default:
                        break;
                }
            }

            String channel24g = null;
            String channel5g = null;
            String channel6g = null;
            if (channel != null) {
                channel24g = channel.radio24g != null ? channel.radio24g.toString() : null;
                channel5g = channel.radio5g != null ? channel.radio5g.toString() : null;
                channel6g = channel.radio6g != null ? channel.radio6g.toString() : null;
            }

            Integer power24g = null;
            Integer power5g = null;
            Integer power6g = null;
            if (tx_power != null) {
                power24g = tx_power.radio24g;
                power5g = tx_power.radio5g;
                power6g = tx_power.radio6g;
            }

            // getChannelMode combines the device's and the network's radio for the band. The code
            // below treats "Disable" and "Auto" specially.
            String mode24g = DeviceDetailController.getChannelMode(device24g, network24g);
            String mode5g = DeviceDetailController.getChannelMode(device5g, network5g);
            String mode6g = DeviceDetailController.getChannelMode(device6g, network6g);
            StringBuilder builder = new StringBuilder();

            // Builds the band text. "Disable" shows the Disabled string alone. With a live
            // channel, "Auto" gives for example "Auto(CH6)" and any other mode gives "CH6".
            // Without a channel, the mode string itself is used. The non-disabled cases then get
            // "/ HT" plus getBandwidth.
            if (mode24g.equals("Disable")) {
                dashboardView.binding.channel24gText.setText(dashboardView.context.getString(R.string.Disabled));
            } else if (channel24g != null) {
                if (mode24g.equals("Auto")) {
                    builder.append("Auto(CH");
                    builder.append(channel24g);
                    builder.append(")");
                } else {
                    builder.append("CH");
                    builder.append(channel24g);
                }
            } else {
                builder.append(mode24g);
            }
            // For a disabled band the channel text was already set, so the builder is used only
            // here.
            if (!mode24g.equals("Disable")) {
                builder.append("/ HT");
                builder.append(DeviceDetailController.getBandwidth(device24g, network24g));
                dashboardView.binding.channel24gText.setText(builder.toString());
            }
            dashboardView.binding.txPower24gText.setText(
                    DeviceDetailController.getTxPowerText(power24g, device24g, network24g));

            // The builder is reused for each band, so it must be emptied first, or 5G would start
            // with the 2.4G text.
            builder.setLength(0);
            if (mode5g.equals("Disable")) {
                dashboardView.binding.channel5gText.setText(dashboardView.context.getString(R.string.Disabled));
            } else if (channel5g != null) {
                if (mode5g.equals("Auto")) {
                    builder.append("Auto(CH");
                    builder.append(channel5g);
                    builder.append(")");
                } else {
                    builder.append("CH");
                    builder.append(channel5g);
                }
            } else {
                builder.append(mode5g);
            }
            if (!mode5g.equals("Disable")) {
                builder.append("/ HT");
                builder.append(DeviceDetailController.getBandwidth(device5g, network5g));
                dashboardView.binding.channel5gText.setText(builder.toString());
            }
            dashboardView.binding.txPower5gText.setText(
                    DeviceDetailController.getTxPowerText(power5g, device5g, network5g));

            // The 5G section hides only when neither list has a 5G radio, and hidden sections are
            // never made visible again here. The 6G section hides when 6G support is off or when
            // either side lacks a 6G radio.
            if (network5g == null && device5g == null) {
                dashboardView.binding.radio5gSection.setVisibility(View.GONE);
            }
            if (!EzmConfigs.device_support6G || network6g == null || device6g == null) {
                dashboardView.binding.radio6gSection.setVisibility(View.GONE);
            }

            builder.setLength(0);
            if (mode6g.equals("Disable")) {
                dashboardView.binding.channel6gText.setText(dashboardView.context.getString(R.string.Disabled));
            } else if (channel6g != null) {
                if (mode6g.equals("Auto")) {
                    builder.append("Auto(CH");
                    builder.append(channel6g);
                    builder.append(")");
                } else {
                    builder.append("CH");
                    builder.append(channel6g);
                }
            } else {
                builder.append(mode6g);
            }
            if (!mode6g.equals("Disable")) {
                builder.append("/ HT").append(DeviceDetailController.getBandwidth(device6g, network6g));
                dashboardView.binding.channel6gText.setText(builder.toString());
            }
            dashboardView.binding.txPower6gText.setText(
                    DeviceDetailController.getTxPowerText(power6g, device6g, network6g));

            // A missing mesh flag counts as enabled. The controller's radio badges use it together
            // with both radio lists.
            Boolean enabled = device.config.is_mesh_enable;
            meshEnabled = (enabled == null || enabled);
            dashboardView.updateRadioBadges(networkRadios, deviceRadios, meshEnabled);

            // A missing led_setting throws before the assignment. The catch leaves ledOverride and
            // ledEnable at their previous values, and finally still draws the text: the device's
            // own state when overridden, otherwise the network default flagged as not overridden.
            try {
                ledOverride = device.config.led_setting.is_override != null && device.config.led_setting.is_override;
                ledEnable = device.config.led_setting.is_enable != null && device.config.led_setting.is_enable;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ledOverride) {
                    dashboardView.setOnOffText(ledEnable, true);
                } else {
                    dashboardView.setOnOffText(ledEnabled, false);
                }
            }
        }
    }

    /**
     * Joins the AP's local management Wi-Fi directly. The SSID and password both come from the
     * colon-free MAC. For "AA:BB:CC:DD:EE:FF" the SSID is "ENMGMT" + "DDEEFF". The loop below
     * doubles "CCDDEEFF" twice into 32 characters, and md5Hex of that is the password. The MAC
     * must have at least 12 characters once the colons are removed, or substring throws.
     */
    public final void sendLocalCommand(String ezID, boolean enable) {
        showLoading(true);
        String deviceMac = ezID.replace(":", "");
        String ssid = "ENMGMT" + deviceMac.substring(6, 12);
        // The connector is created once and reused. showErrorDialog releases it when the error has
        // no SSID attached.
        if (deviceConnector == null) {
            deviceConnector = new WifiConnector(this);
        }
        String tmpPassword = deviceMac.substring(4, 12);
        for (int i = 0; i < 2; i++) {
            tmpPassword = tmpPassword + tmpPassword;
        }
        String Password = md5Hex(tmpPassword);

        deviceConnector.connect(ssid, Password, enable, new MultiCallback(6, this, ssid));
    }

    public WifiConnector deviceConnector = null;
    public BonjourWatcher bonjourWatcher = null;
    public SimpleRestApi restApi = null;

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, always 32 characters. A missing MD5 or UTF-8 support
     * becomes a RuntimeException.
     */
    public final String md5Hex(String message) {
        byte[] hash;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            hash = messageDigest.digest(message.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 255 makes the byte unsigned (-1 becomes 255, "ff"). Values below 16 get a
            // leading "0", so 10 becomes "0a" and every byte takes two characters.
            if ((b & 255) < 16)
                hex.append("0");
            hex.append(Integer.toHexString(b & 255));
        }
        return hex.toString();
    }

    /**
     * Asks the cloud for this device's images and hands the first one, or null, to the controller.
     * Failure also passes null, so the controller still gets an answer.
     */
    public final void loadDeviceImage() {
        EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onSuccess(final Object returnValue) {
                EzmResultList response = (EzmResultList) returnValue;
                Image image = null;
                // Only a status 200 with a non-empty list yields an image.
                if (response.status == 200 && response.list != null && ! response.list.isEmpty()) {
                    image = (Image) response.list.get(0);
                }

                dashboardView.loadImage(image);
                // The overlay is lifted only if no other registered task is still pending at that
                // moment, so a slower task keeps the screen blocked.
                synchronized (mainHandler) {
                    if (hasNoPendingTasks()) {
                        showLoading(false);
                    }
                }
            }
            @Override
            public final void onFailure(final EzmAsyncTask.EzmTaskError error) {
                dashboardView.loadImage(null);
                synchronized (mainHandler) {
                    if (hasNoPendingTasks()) {
                        showLoading(false);
                    }
                }
            }
        };

        EzmAsyncTask ezmAsyncTask = new EzmAsyncTask(mainHandler, listener) {
            @Override
            public final Object getResult() throws Exception {
                com.google.gson.JsonElement result = EzmUtils.getEzmClient().listDeviceImages(orgId, hvId, networkId, deviceId);
                return EzmGsonUtils.parseJsonListResult(Image[].class, result);
            }

            // Each task removes itself from pendingTasks when it finishes, which is what lets
            // hasNoPendingTasks and onStop reflect the running work.
            @Override
            public final void setFinish() {
                synchronized (pendingTasks) {
                    pendingTasks.remove(getThis());
                }
            }
        };

        // The overlay goes up before the task is registered, and the listener above clears it.
        showLoading(true);
        synchronized (pendingTasks) {
            pendingTasks.add(ezmAsyncTask);
        }
    }

    /**
     * After a notification launch, this opens DashboardActivity on the AP tab for the same network
     * and returns no result. Otherwise it returns the launching intent with the type and ids only
     * when dataChanged. It finishes in every case.
     */
    public final void finishWithResult() {
        if (!openFromNotification) {
            if (dataChanged) {
                Intent intent = getIntent();
                intent.putExtra("Type", inventoryTag);
                intent.putExtra("hvId", hvId);
                intent.putExtra("networkId", networkId);
                intent.putExtra("deviceId", deviceId);
                setResult(Activity.RESULT_OK, intent);
            }
        } else {
            Intent intent = new Intent(DashboardDeviceDetailActivity.this, DashboardActivity.class);
            intent.putExtra("orgId", orgId);
            intent.putExtra("hvId", hvId);
            intent.putExtra("networkId", networkId);
            intent.putExtra("name", networkName);
            intent.putExtra("app_destination", EzmUtils.NotificationType.Device_AP.getTag());
            startActivity(intent);
        }
        finish();
    }

    /**
     * Read under the same lock that the tasks add and remove under.
     */
    public final boolean hasNoPendingTasks() {
        synchronized (pendingTasks) {
            return pendingTasks.isEmpty();
        }
    }

    /**
     * Sends the AP's configuration to the cloud. Only an HTTP 200 marks the data changed and posts
     * onSuccess to the main handler. Any other code, or a failure, just lifts the overlay with no
     * message.
     */
    public final void applyDeviceConfig(NetworkDeviceAp ap, Runnable onSuccess) {
        EzmAsyncTask.EzmCloudTaskResultListener taskResultListener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onSuccess(final Object returnValue) {
                StatusCode status = (StatusCode) returnValue;
                if (status.code == HttpsURLConnection.HTTP_OK) {
                    dataChanged = true;
                    mainHandler.post(onSuccess);
                }
                showLoading(false);
            }
            @Override
            public final void onFailure(final EzmAsyncTask.EzmTaskError error) {
                showLoading(false);
            }
        };

        EzmAsyncTask ezmAsyncTask = new EzmAsyncTask(mainHandler, taskResultListener) {
            @Override
            public final Object getResult() throws Exception {
                com.google.gson.JsonElement result = EzmUtils.getEzmClient().updateAp(orgId, hvId, networkId, deviceId, ap);
                return EzmGsonUtils.parseJsonResult(StatusCode.class, result);
            }

            @Override
            public final void setFinish() {
                synchronized (pendingTasks) {
                    pendingTasks.remove(getThis());
                }
            }
        };

        // Closes the keyboard before the touch block so that no edit is left half-open.
        EzmUtils.hideKeyboard(this, getCurrentFocus());
        showLoading(true);
        synchronized (pendingTasks) {
            pendingTasks.add(ezmAsyncTask);
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch until it is cleared, so each
     * showLoading(true) needs a matching false. The controller's row visibility follows the same
     * flag.
     */
    public final void showLoading(boolean loading) {
        dashboardView.setVlanRowVisible(loading);
        if (loading) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * A non-null second argument means the error came from the local Wi-Fi path. Those errors get
     * a retry dialog whose cancel button carries that value. Other errors release the Wi-Fi
     * connector and show a plain OK dialog.
     */
    public final void showErrorDialog(String msg, String enmgmt) {
        if (enmgmt != null) {
            String cancelTitle = getString(R.string.Note);
            retryDialog = new RegularDialog(this, cancelTitle, msg,
                    getString(R.string.retry),
                    new DeviceDetailLocationClickListener(this, 1),
                    getString(R.string.Cancel),
                    new MultiActionClickListener(6, this, enmgmt));
            retryDialog.setCancelable(true);
            retryDialog.show();
        } else {
            if (deviceConnector != null) {
                deviceConnector.release();
            }
            RegularDialog dialog = new RegularDialog(this,
                    getString(R.string.Note),
                    msg,
                    getString(R.string.OK));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Loads the AP's network, filtered by the given MAC, into networkInfo and takes its LED
     * default. It then starts the device fetch. The overlay goes up here and stays up until a
     * later task clears it.
     */
    public final void fetchApNetworks(String mac) {
        showLoading(true);
        EzmAsyncTask.EzmCloudTaskResultListener networkTaskResultListener;
        networkTaskResultListener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onSuccess(final Object returnValue) {
                // take the first ap object
                ApNetworkList list = (ApNetworkList) returnValue;
                // Only the first network is used. An empty result shows an error dialog, and no
                // device fetch is started.
                if (list.networks != null && list.networks.size() > 0) {
                    networkInfo = list.networks.get(0);
                    ledEnabled = networkInfo.is_led_enable;

                    // On the MAC entry path the device id may not be known. The first returned AP
                    // supplies it, but only if its MAC matches deviceMac, ignoring case.
                    if (occurredDate != null && list.aps != null && ! list.aps.isEmpty()) {
                        NetworkDeviceAp ap1 = list.aps.get(0);
                        if (ap1.mac.equalsIgnoreCase(deviceMac)) {
                            deviceId = ap1.id;
                        }
                    }

                    // Runs after networkInfo is set, so the showDevice that follows the device
                    // fetch can draw the radio card.
                    launchTask(DashboardDeviceDetailActivity.this);
                } else {
                    String title = getString(R.string.OperationFailTitle);
                    String message = getString(R.string.OperationFailMessage);
                    errorDialog = new RegularDialog(DashboardDeviceDetailActivity.this, title, message,
                            getString(R.string.OK),
                            new ClickDispatcher(0, DashboardDeviceDetailActivity.this));
                    errorDialog.show();
                }
            }
            @Override
            public final void onFailure(final EzmAsyncTask.EzmTaskError error) {
                // After a notification launch a failure is reported. Otherwise the device is still
                // fetched and shown without network data.
                if (openFromNotification) {
                    String title = getString(R.string.OperationFailTitle);
                    String message = getString(R.string.OperationFailMessage);
                    errorDialog = new RegularDialog(DashboardDeviceDetailActivity.this, title, message,
                            getString(R.string.OK),
                            new ClickDispatcher(0, DashboardDeviceDetailActivity.this));
                    errorDialog.show();
                } else {
                    launchTask(DashboardDeviceDetailActivity.this);
                }
            }
        };

        EzmAsyncTask networkTask = new EzmAsyncTask(mainHandler, networkTaskResultListener) {
            @Override
            public final Object getResult() throws Exception {
                com.google.gson.JsonElement result = EzmUtils.getEzmClient().listAps(orgId, hvId, networkId, 0, 1, null, null, mac);
                return EzmGsonUtils.parseJsonResult(ApNetworkList.class, result);
            }

            @Override
            public final void setFinish() {
                synchronized (pendingTasks) {
                    pendingTasks.remove(getThis());
                }
            }
        };

        synchronized (pendingTasks) {
            pendingTasks.add(networkTask);
        }
    }

    /**
     * Static and handed the activity explicitly. It registers a DeviceApFetchTask whose
     * DeviceApListener receives the device for this activity.
     */
    public static void launchTask(DashboardDeviceDetailActivity activity) {
        DeviceApListener listener = new DeviceApListener(activity);
        EzmAsyncTask deviceTask = new DeviceApFetchTask(activity, mainHandler, listener);

        activity.showLoading(true);
        synchronized (activity.pendingTasks) {
            activity.pendingTasks.add(deviceTask);
        }
    }

    /** Picks one of the network's SSIDs (loaded with the network by fetchApNetworks) and opens its per-AP override (request 107) with the AP's stored override of it, if any. */
    public final void openSsids() {
        if (device == null || networkInfo == null || networkInfo.ssids == null) return;
        // Lists the network's SSID names in order, so the selected index maps straight back to
        // networkInfo.ssids.
        String[] names = new String[networkInfo.ssids.size()];
        for (int i = 0; i < names.length; i++) names[i] = networkInfo.ssids.get(i).ssid_name;
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialog).setTitle(R.string.SSID).setItems(names, (d, which) -> {
            ApNetworkList.SsidConfig ssid = networkInfo.ssids.get(which);
            // Per-SSID client counts come from the device's live information, looked up by SSID
            // id. Missing counts are sent as 0 for each band.
            NetworkDeviceAp.SsidRadioInfo radio = device.information == null || device.information.ssidInfoList == null ? null : device.information.ssidInfoList.get(ssid.id);
            NetworkDeviceAp.SsidClientCount count = radio == null || radio.client_count == null ? new NetworkDeviceAp.SsidClientCount() : radio.client_count;
            Intent intent = new Intent(this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity.class).putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("deviceId", deviceId)
                    .putExtra("isReadOnly", dashboardView.readOnly).putExtra("ssid", new my.data.DeviceDetail_SSIDs(ssid, count.radio24g == null ? 0 : count.radio24g, count.radio5g == null ? 0 : count.radio5g));
            // Attaches the device's stored override for the chosen SSID id. If several entries
            // match, the last one wins.
            if (device.config != null && device.config.ssidList != null) for (NetworkDeviceAp.SsidStatus s : device.config.ssidList) if (ssid.id.equals(s.id)) intent.putExtra("override", s);
            startActivityForResult(intent, REQUEST_ID_WIFI_ADVANCE_INFO);
        }).show();
    }

    /** The mesh-to-network flow for this AP, with the network's AP policy; its result (request 114) brings the device back. */
    public final void openMesh() {
        if (device == null) return;
        EzmAsyncTask policyTask = new EzmAsyncTask(mainHandler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onSuccess(final Object policy) {
                showLoading(false);
                Intent intent = new Intent(DashboardDeviceDetailActivity.this, com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh.class);
                // The policy result goes to the mesh screen as its toString form under
                // "policyConfig".
                intent.putExtra("hvId", hvId).putExtra("networkId", networkId).putExtra("deviceId", deviceId)
                        .putExtra("category", device.category).putExtra("policyConfig", policy.toString());
                startActivityForResult(intent, REQUEST_ID_DEVICE_WIFI_CHANNEL);
            }
            @Override
            public final void onFailure(final EzmAsyncTask.EzmTaskError error) {
                showLoading(false);
            }
        }) {
            @Override
            public final Object getResult() throws Exception {
                return EzmUtils.getEzmClient().getApPolicy(orgId, hvId, networkId);
            }

            @Override
            public final void setFinish() {
                synchronized (pendingTasks) {
                    pendingTasks.remove(getThis());
                }
            }
        };
        showLoading(true);
        synchronized (pendingTasks) {
            pendingTasks.add(policyTask);
        }
    }

    /** Name, note and settings can be edited only by an admin (not read-only). */
    public final boolean checkEditable() {
        return !dashboardView.readOnly;
    }

    public final void goBack() {
        finishWithResult();
    }

    /**
     * Passes the SSID through as the second argument of showErrorDialog, so a non-null SSID gets
     * the retry dialog.
     */
    public final void showMessage(String message, String ssid) {
        showErrorDialog(message, ssid);
    }
}
