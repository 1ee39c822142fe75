/*
 * Drives the network dashboard screen. It receives AP, client, gateway, VLAN, SSID and traffic
 * statistics callbacks from its host DashboardActivity, shows them on a DashboardHost created in
 * onCreateView, and routes taps on that host to other activities or device pages. Raw traffic
 * results are kept in statisticsResults and aggregated per period by buildTopStats into AP and
 * SSID top-N lists, which are cached by period until the next statistics load clears them. A map
 * of per-source loading flags, written while synchronized on the map itself, gates when top-N
 * building runs and whether the refresh indicator stays on. ClientVpnTask and RadarStatsTask are
 * each created only while their field is null, and both are cancelled in onStop once the activity
 * is finishing.
 */
package com.lorsara.telrotra.NwDashboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DashboardBindingBase;
import app.callbacks.MultiCallback;
import app.dashboard.FunctionComparator;
import app.dashboard.FunctionComparator2;
import app.dashboard.GatewaySizeListener;
import app.dashboard.RadarStatsListener;
import app.dashboard.TypeSortRunnable;
import app.dialogs.SortDialog;
import app.telrotra.ui.AlertsViewModel;
import app.ui.adapter.DashboardNavigator;
import dashboard.DashboardHost;

import base.BaseActivity;
import base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;
import com.lorsara.telrotra.NwDashboard.general.vlan.NetworkVLANSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsData;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.sse.network.data.SsidConfig;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;
import com.lorsara.util.ezmcloud.model.TopnApStatsList;
import com.lorsara.util.ezmcloud.model.TopnSsidStatsList;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import my.data.AlertInfo;
import my.data.AlertListData;
import my.data.AlertType;
import my.data.SsidProfile;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;



import runnables.RefreshRunnable;
import runnables.ToggleRunnable;

import factories.NetworkViewModelFactory;

import rd.LayoutDateTopnBinding;

public final class
DashboardFragment extends BaseFragment<DashboardActivity> implements
DashboardHost.DashboardListener, DashboardActivity.DashboardDataListener, DashboardActivity.RefreshListener
{
    public static final int NO_VALUE;
    /**
     * Lazily created DashboardStatusMap from DashboardActivity.DataSource to a Boolean loading
     * state. Each write to it happens inside a block synchronized on the map, and
     * updateRefreshState treats any true entry other than Statistics_Dolphin as work still
     * running.
     */
    public final Lazy loadingFlags;
    public final ArrayList ssidDetails;
    /**
     * Scoped to this fragment's own ViewModelStore and built on first getViewModel call through
     * the factory provider set up in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * ClientVpnTask, created from onCreateView or onHomeClicked only when the host has a gateway
     * and this field is still null. While non-null it keeps the Client loading flag true in
     * onLoadingChanged.
     */
    public EzmAsyncTask<?> alertsTask;
    /**
     * RadarStatsTask, created from onResume while needsRefresh is set; it has the same null guard,
     * onStop cancellation and Client-flag role as alertsTask.
     */
    public EzmAsyncTask<?> resumeTask;
    /**
     * Set in onViewCreated and not cleared in this class. Until it is set, onLoadingChanged hands
     * its arguments to a TypeSortRunnable posted after 500 ms instead of touching the flags.
     */
    public boolean viewCreated;
    /**
     * Bound to the Looper of the thread that builds the fragment. It carries the deferred loading
     * updates, is handed to both tasks, and loses all pending callbacks in onStop when the
     * activity finishes.
     */
    public final Handler handler;
    /**
     * Access points from the last AP list, keyed by MAC upper-cased with Locale.ROOT. Statistics
     * devices and tapped MACs are upper-cased the same way, so keys match whatever case the source
     * used.
     */
    public final HashMap apsByMac;
    /**
     * Per-device traffic results from the last onStatisticsLoaded. When this list is empty,
     * setPeriod and isBusy return false without touching the UI.
     */
    public final ArrayList statisticsResults;
    /**
     * Top-N lists per period, filled by buildTopStats and cleared with ssidStatsByPeriod whenever
     * new statistics arrive. setPeriod reuses an entry only when both maps hold one for the
     * period.
     */
    public final HashMap<EzmUtils.DolphinPeriodType, TopnApStatsList> apStatsByPeriod;
    public final HashMap<EzmUtils.DolphinPeriodType, TopnSsidStatsList> ssidStatsByPeriod;
    /**
     * Starts true and is set true again by onRefreshRequested. While true, onResume reloads the
     * notification list and may start RadarStatsTask; this class does not reset it.
     */
    public volatile boolean needsRefresh;
    /**
     * Each of the wired and client callbacks stores its own count and then shows the sum, using
     * the other count's latest value. Volatile makes each write visible to the other callback on
     * any thread.
     */
    public volatile int wiredCount;
    public volatile int wirelessCount;
    /**
     * Created in onCreateView. Each UI update in this class checks it for null, so callbacks
     * before the view exists still store their data but skip the screen.
     */
    public DashboardHost ui;
    /**
     * Last gateway list received, whatever its success flag; updateGateway receives it together
     * with selectedPeriod.
     */
    public GatewayDeviceList gatewayList;
    public Integer selectedPeriod;

    static{
        NO_VALUE = 0;
    }

    /**
     * Only marks the flag; the reload itself happens on the next onResume.
     */
    @Override
    public final void onRefreshRequested() {
        this.needsRefresh = true;
    }

    /**
     * Shows the VLAN count in averageText. A null list shows --, and an empty list shows 0.
     */
    @Override
    public final void onVlansLoaded(List<NetworkVLAN> list) {
        if (this.ui != null) {
            int size = list != null ? list.size() : -1;
            if (size < 0) {
                this.ui.binding.averageText.setText("--");
            } else {
                this.ui.binding.averageText.setText("" + size);
            }
        }
    }

    @Override
    public final void onSwitchListLoaded(boolean success, boolean cached, int code, String message, SwitchProfileList list, boolean last) {
    }

    /**
     * Aggregates statisticsResults into AP and SSID top-N lists for one period, caches both under
     * that period and pushes them to the host. Only devices whose upper-cased MAC is in apsByMac
     * count. Each sample with tid at or below the period's integer tag adds rx to download and tx
     * to upload. Example: samples (tid 1, rx 10, tx 5) and (tid 3, rx 4, tx 1) with tag 2 give
     * that AP download 10, upload 5 and usage 15. With updateUi false, only the cache and the two
     * top-N tables are refreshed.
     */
    public final void buildTopStats(boolean updateUi, EzmUtils.DolphinPeriodType type) {
        ArrayList apList = new ArrayList<>();
        HashMap ssidMap = new HashMap<>();
        long totalDownload = 0L;
        long totalUpload = 0L;

        for (NetworkDeviceStatisticsResult result : (ArrayList<NetworkDeviceStatisticsResult>) statisticsResults) {
            String mac = result.device.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(mac, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (apsByMac.containsKey(mac)) {
                long apDownload = 0L;
                long apUpload = 0L;

                for (NetworkDeviceStatisticsData data : result.result) {
                    int tid = data.tid;
                    long tx = data.tx;
                    long rx = data.rx;
                    List<SsidConfig> configs = data.ssidList;
                    // only samples inside the selected period are counted
                    if (tid <= type.getIntegerTag()) {
                        apDownload += rx;
                        apUpload += tx;
                        // The shared totals grow only here, so they cover in-period samples of
                        // known APs and nothing else.
                        totalUpload += tx;
                        totalDownload += rx;

                        for (SsidConfig config : configs) {
                            String profileId = config.ssidProfileId;
                            String ssidName = config.ssidName;
                            long upload = config.tx;
                            long download = config.rx;
                            TopnSsidStatsList.TopnSsidStats stats;
                            // SSIDs are merged by profile id, not by name, and an entry keeps the
                            // first name seen. Configs with tx 2, rx 3 and then tx 1, rx 1 under
                            // one profile id give upload 3, download 4 and usage 7.
                            if (ssidMap.get(profileId) != null) {
                                stats = (TopnSsidStatsList.TopnSsidStats) ssidMap.get(profileId);
                                Intrinsics.checkNotNull(stats);
                                stats.upload = stats.upload + upload;
                                stats = (TopnSsidStatsList.TopnSsidStats) ssidMap.get(profileId);
                                Intrinsics.checkNotNull(stats);
                                stats.download = stats.download + download;
                                stats = (TopnSsidStatsList.TopnSsidStats) ssidMap.get(profileId);
                                Intrinsics.checkNotNull(stats);
                                stats.usage = upload + download + stats.usage;
                            } else {
                                stats = new TopnSsidStatsList.TopnSsidStats();
                                stats.ssid_name = ssidName;
                                stats.download = download;
                                stats.upload = upload;
                                stats.usage = download + upload;
                                ssidMap.put(profileId, stats);
                            }
                        }
                    }
                }

                TopnApStatsList.TopnApStats apStats = new TopnApStatsList.TopnApStats();
                // An AP whose in-period rx and tx are both zero gets no entry. Name and model come
                // from its record in the AP list.
                if (apDownload != 0L || apUpload != 0L) {
                    NetworkDeviceAp ap = (NetworkDeviceAp) apsByMac.get(mac);
                    apStats.name = ap == null ? mac : ap.name;
                    apStats.model = ap != null ? ap.model : null;
                    apStats.mac = mac;
                    apStats.download = apDownload;
                    apStats.upload = apUpload;
                    apStats.usage = apDownload + apUpload;
                    apList.add(apStats);
                }
            }
        }

        ApUsageComparator apComparator = ApUsageComparator.INSTANCE;
        // The list is sorted highest usage first. The totals below equal the sum of the listed
        // APs' download and upload, because skipped APs contributed zero.
        CollectionsKt.sortWith(apList, new FunctionComparator2(apComparator));
        TopnApStatsList apStatsList = new TopnApStatsList();
        apStatsList.aps = apList;
        apStatsList.totalDownload = totalDownload;
        apStatsList.totalUpload = totalUpload;
        long totalUsage = totalDownload + totalUpload;
        apStatsList.totalUsage = totalUsage;
        ArrayList ssidList = new ArrayList<>();

        for (TopnSsidStatsList.TopnSsidStats stats : (Collection<TopnSsidStatsList.TopnSsidStats>) ssidMap.values()) {
            Intrinsics.checkNotNull(stats);
            Number usage = stats.usage;
            Intrinsics.checkNotNullExpressionValue(usage, "d!!.usage");
            // SSIDs with zero usage are left out of the table, but they stay in ssidMap and still
            // feed the profile list built below.
            if (usage.longValue() > 0L) {
                ssidList.add(stats);
            }
        }

        SsidUsageComparator ssidComparator = SsidUsageComparator.INSTANCE;
        CollectionsKt.sortWith(ssidList, new FunctionComparator(ssidComparator));
        // The SSID list is given the same totals as the AP list, derived from per-sample rx and tx
        // rather than from the SSID entries' own sums.
        TopnSsidStatsList ssidStatsList = new TopnSsidStatsList();
        ssidStatsList.ssidList = ssidList;
        ssidStatsList.totalDownload = totalDownload;
        ssidStatsList.totalUpload = totalUpload;
        ssidStatsList.totalUsage = totalUsage;
        // Caching happens before any UI work, so a later setPeriod for this period can serve both
        // lists without aggregating again.
        this.apStatsByPeriod.put(type, apStatsList);
        this.ssidStatsByPeriod.put(type, ssidStatsList);
        // The indicator becomes visible only if some stored result has a sample with rx plus tx
        // above zero. The scan covers every stored result, including devices missing from apsByMac
        // and samples outside the period.
        if (updateUi) {
            DashboardHost dashboard = this.ui;
            if (dashboard != null) {
                // first device that reported any traffic
                ArrayList results = statisticsResults;
                NetworkDeviceStatisticsResult activeResult = null;
                if (results != null) {
                    for (Object item : results) {
                        NetworkDeviceStatisticsResult candidate = (NetworkDeviceStatisticsResult) item;
                        NetworkDeviceStatisticsData activeData = null;
                        if (candidate != null && candidate.result != null) {
                            for (NetworkDeviceStatisticsData data : candidate.result) {
                                if (data.rx + data.tx > 0L) {
                                    activeData = data;
                                    break;
                                }
                            }
                        }

                        if (activeData != null) {
                            activeResult = candidate;
                            break;
                        }
                    }
                }

                boolean hasTraffic = activeResult != null;
                LayoutDateTopnBinding indicator = dashboard.binding.progressIndicator;
                View layout;
                switch (indicator.state) {
                    case 2:
                        layout = indicator.layout;
                        break;
                    default:
                        layout = indicator.layout;
                        break;
                }

                layout.setVisibility(hasTraffic ? View.VISIBLE : View.INVISIBLE);
            }

            dashboard = this.ui;
            if (dashboard != null) {
                // The profile list is rebuilt from every SSID seen in the period, including
                // zero-usage ones, and amountText is enabled only when at least one exists.
                dashboard.ssidProfiles.clear();
                if (!ssidMap.isEmpty()) {
                    dashboard.binding.amountText.setEnabled(true);
                    int size = ssidMap.size();

                    for (Map.Entry entry : (Set<Map.Entry>) ssidMap.entrySet()) {
                        TopnSsidStatsList.TopnSsidStats value = (TopnSsidStatsList.TopnSsidStats) entry.getValue();
                        dashboard.ssidProfiles.add(new SsidProfile((String) entry.getKey(), value.ssid_name));
                    }

                    if (size > 0) {
                        dashboard.updateSsidLabel(dashboard.retryCount);
                    }
                } else {
                    // With no SSID data, a RefreshRunnable for the host is posted on
                    // separatorFour, the All SSIDS text is shown, and the host's listener isBusy
                    // is called when retryCount is zero.
                    DashboardHost.DashboardTab tab = DashboardHost.DashboardTab.Throughput;
                    switch (tab) {
                        case Throughput:
                            dashboard.binding.separatorFour.post(new RefreshRunnable(3, dashboard, true));
                            break;
                        default:
                            break;
                    }
                    dashboard.showMessage(dashboard.context.getString(R.string.All_SSIDS));
                    if (dashboard.retryCount == 0) {
                        dashboard.listener.isBusy();
                    }
                }
            }

            dashboard = this.ui;
            if (dashboard != null) {
                dashboard.refreshData(statisticsResults);
            }
        }

        // This runs whether or not updateUi is set, so a period change also refreshes both tables.
        // requireNonNull cannot fail because the AP list for this period was stored just above.
        DashboardHost apTarget = this.ui;
        if (apTarget != null) {
            TopnApStatsList apData = this.apStatsByPeriod.get(type);
            Objects.requireNonNull(apData);
            apTarget.setTopnApData(apData);
        }

        DashboardHost ssidTarget = this.ui;
        if (ssidTarget != null) {
            ssidTarget.setTopnSsidData(this.ssidStatsByPeriod.get(type));
        }
    }

    /**
     * Stores the list and marks GatewayList_Api as finished whatever success, code and message
     * say. The host shows the gateway only when the ClientVpn flag is already false; otherwise
     * only the field changes here.
     */
    @Override
    public final void onGatewayListLoaded(boolean success, int code, String message, GatewayDeviceList list) {
        this.gatewayList = list;
        synchronized (this.getLoadingFlags()) {
            HashMap flags = this.getLoadingFlags();
            Boolean done = Boolean.FALSE;
            flags.put(DashboardActivity.DataSource.GatewayList_Api, done);
            if (Intrinsics.areEqual(this.getLoadingFlags().get(DashboardActivity.DataSource.ClientVpn), done)) {
                DashboardHost dashboard = this.ui;
                if (dashboard != null) {
                    dashboard.updateGateway(this.gatewayList, this.selectedPeriod);
                }
            }

            this.updateRefreshState();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns true when statistics are on hand, after asking the host to redraw them. With none
     * stored, it returns false and does nothing else.
     */
    @Override
    public final boolean isBusy() {
        ArrayList list = statisticsResults;
        if (list == null || list.isEmpty()) {
            return false;
        }
        DashboardHost dashboard = this.ui;
        if (dashboard != null) {
            dashboard.refreshData(statisticsResults);
        }
        return true;
    }

    /**
     * Tasks and pending handler messages are cleared only when the activity is finishing. An
     * ordinary stop, such as moving to the background, leaves them running.
     */
    @Override
    public final void onStop() {
        super.onStop();
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        if (((DashboardActivity) root).isFinishing()) {
            EzmAsyncTask<?> task = this.resumeTask;
            if (task != null) {
                task.cancel();
            }

            task = this.alertsTask;
            if (task != null) {
                task.cancel();
            }

            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Counts a source as loading when its flag is true and it is not Statistics_Dolphin. Example:
     * {Client=true, Statistics_Dolphin=true} means loading, while {Client=false,
     * Statistics_Dolphin=true} does not. The swipe spinner is only turned off here, never on.
     * Callers in synchronized blocks hold the map's lock, but onCreateView and onHomeClicked call
     * this without it.
     */
    public final void updateRefreshState() {
        Map flags = this.getLoadingFlags();
        Map pending = new LinkedHashMap<>();
        Iterator iterator = flags.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Dolphin statistics do not keep the refresh indicator running
            if (entry.getKey() != DashboardActivity.DataSource.Statistics_Dolphin && (Boolean) entry.getValue()) {
                pending.put(entry.getKey(), entry.getValue());
            }
        }

        boolean loading = !pending.isEmpty();
        DashboardHost dashboard = this.ui;
        if (dashboard != null) {
            boolean shown = dashboard.binding.separatorThree.getVisibility() == View.VISIBLE;
            SwipeRefreshLayout layout = dashboard.binding.refreshLayout;
            if (layout.isRefreshing() && !loading) {
                layout.setRefreshing(false);
            }

            // A ToggleRunnable is posted only when separatorThree's visibility differs from the
            // loading state, so repeated calls with no change post nothing.
            if (shown != loading) {
                dashboard.binding.separatorThree.post(new ToggleRunnable(1, dashboard, loading));
            }
        }
    }

    /**
     * The first call creates the map. Kotlin's default lazy mode is synchronized, so concurrent
     * first calls get the same instance, and every synchronized block locks that one object.
     */
    public final DashboardStatusMap getLoadingFlags() {
        return (DashboardStatusMap) this.loadingFlags.getValue();
    }

    /**
     * Builds the DashboardHost from the host activity's timezone and gateway flag, binds it to the
     * inflated layout, syncs the refresh indicator, and, when a gateway exists, creates
     * ClientVpnTask unless one already exists. Every getHostActivity read is null-checked and
     * throws if the fragment is detached.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d("Dashboard_Dashboard", "onCreateView");
        DashboardBindingBase binding = (DashboardBindingBase) DataBindingUtil.inflate(inflater, R.layout.activity_dashboard_dashboard, container, false, null);
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        String timezone = ((DashboardActivity) root).timezone;
        root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        boolean hasGateway = ((DashboardActivity) root).hasGateway;
        this.ui = new DashboardHost(this.getContext(), timezone, hasGateway, binding, this);
        binding.setViewModel(this.ui);
        this.updateRefreshState();
        if (hasGateway) {
            BaseActivity activity = this.getHostActivity();
            Intrinsics.checkNotNull(activity);
            String orgId = ((DashboardActivity) activity).orgId;
            activity = this.getHostActivity();
            Intrinsics.checkNotNull(activity);
            String hvId = ((DashboardActivity) activity).hvId;
            activity = this.getHostActivity();
            Intrinsics.checkNotNull(activity);
            String networkId = ((DashboardActivity) activity).networkId;
            if (this.alertsTask == null) {
                Handler taskHandler = this.handler;
                GatewaySizeListener listener = new GatewaySizeListener(this);
                this.alertsTask = new ClientVpnTask(orgId, hvId, networkId, this, taskHandler, listener);
            }
        }

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Replaces the stored results and drops every cached period, so setPeriod cannot serve lists
     * built from older data. Top-N building runs at once only if onApListLoaded has already set
     * Statistics_Api to false. It uses the host's period, or 6 hours when there is no host or no
     * period.
     */
    @Override
    public final void onStatisticsLoaded(List<NetworkDeviceStatisticsResult> list) {
        // The clear and addAll happen outside the lock; a null list makes addAll throw after the
        // old results are already gone.
        statisticsResults.clear();
        this.apStatsByPeriod.clear();
        this.ssidStatsByPeriod.clear();
        statisticsResults.addAll(list);
        synchronized (this.getLoadingFlags()) {
            if (Intrinsics.areEqual(Boolean.FALSE, this.getLoadingFlags().get(DashboardActivity.DataSource.Statistics_Api))) {
                DashboardHost dashboard = this.ui;
                EzmUtils.DolphinPeriodType period;
                if (dashboard != null) {
                    period = dashboard.period;
                } else {
                    period = null;
                }

                this.buildTopStats(true, period == null ? EzmUtils.DolphinPeriodType.PERIOD_6_HOURS : period);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Rebuilds the MAC index. A null list or null aps leaves it empty, and a later AP with the
     * same upper-cased MAC replaces an earlier one. Afterwards Statistics_Api is marked finished,
     * so later statistics loads build at once. Building also happens now if Statistics_Dolphin is
     * already false, falling back to 6 hours as onStatisticsLoaded does.
     */
    @Override
    public final void onApListLoaded(boolean success, boolean cached, int code, String message, ApNetworkList list) {
        this.apsByMac.clear();
        EzmUtils.DolphinPeriodType period = null;
        if ((list != null ? list.aps : null) != null) {
            for (NetworkDeviceAp ap : list.aps) {
                HashMap map = this.apsByMac;
                String mac = ap.mac;
                Intrinsics.checkNotNullExpressionValue(mac, "networkDeviceAp.mac");
                String key = mac.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                map.put(key, ap);
            }
        }

        synchronized (this.getLoadingFlags()) {
            HashMap flags = this.getLoadingFlags();
            Boolean done = Boolean.FALSE;
            // The flag is written before updateRefreshState runs, so the indicator already counts
            // this source as done.
            flags.put(DashboardActivity.DataSource.Statistics_Api, done);
            this.updateRefreshState();
            if (Intrinsics.areEqual(done, this.getLoadingFlags().get(DashboardActivity.DataSource.Statistics_Dolphin))) {
                DashboardHost dashboard = this.ui;
                if (dashboard != null) {
                    period = dashboard.period;
                }

                this.buildTopStats(true, period == null ? EzmUtils.DolphinPeriodType.PERIOD_6_HOURS : period);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Copies the activity's orgId, hvId and networkId into the view model on every resume. orgId
     * and networkId must be non-null or the checks throw; hvId is assigned unchecked. While
     * needsRefresh is set, it reloads notifications and creates RadarStatsTask if none exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.d("Dashboard_Dashboard", "onResume");
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        String orgId = ((DashboardActivity) root).orgId;
        root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        String hvId = ((DashboardActivity) root).hvId;
        root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        String networkId = ((DashboardActivity) root).networkId;
        AlertsViewModel model = this.getViewModel();
        Intrinsics.checkNotNullExpressionValue(orgId, "org");
        model.orgId = orgId;
        this.getViewModel().deviceFilter = hvId;
        model = this.getViewModel();
        Intrinsics.checkNotNullExpressionValue(networkId, "network");
        model.networkId = networkId;
        if (this.needsRefresh) {
            this.getViewModel().refreshNotificationList();
        }

        if (this.resumeTask == null && this.needsRefresh) {
            Handler taskHandler = this.handler;
            RadarStatsListener listener = new RadarStatsListener(this);
            this.resumeTask = new RadarStatsTask(orgId, hvId, networkId, this, taskHandler, listener);
        }
    }

    /**
     * Marks the view ready and then observes two view model LiveData with the view's lifecycle
     * owner, so both observers are removed when the view is destroyed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        Log.d("Dashboard_Dashboard", "onViewCreated");
        LiveData alertList = this.getViewModel().alertList;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Shows the attention styling when any alert list holds an alert whose status is Occurred.
        // Otherwise, including for a null or empty list, it shows the OK icon, title, text colour
        // and background.
        final class AlertStatusFunction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Iterable alertLists = (List) value;
                AlertListData alerting = null;
                if (alertLists != null) {
                    for (Object item : alertLists) {
                        boolean hasOccurred = false;
                        for (AlertInfo info : ((AlertListData) item).getAlertInfoList()) {
                            int noValue = DashboardFragment.NO_VALUE;
                            if (info.getStatus() == AlertType.Occurred) {
                                hasOccurred = true;
                                break;
                            }
                        }

                        if (hasOccurred) {
                            alerting = (AlertListData) item;
                            break;
                        }
                    }
                }

                boolean attention = alerting != null;
                DashboardHost dashboard = DashboardFragment.this.ui;
                if (dashboard != null) {
                    DashboardHost.HealthLevel level = attention ? DashboardHost.HealthLevel.isAttention : DashboardHost.HealthLevel.isOk;
                    int icon;
                    int title;
                    int textColor;
                    int background;
                    switch (level) {
                        case isOk:
                            icon = R.drawable.ic_monitor_ok;
                            title = R.string.DashboardOKTitle_Fit;
                            textColor = R.color.btnTextColorGreen;
                            background = R.color.background_status_ok;
                            break;
                        case isPotential:
                        case isAttention:
                            icon = R.drawable.ic_monitor_issue;
                            title = R.string.HomeAttentionTitle;
                            textColor = R.color.btnTextColorRed;
                            background = R.color.background_status_attention;
                            break;
                        default:
                            return Unit.INSTANCE;
                    }

                    dashboard.binding.iconPrimary.setImageResource(icon);
                    dashboard.binding.countText.setText(dashboard.context.getString(title));
                    dashboard.binding.countText.setTextColor(dashboard.context.getColor(textColor));
                    dashboard.binding.chartLayout.setBackgroundColor(dashboard.context.getColor(background));
                }

                return Unit.INSTANCE;
            }

            public AlertStatusFunction() {
                super(1);
            }
        }

        AlertStatusFunction alertStatusFunction = new AlertStatusFunction();
        alertList.observe(owner, new FunctionObserver(alertStatusFunction));
        LiveData loading = this.getViewModel().loading;
        LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        BooleanNoOpFunction noOp = BooleanNoOpFunction.INSTANCE;
        loading.observe(loadingOwner, new FunctionObserver(noOp));
    }

    /**
     * Updates the wireless count and shows the total: after wired 3 and then wireless 5, the text
     * reads 3 and then 8.
     */
    @Override
    public final void onClientsLoaded(ArrayList wirelessList) {
        Intrinsics.checkNotNullParameter(wirelessList, "wirelessList");
        this.wirelessCount = wirelessList.size();
        DashboardHost dashboard = this.ui;
        if (dashboard != null) {
            int total = this.wiredCount + this.wirelessCount;
            dashboard.binding.valueText.setText("" + total);
        }
    }

    /**
     * Mirror of onClientsLoaded for the wired count; the shown total adds the latest wireless
     * count.
     */
    @Override
    public final void onDeviceStatusUpdated(ArrayList wiredList) {
        Intrinsics.checkNotNullParameter(wiredList, "wiredList");
        this.wiredCount = wiredList.size();
        DashboardHost dashboard = this.ui;
        if (dashboard != null) {
            int total = this.wiredCount + this.wirelessCount;
            dashboard.binding.valueText.setText("" + total);
        }
    }

    /**
     * Switches the bottom navigation to index 3 unless that tab is already selected; no data is
     * reloaded here.
     */
    @Override
    public final void onRefresh() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardNavigator navigator = ((DashboardActivity) root).presenter;
        if (navigator.selectedTab != 3) {
            navigator.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(3));
        }
    }

    /**
     * Once the view exists, only two sources are recorded. Statistics_Dolphin stores the value and
     * shows or hides the chart. Client stays true while either task field is set: enabled false
     * with alertsTask non-null still stores true. Every other source only re-evaluates the
     * indicator.
     */
    @Override
    public final void onLoadingChanged(DashboardActivity.DataSource type, boolean enabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (!this.viewCreated) {
            // view not ready yet, try again shortly
            this.handler.postDelayed(new TypeSortRunnable(this, type, enabled), 500L);
        } else {
            synchronized (this.getLoadingFlags()) {
                if (type == DashboardActivity.DataSource.Statistics_Dolphin) {
                    Boolean value = enabled;
                    this.getLoadingFlags().put(type, value);
                    DashboardHost dashboard = this.ui;
                    if (dashboard != null) {
                        dashboard.setChartVisible(enabled);
                    }
                } else if (type == DashboardActivity.DataSource.Client) {
                    this.getLoadingFlags().put(type, enabled || this.resumeTask != null || this.alertsTask != null);
                }

                this.updateRefreshState();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Opens the picker preselected on current. The choice is handled by a MultiCallback that holds
     * this fragment and the same options array.
     */
    @Override
    public final void showOptions(String current, String[] options) {
        Intrinsics.checkNotNullParameter(current, "current");
        new PickerDialog(this.requireContext(), new MultiCallback(4, this, options), options).showWithSelection(current);
    }

    /**
     * Reloads the dashboard. It refreshes the indicator, empties the activity's client and device
     * status lists, asks the activity to load network data, and creates ClientVpnTask when a
     * gateway exists and none was created.
     */
    @Override
    public final void onHomeClicked() {
        this.updateRefreshState();
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        // deviceStatusList is cleared under the clientInfoList lock too, so code holding that lock
        // sees both lists empty together.
        synchronized (activity.clientInfoList) {
            activity.clientInfoList.clear();
            activity.deviceStatusList.clear();
        }

        activity.loadNetworkData();
        root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        if (((DashboardActivity) root).hasGateway) {
            root = this.getHostActivity();
            Intrinsics.checkNotNull(root);
            String orgId = ((DashboardActivity) root).orgId;
            root = this.getHostActivity();
            Intrinsics.checkNotNull(root);
            String hvId = ((DashboardActivity) root).hvId;
            root = this.getHostActivity();
            Intrinsics.checkNotNull(root);
            String networkId = ((DashboardActivity) root).networkId;
            if (this.alertsTask == null) {
                Handler taskHandler = this.handler;
                GatewaySizeListener listener = new GatewaySizeListener(this);
                this.alertsTask = new ClientVpnTask(orgId, hvId, networkId, this, taskHandler, listener);
            }
        }
    }

    /**
     * Opens the detail screen for a MAC found in apsByMac, matched case-insensitively; an unknown
     * MAC does nothing. The record's network_id, id and mac must be non-null or the checks throw.
     * hvId comes from EzmUtils.getNetworkIDInfo instead of the activity, and PARAMS_TIMESTAMP
     * carries the activity's timezone string. The result returns to the activity under request
     * code 100.
     */
    @Override
    public final void onDeviceSelected(String deviceMac) {
        HashMap map = this.apsByMac;
        String key = deviceMac.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        NetworkDeviceAp data = (NetworkDeviceAp) map.get(key);
        if (data != null) {
            String networkId = data.network_id;
            Intrinsics.checkNotNullExpressionValue(networkId, "data.network_id");
            String deviceId = data.id;
            Intrinsics.checkNotNullExpressionValue(deviceId, "data.id");
            String mac = data.mac;
            Intrinsics.checkNotNullExpressionValue(mac, "data.mac");
            String hvId = EzmUtils.getNetworkIDInfo().getHvId();
            Bundle bundle = new Bundle();
            BaseActivity root = this.getHostActivity();
            Intrinsics.checkNotNull(root);
            bundle.putString("PARAMS_ORG_ID", ((DashboardActivity) root).orgId);
            bundle.putString("PARAMS_HV_ID", hvId);
            bundle.putString("PARAMS_NETWORK_ID", networkId);
            bundle.putString("PARAMS_DEVICE_ID", deviceId);
            bundle.putString("PARAMS_DEVICE_MAC", mac);
            root = this.getHostActivity();
            Intrinsics.checkNotNull(root);
            DashboardActivity activity = (DashboardActivity) root;
            Intent intent = new Intent(activity, DashboardDeviceDetailActivity.class);
            bundle.putString("PARAMS_TIMESTAMP", activity.timezone);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 100);
        }
    }

    /**
     * Opens NetworkVLANSettingActivity with the activity's ids and its network's name.
     */
    @Override
    public final void onFilterClicked() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        Intent intent = new Intent();
        intent.putExtra("PARAMS_ORG_ID", activity.orgId);
        intent.putExtra("PARAMS_HV_ID", activity.hvId);
        intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
        intent.putExtra("PARAMS_NETWORK_NAME", activity.network.getName());
        intent.setClass(activity, NetworkVLANSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Switches the bottom navigation to the item for index 2.
     */
    @Override
    public final void onOpenSettings() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        EzmUtils.PeriodType2 type = EzmUtils.PeriodType2.Any;
        activity.presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(2));
    }

    /**
     * The fragment at index 1 must be a DeviceListFragment; any other type throws
     * ClassCastException. Its gateway id is opened under the gateways category.
     */
    @Override
    public final void onMoreClicked() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DeviceListFragment fragment = (DeviceListFragment) ((DashboardActivity) root).presenter.findFragmentAt(1);
        fragment.openDeviceById(SortDialog.DeviceCategory.gateways, fragment.getGatewayId());
    }

    /**
     * Never intercepts touches, so child views get every event.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return false;
    }

    /**
     * Opens the devices page filtered to switch_exts.
     */
    @Override
    public final void onRetry() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        ((DashboardActivity) root).showDevicesPage(SortDialog.DeviceCategory.switch_exts);
    }

    /**
     * Opens the devices page filtered to aps.
     */
    @Override
    public final void onApsClicked() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        ((DashboardActivity) root).showDevicesPage(SortDialog.DeviceCategory.aps);
    }

    /**
     * Opens the peer screen for the gateway id read from the DeviceListFragment at index 1,
     * together with the activity's org, hvId and network ids.
     */
    @Override
    public final void onPeerGatewayClicked() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        Intent intent = new Intent(activity, ZenvaRiaEnGeniusPeerActivity.class);
        intent.putExtra("PARAMS_ORG_ID", activity.orgId);
        intent.putExtra("PARAMS_HV_ID", activity.hvId);
        intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
        intent.putExtra("PARAMS_DEVICE_ID", ((DeviceListFragment) activity.presenter.findFragmentAt(1)).getGatewayId());
        activity.startActivity(intent);
    }

    /**
     * Shows the list size in lowText, or -- when loading failed or the list is null.
     */
    @Override
    public final void onSsidListLoaded(String name, List list, boolean success) {
        DashboardHost dashboard = this.ui;
        if (dashboard != null) {
            int count = -1;
            if (success && list != null) {
                count = list.size();
            }

            dashboard.binding.lowText.setText(count < 0 ? "--" : "" + count);
        }
    }

    /**
     * Opens the devices page filtered to switches.
     */
    @Override
    public final void onNext() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        ((DashboardActivity) root).showDevicesPage(SortDialog.DeviceCategory.switches);
    }

    /**
     * Opens the VPN client screen for the same gateway id and ids that onPeerGatewayClicked uses.
     */
    @Override
    public final void onNetworkChanged() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        Intent intent = new Intent(activity, ZenvaRiaVpnClientActivity.class);
        intent.putExtra("PARAMS_ORG_ID", activity.orgId);
        intent.putExtra("PARAMS_HV_ID", activity.hvId);
        intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
        intent.putExtra("PARAMS_DEVICE_ID", ((DeviceListFragment) activity.presenter.findFragmentAt(1)).getGatewayId());
        activity.startActivity(intent);
    }

    /**
     * Shows no message itself. It opens the detail of the first SSID in the SsidListFragment at
     * index 3 whose name equals ssidName exactly, and does nothing if none matches.
     */
    @Override
    public final void showToast(String ssidName) {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        SsidListFragment fragment = (SsidListFragment) ((DashboardActivity) root).presenter.findFragmentAt(3);
        Iterator iterator = fragment.ssidList.iterator();
        SsidDetails found = null;

        while (iterator.hasNext()) {
            SsidDetails details = (SsidDetails) iterator.next();
            if (Intrinsics.areEqual(details.ssid_name, ssidName)) {
                found = details;
                break;
            }
        }

        if (found != null) {
            fragment.openSsidDetail(found);
        }
    }

    /**
     * Logs the Menu_Alerts analytics event before opening AlertsActivity with the ids and
     * timezone.
     */
    @Override
    public final void onLoadStart() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        DashboardActivity activity = (DashboardActivity) root;
        FirebaseAnalytics.getInstance(activity).logEvent("Menu_Alerts", null);
        Intent intent = new Intent(activity, AlertsActivity.class);
        intent.putExtra("PARAMS_ORG_ID", activity.orgId);
        intent.putExtra("PARAMS_HV_ID", activity.hvId);
        intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
        intent.putExtra("PARAMS_TIMESTAMP", activity.timezone);
        activity.startActivity(intent);
    }

    /**
     * Opens the devices page filtered to gateways.
     */
    @Override
    public final void onClose() {
        BaseActivity root = this.getHostActivity();
        Intrinsics.checkNotNull(root);
        ((DashboardActivity) root).showDevicesPage(SortDialog.DeviceCategory.gateways);
    }

    /**
     * Returns false when no statistics are stored. Otherwise it serves the period from the cache
     * or builds it with updateUi false. Only the two top-N tables change; the traffic indicator
     * and SSID profile list keep the state from the last full build.
     */
    @Override
    public final boolean setPeriod(EzmUtils.DolphinPeriodType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList list = statisticsResults;
        if (list == null || list.isEmpty()) {
            return false;
        }
        // reuse cached stats for this period when both lists are present
        if (this.apStatsByPeriod.get(type) != null && this.ssidStatsByPeriod.get(type) != null) {
            DashboardHost dashboard = this.ui;
            if (dashboard != null) {
                dashboard.setTopnApData(this.apStatsByPeriod.get(type));
            }

            dashboard = this.ui;
            if (dashboard != null) {
                dashboard.setTopnSsidData(this.ssidStatsByPeriod.get(type));
            }
        } else {
            this.buildTopStats(false, type);
        }

        return true;
    }

    /**
     * The first call creates or fetches the AlertsViewModel, and the factory provider needs the
     * host activity, so this must not run before attachment.
     */
    public final AlertsViewModel getViewModel() {
        return (AlertsViewModel) this.viewModel.getValue();
    }

    /**
     * Only wires lazies and empty containers. The status map, factory and view model are built on
     * first use, when the host activity is available.
     */
    public DashboardFragment() {
        final class StatusMapFactory extends Lambda implements Function0 {
            public StatusMapFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DashboardStatusMap(DashboardFragment.this);
            }
        }
        this.loadingFlags = LazyKt.lazy(new StatusMapFactory());
        this.ssidDetails = new ArrayList();
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                NetworkViewModelFactory.Type.Alerts defaults = NetworkViewModelFactory.Type.Alerts.INSTANCE;
                BaseFragment fragment = DashboardFragment.this;
                int noValue = DashboardFragment.NO_VALUE;
                Activity activity = (DashboardActivity) fragment.getHostActivity();
                Intrinsics.checkNotNull(activity);
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "rootActivity!!.application");
                DashboardActivity root = DashboardFragment.this.getHostActivity();
                Intrinsics.checkNotNull(root);
                String orgId = root.orgId;
                Intrinsics.checkNotNullExpressionValue(orgId, "rootActivity!!.orgId");
                root = DashboardFragment.this.getHostActivity();
                Intrinsics.checkNotNull(root);
                String hvId = root.hvId;
                Intrinsics.checkNotNullExpressionValue(hvId, "rootActivity!!.hvId");
                root = DashboardFragment.this.getHostActivity();
                Intrinsics.checkNotNull(root);
                String networkId = root.networkId;
                Intrinsics.checkNotNullExpressionValue(networkId, "rootActivity!!.networkId");
                TimeZone zone = TimeZone.getDefault();
                return new NetworkViewModelFactory(defaults, application, orgId, hvId, networkId, zone, 64);
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }

        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store owner is this fragment, resolved once and shared by the store getter and the
        // extras getter.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlertsViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(ownerLazy), factoryProvider);
        this.handler = new Handler();
        this.apsByMac = new HashMap();
        this.statisticsResults = new ArrayList();
        this.apStatsByPeriod = new HashMap();
        this.ssidStatsByPeriod = new HashMap();
        // Starting true makes the first onResume reload notifications and create RadarStatsTask.
        this.needsRefresh = true;
    }

    @Override
    public final void onStatisticsPeriodChanged() {
    }
}
