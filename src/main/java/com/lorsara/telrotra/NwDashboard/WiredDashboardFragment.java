/*
 * Lists a network's wired VLANs in a swipe-to-refresh RecyclerView and lets the user add one. Data
 * arrives through DashboardActivity.DashboardDataListener callbacks; onVlansLoaded and
 * onSsidListLoaded copy their input into the fragment's own lists and push it to the
 * WiredVlanAdapter, and the other callbacks are empty. Adding goes through NetworkVlanDialog,
 * whose callback checks IDs against vlans. On add, it starts a StatusCodeTask and calls
 * setLoading(true), which shows the spinner and blocks touches until onVlansLoaded calls
 * setLoading(false).
 */
package com.lorsara.telrotra.NwDashboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import app.ui.adapter.WiredVlanAdapter;
import base.BaseFragment;
import app.tensor.ActionDispatcher;
import kotlin.collections.EmptyList;
import app.dashboard.DashboardResultListener;
import app.dashboard.StatusCodeTask;
import app.dashboard.VlanSelectListener;
import databinding.DashboardBinding;
import app.dialogs.RegularDialog;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WiredDashboardFragment extends BaseFragment<DashboardActivity> implements DashboardActivity.DashboardDataListener {
    public static final int REQUEST_CODE = 0;
    public WiredVlanAdapter adapter;
    public DashboardBinding binding;
    /**
     * Holds the NetworkVLAN entries from the last onVlansLoaded; the add dialog's duplicate-ID
     * check reads this list.
     */
    public final ArrayList vlans = new ArrayList();
    /**
     * Holds the items from the last successful onSsidListLoaded; they are also copied into the
     * adapter's vlans list.
     */
    public final ArrayList devices = new ArrayList();
    public RegularDialog presenter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_dashboard_activity_wired, parent, false);
        int missingId = R.id.rv;
        // missingId always holds the ID of the view being looked up, so the exception below names the
        // first one that is missing.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
        if (recyclerView != null) {
            missingId = R.id.swp;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, view);
            if (swipeRefreshLayout != null) {
                this.binding = new DashboardBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout);
                // Pulling to refresh goes through ActionDispatcher with code 7 and this fragment.
                swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(7, this));
                VlanSelectListener vlanSelectListener = new VlanSelectListener(this);
                this.adapter = new WiredVlanAdapter(vlanSelectListener);
                DashboardBinding dashboardBinding = this.binding;
                RecyclerView recyclerView2 = dashboardBinding.listView;
                // The result is discarded; the call only throws IllegalStateException if the
                // fragment is not attached to a context.
                requireContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not
                // laid out in reverse.
                recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
                WiredVlanAdapter wiredVlanAdapter = this.adapter;
                recyclerView2.setAdapter(wiredVlanAdapter);
                DashboardBinding dashboardBinding2 = this.binding;
                ConstraintLayout constraintLayout = dashboardBinding2.root;
                return constraintLayout;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This fragment ignores client lists, and the other empty callbacks below likewise ignore
     * their events.
     */
    @Override
    public final void onClientsLoaded(ArrayList arrayList) {
    }

    @Override
    public final void onApListLoaded(boolean success, boolean more, int page, String keyword, ApNetworkList apList) {
    }

    @Override
    public final void onLoadingChanged(DashboardActivity.DataSource dataSource, boolean loading) {
    }

    @Override
    public final void onSsidListLoaded(String ssid, List list, boolean success) {
        // Cleared first, so a failed load (success false) or a null list leaves an empty list rather
        // than stale rows.
        this.devices.clear();
        if (success && list != null) {
            this.devices.addAll(new ArrayList(list));
        }
        WiredVlanAdapter wiredVlanAdapter = this.adapter;
        // Writes straight into the adapter's own vlans list and refreshes every row, rather than
        // calling submitList as onVlansLoaded does.
        wiredVlanAdapter.vlans.clear();
        wiredVlanAdapter.vlans.addAll(this.devices);
        wiredVlanAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onGatewayListLoaded(boolean success, int page, String keyword, GatewayDeviceList gatewayList) {
    }

    @Override
    public final void onDeviceStatusUpdated(ArrayList arrayList) {
    }

    @Override
    public final void onStatisticsLoaded(List<NetworkDeviceStatisticsResult> list) {
    }

    @Override
    public final void onSwitchListLoaded(boolean success, boolean more, int page, String keyword, SwitchProfileList switchList, boolean extended) {
    }

    @Override
    public final void onVlansLoaded(List<NetworkVLAN> list) {
        this.vlans.clear();
        ArrayList arrayList = this.vlans;
        // A null list is treated as empty, so vlans ends up cleared rather than left holding old
        // entries.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        arrayList.addAll(list);
        WiredVlanAdapter wiredVlanAdapter = this.adapter;
        // A new copy is passed, so the list the adapter holds is not the same object that the next
        // clear() empties.
        wiredVlanAdapter.submitList(new ArrayList(this.vlans));
        // Ends any loading state, including the touch block set when a VLAN is added.
        setLoading(false);
    }

    public final void setLoading(boolean loading) {
        Window window;
        if (loading) {
            // The spinner always changes, but touch blocking only applies while the fragment is
            // attached to an activity that has a window.
            DashboardBinding dashboardBinding = this.binding;
            dashboardBinding.refreshLayout.setRefreshing(true);
            Activity activity = getActivity();
            // Block touches while loading
            if (activity != null && (window = activity.getWindow()) != null) {
                // FLAG_NOT_TOUCHABLE makes the whole window ignore touch events, not only this
                // fragment's views.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            return;
        }
        // Stops the spinner and clears the flag; clearing a flag that was never set has no effect.
        DashboardBinding dashboardBinding2 = this.binding;
        dashboardBinding2.refreshLayout.setRefreshing(false);
        Activity activity2 = getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Returns at once while the list is refreshing, so no dialog opens during a load or while an
     * add is in progress.
     */
    public final void showAddVlanDialog() {
        DashboardBinding dashboardBinding = this.binding;
        if (dashboardBinding.refreshLayout.isRefreshing()) {
            return;
        }
        NetworkVlanDialog.VlanCallback vlanCallback = new NetworkVlanDialog.VlanCallback() {
            @Override
            public final boolean isVlanIdTaken(int vlanId) {
                // Searches vlans in order for an entry whose id equals vlanId; entries with a null
                // id never match. With ids 10 and 20, vlanId 20 gives true and 30 gives false.
                Object obj;
                Iterator it = WiredDashboardFragment.this.vlans.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    Integer num = ((NetworkVLAN) obj).id;
                    if (num != null && num.intValue() == vlanId) {
                        break;
                    }
                }
                return obj != null;
            }

            @Override
            public final void onVlanDeleted(int vlanId) {
            }

            @Override
            public final void onVlanEdited(int vlanId, String vlanName, ArrayList selectedSsids, ArrayList bssids) {
            }

            @Override
            public final void onVlanAdded(int vlanId, String vlanName, ArrayList selectedSsids) {
                Handler handler = new Handler();
                WiredDashboardFragment wiredDashboardFragment = WiredDashboardFragment.this;
                // new Handler() binds to the current thread's Looper; the task gets the ID and
                // name, plus a DashboardResultListener tied to this fragment and vlanId.
                new StatusCodeTask(vlanId, vlanName, wiredDashboardFragment, handler, new DashboardResultListener(wiredDashboardFragment, vlanId));
                // Shows the spinner and blocks touches; because the refresh spinner is now on,
                // showAddVlanDialog will not open again until setLoading(false) stops it.
                WiredDashboardFragment.this.setLoading(true);
            }
        };
        // The dialog is built with the callback above, given the AddVLANTitle string as its title,
        // then shown.
        NetworkVlanDialog networkVlanDialog = new NetworkVlanDialog(requireContext(), null, null, vlanCallback);
        String string = getString(R.string.AddVLANTitle);
        networkVlanDialog.titleView.setText(string);
        networkVlanDialog.dialog.show();
    }
}
