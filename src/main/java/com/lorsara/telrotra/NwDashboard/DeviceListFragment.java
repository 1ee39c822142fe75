/*
 * Shows a network's devices as a tabbed pager of lists, with a separate gateway card above it; the
 * gateway category has no page. The load methods start one background task per category through
 * the host activity, guarded by the activity's task handler. The host calls back into the
 * list-loaded methods, which clear a category on a first-page result, append the batch to the
 * fragment's list and to the page's list adapter, and stop every spinner once no category is still
 * loading. Scrolling near a list's end asks for the next page, using the total reported with the
 * first page. Sort, search and display settings are kept per page, and display options are saved
 * and restored by tag.
 */
package com.lorsara.telrotra.NwDashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.DeferredTaskRunnable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.listeners.ListenerDispatcher;

import app.ui.adapter.DeviceListAdapter;
import base.BaseActivity;
import base.BaseFragment;
import app.binding.ActivityDashboardDevicesBinding;
import app.callbacks.TaskCallback;
import app.dashboard.ApNetworkListTask;
import app.dashboard.DashboardRunnable;
import app.dashboard.GatewayListTask;
import app.dashboard.SortDialogClickListener;
import app.dashboard.SwitchExtenderListTask;
import app.dashboard.SwitchProfileListTask;
import app.dashboard.TabSelectionListener;
import app.dialogs.RegularDialog;
import app.dialogs.DeviceOptionDialog;
import app.dialogs.SortDialog;
import app.signup.ClickHandler;
import app.signup.ClickRouter;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import util.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import my.data.NetworkComponent;
import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.view.ScrollableListView;
import my.view.SliderViewPager;

/**
 * Listens to the host activity for dashboard data and admin state, and to the device-option
 * dialog; the per-page arrays below are indexed by the position tabIndexOf gives, where the
 * gateway category has no page.
 */
public class DeviceListFragment extends BaseFragment<DashboardActivity> implements DeviceOptionDialog.DeviceOptionListener, DashboardActivity.DashboardDataListener, DashboardActivity.AdminStateListener {

    public RegularDialog dialogHelper;
    public ActivityDashboardDevicesBinding binding;
    public SliderViewPager devicePager;
    public FloatingActionButton registerButton;
    /**
     * Sort field per page, by name for each page at first; a null entry makes the loaders sort by
     * "mac".
     */
    public final EzmUtils.DeviceSortType[] sortTypes = new EzmUtils.DeviceSortType[]
            { EzmUtils.DeviceSortType.name, EzmUtils.DeviceSortType.name, EzmUtils.DeviceSortType.name, EzmUtils.DeviceSortType.name };
    /**
     * Sort direction per page; true asks the task for descending order.
     */
    public final boolean[] sortReversed = new boolean[] { false, false, false, false };
    /**
     * Display option per page; setupTabs overwrites entries with options restored from preferences
     * before the pager adapter is built, because each page's list adapter takes its option when
     * the page is created.
     */
    public final EzmUtils.DeviceOption[] displayOptions = new EzmUtils.DeviceOption[] {
            EzmConfigs.DEFAULT_DEVICE_OPTION,
            EzmConfigs.DEFAULT_DEVICE_OPTION,
            EzmConfigs.DEFAULT_DEVICE_OPTION,
            EzmConfigs.DEFAULT_DEVICE_OPTION
    };
    /**
     * Search text per page; an empty entry means the loaders send no keyword.
     */
    public final String[] searchKeywords = { "", "", "", "" };
    /**
     * Access points as received, in load order; openDeviceById casts each item to NetworkDeviceAp.
     */
    public final ArrayList<Object> apList = new ArrayList<>();
    /**
     * Network entries received alongside the access points; cleared together with apList.
     */
    public final ArrayList<ApNetworkList.NetworkInfo> apNetworks = new ArrayList<>();
    public final ArrayList<NetworkDeviceSwitch> switchList = new ArrayList<>();
    public final ArrayList<NetworkDeviceSwitch> switchExtList = new ArrayList<>();
    public final ArrayList<GatewayDevice> gatewayList = new ArrayList<>();
    /**
     * Total device count per page as reported with the first batch (index 0); compared with the
     * loaded item count to decide whether scrolling should fetch another page, and reset to 0 by
     * clearDevices.
     */
    public final int[] pageTotals = new int[SortDialog.DeviceCategory.values().length - 1];
    /**
     * gatewayVisible mirrors the host's hasGateway flag and decides whether the gateway card and
     * its spinner are used; switchExtSupported adds the extender tab and page.
     */
    public boolean gatewayVisible = false, switchExtSupported = false;
    /**
     * Page shown in the pager; search and the display-option label read it.
     */
    public int currentTab = 0;
    /**
     * One flag per category, set when its load starts and cleared when its result arrives; isIdle
     * is true only when all four are false.
     */
    public boolean apLoading = false,
            switchLoading = false,
            gatewayLoading = false,
            switchExtLoading = false;
    /**
     * Network settings from the latest plain-switch result; replaced wholesale on each connected
     * switch load and left alone by extender loads.
     */
    public final ArrayList<Object> networkSettings = new ArrayList<>();
    /**
     * pendingLock holds a lock request made while the fragment is not resumed; lockApplied records
     * that setInteractionEnabled has run while resumed.
     */
    public boolean pendingLock = false;
    public boolean lockApplied = false;
    /**
     * Static, so every instance posts to the same queue and onStop clears it; the no-argument
     * Handler constructor binds to the looper of the thread that first loads this class.
     */
    public static final Handler mainHandler = new Handler();

    // Page index of a device category in the pager; -1 stands for the gateway card.
    public static int tabIndexOf(SortDialog.DeviceCategory category) {
        return category.ordinal() - 1;
    }
    /**
     * Ends the loading state for every page and for the gateway card; callers run it only when
     * isIdle is true, so no spinner is stopped while another category is still loading. Tabs on
     * the host are enabled only when all four device lists are empty. The loop bound matches the
     * page count built in setupTabs, so with extenders unsupported the extender page, which then
     * does not exist, is skipped.
     */
    public final void updateRefreshState() {
        getHostActivity().setTabsEnabled(apList.isEmpty() && switchList.isEmpty() && gatewayList.isEmpty() && switchExtList.isEmpty());
        for(int i = 0; i < SortDialog.DeviceCategory.values().length - (switchExtSupported ? 1 : 2); i++) {
            setRefreshing(i, false);
        }
        if(gatewayVisible) {
            setRefreshing(-1, false);
        }
    }
    /**
     * A search from the search field: the keyword of the shown page, then that page from its start
     * as a new search.
     */
    public final void search(String keyword) {
        // The keyword is stored before loading because loadAccessPoints and loadSwitches read it
        // back from searchKeywords rather than taking it as an argument.
        searchKeywords[currentTab] = keyword;
        // values()[currentTab + 1] is the inverse of tabIndexOf; any page that is not the AP page
        // is treated as a switch page, and the extender flag tells loadSwitches which of the two
        // it is.
        SortDialog.DeviceCategory category = SortDialog.DeviceCategory.values()[currentTab + 1];
        if(category == SortDialog.DeviceCategory.aps) {
            loadAccessPoints(0, null, true);
        } else {
            loadSwitches(null, 0, true, category == SortDialog.DeviceCategory.switch_exts);
        }
    }
    /**
     * Starts a load of access points from offset index; index 0 means the list is rebuilt when the
     * result arrives, while a larger index appends the next page. The loading flag and spinner are
     * set first, then the AP page's sort and search settings are handed to an ApNetworkListTask,
     * and newSearch is inverted into the quiet flag given to the listener.
     */
    public final void loadAccessPoints(int index, String filter, final boolean newSearch) {
        int tab = tabIndexOf(SortDialog.DeviceCategory.aps);
        apLoading = true;
        setRefreshing(tab, true);

        String search = searchKeywords[tab];
        final boolean searching = search != null && !search.isEmpty();
        DashboardActivity activity = getHostActivity();
        // A page whose sort type is null is sorted by "mac"; otherwise the enum constant's name is
        // the sort key sent to the task.
        String sortType = sortTypes[tab] == null ? "mac" : sortTypes[tab].name();
        boolean descending = sortReversed[tab];
        // The task wraps the search text in a case-insensitive group, so "ap" is sent as "(?i)(ap)";
        // with no search text no keyword is sent.
        String keyword = searching ? search : null;
        final boolean quiet = !newSearch;
        Handler handler = DashboardActivity.taskHandler;
        // Only one AP query may run at a time.
        synchronized (handler) {
            // If a task is already stored on the activity, a DashboardRunnable is posted to the
            // task handler and this call returns without creating a new task; the flag and spinner
            // set above are left as they are.
            if(activity.apTask != null) {
                handler.post(new DashboardRunnable(activity, 0));
                return;
            }
        }
        ApNetworkTaskListener listener = new ApNetworkTaskListener(activity, quiet, index, filter);
        ApNetworkListTask task = new ApNetworkListTask(activity, handler, listener, keyword, index, sortType, descending);
        // The new task is stored under the same lock as the check above, so a later call finds it
        // and does not start a second one.
        synchronized (handler) {
            activity.apTask = task;
        }
    }
    /**
     * Same flow as loadAccessPoints for the two switch categories: loadExt picks the extender
     * category, and each category has its own loading flag, task slot on the activity and task
     * type, so a switch load and an extender load can run at once. The argument order differs from
     * loadAccessPoints: filter comes before index.
     */
    public final void loadSwitches(String filter, int index, final boolean newSearch,
                              final boolean loadExt) {
        SortDialog.DeviceCategory category = loadExt ? SortDialog.DeviceCategory.switch_exts : SortDialog.DeviceCategory.switches;
        if(category == SortDialog.DeviceCategory.switches) {
            switchLoading = true;
        } else {
            switchExtLoading = true;
        }
        // The switch and extender pages keep separate search text and sort settings, read here by
        // page index.
        int tab = tabIndexOf(category);
        setRefreshing(tab, true);
        String search = searchKeywords[tab];
        final boolean searching = search != null && !search.isEmpty();
        DashboardActivity activity = getHostActivity();
        String sortType = sortTypes[tab] == null ? "mac" : sortTypes[tab].name();
        boolean descending = sortReversed[tab];
        String keyword = searching ? search : null;
        final boolean quiet = !newSearch;
        Handler handler = DashboardActivity.taskHandler;

        // Extender branch: guarded by activity.switchExtTask and loaded with a
        // SwitchExtenderListTask whose listener is a SwitchProfileTaskListener.
        if(category == SortDialog.DeviceCategory.switch_exts) {
            synchronized (handler) {
                if(activity.switchExtTask != null) {
                    handler.post(new DashboardRunnable(activity, 0));
                    return;
                }
            }
            SwitchProfileTaskListener listener = new SwitchProfileTaskListener(activity, quiet, index, filter);
            SwitchExtenderListTask task = new SwitchExtenderListTask(activity, handler, listener, keyword, index, sortType, descending);
            synchronized (handler) {
                activity.switchExtTask = task;
            }
        } else {
            // Plain switch branch: guarded by activity.switchTask and loaded with a
            // SwitchProfileListTask.
            synchronized (handler) {
                if(activity.switchTask != null) {
                    handler.post(new DashboardRunnable(activity, 0));
                    return;
                }
            }
            SwitchProfileRefreshListener listener = new SwitchProfileRefreshListener(activity, quiet, index, filter);
            SwitchProfileListTask task = new SwitchProfileListTask(activity, handler, listener, keyword, index, sortType, descending);
            synchronized (handler) {
                activity.switchTask = task;
            }
        }
    }
    /**
     * Gateways take no offset, search or sort settings; the task gets only the host, handler and
     * listener, and the spinner used is the gateway card's (page index -1).
     */
    public final void loadGateways(String filter, final boolean newSearch) {
        gatewayLoading = true;
        setRefreshing(tabIndexOf(SortDialog.DeviceCategory.gateways), true);
        DashboardActivity activity = getHostActivity();
        final boolean quiet = !newSearch;
        Handler handler = DashboardActivity.taskHandler;
        synchronized (handler) {
            if(activity.gatewayTask != null) {
                handler.post(new DashboardRunnable(activity, 0));
                return;
            }
        }
        GatewayDeviceTaskListener listener = new GatewayDeviceTaskListener(activity, quiet, filter);
        GatewayListTask task = new GatewayListTask(activity, handler, listener);
        synchronized (handler) {
            activity.gatewayTask = task;
        }
    }

    @Override
    public final void onApListLoaded(boolean connected, boolean signedOut, int request, String query, ApNetworkList list) {
        apLoading = false;
        if(request == 0) {
            clearDevices(SortDialog.DeviceCategory.aps);
        }
        if(connected) {
            if(list.aps != null) {
                appendDevices(SortDialog.DeviceCategory.aps, request, list.size, list.aps, list.networks);
            }
            if(getHostActivity().isNotificationDirect && query != null && !query.isEmpty()) {
                openDeviceById(SortDialog.DeviceCategory.aps, query);
            }
        }
        // Spinners stop only after the last running category reports, since updateRefreshState
        // stops all of them at once.
        if(isIdle()) {
            updateRefreshState();
        }
    }

    @Override
    public final void onSwitchListLoaded(boolean connected, boolean signedOut, int index, String filter, SwitchProfileList list, boolean extProfile) {
        if(extProfile) {
            switchExtLoading = false;
        } else {
            switchLoading = false;
        }
        SortDialog.DeviceCategory category = extProfile ? SortDialog.DeviceCategory.switch_exts : SortDialog.DeviceCategory.switches;
        if(index == 0) {
            clearDevices(category);
        }
        if(connected) {
            if(list.switches != null) {
                appendDevices(SortDialog.DeviceCategory.switches, index, list.size, list.switches, null);
            } else if(list.switch_extenders != null) {
                appendDevices(SortDialog.DeviceCategory.switch_exts, index, list.size, list.switch_extenders, null);
            }

            if(getHostActivity().isNotificationDirect && filter != null && !filter.isEmpty()) {
                openDeviceById(category, filter);
            }
            if(!extProfile) {
                // The settings list is replaced, not merged, with a copy of list.networkSettings
                // on each connected plain-switch result.
                networkSettings.clear();
                networkSettings.addAll(new ArrayList<>(list.networkSettings));
            }
        }
        if(isIdle()) {
            updateRefreshState();
        }
    }

    @Override
    public final void onGatewayListLoaded(boolean connected, int index, String filter, GatewayDeviceList list) {
        gatewayLoading = false;
        if(index == 0) {
            clearDevices(SortDialog.DeviceCategory.gateways);
        }
        if(connected) {
            if(list.gateways != null) {
                // Every returned gateway is kept, so getGatewayId and openDeviceById can use them.
                gatewayList.addAll(list.gateways);
            }
            // The card is filled only when the result reports at least one gateway.
            if(list.gateways != null && list.size > 0) {
                GatewayDevice device = list.gateways.get(0);
                binding.iconGateway.setImageDrawable(requireContext().getDrawable(EzmUtils.getDeviceModelIconID(SortDialog.DeviceCategory.gateways, device.model)));
                // The dot is green only when the device has information and its status counts as
                // online; missing information shows the offline dot.
                boolean isOnline = device.information != null && EzmUtils.isDeviceOnline(device.information.status);
                @DrawableRes int iconId = isOnline ? R.drawable.dot_green : R.drawable.dot_offline;
                binding.iconGatewayDot.setImageDrawable(requireContext().getDrawable(iconId));
                binding.tvGatewayName.setText(device.name);
                // Upper-cased with the root locale so the letters do not change with the device
                // language; a null MAC clears the text.
                binding.tvGatewayMac.setText(device.mac == null ? null : device.mac.toUpperCase(Locale.ROOT));
                binding.tvGatewayIp.setText(device.lanIp);
                // Each WAN address is null when the device information or its WAN block is
                // missing.
                String wan1IP = device.information != null && device.information.wan_info != null ?
                        device.information.wan_info.wan1PublicIp : null;
                String wan2IP = device.information != null && device.information.wan_info != null ?
                        device.information.wan_info.wan2PublicIp : null;
                binding.tvWan1Ip.setText(wan1IP);
                binding.tvWan2Ip.setText(wan2IP);
                // A WAN value and its label are hidden when the address is null or empty; the
                // label copies the value's visibility so both stay in step.
                binding.tvWan1Ip.setVisibility(wan1IP != null && !wan1IP.isEmpty() ? View.VISIBLE : View.GONE);
                binding.wan1.setVisibility(binding.tvWan1Ip.getVisibility());
                binding.tvWan2Ip.setVisibility(wan2IP != null && !wan2IP.isEmpty() ? View.VISIBLE : View.GONE);
                binding.wan2.setVisibility(binding.tvWan2Ip.getVisibility());

                boolean s2sVPN = Boolean.TRUE.equals(device.isS2sVpn);
                boolean cliVPN = Boolean.TRUE.equals(device.isClientVpn);
                // Only the client VPN is on: the first VPN row shows it alone.
                boolean determine = !s2sVPN && cliVPN;
                // Worked cases: site-to-site only shows the first row titled Site to Site VPN;
                // client only shows the first row titled Client VPN and hides the second; both on
                // shows the first row as Site to Site VPN and the client row as well; neither
                // hides both rows.
                binding.ivSiteToSiteVpn.setVisibility(s2sVPN || cliVPN ? View.VISIBLE : View.GONE);
                binding.tvSiteToSiteVpn.setVisibility(s2sVPN || cliVPN ? View.VISIBLE : View.GONE);
                binding.ivClientVpn.setVisibility(cliVPN && !determine ? View.VISIBLE : View.GONE);
                binding.tvClientVpn.setVisibility(cliVPN && !determine ? View.VISIBLE : View.GONE);
                binding.tvSiteToSiteVpn.setText(determine ? R.string.Client_VPN : R.string.Site_to_Site_VPN);
            }

            if(getHostActivity().isNotificationDirect && filter != null && !filter.isEmpty()) {
                openDeviceById(SortDialog.DeviceCategory.gateways, filter);
            }
        }
        if(isIdle()) {
            updateRefreshState();
        }
    }

    /**
     * Empties one category's data before a first page is appended. Gateways only clear their list,
     * since they have no pager page; other categories also reset their total to 0, which stops
     * scroll paging until a new total arrives, rewrite the display-option label when their page is
     * shown, and empty the page's list adapter.
     */
    public final void clearDevices(SortDialog.DeviceCategory category) {
        if(category == SortDialog.DeviceCategory.gateways) {
            gatewayList.clear();
            return;
        }
        // Same mapping as tabIndexOf.
        int index = category.ordinal() - 1;
        if(category == SortDialog.DeviceCategory.aps) {
            apList.clear();
            apNetworks.clear();
        } else if(category == SortDialog.DeviceCategory.switches) {
            switchList.clear();
        } else if(category == SortDialog.DeviceCategory.switch_exts) {
            switchExtList.clear();
        }
        pageTotals[index] = 0;
        if(index == currentTab) {
            selectTab(index);
        }

        // The adapter is null until setupTabs sets it, so the pager and its adapter are both
        // checked.
        if(devicePager != null) {
            DevicePagerAdapter adapter = (DevicePagerAdapter) devicePager.getAdapter();
            if(adapter != null) {
                DeviceListAdapter deviceAdapter = adapter.adapters[index];
                deviceAdapter.items.clear();
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }
    @SuppressLint("SetTextI18n")
    public final void appendDevices(SortDialog.DeviceCategory category, int index, int total, List<?> devices, List<ApNetworkList.NetworkInfo> networks) {
        String title = "";
        if(category == SortDialog.DeviceCategory.aps) {
            title = getString(R.string.Title_ACCESS_POINT) + " (" + total + ")";
            //noinspection unchecked
            apList.addAll((List<Object>) devices);
            apNetworks.addAll(networks);
        } else if(category == SortDialog.DeviceCategory.switches) {
            title = getString(R.string.Title_SWITCH) + " (" + total + ")";
            //noinspection unchecked
            switchList.addAll((List<NetworkDeviceSwitch>) devices);
        } else if(category == SortDialog.DeviceCategory.switch_exts) {
            title = getString(R.string.Title_EXT) + " (" + total + ")";
            //noinspection unchecked
            switchExtList.addAll((List<NetworkDeviceSwitch>) devices);
        } else {
            return;
        }
        // Page index for the category, the same mapping as tabIndexOf.
        int tab = category.ordinal() - 1;
        TabLayout.Tab tabWidget = ((TabLayout) binding.tab).getTabAt(tab);
        tabWidget.setText(title);

        // Only a first-page result sets the total; later pages keep the total reported with the
        // first one.
        if(index == 0) {
            pageTotals[tab] = total;
        }
        if(tab == currentTab) {
            selectTab(tab);
        }

        DevicePagerAdapter adapter = (DevicePagerAdapter) devicePager.getAdapter();
        if(adapter != null) {
            if(devices != null) {
                DeviceListAdapter deviceAdapter = adapter.adapters[tab];
                deviceAdapter.items.addAll(new ArrayList<>(devices));
                deviceAdapter.notifyDataSetChanged();
            }
            // Sort and option controls are enabled and fully opaque when the batch holds items,
            // and disabled at half opacity when it is empty; the check looks only at this batch.
            boolean hasItem = devices.size() != 0;
            adapter.emptyTexts[tab].setVisibility(hasItem ? View.GONE : View.VISIBLE);
            // Once locked, the adapter stays locked here; a lock requested while the fragment was
            // not resumed also locks it, and a locked adapter shows the empty-device layout on
            // this page.
            adapter.locked = adapter.locked || adapter.outer().pendingLock;
            adapter.emptyLayouts[tab].setVisibility(adapter.locked ? View.VISIBLE : View.GONE);
            adapter.sortLayouts[tab].setEnabled(hasItem);
            adapter.sortLayouts[tab].setAlpha(hasItem ? 1f : 0.5f);
            adapter.optionLayouts[tab].setEnabled(hasItem);
            adapter.optionLayouts[tab].setAlpha(hasItem ? 1f : 0.5f);
        }
    }
    /**
     * Changes the display option of one page and saves the options of all pages as their tags
     * under the "DEVICE_FRAGMENT" key, so setupTabs can restore them. The page's list adapter is
     * then given the new option and redrawn, and the page's option label is rewritten when that
     * page has been created.
     */
    public final void setDisplayOption(int type, EzmUtils.DeviceOption option) {
        synchronized (displayOptions) {
			displayOptions[type] = option;
		}
        String[] prefOptions = new String[SortDialog.DeviceCategory.values().length];
        for(int i = 0; i < prefOptions.length; i++) {
            prefOptions[i] = displayOptions[i].getTag();
        }
        EzmUtils.saveDisplayOption(getHostActivity(), "DEVICE_FRAGMENT", prefOptions);
        DevicePagerAdapter adapter = (DevicePagerAdapter) devicePager.getAdapter();
        if(adapter != null) {
            adapter.adapters[type].notifyDataSetChanged();
            DeviceListAdapter deviceAdapter = adapter.adapters[type];
            deviceAdapter.displayOption = adapter.outer().displayOptions[type];
            deviceAdapter.notifyDataSetChanged();

            TextView text = adapter.optionTexts[type];
            if (text != null) {
				text.setText(adapter.outer().displayOptions[type].getDisplayTag(adapter.context));
			}
        }
    }
    /**
     * Records the shown page and rewrites its display-option label; the label is null until the
     * pager has created that page.
     */
    public final void selectTab(int index) {
        currentTab = index;
        if(devicePager.getAdapter() != null) {
            PagerAdapter pagerAdapter = devicePager.getAdapter();
            Objects.requireNonNull(pagerAdapter);
            DevicePagerAdapter adapter = (DevicePagerAdapter) pagerAdapter;
            TextView text = adapter.optionTexts[index];
            if (text != null) {
				text.setText(adapter.outer().displayOptions[index].getDisplayTag(adapter.context));
			}
        }
    }

    /**
     * The host's other data callbacks need no action on this screen.
     */
    @Override
    public final void onStatisticsLoaded(List<NetworkDeviceStatisticsResult> networkList) {}
    @Override
    public final void onLoadingChanged(final DashboardActivity.DataSource source, boolean success) {}
    @Override
    public final void onSsidListLoaded(String action, List list, boolean success) {}
    @Override
    public final void onClientsLoaded(ArrayList alarms) {}
    @Override
    public final void onVlansLoaded(List<NetworkVLAN> list) {}
    @Override
    public final void onDeviceStatusUpdated(ArrayList records) {}

    @Override
    public final void updateAdminState(boolean admin) {
        int deviceCount = EzmUtils.getNetworkIDInfo().getDeviceCount();
        registerButton.setVisibility(admin && deviceCount > 0 && deviceCount <= 30 ? View.VISIBLE : View.GONE);
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        DevicePagerAdapter adapter = (DevicePagerAdapter) devicePager.getAdapter();
        if(adapter == null) {
            return false;
        }
        devicePager.getCurrentItem();
        return false;
    }
    /**
     * True only when no category is loading; the result callbacks use it to decide when to stop
     * all spinners.
     */
    public final boolean isIdle() {
        return !apLoading && !switchLoading && !gatewayLoading && !switchExtLoading;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dashboard_devices, container, false);
        int id = R.id.br;
        Barrier br = (Barrier) ViewFinder.find(R.id.br, view);
        if (br != null) {
            id = R.id.br2;
            Barrier br2 = (Barrier) ViewFinder.find(R.id.br2, view);
            if (br2 != null) {
                id = R.id.cl_gateway;
                ConstraintLayout clGateway = (ConstraintLayout) ViewFinder.find(R.id.cl_gateway, view);
                if (clGateway != null) {
                    id = R.id.cv_gateway;
                    CardView cvGateway = (CardView) ViewFinder.find(R.id.cv_gateway, view);
                    if (cvGateway != null) {
                        id = R.id.divider;
                        View divider = ViewFinder.find(R.id.divider, view);
                        if (divider != null) {
                            id = R.id.divider1;
                            // divider1 and layout_tab are checked for presence only; the binding
                            // is not given them.
                            if (ViewFinder.find(R.id.divider1, view) != null) {
                                id = R.id.fab_register;
                                FloatingActionButton fabRegister = (FloatingActionButton) ViewFinder.find(R.id.fab_register, view);
                                if (fabRegister != null) {
                                    id = R.id.icon_gateway;
                                    ImageView iconGateway = (ImageView) ViewFinder.find(R.id.icon_gateway, view);
                                    if (iconGateway != null) {
                                        id = R.id.icon_gateway_dot;
                                        ImageView iconGatewayDot = (ImageView) ViewFinder.find(R.id.icon_gateway_dot, view);
                                        if (iconGatewayDot != null) {
                                            id = R.id.iv_client_vpn;
                                            ImageView ivClientVpn = (ImageView) ViewFinder.find(R.id.iv_client_vpn, view);
                                            if (ivClientVpn != null) {
                                                id = R.id.iv_site_to_site_vpn;
                                                ImageView ivSiteToSiteVpn = (ImageView) ViewFinder.find(R.id.iv_site_to_site_vpn, view);
                                                if (ivSiteToSiteVpn != null) {
                                                    id = R.id.layout_tab;
                                                    if ((LinearLayout) ViewFinder.find(R.id.layout_tab, view) != null) {
                                                        id = R.id.pg_devices;
                                                        SliderViewPager pgDevices = (SliderViewPager) ViewFinder.find(R.id.pg_devices, view);
                                                        if (pgDevices != null) {
                                                            id = R.id.rf_gateway;
                                                            SwipeRefreshLayout rfGateway = (SwipeRefreshLayout) ViewFinder.find(R.id.rf_gateway, view);
                                                            if (rfGateway != null) {
                                                                id = R.id.tab;
                                                                TabLayout tab = (TabLayout) ViewFinder.find(R.id.tab, view);
                                                                if (tab != null) {
                                                                    id = R.id.tv_client_vpn;
                                                                    TextView tvClientVpn = (TextView) ViewFinder.find(R.id.tv_client_vpn, view);
                                                                    if (tvClientVpn != null) {
                                                                        id = R.id.tv_gateway;
                                                                        TextView tvGateway = (TextView) ViewFinder.find(R.id.tv_gateway, view);
                                                                        if (tvGateway != null) {
                                                                            id = R.id.tv_gateway_ip;
                                                                            TextView tvGatewayIp = (TextView) ViewFinder.find(R.id.tv_gateway_ip, view);
                                                                            if (tvGatewayIp != null) {
                                                                                id = R.id.tv_gateway_mac;
                                                                                TextView tvGatewayMac = (TextView) ViewFinder.find(R.id.tv_gateway_mac, view);
                                                                                if (tvGatewayMac != null) {
                                                                                    id = R.id.tv_gateway_name;
                                                                                    TextView tvGatewayName = (TextView) ViewFinder.find(R.id.tv_gateway_name, view);
                                                                                    if (tvGatewayName != null) {
                                                                                        id = R.id.tv_site_to_site_vpn;
                                                                                        TextView tvSiteToSiteVpn = (TextView) ViewFinder.find(R.id.tv_site_to_site_vpn, view);
                                                                                        if (tvSiteToSiteVpn != null) {
                                                                                            id = R.id.tv_wan1_ip;
                                                                                            TextView tvWan1Ip = (TextView) ViewFinder.find(R.id.tv_wan1_ip, view);
                                                                                            if (tvWan1Ip != null) {
                                                                                                id = R.id.tv_wan2_ip;
                                                                                                TextView tvWan2Ip = (TextView) ViewFinder.find(R.id.tv_wan2_ip, view);
                                                                                                if (tvWan2Ip != null) {
                                                                                                    id = R.id.wan1;
                                                                                                    TextView wan1 = (TextView) ViewFinder.find(R.id.wan1, view);
                                                                                                    if (wan1 != null) {
                                                                                                        id = R.id.wan2;
                                                                                                        TextView wan2 = (TextView) ViewFinder.find(R.id.wan2, view);
                                                                                                        if (wan2 != null) {
                                                                                                            binding = new ActivityDashboardDevicesBinding((RelativeLayout) view, br, br2, clGateway, cvGateway, divider, fabRegister, iconGateway, iconGatewayDot, ivClientVpn, ivSiteToSiteVpn, pgDevices, rfGateway, tab, tvClientVpn, tvGateway, tvGatewayIp, tvGatewayMac, tvGatewayName, tvSiteToSiteVpn, tvWan1Ip, tvWan2Ip, wan1, wan2);
                                                                                                            devicePager = pgDevices;
                                                                                                            registerButton = fabRegister;

                                                                                                            tab.addOnTabSelectedListener(new TabSelectionListener(this));
                                                                                                            // The page-change listener moves the tab strip's
                                                                                                            // selection when the pager is swiped.
                                                                                                            devicePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tab));
                                                                                                            binding.cvGateway.setOnClickListener(new ClickRouter(15, this));
                                                                                                            ((SwipeRefreshLayout) binding.rfGateway).setOnRefreshListener(new ListenerDispatcher(7, this));
                                                                                                            registerButton.setOnClickListener(new ClickHandler(10, this));
                                                                                                            // The search field: its text becomes the shown page's keyword, and that page loads again.
                                                                                                            ((TextView) view.findViewById(R.id.et_search)).setOnEditorActionListener((v, action, event) -> { search(v.getText().toString().trim()); return true; });

                                                                                                            setupTabs();
                                                                                                            return binding.rootView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    /**
     * Builds the tabs and pager from the host's state. Order matters: the network component is
     * taken from the host, or looked up by network id, before extender support is read from it;
     * stored display options are restored before the pager adapter is built; and the starting page
     * is chosen before the adapter so setCurrentItem and selectTab use it.
     */
    public final void setupTabs() {
        DashboardActivity activity = getHostActivity();
        gatewayVisible = getHostActivity().hasGateway;
        binding.clGateway.setVisibility(gatewayVisible ? View.VISIBLE : View.GONE);
        NetworkComponent component = activity.network;
        if(component == null) {
            // The looked-up component is stored on the host so later calls reuse it.
            component = EzmUtils.getNetworkIDInfo(activity.networkId);
            activity.network = component;
        }
        // Extenders get a tab only when the network has at least one and EzmUtils reports support.
        switchExtSupported = component.getSwitchExtCount() > 0 && EzmUtils.isSupportExt();

        // Here the button needs an admin and at least one device, with no upper limit on the
        // count.
        registerButton.setVisibility(getHostActivity().isAdmin && component.getDeviceCount() > 0 ? View.VISIBLE : View.GONE);

        ((TabLayout) binding.tab).removeAllTabs();

        // Tabs are added in page order: AP, then switch, then extender when supported.
        TabLayout.Tab tab = ((TabLayout) binding.tab).newTab();
        tab.setText(getString(R.string.Title_AP));
        ((TabLayout) binding.tab).addTab(tab);

        TabLayout.Tab tab2 = ((TabLayout) binding.tab).newTab();
        tab2.setText(getString(R.string.Title_Switch));
        ((TabLayout) binding.tab).addTab(tab2);

        if(switchExtSupported) {
            TabLayout.Tab tab3 = ((TabLayout) binding.tab).newTab();
            tab3.setText(getString(R.string.Title_EXT));
            ((TabLayout) binding.tab).addTab(tab3);
        }

        // Stored tags are applied slot by slot; a tag that matches no option keeps that slot's
        // current value.
        String[] prefOptions = EzmUtils.restoreDisplayOption(requireContext(), "DEVICE_FRAGMENT");
        if(prefOptions != null && prefOptions.length > 0) {
            for(int i = 0; i < prefOptions.length; i++) {
                EzmUtils.DeviceOption option = EzmUtils.getEnumItemByTag(EzmUtils.DeviceOption.class, prefOptions[i]);
                if (option != null) {
                    displayOptions[i] = option;
                }
            }
        }
        // The starting page comes from the notification type first, then from the inventory type,
        // then page 0; for example a Device_Switch notification opens the switch page whatever the
        // inventory type is.
        int tab1 = -1;
        EzmUtils.NotificationType nType = getHostActivity().notificationType;
        if(nType != null) {
            if(nType == EzmUtils.NotificationType.Device_AP) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.aps);
            } else if(nType == EzmUtils.NotificationType.Device_Switch) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.switches);
            } else if(nType == EzmUtils.NotificationType.Device_Switch_Ext) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.switch_exts);
            }
        }
        if(tab1 == -1) {
            EzmUtils.InventoryType iType = getHostActivity().inventoryType;
            if(iType == EzmUtils.InventoryType.AP) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.aps);
            } else if(iType == EzmUtils.InventoryType.Switch) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.switches);
            } else if(iType == EzmUtils.InventoryType.Switch_Ext) {
                tab1 = tabIndexOf(SortDialog.DeviceCategory.switch_exts);
            }
            if(tab1 == -1) tab1 = 0;
        }
        currentTab = tab1;

        // One page per list category; the gateway category never has a page, and the extender page
        // is dropped when unsupported, hence subtracting 2 instead of 1.
        int count = SortDialog.DeviceCategory.values().length - (switchExtSupported ? 1 : 2);
        List<?>[] lists = new List<?>[count];
        lists[tabIndexOf(SortDialog.DeviceCategory.aps)] = apList;
        lists[tabIndexOf(SortDialog.DeviceCategory.switches)] = switchList;
        if(switchExtSupported) {
            lists[tabIndexOf(SortDialog.DeviceCategory.switch_exts)] = switchExtList;
        }
        // The adapter is handed the fragment's lists themselves, so devices appended to them later
        // are what pages read when created.
        DevicePagerAdapter adapter = new DevicePagerAdapter(getHostActivity(), lists, new DashboardListenerWrapper(this));

        devicePager.setAdapter(adapter);
        // With the limit equal to the page count the pager keeps every page once created, so the
        // adapter's per-page view arrays keep pointing at live views.
        devicePager.setOffscreenPageLimit(count);
        devicePager.setCurrentItem(currentTab);
        selectTab(currentTab);
		mainHandler.post(new DeferredTaskRunnable(10, this));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 100) {
                String t = data.getStringExtra("Type");
                EzmUtils.InventoryType type = t == null ? null : EzmUtils.getEnumItemByTag(EzmUtils.InventoryType.class, t);
                if(type == EzmUtils.InventoryType.AP) {
                    loadAccessPoints(0, null, false);
                } else if(type == EzmUtils.InventoryType.Switch) {
                    loadSwitches(null, 0, false, false);
                } else if(type == EzmUtils.InventoryType.Switch_Ext) {
                    loadSwitches(null, 0, false, true);
                } else if(type == EzmUtils.InventoryType.Gateway) {
                    loadGateways(null, false);
                }
            }
        }
    }
    /**
     * The first gateway's id, or null when no gateway has been loaded.
     */
    public final String getGatewayId() {
        return !gatewayList.isEmpty() ? gatewayList.get(0).id : null;
    }
    /**
     * Opens the detail screen for one loaded device. An access point goes into the bundle as a
     * Serializable under "data", while switches, extenders and gateways are serialized to JSON
     * with Gson under "PARAMS_DEVICE_DETAIL"; any other object, or null, returns without starting
     * anything.
     */
    public final void openDeviceDetail(SortDialog.DeviceCategory category, Object object) {
        if(object == null) return;

        Class<?> activity = null;
        Bundle bundle = new Bundle();
        String dMac = null;
        String organizeid = null;
        String hievrchyid = null;
        String networkid = null;
        String deviceid = null;
        if(object instanceof NetworkDeviceAp) {
            NetworkDeviceAp device = (NetworkDeviceAp) object;
            bundle.putSerializable("data", device);
            activity = DashboardDeviceDetailActivity.class;
            organizeid = device.org_id;
            hievrchyid = device.hierarchy_view_id;
            networkid = device.network_id;
            deviceid = device.id;
            dMac = device.mac;
        } else if(object instanceof NetworkDeviceSwitch) {
            NetworkDeviceSwitch device = (NetworkDeviceSwitch) object;
            activity = DashboardDeviceDetailActivity_switch.class;
            bundle.putString("PARAMS_DEVICE_DETAIL", new Gson().toJson(device));
            organizeid = device.org_id;
            hievrchyid = device.hierarchy_view_id;
            networkid = device.network_id;
            deviceid = device.id;
            dMac = device.mac;
        } else if(object instanceof GatewayDevice) {
            activity = DashboardDeviceDetailActivity_gateway.class;
            GatewayDevice device = (GatewayDevice) object;
            bundle.putString("PARAMS_DEVICE_DETAIL", new Gson().toJson(device));
            organizeid = device.org_id;
            hievrchyid = device.hierarchy_view_id;
            networkid = device.network_id;
            deviceid = device.id;
            dMac = device.mac;
        } else {
            return;
        }
        // Organization, hierarchy and network ids fall back to the host's own values when the
        // device lacks them; device id and MAC are passed as they are, null included.
        bundle.putString("PARAMS_ORG_ID", organizeid == null ? getHostActivity().orgId : organizeid);
        bundle.putString("PARAMS_HV_ID", hievrchyid == null ? getHostActivity().hvId : hievrchyid);
        bundle.putString("PARAMS_NETWORK_ID", networkid == null ? getHostActivity().networkId : networkid);
        bundle.putString("PARAMS_DEVICE_ID", deviceid);
        bundle.putString("PARAMS_DEVICE_MAC", dMac);
        bundle.putString("type", category.name());
        DashboardActivity host = getHostActivity();
        Intent intent = new Intent(host, activity);
        // The host's timezone is passed under the "PARAMS_TIMESTAMP" key.
        bundle.putString("PARAMS_TIMESTAMP", host.timezone);
        intent.putExtras(bundle);
        // Started from the host with request code 100, the code onActivityResult tests.
        host.startActivityForResult(intent, 100);
    }
    /**
     * Finds a loaded device of one category whose id equals filter and opens its detail screen;
     * the first match wins, and nothing opens when no item matches. The result callbacks call it
     * when the host came from a notification, so only devices already in the lists at that moment
     * can be found.
     */
    public final void openDeviceById(SortDialog.DeviceCategory category, String filter) {
        Object device = null;
        switch (category) {
            case aps:
                for (Object item : apList) {
                    // apList holds Object, so each item is cast; the AP list is expected to hold
                    // only NetworkDeviceAp.
                    NetworkDeviceAp device1 = (NetworkDeviceAp) item;
                    if (device1.id.equals(filter)) {
                        device = item;
                        for(ApNetworkList.NetworkInfo info : apNetworks) {
                            if(info.id.equals(device1.network_id)) {
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            case switches:
                for (NetworkDeviceSwitch item : switchList) {
                    if (item.id.equals(filter)) {
                        device = item;
                        break;
                    }
                }
                break;
            case switch_exts:
                for (NetworkDeviceSwitch item : switchExtList) {
                    if (item.id.equals(filter)) {
                        device = item;
                        break;
                    }
                }
                break;
            case gateways:
                for (GatewayDevice item : gatewayList) {
                    if (item.id.equals(filter)) {
                        device = item;
                        break;
                    }
                }
                break;
            default:
                break;
        }
        if (device != null) {
            openDeviceDetail(category, device);
        }
    }

    /**
     * Turns one spinner on or off; -1 is the gateway card, any other value a pager page. The
     * empty-state text is hidden while refreshing or while the adapter is locked. Entries for
     * pages not yet created are null, so those are skipped.
     */
    public final void setRefreshing(int tab, boolean refreshing) {
        if(tab == -1) {
            ((SwipeRefreshLayout) binding.rfGateway).setRefreshing(refreshing);
        } else {
            DevicePagerAdapter adapter = (DevicePagerAdapter) devicePager.getAdapter();
            if(adapter != null) {
                if(refreshing || adapter.locked) {
                    if(adapter.emptyTexts != null) {
                        View emptyText = adapter.emptyTexts[tab];
                        if(emptyText != null) {
                            emptyText.setVisibility(View.GONE);
                        }
                    }
                }
                SwipeRefreshLayout layout = adapter.refreshLayouts[tab];
                if(layout != null) {
                    layout.setRefreshing(refreshing);
                }
            }
        }
    }

    /**
     * A true argument locks the screen: tab strip disabled, pager swiping and clicks off, register
     * button hidden and the empty-device layout shown on the current page; false reverses these
     * and lets updateAdminState decide the button. When the fragment is not resumed the value is
     * only stored in pendingLock, and onResume applies a pending lock.
     */
    public final void setInteractionEnabled(boolean enabled) {
        if(!isResumed()) {
            pendingLock = enabled;
            return;
        }
        lockApplied = true;
        pendingLock = false;

        ((TabLayout) binding.tab).setEnabled(!enabled);
        devicePager.setCanScroll(!enabled);
        devicePager.setClickable(!enabled);
        if(enabled) {
            registerButton.setVisibility(View.GONE);
        } else {
            updateAdminState(getHostActivity().isAdmin);
        }
        PagerAdapter adapter = devicePager.getAdapter();
        // The adapter must already be set, so this throws if setupTabs has not run.
        Objects.requireNonNull(adapter);
        DevicePagerAdapter pagerAdapter = (DevicePagerAdapter) adapter;
        int tab = devicePager.getCurrentItem();
        pagerAdapter.locked = enabled;
        pagerAdapter.emptyLayouts[tab].setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        // A lock requested while not resumed is applied now; otherwise, when a lock was applied
        // before, the host's tabs are enabled again only if all device lists are empty.
        super.onResume();
        if(pendingLock) {
            setInteractionEnabled(true);
        } else if(lockApplied) {
            getHostActivity().setTabsEnabled(apList.isEmpty() && switchList.isEmpty() && gatewayList.isEmpty() && switchExtList.isEmpty());
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Only when the activity is finishing are the loading flags reset and the shared main
        // handler emptied; removeCallbacksAndMessages(null) drops every pending post and message.
        if(requireActivity().isFinishing()) {
            synchronized (mainHandler) {
                gatewayLoading = false;
                apLoading = false;
                switchLoading = false;
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }
    /**
     * Reloads one category from its first page with newSearch false; gateways go through
     * loadGateways, and a category with no matching branch does nothing.
     */
    public static void reloadTab(DeviceListFragment parent, SortDialog.DeviceCategory category) {
        if(category == SortDialog.DeviceCategory.aps) {
            parent.loadAccessPoints(0, null, false);
        } else if(category == SortDialog.DeviceCategory.switches) {
            parent.loadSwitches(null, 0, false, false);
        } else if(category == SortDialog.DeviceCategory.switch_exts) {
            parent.loadSwitches(null, 0, false, true);
        } else if(category == SortDialog.DeviceCategory.gateways) {
            parent.loadGateways(null, false);
        }
    }

    /**
     * Pager adapter with one page per list handed in; each page gets its own list adapter,
     * controls and refresh layout, held in arrays indexed by page position so the fragment can
     * reach them. The arrays are filled in instantiateItem, so an entry is null until the pager
     * creates that page. locked records whether the lock overlay is in force.
     */
    public final class DevicePagerAdapter extends PagerAdapter implements SortDialog.SortDialogListener {
        public final DeviceListFragment fragment = DeviceListFragment.this;
        public boolean locked = false;
        public final Context context;
        public final PageEventListener listener;
        public final List<?>[] lists;
        public final DeviceListAdapter[] adapters;
        public final ScrollableListView[] listViews;
        public final ConstraintLayout[] optionLayouts;
        public final TextView[] optionTexts;
        public final ConstraintLayout[] sortLayouts;
        public final TextView[] sortTexts;
        public final ImageView[] sortIcons;
        public final TextView[] emptyTexts;
        public final SwipeRefreshLayout[] refreshLayouts;
        public final LinearLayout[] emptyLayouts;

        public DevicePagerAdapter(BaseActivity context, List<?>[] datalists, DashboardListenerWrapper listener) {
            this.context = context;
            this.listener = listener;
            lists = new List<?>[datalists.length];
            // Only the array of list references is copied; the lists themselves stay the
            // fragment's, so later changes to them are seen through lists.
            System.arraycopy(datalists, 0, lists, 0, lists.length);

            adapters = new DeviceListAdapter[datalists.length];
            listViews = new ScrollableListView[adapters.length];

            optionLayouts = new ConstraintLayout[adapters.length];
            optionTexts = new TextView[adapters.length];

            sortLayouts = new ConstraintLayout[adapters.length];
            sortTexts = new TextView[adapters.length];
            sortIcons = new ImageView[adapters.length];
            emptyTexts = new TextView[adapters.length];
            refreshLayouts = new SwipeRefreshLayout[adapters.length];
            emptyLayouts = new LinearLayout[adapters.length];

            int[] clicking = new int[adapters.length];
            int[] scrolling = new int[adapters.length];
            float[] offsetX = new float[adapters.length];
            float[] offsetY = new float[adapters.length];
            Arrays.fill(clicking, 0);
            Arrays.fill(scrolling, 0);
            Arrays.fill(offsetX, -1f);
            Arrays.fill(offsetY, -1f);
        }
        public final void checkActivity() {
            DeviceListFragment.this.getHostActivity();
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view, the same object instantiateItem returned.
            container.removeView((View) object);
        }
        @Override
		public final int getCount() {
            // The page count equals the number of lists given to the constructor.
            return adapters.length;
        }
        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, final int position) {
            SortDialog.DeviceCategory category = SortDialog.DeviceCategory.values()[position + 1];

            View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_dashboard_device, container, false);

            listViews[position] = layout.findViewById(R.id.list);

            List<?> list = lists[position];
            // The list adapter receives the host's timezone and the display option stored for this
            // page at creation time; setDisplayOption updates it later.
            final DeviceListAdapter adapter = new DeviceListAdapter(context, getHostActivity().timezone, category, list, displayOptions[position],
                    new DeviceListCallback(this));
            adapters[position] = adapter;

            optionLayouts[position] = layout.findViewById(R.id.cl_display_option);
            optionLayouts[position].setOnClickListener(new ClickRouter(16, this));

            optionTexts[position] = layout.findViewById(R.id.tv_dislpay_option);

            sortTexts[position] = layout.findViewById(R.id.tv_sort);
            sortIcons[position] = layout.findViewById(R.id.iv_sort);
            sortLayouts[position] = layout.findViewById(R.id.cl_sort);
            // The sort control's listener is given this page's position.
            sortLayouts[position].setOnClickListener(new SortDialogClickListener(position, 1, this));

            emptyTexts[position] = layout.findViewById(R.id.tv_no_data);
            emptyLayouts[position] = layout.findViewById(R.id.ll_empty_device);
            layout.findViewById(R.id.btn_register_device).setOnClickListener(new ClickHandler(11, this));

            refreshLayouts[position] = layout.findViewById(R.id.swiperefreshlayout);
            refreshLayouts[position].setColorSchemeColors(ContextCompat.getColor(context, R.color.progressbar_color));
            // The refresh listener is built with this page's category.
            refreshLayouts[position].setOnRefreshListener(new TaskCallback(2, this, category));

            // A vertical LinearLayoutManager, not reversed.
            listViews[position].setLayoutManager(new LinearLayoutManager(null, 1, false));
            listViews[position].addItemDecoration(new ScrollableListView.SpacingItemDecoration());
            listViews[position].setAdapter(adapter);
            listViews[position].addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int count = adapter.getItemCount();
                    if(listener != null) {
                        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        DashboardListenerWrapper wrapper = (DashboardListenerWrapper) listener;
                        SortDialog.DeviceCategory pageCategory = SortDialog.DeviceCategory.values()[position + 1];
                        boolean canLoad;
                        if(pageCategory == SortDialog.DeviceCategory.aps) {
                            canLoad = !wrapper.fragment.apLoading;
                        } else if(pageCategory == SortDialog.DeviceCategory.switches) {
                            canLoad = !wrapper.fragment.switchLoading;
                        } else if(pageCategory == SortDialog.DeviceCategory.switch_exts) {
                            canLoad = !wrapper.fragment.switchExtLoading;
                        } else {
                            canLoad = false;
                        }
                        if(canLoad) {
                            DeviceListFragment fragment = outer();
                            // Load the next page when the list is near its end.
                            if(count < fragment.pageTotals[position] && last + 3 >= count) {
                                // Worked example: 20 items loaded, a total of 57 and the last
                                // visible item at position 17 gives 17 + 3 >= 20, so the next page
                                // is requested with offset 20; once 57 items are loaded the first
                                // test fails and scrolling loads nothing.
                                DashboardListenerWrapper loader = (DashboardListenerWrapper) listener;
                                if(count <= 0 || count < loader.fragment.pageTotals[position]) {
                                    // The offset passed is the number of items already in the
                                    // page's list adapter.
                                    switch (SortDialog.DeviceCategory.values()[position + 1]) {
                                        case aps:
                                            loader.fragment.loadAccessPoints(count, null, false);
                                            break;
                                        case switches:
                                            loader.fragment.loadSwitches(null, count, false, false);
                                            break;
                                        case switch_exts:
                                            loader.fragment.loadSwitches(null, count, false, true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }

            });

            container.addView(layout);

            return layout;
        }
        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object instantiateItem returns, so an identity check
            // is enough.
            return view == object;
        }

        /**
         * Lets code holding only the adapter reach the fragment's fields.
         */
        final DeviceListFragment outer() {
            return DeviceListFragment.this;
        }
    }

    /**
     * Declares no methods; the adapter's listener field has this type, and onScrolled casts it to
     * DashboardListenerWrapper to reach the fragment.
     */
    public interface PageEventListener {}
}
