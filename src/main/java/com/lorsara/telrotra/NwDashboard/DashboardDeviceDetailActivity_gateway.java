/*
 * Shows one gateway's detail screen. It reads the launch extras, which carry either a whole device
 * as JSON or just a MAC with network name and alert date. It builds a NetworkViewModel and wires
 * its LiveData fields and the screen's views to separate observer and click listener objects, each
 * given this activity. It then queues a device lookup and an all-mode traffic request on the view
 * model's task list. The public methods below, such as showDevice, showTraffic, setLoading,
 * loadTraffic and loadData, are the hooks that fill views or queue further requests. Every access
 * to the task list locks on it, and onStop cancels unfinished tasks once the screen is finishing.
 */
package com.lorsara.telrotra.NwDashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayInterface;
import com.lorsara.util.ezmcloud.model.GatewaySystemInfo;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.ActionClickListener;
import app.dashboard.DeviceDetailClickListener;
import app.dashboard.DeviceDetailObserver;
import app.dashboard.GatewayClickListener;
import app.dashboard.GatewayClickListener2;
import app.dashboard.GatewayFlagObserver;
import app.dashboard.GatewayLiveDataObserver;
import app.dashboard.GatewayStateObserver;
import app.dashboard.GatewayTrafficObserver;
import app.dashboard.GatewayTrafficRunnable;
import app.dashboard.WanClickListener;

import app.binding.CalendarBinding;
import app.binding.ContentBinding;

import app.dialogs.RegularDialog;
import app.dialogs.SortDialog.DeviceCategory;

import app.ui.adapter.GatewayDeviceTask;
import app.ui.adapter.GatewayLookupListener;
import app.ui.adapter.GatewayPortAdapter;
import app.ui.adapter.NetworkViewModel;
import app.ui.adapter.TrafficResultListener;
import app.ui.adapter.TrafficStatsTask;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import my.data.ZenvaRiaItem;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.GatewayPortTools;

/**
 * The fields are public because collaborator classes reach into this activity;
 * TrafficChartFetcher, for one, reads viewModel directly, so narrowing access or renaming breaks
 * those classes.
 */
public class DashboardDeviceDetailActivity_gateway extends BaseActivity {

    public ContentBinding binding;
    public RegularDialog confirmDialog, alertDialog;
    public GatewayPortAdapter portAdapter;

    /**
     * Comes from the "notificationDirect" extra; when true, back navigation starts
     * DashboardActivity instead of returning a result to the caller.
     */
    public boolean isNotificationDirect = false;
    /**
     * mac keys every GatewayDeviceTask lookup: it is taken from PARAMS_DEVICE_MAC only when no
     * device JSON is given, otherwise bindDevice fills it from the device. occurredDate stays null
     * unless that MAC path supplies it.
     */
    public String networkId = null, deviceId = null, occurredDate = null, networkName = null, mac = null;
    public GatewayDevice gatewayDevice = null;
    public NetworkViewModel viewModel;
    /**
     * Sent back as the "Type" extra of the result intent built in onBackPressed.
     */
    public final String inventoryType = EzmUtils.InventoryType.Gateway.getTag();

    /**
     * Fixed once in onCreate from the network info's admin flag; a role change while the screen is
     * open is not picked up.
     */
    public boolean isReadOnly;

    public String orgId, hvId = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens for the name
        // input in search mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        FirebaseAnalytics.getInstance(this).logEvent("Devices_Gateway", null);

        isReadOnly = !EzmUtils.getNetworkIDInfo().isAdmin();

        Bundle params = getIntent().getExtras();
        // With no extras at all, every id and mac stays null and the lookup below is queued with a
        // null MAC.
        if (params != null) {
            isNotificationDirect = params.getBoolean("notificationDirect", false);
            params.getString("PARAMS_TIMESTAMP", "");

            orgId = params.getString("PARAMS_ORG_ID", "");
            hvId = params.getString("PARAMS_HV_ID", "");
            networkId = params.getString("PARAMS_NETWORK_ID", "");
            deviceId = params.getString("PARAMS_DEVICE_ID", "");

            // JSON path: the device is parsed here, and networkName and mac are filled later by
            // bindDevice rather than from extras.
            if(params.containsKey("PARAMS_DEVICE_DETAIL")){
                String json = params.getString("PARAMS_DEVICE_DETAIL");
                Gson gson = new Gson();
                gatewayDevice = gson.fromJson(json, GatewayDevice.class);
            }else{
                mac = params.getString("PARAMS_DEVICE_MAC", "");
                networkName = params.getString("PARAMS_NETWORK_NAME", "");
                // Defaults to null, so the alert info card near the end of onCreate only appears
                // when the extra exists.
                occurredDate = params.getString("PARAMS_DEVICE_OCCURRED_DATE", null);
            }
        }

        // The binding must exist before the observers and bindDevice below touch any view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_device_detail_gateway);

        if (!NetworkViewModel.class.isAssignableFrom(NetworkViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + NetworkViewModel.class.getName());
        }
        viewModel = new NetworkViewModel(getApplication(), mainHandler, orgId, hvId, networkId, deviceId);


        binding.setViewModel(viewModel);
        // Lets layout expressions bound to the view model refresh when its LiveData changes.
        binding.setLifecycleOwner(this);
        setupToolbar(binding.divider, false);
        // Each observer is tied to this activity's lifecycle, so it receives values only while the
        // screen is at least started and is dropped on destroy. The same observer classes are
        // reused with different numbers.
        viewModel.gatewayDevice.observe(this, new DeviceDetailObserver(this, 0));
        viewModel.busy.observe(this, new GatewayStateObserver(this, 0));
        viewModel.loading.observe(this, new GatewayFlagObserver(this, 0));
        viewModel.refreshing.observe(this, new DeviceDetailObserver(this, 1));
        viewModel.error.observe(this, new GatewayStateObserver(this, 1));
        viewModel.empty.observe(this, new GatewayTrafficObserver(this, 1));
        viewModel.connected.observe(this, new GatewayFlagObserver(this, 1));
        viewModel.buttonEnabled.observe(this, new GatewayLiveDataObserver(this, 1));
        viewModel.periodType.observe(this, new DeviceDetailObserver(this, 2));
        viewModel.chartPeriodType.observe(this, new GatewayLiveDataObserver(this, 2));
        viewModel.trafficPrevious.observe(this, new GatewayLiveDataObserver(this, 0));
        viewModel.trafficToday.observe(this, new GatewayTrafficObserver(this, 0));

        GatewayClickListener gatewayClickListener = new GatewayClickListener(this,0);
        binding.valueText.setOnClickListener(gatewayClickListener);
        binding.backImage.setOnClickListener(gatewayClickListener);
        // Both period-button rows start hidden.
        binding.titleInclude.getRoot().setVisibility(View.GONE);
        binding.statusInclude.getRoot().setVisibility(View.GONE);
        binding.rowLayout3.setOnClickListener(new GatewayClickListener2(this,0));
        binding.cancelButton.setOnClickListener(new GatewayClickListener(this,1));
        binding.listLayout.setOnClickListener(new DeviceDetailClickListener(this,1));
        binding.phoneText.setOnClickListener(new ActionClickListener(this,1));
        binding.overlayLayout.setOnClickListener(new WanClickListener(this,1));
        binding.confirmButton.setOnClickListener(new GatewayClickListener2(this,1));
        binding.mainLayout.setOnClickListener(new GatewayClickListener(this,2));
        binding.totalText.setOnClickListener(new DeviceDetailClickListener(this,2));
        binding.rowLayout2.setOnClickListener(new ActionClickListener(this,2));
        binding.rowLayout1.setOnClickListener(new DeviceDetailClickListener(this,0));
        binding.signupButton.setOnClickListener(new ActionClickListener(this,0));


        // One instance serves both WAN rows.
        WanClickListener wanClickListener = new WanClickListener(this,0);
        binding.topBar.wanLayout.setOnClickListener(wanClickListener);
        binding.bottomBar.wanLayout.setOnClickListener(wanClickListener);

        portAdapter = new GatewayPortAdapter();

        // Orientation 0 is horizontal, so the ports form a single scrolling row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        binding.recyclerView.setAdapter(portAdapter);

        // Row labels are the WAN string with the digit appended; if that resource reads "WAN", the
        // rows show "WAN1" and "WAN2".
        String wan1 = getString(R.string.WAN) + "1";
        String wan2 = getString(R.string.WAN) + "2";

        binding.topBar.nameText.setText(wan1);
        binding.topBar.tagText.setText(wan1);
        binding.topBar.tagText.setTextColor(getColor(R.color.textColorWan1));
        binding.topBar.tagText.setBackground(getDrawable(R.drawable.background_wan1));

        binding.bottomBar.nameText.setText(wan2);
        binding.bottomBar.tagText.setText(wan2);
        binding.bottomBar.tagText.setTextColor(getColor(R.color.textColorWan2));
        binding.bottomBar.tagText.setBackground(getDrawable(R.drawable.background_wan2));

        // setSearchMode(false) makes phoneText visible, so the read-only hiding must come after
        // this call or it is undone.
        setSearchMode(false);

        if(isReadOnly)
            binding.phoneText.setVisibility(View.INVISIBLE);

        //Gateway_Device_Data//
        if( gatewayDevice != null){
            // Prefilling from the passed JSON shows data at once and also sets mac, which the
            // lookup task below needs.
            bindDevice(gatewayDevice);
        }

        //Start_Api//
        viewModel.busy.setValue(Boolean.TRUE);
        // The lookup uses mac as it stands now: set by the JSON prefill or by the
        // PARAMS_DEVICE_MAC extra.
        GatewayDeviceTask deviceTask = new GatewayDeviceTask(viewModel, viewModel.handler, new GatewayLookupListener(viewModel), mac);
        // Additions here and in loadTraffic and loadData, and the cancel loop in onStop, all lock
        // the same list.
        synchronized (viewModel.tasks) {
            viewModel.tasks.add(deviceTask);
        }
        // The first traffic request uses whatever period the view model currently holds.
        EzmUtils.PeriodType3 period = viewModel.periodType.getValue();
        viewModel.busy.setValue(Boolean.TRUE);
        TrafficResultListener trafficListener = new TrafficResultListener(viewModel, EzmUtils.TrafficMode.all, period);
        TrafficStatsTask trafficTask = new TrafficStatsTask(viewModel, viewModel.handler, trafficListener, period, EzmUtils.TrafficMode.all);
        synchronized (viewModel.tasks) {
            viewModel.tasks.add(trafficTask);
        }

        //Notification Page//
        if (occurredDate != null) {
            binding.infoCard.setVisibility(View.VISIBLE);
            binding.labelText.setText(occurredDate);
        }

    }

    /**
     * Cancels only when finishing, so a screen merely covered by another activity keeps its
     * requests running. removeCallbacksAndMessages(null) drops everything still pending on the
     * view model's handler.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if(isFinishing()) {
            synchronized (viewModel.tasks) {
                // Tasks already finished or canceled are skipped, so this loop calls cancel on
                // each task at most once.
                for (EzmAsyncTask task : (ArrayList<EzmAsyncTask>) viewModel.tasks) {
                    if (!task.isFinished() && !task.isCanceled()) {
                        task.cancel();
                    }
                }
            }
            viewModel.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fills every device view from one GatewayDevice; it serves both the JSON prefill and later
     * lookup results through showDevice. A null device returns at once and leaves the views as
     * they were.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindDevice(GatewayDevice gatewayDevice) {
        if (gatewayDevice == null) return;

        this.gatewayDevice = gatewayDevice;

        networkName = gatewayDevice.network_name;
        // A device without a MAC falls back to the "mac" extra, which is a different key from the
        // PARAMS_DEVICE_MAC read in onCreate.
        if(gatewayDevice.mac == null){
            gatewayDevice.mac = getIntent().getStringExtra("mac");
        }
        // Stored so later loadData refreshes look up the same device.
        mac = this.gatewayDevice.mac;

        String ip = this.gatewayDevice.lanIp;

        String version = null, uptime = null;
        boolean online = false;
        // Without information, version and uptime stay null and show "--", and online stays false.
        if (gatewayDevice.information != null) {
            GatewaySystemInfo systemInfo = gatewayDevice.information.system_info;
            String firmware = systemInfo != null ? systemInfo.firmware_ver : null;
            // Non-empty firmware goes through getVersionString; null or empty passes straight to
            // convertNullString.
            version = EzmUtils.convertNullString(firmware != null && !firmware.isEmpty() ? EzmUtils.getVersionString(firmware) : firmware, false);
            online = EzmUtils.isDeviceOnline(gatewayDevice.information.status);
            // When information exists but system_info is null, uptime becomes "" rather than null,
            // so titleText shows empty text instead of "--".
            uptime = systemInfo != null ? EzmUtils.getPeriodFromSeconds(gatewayDevice.information.system_info.uptime, true) : "";
        }

        ArrayList<ZenvaRiaItem> items = new ArrayList<>();
        // One item per port in the model's port list, in that order; at the adapter call below
        // they are merged with the live ethportInfo.
        for (GatewayPortTools.GatewayPort port : GatewayPortTools.getGatewayPort(gatewayDevice.model)) {
            ZenvaRiaItem item = new ZenvaRiaItem(port.getIndex(), port.getName(), port.isWanPort(),  null, -999);
            items.add(item);
        }

        String wan1IP = null, wan2IP = null, wan1Desc = null, wan2Desc = null;
        // Resolves the policy from its tag; with no match the policy text shows "--".
        EzmUtils.GatewayPolicy wanPolicy = EzmUtils.getEnumItemByTag(EzmUtils.GatewayPolicy.class, gatewayDevice.wanPolicy);

        if (gatewayDevice.information != null && gatewayDevice.information.wan_info != null) {
            wan1IP = gatewayDevice.information.wan_info.wan1PublicIp;
            wan2IP = gatewayDevice.information.wan_info.wan2PublicIp;

            // Case-insensitive match. Any other primary id, null included, puts the primary label
            // on the WAN2 row.
            boolean wan1Primary = "WAN1".equalsIgnoreCase(gatewayDevice.information.wan_info.primary_wan_id);

            // Every interface whose id is not "WAN1" writes to the WAN2 row. Status 1 gives a
            // green dot, and any other value gives the offline dot.
            for (final GatewayInterface wan : gatewayDevice.information.wan_info.interfaces) {
                Drawable dot = getDrawable(wan.getStatus() == 1 ? R.drawable.dot_green : R.drawable.dot_offline);
                if ("WAN1".equalsIgnoreCase(wan.id)) {
                    wan1Desc = wan.getDesc();
                    binding.topBar.statusImage.setImageDrawable(dot);
                    binding.topBar.primaryLabel.setVisibility(wan1Primary ? View.VISIBLE : View.GONE);
                } else {
                    wan2Desc = wan.getDesc();
                    binding.bottomBar.statusImage.setImageDrawable(dot);
                    binding.bottomBar.primaryLabel.setVisibility(wan1Primary ? View.GONE : View.VISIBLE);
                }
            }
        }

        // Each text falls back to "--" when its value is null.
        binding.addressText.setText(ip == null ? "--" : ip);
        binding.infoText.setText(version == null ? "--" : version);
        binding.titleText.setText(uptime == null ? "--" : uptime);
        // A null LED flag counts as off.
        binding.dateText.setText(getString((gatewayDevice.is_led_enable == null ? false : gatewayDevice.is_led_enable) ? R.string.On : R.string.Off));

        DeviceCategory category = DeviceCategory.gateways;

        // The icon resource id is chosen from the gateway category and the model.
        binding.logoImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), EzmUtils.getDeviceModelIconID(category, gatewayDevice.model)));

        binding.searchInput.setText(EzmUtils.convertNullString(gatewayDevice.name, false));
        binding.termsText.setText(EzmUtils.modelnumber_convert(gatewayDevice.model));
        binding.messageText.setText(EzmUtils.convertNullString(gatewayDevice.model, false));

        // ethportInfo is passed as null when the device has no information block.
        portAdapter.submitWithPortInfo(items, (gatewayDevice.information == null) ? null : gatewayDevice.information.ethportInfo);

        binding.topBar.ipText.setText(wan1IP == null ? "--" : wan1IP);
        // For WAN2 an empty string also shows "--"; for WAN1 only null does.
        binding.bottomBar.ipText.setText(wan2IP == null || wan2IP.isEmpty() ? "--" : wan2IP);

        // Both rows show the longer of the two addresses
        binding.topBar.alignText.setText(((wan1IP == null ? "--" : wan1IP).length() > (wan2IP == null ? "--" : wan2IP).length() ? wan1IP : wan2IP));
        binding.bottomBar.alignText.setText(((wan1IP == null ? "--" : wan1IP).length() > (wan2IP == null ? "--" : wan2IP).length() ? wan1IP : wan2IP));

        binding.topBar.descText.setText(wan1Desc == null ? "--" : wan1Desc);
        binding.bottomBar.descText.setText(wan2Desc == null ? "--" : wan2Desc);
        binding.accountText.setText(wanPolicy != null ? wanPolicy.getDisplayTag(this) : "--");

        // A null VPN flag counts as false; each flag shows or hides its layout and its text
        // together.
        boolean enabledClientVpn = gatewayDevice.isClientVpn != null && gatewayDevice.isClientVpn;
        boolean enabledS2sVpn = gatewayDevice.isS2sVpn != null && gatewayDevice.isS2sVpn;
        binding.clientVpnLayout.setVisibility(enabledClientVpn ? View.VISIBLE : View.GONE);
        binding.hintText.setVisibility(enabledClientVpn ? View.VISIBLE : View.GONE);

        binding.siteVpnLayout.setVisibility(enabledS2sVpn ? View.VISIBLE : View.GONE);
        binding.timeText.setVisibility(enabledS2sVpn ? View.VISIBLE : View.GONE);


        binding.regionText.setText(EzmUtils.convertNullString(gatewayDevice.serial_number, false));
        binding.subtitleText.setText(EzmUtils.convertNullString(EzmUtils.getMacString(gatewayDevice.mac), false));

        boolean upToDate = gatewayDevice.isConfigUpToDate != null && gatewayDevice.isConfigUpToDate;

        // Hidden again on every bind, whatever its state before.
        binding.detailLayout.setVisibility(View.GONE);
        // "Up to date" needs both online and upToDate. An offline device with upToDate true still
        // reads ConfigurationOutOfDate and gets OutOfDateHint below.
        binding.nameText.setText(getBaseContext().getString(online && upToDate ? R.string.ConfigurationUpToDate : R.string.ConfigurationOutOfDate));

        if (online) {
            binding.errorText.setText(getBaseContext().getString(R.string.Online));
            binding.menuImage.setImageResource(R.drawable.dot_green);
            binding.emailText.setText(upToDate ? R.string.UpToDateHint : R.string.ConfigurationOutOfDate_Online);
        } else {
            binding.menuImage.setImageResource(R.drawable.dot_offline);
            binding.errorText.setText(getBaseContext().getString(R.string.Offline));
            binding.emailText.setText(R.string.OutOfDateHint);
        }
    }

    /**
     * Throughput mode drives statusInclude, and any other mode drives titleInclude. Day, week and
     * month each mark exactly one button; any other type leaves the buttons as they were.
     */
    public final void updatePeriodButtons(EzmUtils.PeriodType3 type, EzmUtils.TrafficMode mode) {
        CalendarBinding binding = mode == EzmUtils.TrafficMode.throughput ? this.binding.statusInclude : this.binding.titleInclude;
        switch (type) {
            case PERIOD_DAY:
                setFilterSelected(binding.tvDay, true);
                setFilterSelected((TextView) binding.tvWeek, false);
                setFilterSelected((TextView) binding.tvMonth, false);
                break;
            case PERIOD_WEEK:
                setFilterSelected(binding.tvDay, false);
                setFilterSelected((TextView) binding.tvWeek, true);
                setFilterSelected((TextView) binding.tvMonth, false);
                break;
            case PERIOD_MONTH:
                setFilterSelected(binding.tvDay, false);
                setFilterSelected((TextView) binding.tvWeek, false);
                setFilterSelected((TextView) binding.tvMonth, true);
                break;
        }
    }

    /**
     * While shown, FLAG_NOT_TOUCHABLE stops the window from receiving touches, so every show must
     * be matched by a hide or the screen stays unresponsive.
     */
    public final void setOverlay(boolean show) {
        if (show) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Notification entry starts DashboardActivity with the network extras and the Device_AP
     * destination tag, then finishes. Otherwise RESULT_OK is set only when viewModel.paused is
     * true, reusing the launch intent with the ids added; if not, the screen finishes with no
     * result set.
     */
    @Override
    public final void onBackPressed() {
        if(isNotificationDirect) {
            final Intent i = new Intent(this, DashboardActivity.class);
            i.putExtra("orgId", orgId);
            i.putExtra("hvId", hvId);
            i.putExtra("networkId", networkId);
            i.putExtra("name", networkName);
            i.putExtra("app_destination", EzmUtils.NotificationType.Device_AP.getTag());
            startActivity(i);
            finish();

        } else {
            if (viewModel.paused) {
                Intent i = getIntent();
                i.putExtra("Type", inventoryType);
                i.putExtra("hvId", hvId);
                i.putExtra("networkId", networkId);
                i.putExtra("deviceId", deviceId);
                setResult(RESULT_OK, i);
            }
            finish();
        }
    }

    /**
     * True switches to name editing: it swaps mainLayout for overlayLayout and the confirm button,
     * enables the input and opens the keyboard. It also hides phoneText and disables cancelButton
     * until editing ends.
     */
    public final void setSearchMode(boolean searchMode) {
        binding.mainLayout.setVisibility(searchMode ? View.GONE : View.VISIBLE);
        binding.overlayLayout.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        binding.confirmButton.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        binding.searchInput.setEnabled(searchMode);
        if (searchMode) {
            EzmUtils.openKeyboard(this, binding.searchInput);
        } else {
            EzmUtils.closeKeyboard(this, binding.searchInput);
        }
        binding.phoneText.setVisibility(searchMode ? View.INVISIBLE : View.VISIBLE);
        binding.cancelButton.setEnabled(!searchMode);
    }

    /**
     * Any exception while styling is printed and ignored, leaving the button as it was.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setFilterSelected(TextView textView, boolean selected) {
        int background = selected ? R.drawable.corner_filter_selected : R.drawable.corner_filter_unselected_gw;
        try {
            textView.setBackground(getDrawable(background));
            int color = selected ? R.color.colorPrimary : R.color.textColorNumber;
            textView.setTextColor(getColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bound to the Looper of the thread that loads the class. Being static, it is shared by every
     * instance, and loadTrafficChart posts on it.
     */
    public static final Handler mainHandler = new Handler();
    // The observers and click listeners of this screen post on it under this name.
    public static final Handler uiHandler = mainHandler;

    /**
     * Throughput charts load the traffic page; every other mode loads the latency page.
     */
    public static String trafficChartUrl = "file:///android_asset/dashboard_traffic_gw.html";
    public static String latencyChartUrl = "file:///android_asset/dashboard_latency_gw.html";

    /**
     * Mode picks one of two view sets: throughput uses helpWeb, pb_update, countText and
     * bottomLayout, and any other mode uses contentWeb, progressBar, priceText and headerLayout.
     * Posting runs the chart on the handler's thread later, not during this call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void loadTrafficChart(EzmUtils.TrafficMode mode, NetworkGatewayTraffic traffic) {
        String url = mode == EzmUtils.TrafficMode.throughput ? trafficChartUrl : latencyChartUrl;
        WebView webView = mode == EzmUtils.TrafficMode.throughput ? binding.helpWeb : binding.contentWeb;
        ProgressBar progressBar = mode == EzmUtils.TrafficMode.throughput ? binding.pb_update : binding.progressBar;
        TextView countText = mode == EzmUtils.TrafficMode.throughput ? binding.countText : binding.priceText;
        ConstraintLayout emptyLayout = mode == EzmUtils.TrafficMode.throughput ? binding.bottomLayout : binding.headerLayout;
        final GatewayTrafficRunnable runnable = new GatewayTrafficRunnable(this, webView, url, mode, traffic, emptyLayout, countText, progressBar);

        mainHandler.post(runnable);
    }

    // Busy while the loading overlay shows; the click listeners skip their action meanwhile.
    public boolean isBusy = false;

    /**
     * Keeps isBusy and the overlay in step, so the listeners' busy check matches what the screen
     * shows.
     */
    public final void setLoading(boolean loading) {
        isBusy = loading;
        setOverlay(loading);
    }

    public final void setEditMode(boolean editMode) {
        setSearchMode(editMode);
    }

    public final void showDevice(GatewayDevice gatewayDevice) {
        bindDevice(gatewayDevice);
    }

    public final void showTraffic(EzmUtils.TrafficMode mode, NetworkGatewayTraffic traffic) {
        loadTrafficChart(mode, traffic);
    }

    /** A period change: marks the period's button and queues the traffic request for it. */
    public final void loadTraffic(EzmUtils.PeriodType3 period, EzmUtils.TrafficMode mode) {
        // The buttons change before any response arrives. Unlike onCreate, this path does not set
        // busy.
        updatePeriodButtons(period, mode);
        TrafficResultListener trafficListener = new TrafficResultListener(viewModel, mode, period);
        TrafficStatsTask trafficTask = new TrafficStatsTask(viewModel, viewModel.handler, trafficListener, period, mode);
        // Locked like every other access to the task list.
        synchronized (viewModel.tasks) {
            viewModel.tasks.add(trafficTask);
        }
    }

    /** A refresh: looks the gateway up again by its MAC, as on opening. */
    public final void loadData(boolean showLoading) {
        // False gives a silent refresh with no busy state.
        if (showLoading) {
            viewModel.busy.setValue(Boolean.TRUE);
        }
        // Uses the current mac, which the last bindDevice may have replaced.
        GatewayDeviceTask deviceTask = new GatewayDeviceTask(viewModel, viewModel.handler, new GatewayLookupListener(viewModel), mac);
        synchronized (viewModel.tasks) {
            viewModel.tasks.add(deviceTask);
        }
    }
}
