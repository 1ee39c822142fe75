/*
 * Shows a network's clients on two swipeable pages, wireless and wired. Each page has its own
 * display option, sort type, sort direction and name filter, kept in arrays indexed by
 * ConnectionType ordinal. The host DashboardActivity pushes data through the DashboardDataListener
 * callbacks: client lists are filtered, sorted and refilled into wirelessClients or wiredClients,
 * and AP or switch lists become MAC to name maps for the page adapters. ClientsPagerAdapter builds
 * each page lazily and keeps its views and ClientAdapter in per-page arrays, which the fragment's
 * update methods index directly. Choosing a sort empties the page and asks the activity to reload,
 * and display options are saved and restored under the DashboardClients key.
 */
package com.lorsara.telrotra.NwDashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.adapter.ClientAdapter;
import base.BaseActivity;
import base.BaseFragment;
import app.callbacks.MultiCallback;
import app.signup.ClickRouter;
import app.model.ClientData;
import app.model.ClientInfo;
import app.dashboard.DeviceSortComparator;
import app.dashboard.PageChangeListener;
import app.dashboard.SortDialogClickListener;
import app.dashboard.SortOrderComparator;
import app.dialogs.ClientOptionDialog;
import app.dialogs.ClientSortDialog;
import menus.Channel5MenuClickListener;
import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.util.EzmUtils.ClientSortType;
import my.util.EzmUtils.DeviceOption;
import my.view.SliderViewPager;
import views.RecyclerViewHelper;

public class DashboardClientsFragment extends BaseFragment<DashboardActivity> implements DashboardActivity.DashboardDataListener {

    public static final int ZERO = 0;
    /**
     * Entries follow ConnectionType ordinal, and the defaults put the wireless option first. These
     * arrays, tabOf and the tab clicks to items 0 and 1 all rely on wireless being ordinal 0 and
     * wired ordinal 1.
     */
    public final DeviceOption[] deviceOptions = new DeviceOption[]{EzmConfigs.DEFAULT_CLIENT_WIRELESS_OPTION, EzmConfigs.DEFAULT_CLIENT_WIRED_OPTION};
    public final ClientSortType[] sortTypes = new ClientSortType[]{
            ClientSortType.device_name,
            ClientSortType.mac
    };
    /**
     * Per-tab name filters; an empty string turns filtering off in onClientsLoaded and
     * onDeviceStatusUpdated.
     */
    public final String[] filters = new String[]{"", ""};
    public final boolean[] sortDescending = new boolean[]{false, false};
    /**
     * onCreateView hands these same list objects to ClientsPagerAdapter, and updateClientList
     * makes them each page's filteredItems, so they are refilled in place under their own lock
     * rather than replaced.
     */
    public final ArrayList<ClientInfo> wirelessClients = new ArrayList<>();
    public final ArrayList<ClientData> wiredClients = new ArrayList<>();
    public View wirelessIndicator;
    public View wiredIndicator;
    public TextView wirelessTab;
    public TextView wiredTab;
    /**
     * Last AP and switch lists received, kept so that a page built later can still map MACs to
     * device names in instantiateItem.
     */
    public ApNetworkList apNetworkList = null;
    public SwitchProfileList switchProfileList = null;
    public SliderViewPager viewPager;
    /**
     * Index of the page on screen; updateClientList restyles the tabs only when it updates this
     * page.
     */
    public int currentPosition = 0;
    public boolean wiredLoaded = false;
    public boolean wirelessLoaded = false;

    /**
     * A position outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    public static ClientSortDialog.ConnectionType tabOf(int pos) {
        return ClientSortDialog.ConnectionType.values()[pos];
    }

    @Override
    public final void onLoadingChanged(DashboardActivity.DataSource source, boolean isLoading) {
        // Only the Client source drives the spinners here, and it toggles every page together.
        if (source == DashboardActivity.DataSource.Client) {
            for (int i = 0, j = ClientSortDialog.ConnectionType.values().length; i < j; ++i) {
                setTabRefreshing(i, isLoading);
            }
        }
    }

    @Override
    public final void onApListLoaded(boolean isChanged, boolean failed, int errorCode, String message, ApNetworkList data) {
        // A failed or unchanged load keeps the previous cache and the wireless page's current
        // names.
        if (isChanged && !failed) {
            this.apNetworkList = data;
            ClientsPagerAdapter adapter = (ClientsPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                adapter.setDeviceNames(ClientSortDialog.ConnectionType.wireless.ordinal(), data);
            }
        }
    }

    @Override
    public final void onSwitchListLoaded(boolean isChanged, boolean failed, int errorCode, String message, SwitchProfileList data, boolean isSwitchData) {
        // Deliveries flagged isSwitchData, and failed or unchanged ones, leave the cached list and
        // the wired page's names as they were.
        if (isChanged && !failed && !isSwitchData) {
            this.switchProfileList = data;
            ClientsPagerAdapter adapter = (ClientsPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                adapter.setDeviceNames(ClientSortDialog.ConnectionType.wired.ordinal(), data);
            }
        }
    }

    /**
     * Colours the chosen tab with the primary colour and shows its indicator, and greys the other
     * tab. It then records the position and refreshes that page's display-option label, and throws
     * if the pager has no adapter yet.
     */
    public final void selectTab(int position) {
        ClientSortDialog.ConnectionType connectionType = tabOf(position);
        switch (connectionType) {
            case wired:
                wirelessTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGrey));
                wiredTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                wirelessIndicator.setVisibility(View.INVISIBLE);
                wiredIndicator.setVisibility(View.VISIBLE);
                break;
            case wireless:
                wirelessTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                wiredTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGrey));
                wirelessIndicator.setVisibility(View.VISIBLE);
                wiredIndicator.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        currentPosition = position;
        ClientsPagerAdapter adapter = (ClientsPagerAdapter) viewPager.getAdapter();
        Objects.requireNonNull(adapter);
        adapter.updateDisplayOptionLabel(position);
    }

    public final void setTabRefreshing(int tab, boolean isRefreshing) {
        // Returns quietly when called before the pager and its adapter exist.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        ClientsPagerAdapter adapter = (ClientsPagerAdapter) viewPager.getAdapter();
        if (isRefreshing) {
            // Starting a refresh hides the empty-state text so it does not show under the spinner;
            // stopping leaves it for updateClientList to set.
            adapter.emptyViews[tab].setVisibility(View.GONE);
        }
        adapter.refreshLayouts[tab].setRefreshing(isRefreshing);
    }

    @Override
    public final void onDeviceStatusUpdated(ArrayList clients) {
        if (!wiredLoaded) {
            wiredLoaded = true;
        }
        final ClientSortDialog.ConnectionType connectionType = ClientSortDialog.ConnectionType.wired;
        final String filterString = filters[connectionType.ordinal()];
        final boolean sortDesc = sortDescending[connectionType.ordinal()];
        // The spinner stops before the list is rebuilt, so a refresh started by sortClients ends
        // when new wired data is delivered here.
        setTabRefreshing(connectionType.ordinal(), false);
        // Rebuilt under the list's own lock because the same object is the wired page's
        // filteredItems.
        synchronized (wiredClients) {
            wiredClients.clear();
            // String.contains is case-sensitive, so the filter "cam" keeps "Lobby cam" but drops
            // "Cam 2".
            if (filterString.isEmpty()) {
                wiredClients.addAll(clients);
            } else {
                for (ClientData it : (ArrayList<ClientData>) clients) {
                    if (it.name.contains(filterString)) {
                        wiredClients.add(it);
                    }
                }
            }
            // The wired comparator is given only the sort direction.
            Collections.sort(wiredClients, new SortOrderComparator(sortDesc));
            updateClientList(connectionType, wiredClients);
        }
    }


    @Override
    public final void onClientsLoaded(ArrayList clients) {
        if (!wirelessLoaded) {
            wirelessLoaded = true;
        }
        final ClientSortDialog.ConnectionType connectionType = ClientSortDialog.ConnectionType.wireless;
        final String filterString = filters[connectionType.ordinal()];
        final boolean sortDesc = sortDescending[connectionType.ordinal()];
        setTabRefreshing(connectionType.ordinal(), false);
        // Same steps as the wired path, on the wireless list and its lock.
        synchronized (wirelessClients) {
            wirelessClients.clear();
            if (filterString.isEmpty()) {
                wirelessClients.addAll(clients);
            } else {
                for (ClientInfo client : (ArrayList<ClientInfo>) clients) {
                    if (client.name.contains(filterString)) {
                        wirelessClients.add(client);
                    }
                }
            }
            // Unlike the wired case, this comparator is also handed the fragment itself.
            Collections.sort(wirelessClients, new DeviceSortComparator(DashboardClientsFragment.this, sortDesc));
            updateClientList(connectionType, wirelessClients);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dashboard_clients, container, false);
        wirelessTab = (TextView) view.findViewById(R.id.tv_wireless);
        wiredTab = (TextView) view.findViewById(R.id.tv_wired);
        wirelessIndicator = view.findViewById(R.id.v_wireless);
        wiredIndicator = view.findViewById(R.id.v_wired);
        viewPager = (SliderViewPager) view.findViewById(R.id.pg_client);
        // Page numbers are hard-coded to 0 for wireless and 1 for wired.
        wirelessTab.setOnClickListener(v -> {
            viewPager.setCurrentItem(0);
        });
        wiredTab.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
        });
        // Restores the tags written by setDeviceOption, one per tab in ordinal order. A tag that
        // yields no DeviceOption leaves that tab's default.
        String[] savedDisplayOption = EzmUtils.restoreDisplayOption(getHostActivity(), "DashboardClients");
        if (savedDisplayOption != null) {
            for (int i = 0; i < savedDisplayOption.length; i++) {
                final DeviceOption option = EzmUtils.getEnumItemByTag(DeviceOption.class, savedDisplayOption[i]);
                if (option != null) {
                    deviceOptions[i] = option;
                }
            }
        }
        currentPosition = ZERO;
        final int connectionCount = ClientSortDialog.ConnectionType.values().length;
        // The adapter receives the fragment's own list objects, indexed by ordinal, not copies.
        final List[] lists = new List[connectionCount];
        lists[ClientSortDialog.ConnectionType.wireless.ordinal()] = wirelessClients;
        lists[ClientSortDialog.ConnectionType.wired.ordinal()] = wiredClients;
        ClientsPagerAdapter clientsPagerAdapter = new ClientsPagerAdapter(getHostActivity(), lists);
        if (apNetworkList != null) {
            clientsPagerAdapter.setDeviceNames(ClientSortDialog.ConnectionType.wireless.ordinal(), apNetworkList);
        }
        if (switchProfileList != null) {
            clientsPagerAdapter.setDeviceNames(ClientSortDialog.ConnectionType.wired.ordinal(), switchProfileList);
        }
        viewPager.setAdapter(clientsPagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // A limit equal to the page count keeps both pages instantiated. setTabRefreshing and
        // updateClientList index the per-page view arrays directly.
        viewPager.setOffscreenPageLimit(connectionCount);
        viewPager.setCurrentItem(currentPosition);
        // Styles the tabs for page 0 at once; its display-option label is skipped while that
        // page's view is still null.
        selectTab(currentPosition);
        return view;
    }

    @SuppressLint("SetTextI18n")
    public final void updateClientList(ClientSortDialog.ConnectionType connType, ArrayList clients) {
        int clientsCount = clients.size();
        if (connType == ClientSortDialog.ConnectionType.wireless) {
            wirelessTab.setText(getString(R.string.Wireless) + " (" + clientsCount + ")");
        } else if (connType == ClientSortDialog.ConnectionType.wired) {
            wiredTab.setText(getString(R.string.Wired) + " (" + clientsCount + ")");
        } else {
            return;
        }
        int position = connType.ordinal();
        if (position == currentPosition) {
            selectTab(position);
        }
        ClientsPagerAdapter adapter = (ClientsPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            // empty the page first, then show the new list
            ClientAdapter clientAdapter = adapter.adapters[position];
            // Clearing first and notifying drops the old rows before the new list is bound.
            clientAdapter.items.clear();
            clientAdapter.filteredItems = null;
            clientAdapter.notifyDataSetChanged();
            clientAdapter = adapter.adapters[position];
            clientAdapter.items.clear();
            // filteredItems shares the caller's list object, while items gets a copy of its
            // current contents.
            clientAdapter.filteredItems = clients;
            clientAdapter.items.addAll(clients);
            clientAdapter.notifyDataSetChanged();
            // With zero clients, the empty text shows and the sort control is disabled and drawn
            // at half opacity. With any clients, the text is hidden and the control is enabled at
            // full opacity.
            boolean hasItems = clients.size() != 0;
            adapter.emptyViews[position].setVisibility(hasItems ? View.GONE : View.VISIBLE);
            adapter.sortLayouts[position].setEnabled(hasItems);
            adapter.sortLayouts[position].setAlpha(hasItems ? 1 : 0.5f);
        }
    }

    public final void setActivityWiredMode(ClientSortDialog.ConnectionType connectionType) {
        // Passes true to the host's refreshLists only for the wired tab, false otherwise.
        getHostActivity().refreshLists(connectionType == ClientSortDialog.ConnectionType.wired);
    }

    @Override
    public final void onStatisticsLoaded(List<NetworkDeviceStatisticsResult> result) {
    }

    @Override
    public final void onSsidListLoaded(String deviceType, List devices, boolean isAllSucceed) {
    }

    @Override
    public final void onGatewayListLoaded(boolean isChanged, int errorCode, String message, GatewayDeviceList gatewayList) {
    }

    @Override
    public final void onVlansLoaded(List<NetworkVLAN> vlans) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with RESULT_PARAMS_IS_REFRESH true reloads, and it does so for
        // whichever tab is showing; a null intent or any other result changes nothing here.
        if (data != null && requestCode == 10001) {
            boolean isRefresh = data.getBooleanExtra("RESULT_PARAMS_IS_REFRESH", false);
            if (isRefresh) {
                setActivityWiredMode(tabOf(viewPager.getCurrentItem()));
            }
        }
    }

    /**
     * Builds the client pages and keeps each page's views and ClientAdapter in arrays indexed by
     * position, which is also the ConnectionType ordinal. Entries stay null until instantiateItem
     * builds that page. It also receives the option and sort dialog callbacks for every page.
     */
    public final class ClientsPagerAdapter extends PagerAdapter implements ClientOptionDialog.ClientOptionListener, ClientSortDialog.ClientSortListener {
        public final DashboardClientsFragment fragment = DashboardClientsFragment.this;

        public final ClientAdapter[] adapters;
        public final List[] lists;
        public final Context context;
        public final RecyclerView[] recyclerViews;
        public final TextView[] displayOptionViews;
        public final TextView[] sortLabels;
        public final ConstraintLayout[] sortLayouts;
        public final ImageView[] sortIcons;
        public final TextView[] emptyViews;
        public final SwipeRefreshLayout[] refreshLayouts;

        public ClientsPagerAdapter(BaseActivity context, final List[] lists) {
            this.context = context;
            // Copies only the array of list references, so the pages keep reading the fragment's
            // wirelessClients and wiredClients.
            this.lists = new List[lists.length];
            for (int i = 0, j = this.lists.length; i < j; ++i) {
                this.lists[i] = lists[i];
            }
            this.adapters = new ClientAdapter[lists.length];
            this.recyclerViews = new RecyclerView[lists.length];
            this.displayOptionViews = new TextView[lists.length];
            this.sortLayouts = new ConstraintLayout[lists.length];
            this.sortLabels = new TextView[lists.length];
            this.sortIcons = new ImageView[lists.length];
            this.emptyViews = new TextView[lists.length];
            this.refreshLayouts = new SwipeRefreshLayout[lists.length];
            int[] minWidths = new int[lists.length];
            int[] minHeights = new int[lists.length];
            float[] widthRatios = new float[lists.length];
            float[] heightRatios = new float[lists.length];
            Arrays.fill(minWidths, 0);
            Arrays.fill(minHeights, 0);
            Arrays.fill(widthRatios, -1f);
            Arrays.fill(heightRatios, -1f);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // Page count equals the number of lists passed to the constructor.
            return adapters.length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by the root view that instantiateItem returns.
            return view == (View) object;
        }

        /**
         * Builds an uppercase MAC to name map, using Locale.ROOT so the case change does not
         * depend on the device locale. Lookups must therefore use uppercase keys. For a duplicate
         * MAC, the last name wins. Null info keeps the current names. Any other type clears them.
         * Does nothing until adapters[position] exists; instantiateItem applies the cached names.
         */
        public final void setDeviceNames(final int position, final Object info) {
            if (info != null) {
                final HashMap<String, String> deviceNames = new HashMap<String, String>();
                if (info instanceof ApNetworkList) {
                    for (NetworkDeviceAp it : ((ApNetworkList) info).aps) {
                        deviceNames.put(it.mac.toUpperCase(Locale.ROOT), it.name);
                    }
                } else if (info instanceof SwitchProfileList) {
                    for (NetworkDeviceSwitch it : ((SwitchProfileList) info).switches) {
                        deviceNames.put(it.mac.toUpperCase(Locale.ROOT), it.name);
                    }
                }
                ClientAdapter adapter = adapters[position];
                if (adapter == null) {
                    return;
                }
                adapter.deviceNames.clear();
                adapter.deviceNames.putAll(deviceNames);
                final DeviceOption displayOption = adapter.displayOption;
                if (displayOption == DeviceOption.connected_ap || displayOption == DeviceOption.connected) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Inflates a fresh page and fills every per-page array slot for this position before
            // the page is added to the container.
            ClientSortDialog.ConnectionType connectionType = tabOf(position);
            View clientLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_dashboard_client, container, false);
            displayOptionViews[position] = (TextView) clientLayout.findViewById(R.id.tv_dislpay_option);
            sortLabels[position] = (TextView) clientLayout.findViewById(R.id.tv_sort);
            sortIcons[position] = (ImageView) clientLayout.findViewById(R.id.iv_sort);
            sortLayouts[position] = (ConstraintLayout) clientLayout.findViewById(R.id.cl_sort);
            if (connectionType == ClientSortDialog.ConnectionType.wireless) {
                clientLayout.findViewById(R.id.cl_display_option).setOnClickListener(new ClickRouter(14, ClientsPagerAdapter.this));
            }
            // The sort control of each page opens the sort dialog for its own position.
            sortLayouts[position].setOnClickListener(new SortDialogClickListener(position, ZERO, this));
            emptyViews[position] = (TextView) clientLayout.findViewById(R.id.tv_no_data);
            refreshLayouts[position] = (SwipeRefreshLayout) clientLayout.findViewById(R.id.swiperefreshlayout);
            refreshLayouts[position].setColorSchemeColors(ContextCompat.getColor(context, R.color.progressbar_color));
            // Pull-to-refresh is bound to this page's ConnectionType.
            refreshLayouts[position].setOnRefreshListener(new MultiCallback(3, this, connectionType));
            emptyViews[position].setText(connectionType == ClientSortDialog.ConnectionType.wireless ? R.string.No_Wireless_Clients : R.string.No_Wired_Clients);
            List list = lists[position];
            ClientAdapter clientAdapter = new ClientAdapter(context, connectionType);
            // The option menu listener is given the fragment's list for this tab, not the
            // adapter's copy.
            clientAdapter.optionClickListener = new Channel5MenuClickListener(1, this, connectionType, list);
            // A null stored option leaves the ClientAdapter's own default display option.
            DeviceOption displayOption = deviceOptions[position];
            if (displayOption != null) {
                clientAdapter.displayOption = displayOption;
                clientAdapter.notifyDataSetChanged();
            }
            clientAdapter.items.clear();
            clientAdapter.filteredItems = list;
            clientAdapter.items.addAll(list);
            clientAdapter.notifyDataSetChanged();
            // Stored before setDeviceNames, which returns early while adapters[position] is null,
            // so the cached AP or switch names reach this new adapter.
            adapters[position] = clientAdapter;
            setDeviceNames(position, connectionType == ClientSortDialog.ConnectionType.wireless ? apNetworkList : switchProfileList);
            recyclerViews[position] = (RecyclerView) clientLayout.findViewById(R.id.recyclerview);
            RecyclerViewHelper.setup(1, recyclerViews[position]);
            recyclerViews[position].setAdapter(clientAdapter);
            // Runs last because both labels write into the views assigned above.
            updateSortLabel(position);
            updateDisplayOptionLabel(position);
            container.addView(clientLayout);
            return clientLayout;
        }

        public final void notifyActivity() {
            BaseFragment<DashboardActivity> baseFragment = DashboardClientsFragment.this;
            baseFragment.getHostActivity().getClass();
        }

        /**
         * Does not reorder anything itself: it empties the page, shows the spinner and asks the
         * host to reload that tab. It stores the direction that onClientsLoaded and
         * onDeviceStatusUpdated sort by, and the type shown on the label.
         */
        public final void sortClients(final ClientSortDialog.ConnectionType connType, final ClientSortType clientSortType, final boolean descending) {
            final int t = connType.ordinal();
            ClientAdapter clientAdapter = adapters[t];
            clientAdapter.items.clear();
            clientAdapter.filteredItems = null;
            clientAdapter.notifyDataSetChanged();
            emptyViews[t].setVisibility(View.GONE);
            refreshLayouts[t].setRefreshing(true);
            setActivityWiredMode(connType);
            sortDescending[t] = descending;
            sortTypes[t] = clientSortType;
            updateSortLabel(t);
            DeviceOption displayOption = null;
            // Sorting wireless clients by MAC also switches that page to show MACs and saves the
            // option. Wired plus mac keeps the current option.
            if (t == ClientSortDialog.ConnectionType.wireless.ordinal() && clientSortType == ClientSortType.mac) {
                displayOption = DeviceOption.mac;
            }
            if (displayOption != null) {
                setDeviceOption(t, displayOption);
            }
        }

        /**
         * Saves every tab's tag, not only the changed one, in ordinal order, which is the layout
         * onCreateView restores; changing the wired option writes the current wireless tag and
         * then the new wired tag.
         */
        public final void setDeviceOption(int connType, DeviceOption deviceOption) {
            synchronized (deviceOptions) {
                deviceOptions[connType] = deviceOption;
            }

            final int connTypeCount = ClientSortDialog.ConnectionType.values().length;
            final String[] tags = new String[connTypeCount];
            for (int i = 0; i < connTypeCount; ++i) {
                tags[i] = deviceOptions[i].getTag();
            }
            EzmUtils.saveDisplayOption(getHostActivity(), "DashboardClients", tags);

            ClientsPagerAdapter adapter = (ClientsPagerAdapter) DashboardClientsFragment.this.viewPager.getAdapter();
            if (adapter != null) {
                // The option is applied to the page's existing ClientAdapter, and its rows are
                // redrawn with the new option.
                ClientAdapter clientAdapter = adapter.adapters[connType];
                DeviceOption option = deviceOptions[connType];
                if (option != null) {
                    clientAdapter.displayOption = option;
                    clientAdapter.notifyDataSetChanged();
                }
                adapter.updateDisplayOptionLabel(connType);
            }
        }

        public final void updateSortLabel(int connType) {
            // Descending turns the sort icon 180 degrees; ascending leaves it unrotated.
            sortIcons[connType].setRotation(sortDescending[connType] ? 180 : 0);
            // The label shows the sort type's display text for the current context.
            sortLabels[connType].setText(sortTypes[connType].getDisplayTag(getContext()));
        }

        public final void updateDisplayOptionLabel(int connType) {
            TextView optionView = displayOptionViews[connType];
            // Null until instantiateItem builds this page, so calls for an unbuilt page do
            // nothing.
            if (optionView != null) {
                optionView.setText(deviceOptions[connType].getDisplayTag(context));
            }
        }
    }

}
