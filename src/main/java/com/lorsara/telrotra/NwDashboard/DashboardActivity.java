/*
 * Hosts the network dashboard. onCreate reads the sign-in token for the stored sign-in type and
 * finishes if there is none. Otherwise it sets up the shared DolphinClient and SseApi singletons,
 * the fragment pager and the bottom navigation, then calls loadNetworkInfo(true). loadNetworkInfo
 * copies the org, network and notification extras from the intent into fields and selects a tab.
 * For a newly shown network it also calls loadNetworkData, which starts the profile, VLAN and SSID
 * statistics requests and the device and statistics threads. Results reach the pager fragments
 * through DataListener. mainHandler is both the posting queue and the lock for the vlansTask and
 * ssidDetailsTask slots.
 */
package com.lorsara.telrotra.NwDashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;

import base.BaseActivity;
import app.binding.DrawerNavigationBinding;
import app.syromex.CallbackDispatcher;
import cloud.ellazo.FitCloudApi;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dashboard.DashboardCoroutineInvoker;
import app.dashboard.DashboardDelayedRunnable;
import app.dashboard.DashboardRunnable;
import app.dashboard.DeleteTokenTask;
import app.dashboard.ExitTaskResultListener;
import app.dashboard.UserProfileResultListener;
import app.ui.adapter.DashboardNavigator;
import app.ui.adapter.DashboardPagerAdapter;
import dashboard.DashboardHost;
import app.dialogs.SortDialog;
import app.dispatch.SwitchRunnable;
import app.sse.DolphinClient;
import app.sse.SseApi;
import app.sse2.NetworkRpcApi;
import app.diag.DiagRequest.Topic;
import presentation.TemplatePresenter;
import app.fragment.strict.ActionRunnable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.Registration.RegisterMainActivity;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.sse.network.service.NetworkSsidStaticsBody;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;
import com.lorsara.util.ezmcloud.model.UpdateNetwork;
import com.lorsara.util.ezmcloud.model.UserProfile;

import io.intercom.android.sdk.Intercom;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.data.NetworkComponent;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;
import my.util.EzmResultList;
import my.util.EzmUtils;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public class DashboardActivity extends BaseActivity implements DashboardNavigator.DashboardHost {

    public EzmUtils.InventoryType inventoryType;

    /**
     * Filled from the launching intent by loadNetworkInfo; network is looked up from networkId
     * each time that method runs.
     */
    public NetworkComponent network;
    public String orgId;
    public String hvId;
    public String networkId;

    public String timezone = null;
    public boolean isAdmin = false;
    /**
     * When true, refresh opens one device instead of reloading the lists, and loadNetworkInfo does
     * not call loadNetworkData.
     */
    public boolean isNotificationDirect = false;
    public boolean hasGateway = false;

    /**
     * Read from the intent extras; refresh maps notificationType to a device category and opens
     * deviceId in it.
     */
    public String deviceId = null;
    public String ssid = null;
    public EzmUtils.NotificationType notificationType = null;

    /**
     * Replaced wholesale by DashboardClientCallback.onListUpdated and emptied by
     * refreshLists(true).
     */
    public final ArrayList deviceStatusList = new ArrayList<>();
    /**
     * Static, so one handler serves every instance; the no-argument constructor binds it to the
     * looper of the thread that first initialises this class.
     */
    public static final Handler mainHandler = new Handler();

    /** The handler the device lists post to and lock their busy slots on: mainHandler. */
    public static final Handler taskHandler = mainHandler;

    public DashboardPagerAdapter pagerAdapter = null;

    public final ArrayList statisticsLock = new ArrayList<>();

    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * A true noDevices moves the bottom navigation to index 1. It then disables the network
     * button, the add button, the navigation view and each of its menu items; false enables them
     * all again.
     */
    public final void setTabsEnabled(boolean noDevices) {
        if (noDevices) {
            presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(1));
        }
        boolean enabled = !noDevices;
        presenter.binding.networkButton.setEnabled(enabled);
        presenter.addButton.setEnabled(enabled);
        presenter.bottomNav.setEnabled(enabled);
        for (int i = 0; i < presenter.bottomNav.getMenu().size(); i++) {
            presenter.bottomNav.getMenu().getItem(i).setEnabled(enabled);
        }
        // Only the first DeviceListFragment in the pager gets the flag, because the loop breaks
        // after it.
        for (Fragment fragment : pagerAdapter.fragments) {
            if (fragment instanceof DeviceListFragment) {
                ((DeviceListFragment) fragment).setInteractionEnabled(noDevices);
                break;
            }
        }
    }

    /**
     * Non-null from the moment logout creates a DeleteTokenTask; logout(true) returns early while
     * it is set.
     */
    public EzmAsyncTask logoutTask = null;

    public interface UserProfileListener {
        void onUserProfileLoaded(UserProfile userProfile);
    }

    public EzmAsyncTask userProfileTask = null;

    /**
     * Reports Statistics_Dolphin as loading to every DataListener fragment before the request is
     * sent, so the loading state is shown before its callback can arrive. The two threads each
     * start only when the SSE client lacks the matching subscription.
     */
    public final void loadNetworkData() {
        userProfileTask = EzmUtils.getUserProfile(mainHandler, new UserProfileResultListener(this));
        loadVlans();
        for (Fragment fragment : pagerAdapter.fragments) {
            if (fragment instanceof DataListener) {
                ((DataListener) fragment).onLoadingChanged(DataSource.Statistics_Dolphin, true);
            }
        }
        // Sends an empty NetworkSsidStaticsBody; the result is handled by
        // NetworkSsidStatisticsCallback.
        dolphinClient.fetchNetworkSsidStatistics(networkId, new NetworkSsidStaticsBody(),
                new NetworkSsidStatisticsCallback(this));
        startDeviceThread();
        startStatisticsThread();
    }

    public interface RefreshListener {
        void onRefreshRequested();
    }

    public interface AdminStateListener {
        void updateAdminState(boolean isAdmin);
    }

    /** The pager fragments' data callbacks: the same interface as DataListener. */
    public interface DashboardDataListener extends DataListener {
    }

    /** Marks this screen as the dashboard; set before super.onCreate. */
    public boolean dashboardMode;

    /**
     * Implemented by the pager fragments. The activity reports loading changes directly; results
     * are handed over in runnables posted to mainHandler, delayed by 100 ms for fragments that are
     * not visible.
     */
    public interface DataListener {
        void onLoadingChanged(DataSource source, boolean loading);

        void onApListLoaded(boolean success, boolean more, int page, String keyword, ApNetworkList apList);

        void onClientsLoaded(ArrayList clients);

        void onSwitchListLoaded(boolean success, boolean more, int page, String keyword,
                SwitchProfileList switchList, boolean extended);

        void onDeviceStatusUpdated(ArrayList statusList);

        void onStatisticsLoaded(List<NetworkDeviceStatisticsResult> statistics);

        void onGatewayListLoaded(boolean success, int page, String keyword, GatewayDeviceList gatewayList);

        void onVlansLoaded(List<NetworkVLAN> vlans);

        void onSsidListLoaded(String ssid, List<SsidDetails> ssidList, boolean success);
    }

    /**
     * Names the request whose state onLoadingChanged reports.
     */
    public enum DataSource {
        Client,
        ClientVpn,
        Statistics_Dolphin,
        Statistics_Api,
        GatewayList_Api,
        ApList_Api,
        SwitchList_Api,
        SwitchExtList_Api,
        SsidList_Api
    }

    /**
     * cancelTasks cancels apTask, switchTask, gatewayTask, ssidDetailsTask and vlansTask when they
     * are set. vlansTask and ssidDetailsTask also act as busy flags, read and written only under
     * mainHandler's lock.
     */
    public EzmAsyncTask pendingTask = null;
    public EzmAsyncTask apTask = null;
    public EzmAsyncTask switchTask = null;
    public EzmAsyncTask switchExtTask = null;
    public EzmAsyncTask gatewayTask = null;
    public EzmAsyncTask ssidDetailsTask = null;
    public EzmAsyncTask vlansTask = null;

    /**
     * Set by startStatisticsThread and startDeviceThread, interrupted by cancelTasks, and set back
     * to null by the client listener and callback when their connection drops.
     */
    public Thread statisticsThread = null;
    public Thread deviceThread = null;

    public DashboardNavigator presenter;

    /**
     * dolphinClient is the service of the process-wide DolphinClient and apiClient is the
     * process-wide SseApi; onCreate creates both.
     */
    public NetworkRpcApi dolphinClient = null;
    public SseApi apiClient = null;

    /**
     * The profile request is cancelled only while unfinished; each other handle is cancelled
     * whenever it is non-null. The fields keep their values after cancelling.
     */
    public final void cancelTasks() {
        if (userProfileTask != null && !userProfileTask.isFinished()) {
            userProfileTask.cancel();
        }

        if (logoutTask != null) {
            logoutTask.cancel();
        }

        if (deviceThread != null) {
            deviceThread.interrupt();
        }
        if (statisticsThread != null) {
            statisticsThread.interrupt();
        }

        if (apTask != null) {
            apTask.cancel();
        }
        if (switchTask != null) {
            switchTask.cancel();
        }
        if (gatewayTask != null) {
            gatewayTask.cancel();
        }
        if (ssidDetailsTask != null) {
            ssidDetailsTask.cancel();
        }
        if (vlansTask != null) {
            vlansTask.cancel();
        }

        // Coroutine
        kotlinx.coroutines.BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new DashboardCoroutineInvoker(0, this)
        );

        // Drops every pending post on the static handler, including delayed fragment updates, so
        // nothing queued earlier runs after cancellation.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns without a thread while the SSE client is subscribed to FdbListTopic; otherwise it
     * starts a new thread running DashboardRunnable with mode 2.
     */
    public final void startDeviceThread() {
        if (apiClient.subscriptions.contains(Topic.FdbListTopic.INSTANCE)) {
            return;
        }
        deviceThread = new Thread(new DashboardRunnable(this, 2));
        deviceThread.start();
    }

    /**
     * Same pattern as startDeviceThread, but it checks ClientListTopic and uses DashboardRunnable
     * mode 1.
     */
    public final void startStatisticsThread() {
        if (apiClient.subscriptions.contains(Topic.ClientListTopic.INSTANCE)) {
            return;
        }
        statisticsThread = new Thread(new DashboardRunnable(this, 1));
        statisticsThread.start();
    }

    /**
     * While an earlier VLAN request is pending, this posts DashboardRunnable mode 0 and returns
     * rather than start a second one. The check and the store of the new task sit in separate
     * locked blocks on mainHandler.
     */
    public final void loadVlans() {
        Handler handler = mainHandler;
        synchronized (handler) {
            if (vlansTask != null) {
                handler.post(new DashboardRunnable(this, 0));
                return;
            }
        }
        EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                for (Fragment fragment : pagerAdapter.fragments) {
                    if (fragment instanceof DataListener) {
                        // Each fragment gets its failure runnable at once if visible, otherwise
                        // after 100 ms.
                        mainHandler.postDelayed(new androidx.activity.PostedTaskRunnable(11, fragment),
                                fragment.isVisible() ? 0L : 100L);
                    }
                }
            }

            @Override
            public final void onSuccess(Object object) {
                // Expects a JSON object with a "vlans" array, which Gson turns into a list of
                // NetworkVLAN through the type token.
                com.google.gson.JsonArray vlans = ((JsonObject) object).getAsJsonArray("vlans");
                Type type = new NetworkVlanListTypeToken().getType();
                List vlanList = (List) new Gson().fromJson(vlans, type);
                for (Fragment fragment : pagerAdapter.fragments) {
                    if (fragment instanceof DataListener) {
                        mainHandler.postDelayed(new ActionRunnable(3, fragment, vlanList),
                                fragment.isVisible() ? 0L : 100L);
                    }
                }
            }
        };
        EzmAsyncTask task = new EzmAsyncTask(handler, listener) {
            @Override
            public final Object getResult() throws Exception {
                FitCloudApi ezmClient = EzmUtils.getEzmClient();
                // Runs off the calling thread inside the task, using the ids held in the fields
                // when it runs.
                return ezmClient.listVlans(orgId, hvId, networkId, 4094, true);
            }

            @Override
            public final void setFinish() {
                // Clears the slot under the same lock the check uses, so the next loadVlans call
                // starts a fresh request.
                synchronized (mainHandler) {
                    vlansTask = null;
                }
            }
        };
        synchronized (handler) {
            vlansTask = task;
        }
    }

    /**
     * Mirrors loadVlans: while a request is pending it posts DashboardDelayedRunnable mode 1 and
     * returns. Each fragment later receives the ssid argument together with the result.
     */
    public final void loadSsids(String ssid) {
        synchronized (mainHandler) {
            if (ssidDetailsTask != null) {
                mainHandler.post(new DashboardDelayedRunnable(this, 1));
                return;
            }
        }
        EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onSuccess(Object object) {
                EzmResultList result = (EzmResultList) object;
                // The add button stays available up to seven SSIDs
                boolean visible = result != null && result.list != null && result.list.size() <= 7;

                // For example, 7 profiles gives true and 8 gives false; a null result or list
                // gives false. updateLoadingState still hides the button for non-admins.
                updateLoadingState(visible);
                Iterator<Fragment> iterator = pagerAdapter.fragments.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = iterator.next();
                    if (fragment instanceof DataListener) {
                        mainHandler.postDelayed(new TemplatePresenter(1, fragment, ssid, result), fragment.isVisible() ? 0L : 100L);
                    }
                }
            }

            @Override
            public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                // A failed load always hides the add button.
                updateLoadingState(false);

                Iterator<Fragment> iterator = pagerAdapter.fragments.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = iterator.next();
                    if (fragment instanceof DataListener) {
                        mainHandler.postDelayed(new SwitchRunnable(9, fragment, ssid), fragment.isVisible() ? 0L : 100L);
                    }
                }
            }
        };

        EzmAsyncTask task = new EzmAsyncTask(mainHandler, listener) {
            @Override
            public final Object getResult() throws Exception {
                FitCloudApi ezmClient = EzmUtils.getEzmClient();
                // Parses the listSsidProfiles response as an array of SsidDetails into an
                // EzmResultList.
                return EzmGsonUtils.parseJsonListResult(
                        SsidDetails[].class, ezmClient.listSsidProfiles(orgId, hvId, networkId)
                );
            }

            @Override
            public final void setFinish() {
                synchronized (mainHandler) {
                    ssidDetailsTask = null;
                }
            }
        };
        synchronized (mainHandler) {
            ssidDetailsTask = task;
        }
    }

    /**
     * Sets result 10001 on this activity before opening registration with request 1002; on
     * RESULT_OK, onActivityResult reloads the device lists.
     */
    public final void openAddDevice() {
        FirebaseAnalytics.getInstance(this).logEvent("Devices_AddNewDevice", null);
        setResult(10001);
        Intent intent = new Intent(DashboardActivity.this, RegisterMainActivity.class);
        intent.putExtra("PARAMS_ORG_ID", orgId);
        intent.putExtra("PARAMS_HV_ID", hvId);
        intent.putExtra("PARAMS_NETWORK_ID", networkId);
        startActivityForResult(intent, 1002);
    }

    /**
     * Uses request 101; a RESULT_OK reply reloads both VLANs and SSIDs.
     */
    public final void openVlanDetail(int vlanId, boolean isVlanAdded) {
        Intent intent = new Intent(DashboardActivity.this, DashboardVlanDetailActivity.class);
        intent.putExtra("PARAMS_ORG_ID", orgId);
        intent.putExtra("PARAMS_HV_ID", hvId);
        intent.putExtra("PARAMS_NETWORK_ID", networkId);
        intent.putExtra("PARAMS_IS_ADMIN", isAdmin);
        intent.putExtra("PARAMS_VLAN_ID", vlanId);
        intent.putExtra("PARAMS_REFRESH", isVlanAdded);
        startActivityForResult(intent, 101);
    }

    /**
     * Replaced by DashboardClientListener and cleared, under its own lock, by refreshLists(false).
     */
    public final ArrayList clientInfoList = new ArrayList<>();

    /**
     * Sets the floating add button from the argument for admins only; non-admins always get false.
     */
    public final void updateLoadingState(boolean visible) {
        if (isAdmin) {
            presenter.showFab = visible;
            presenter.updateAddButton();
        } else {
            presenter.showFab = false;
            presenter.updateAddButton();
        }
    }

    /**
     * true resets device statuses and restarts the device thread; false resets the client list and
     * restarts the statistics thread.
     */
    public final void refreshLists(boolean deviceOnly) {
        if (deviceOnly) {
            deviceStatusList.clear();
            startDeviceThread();
        } else {
            synchronized (clientInfoList) {
                clientInfoList.clear();
            }
            startStatisticsThread();
        }
    }

    /**
     * Re-reads the intent, re-initialises the dashboard view with hasGateway and rebuilds the
     * device tabs. Lists are reloaded only when networkChanged is true.
     */
    public final void refresh(boolean networkChanged) {
        loadNetworkInfo(networkChanged);

        // Expects pager position 0 to hold a DashboardFragment and position 1 a
        // DeviceListFragment; the casts throw otherwise.
        DashboardFragment dashboardFragment = (DashboardFragment) presenter.findFragmentAt(0);
        if (dashboardFragment.ui != null) {
            DashboardHost topnDashboard = dashboardFragment.ui;
            DashboardActivity activity = dashboardFragment.getHostActivity();
            topnDashboard.init(activity != null ? activity.hasGateway : false);
        }

        DeviceListFragment deviceListFragment = (DeviceListFragment) presenter.findFragmentAt(1);
        deviceListFragment.setupTabs();

        if (!networkChanged) {
            return;
        }

        if (!isNotificationDirect) {
            deviceListFragment.loadAccessPoints(0, null, false);
            deviceListFragment.loadSwitches(null, 0, false, false);

            // The extended switch list loads only where supported, and gateways only when their
            // tab is visible.
            if (deviceListFragment.switchExtSupported) {
                deviceListFragment.loadSwitches(null, 0, false, true);
            }

            if (deviceListFragment.gatewayVisible) {
                deviceListFragment.loadGateways(null, false);
            }

            loadSsids(null);

        } else {
            SortDialog.DeviceCategory category;

            // Only AP, switch and gateway notifications open a device; any other type returns
            // without loading any list.
            switch (notificationType) {
                case Device_AP:
                    category = SortDialog.DeviceCategory.aps;
                    break;

                case Device_Switch:
                    category = SortDialog.DeviceCategory.switches;
                    break;

                case Device_Gateway:
                    category = SortDialog.DeviceCategory.gateways;
                    break;

                default:
                    return;
            }

            deviceListFragment.openDeviceById(category, deviceId);
        }
    }

    /**
     * For any category other than gateways, a category at ordinal n shows inner page n − 1. For
     * gateways only the outer tab changes.
     */
    public final void showDevicesPage(SortDialog.DeviceCategory category) {
        presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(1));

        DeviceListFragment devicesFragment = (DeviceListFragment) presenter.findFragmentAt(1);
        if (category != SortDialog.DeviceCategory.gateways) {
            devicesFragment.devicePager.setCurrentItem(category.ordinal() - 1);
        }
    }

    public final void loadNetworkInfo(boolean networkChanged) {
        Intent intent = getIntent();
        isNotificationDirect = intent.getBooleanExtra("notificationDirect", false);
        orgId = intent.getStringExtra("orgId");
        hvId = intent.getStringExtra("hvId");

        String strIntent = intent.getStringExtra("networkId");
        // The networkId extra is required, since equals is called on it. On the first call
        // networkId is still null, so sameNwId is false.
        boolean sameNwId = strIntent.equals(networkId); // 기존에 설정된 네트워크ID와 새로운 Intent의 ID를 비교
        networkId = strIntent;

        inventoryType = EzmUtils.getEnumItemByTag(
                EzmUtils.InventoryType.class, intent.getStringExtra("type")
        );
        notificationType = EzmUtils.getEnumItemByTag(
                EzmUtils.NotificationType.class, getIntent().getStringExtra("app_destination")
        );
        deviceId = intent.getStringExtra("deviceId");
        ssid = intent.getStringExtra("ssid");

        // hasGateway is false for a null or zero gateway count; a count of 2, for example, makes
        // it true.
        network = EzmUtils.getNetworkIDInfo(strIntent);
        isAdmin = network.isAdmin();
        hasGateway = network.getGatewayCount() != null && network.getGatewayCount() > 0;

        EzmUtils.InventoryType type;
        EzmUtils.NotificationType notifyType;
        int selected;
        if (networkChanged) {
            // Cleared for each newly shown network; onBackPressed reports 10002 only when it is
            // set.
            hasChanges = false;

            DashboardNavigator priPresenter = presenter;
            String name = network.getName();

            // With no name, the title shows "--" and the subtitle shows "Dashboard".
            priPresenter.binding.toolbarBinding.contentBinding.titleText.setText(name == null ? "--" : name);
            priPresenter.binding.subtitleView.setText(name == null ? "Dashboard" : name);

            presenter.setRoleIcon(network.isOwner(), isAdmin);

            type = inventoryType;
            notifyType = notificationType;
            // Tab choice: an SSID notification gives 3 and an AP, switch or gateway notification
            // gives 1. Any other notification gives 0. With no notification, an inventory type
            // gives 1 and none gives 0.
            if (notifyType != null) {
                selected = 3;
                switch (notifyType) {
                    case SSID:
                        break;

                    case Device_AP:
                    case Device_Switch:
                    case Device_Gateway:
                        selected = 1; // Device 페이지
                        break;

                    default:
                        selected = -1;
                        break;
                }
            } else if (type == null) {
                selected = -1;
            } else {
                selected = 1; // Device 페이지
            }
            if (selected == -1) {
                selected = 0;
            }
            presenter.selectTab(selected); // 선택된 메뉴 화면으로 이동

            // Syncs the navigation view with the tab selectTab settled on.
            presenter.bottomNav.setSelectedItemId(
                    DashboardNavigator.getNavigationId(presenter.selectedTab)
            );

            if (network != null) {
                timezone = network.getTimezone();
            }
            // A direct notification or an unchanged network id skips the data reload; the tab lock
            // below still runs only on the other branch.
            if (isNotificationDirect || sameNwId) {
                return;
            }

            loadNetworkData(); // 정보들을 읽고 화면 갱신
        }

        // 탭 메뉴 표시 여부 정하기
        selected = network.getDeviceCount();
        // Reuses selected as a flag. A device count of 0 gives 1, so setTabsEnabled(true) locks
        // the screen on the devices tab; any other count gives 0 and enables everything.
        if (selected == 0) {
            selected = 1;
        } else {
            selected = 0;
        }
        setTabsEnabled(selected != 0);
    }

    /**
     * setIntent must come first so loadNetworkInfo inside refresh reads the new extras.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refresh(true);
    }

    /**
     * Looks the network up again if it is missing, then asks each RefreshListener fragment to
     * refresh.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (network == null) {
            network = EzmUtils.getNetworkIDInfo(networkId);
        }
        Iterator<Fragment> iterator = pagerAdapter.fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            if (fragment instanceof RefreshListener) {
                ((RefreshListener) fragment).onRefreshRequested();
            }
        }
    }

    /**
     * Cancels work, signs out of Intercom and the social provider, and clears the stored sign-in
     * and preferred org. If hasOrgListView is set, the intent goes back as RESULT_OK with
     * isLogout. With shouldDeleteToken, a DeleteTokenTask is created unless one is under way (its
     * listener clears logoutTask when it ends, so a later call sends another) and this method
     * does not finish the activity.
     */
    public final void logout(final boolean shouldDeleteToken) {
        // Each task that fails its silent sign-in asks for the logout: one whose DeleteTokenTask is
        // under way is left to end, not cancelled by cancelTasks below.
        if (shouldDeleteToken && logoutTask != null) {
            return;
        }
        // With shouldDeleteToken false this also cancels a DeleteTokenTask that is already under
        // way.
        cancelTasks();

        // Intercom is signed out only when the helper reports it enabled.
        if (EzmApplication.IntercomHelper.intercomEnabled) {
            Intercom.client().logout();
        }

        if (EzmUtils.getSigninType() == EzmUtils.SigninType.Facebook) {
            LoginManager.getInstance().logOut();
        } else if (EzmUtils.getSigninType() == EzmUtils.SigninType.Google) {
            EzmUtils.logoutGoogleSignin();
        }
        EzmUtils.resetSigninType(this);
        EzmUtils.clearPreferredOrg(this);

        Intent intent = getIntent();
        // The flag marks a caller waiting for a result, so the logout is reported through
        // setResult.
        if (intent.getBooleanExtra("hasOrgListView", false)) {
            intent.putExtra("isLogout", true);
            setResult(RESULT_OK, intent);
        }

        if (shouldDeleteToken) {
            if (logoutTask == null) {
                logoutTask = new DeleteTokenTask(this, mainHandler, new ExitTaskResultListener(this));
            }
        } else {
            finish();
        }
    }

    /**
     * Selects the back result code: 10002 when true, RESULT_OK otherwise.
     */
    public boolean hasChanges;

    /**
     * The drawer's org row: back to the network list to pick another org or network. When the list
     * opened this dashboard it is still underneath, so finishing is enough.
     */
    public final void openOrgSelection() {
        if (!getIntent().getBooleanExtra("hasOrgListView", false)) {
            startActivity(new Intent(this, com.lorsara.telrotra.NetworkListActivity.class));
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Returns the current intent as data, so extras added by markSystemSettingsChanged reach
        // the caller.
        setResult(hasChanges ? 10002 : RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * Intent.getExtras returns a copy, so the changed bundle must be written back with putExtras.
     */
    public final void markSystemSettingsChanged() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("PARAM_IS_SYSTEM_SETTINGS_CHANGED", true);
        getIntent().putExtras(bundle);
    }

    /**
     * Opens the network list as a popup and passes on the caller's setPrefer flag, false when
     * absent.
     */
    public final void openNetworkList() {
        FirebaseAnalytics.getInstance(this).logEvent("Menu_NetworkList", null);
        Bundle bundle = new Bundle();
        bundle.putBoolean("popup", true);
        bundle.putBoolean("setPrefer", getIntent().getBooleanExtra("setPrefer", false));
        Intent intent = new Intent(this, NetworkListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: 100 is a device result, 101 a VLAN change, 1000 finishes regardless of
        // result, and 1002 is an added device. 1003 is a network update, and 1005 or 1006 a
        // settings change. super is called in every case.
        if (requestCode != 100) {
            if (requestCode != 101) {
                if (requestCode != 1000) {
                    if (requestCode == 1002) {
                        if (resultCode == RESULT_OK) {
                            // 기존에 등록된 게이트웨이의 수가 변했으면 변경된 상태를 반영하기 위해 갱신
                            if ((network.getGatewayCount() != null && network.getGatewayCount() > 0) != hasGateway) {
                                refresh(false);
                            }
                            DeviceListFragment deviceListFragment = (DeviceListFragment) presenter.findFragmentAt(1);

                            // AccessPoint
                            deviceListFragment.loadAccessPoints(0, null, false);
                            deviceListFragment.loadSwitches(null, 0, false, false);
                            if (deviceListFragment.switchExtSupported) {
                                deviceListFragment.loadSwitches(null, 0, false, true);
                            }
                            // Gateway
                            if (deviceListFragment.gatewayVisible) {
                                deviceListFragment.loadGateways(null, false);
                            }
                        }

                    } else if (requestCode == 1003) {
                        // Checks the intent and the update flag only, not resultCode.
                        if ((intent != null) && intent.getBooleanExtra("PARAMS_IS_UPDATED", false)) {
                            // Only the name from the updated network JSON is applied, to both the
                            // title and the subtitle.
                            UpdateNetwork updateNw = new Gson().fromJson(
                                    intent.getStringExtra("PARAMS_UPDATED_NETWORK"),
                                    UpdateNetwork.class
                            );
                            network.updateName(updateNw.name);
                            String name = network.getName();
                            presenter.binding.toolbarBinding.contentBinding.titleText.setText(name == null ? "--" : name);
                            presenter.binding.subtitleView.setText(name == null ? "Dashboard" : name);
                        }
                    } else if ((requestCode == 1005)
                        || (requestCode == 1006)) {
                        if (resultCode == RESULT_OK) {
                            // When the list must be refreshed, the network list opens and this
                            // activity also finishes if the "finish" extra is set. Otherwise only
                            // a "restart" reply re-reads admin rights.
                            if (!intent.getBooleanExtra("isRefreshNetworkList", false)) {
                                if (intent.getBooleanExtra("restart", false)) { // 권한 변경됨
                                    isAdmin = network.isAdmin(); // 권한
                                    presenter.setRoleIcon(network.isOwner(), isAdmin);

                                    // Walks the fragment manager's fragments rather than the
                                    // pager's list, so any attached AdminStateListener is told.
                                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                                    for (Fragment fragment : fragments) {
                                        if (fragment instanceof AdminStateListener) {
                                            ((AdminStateListener) fragment).updateAdminState(isAdmin);
                                        }
                                    }
                                }
                            } else {
                                openNetworkList();
                                if (intent.getBooleanExtra("finish", false)) {
                                    finish();
                                }
                            }
                        }
                    }
                } else {
                    finish();
                }

            } else if (resultCode == RESULT_OK) { // VLAN 갱신
                loadVlans();
                loadSsids(null);
            }
        } else if (resultCode == RESULT_OK) {
            // Reads the "Type" extra of the reply; only a gateway result triggers refresh(false)
            // before the reply goes to the device list.
            EzmUtils.InventoryType inventoryType = EzmUtils.getEnumItemByTag(
                    EzmUtils.InventoryType.class,
                    intent.getStringExtra("Type")
            );
            if (inventoryType == EzmUtils.InventoryType.Gateway) {
                refresh(false);
            }
            DeviceListFragment deviceListFragment = ((DeviceListFragment) presenter.findFragmentAt(1));
            deviceListFragment.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        dashboardMode = true;

        super.onCreate(savedInstanceState);
        // True when the intent carries a networkId; both the navigator and the pager adapter
        // receive it.
        boolean isEnableWiredClient = getIntent().getStringExtra("networkId") != null;
        DrawerNavigationBinding binding = (DrawerNavigationBinding) DataBindingUtil.setContentView(
                this, R.layout.drawer_dashboard
        );

        presenter = new DashboardNavigator(this, binding, isEnableWiredClient, this);
        binding.setPresenter(presenter);

        // The token comes from the store for the current sign-in type. With no type or no token
        // the activity finishes before any client is created.
        String token = null;
        EzmUtils.SigninType type = EzmUtils.getSigninType();
        if (type != null) {
            switch (type) {
                case Google:
                    token = EzmUtils.getGoogleSinginToken(getBaseContext());
                    break;

                case Facebook:
                    token = EzmUtils.getFacebookSinginToken(getBaseContext());
                    break;

                default:
                    token = EzmUtils.getAuthToken(getBaseContext());
                    break;
            }
        }
        if (token == null) {
            finish();
            return;
        }
        // baseUrl is overwritten on each create, but the instance is built only once and keeps the
        // token it was first given.
        String networkRpcHost = EzmConfigs.getDolphinHost();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkRpcHost, "host");
        DolphinClient.baseUrl = networkRpcHost;

        DolphinClient dolphinClient = DolphinClient.instance;
        if (dolphinClient == null) {
            DolphinClient apiClass = new DolphinClient(networkRpcHost, token);
            DolphinClient.instance = apiClass;
            dolphinClient = apiClass;
        }
        this.dolphinClient = dolphinClient.service;

        // Same reuse pattern as DolphinClient: an existing SseApi instance is kept whatever the
        // current token.
        String sseHost = EzmConfigs.getDolphinHost();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sseHost, "host");
        SseApi sseClient = SseApi.instance;
        if (sseClient == null) {
            SseApi sseApiClass = new SseApi(sseHost, token);
            SseApi.instance = sseApiClass;
            sseClient = sseApiClass;
        }
        apiClient = sseClient;

        pagerAdapter = new DashboardPagerAdapter(
                getSupportFragmentManager(), getLifecycle(), isEnableWiredClient
        );
        // Each pager fragment must implement BaseActivity.FragmentCallback, or the cast throws;
        // each is added under the list's lock.
        Iterator<Fragment> iterator = pagerAdapter.fragments.iterator();
        while (iterator.hasNext()) {
            BaseActivity.FragmentCallback callback = (BaseActivity.FragmentCallback) iterator.next();
            synchronized (fragmentCallbacks) {
                fragmentCallbacks.add(callback);
            }
        }

        DashboardNavigator presenter = this.presenter;
        DashboardPagerAdapter pagerAdapter = this.pagerAdapter;
        // An offscreen limit equal to the page count keeps every page alive, so hidden fragments
        // still receive posted data. Swiping is off, leaving the bottom navigation to change
        // pages.
        presenter.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        presenter.viewPager.setUserInputEnabled(false);
        presenter.viewPager.setAdapter(pagerAdapter);

        DashboardNavigator presenter2 = this.presenter;
        Menu menubar = presenter2.bottomNav.getMenu();
        // Menu item 3 shows only when the presenter allows editing, and item 4 only when wired
        // support is configured.
        menubar.getItem(3).setVisible(presenter2.canEdit);
        menubar.getItem(4).setVisible(EzmConfigs.support_wired);
        presenter2.bottomNav.setOnItemSelectedListener(new CallbackDispatcher(15, presenter2));

        // Must follow the pager and navigation setup, because it selects a tab and setTabsEnabled
        // iterates pagerAdapter.fragments.
        loadNetworkInfo(true);
        // Registered in onCreate, since AndroidX requires result launchers to be registered before
        // the activity is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(10, this));
    }

    @Override
    public final void onDestroy() {
        // Stops requests, threads and queued posts before the activity goes away.
        cancelTasks();

        synchronized (statisticsLock) {
            statisticsLock.clear();
        }
        super.onDestroy();
    }

    @Override
    public final int getSelectedTabIndex() {
        return presenter.selectedTab;
    }
}
