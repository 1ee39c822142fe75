/*
 * Binds a list of network devices (access points, switches or gateways) into swipeable dashboard
 * rows. The constructor fixes one device category and copies the device list. onCreateViewHolder
 * inflates one row layout and checks each child view it needs. onBindViewHolder casts each item to
 * the model class of that category and fills in the name, status dot, icon, MAC and one info line
 * chosen by displayOption. Each bind also rebuilds the swipe-menu click listeners from the row's
 * ids and resets per-row layout values, because holders are reused across positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeviceItemBinding;
import androidx.core.content.ContextCompat;
import app.dialogs.SortDialog;
import app.gateway.events.VpnUserActionClickListener;
import app.network.NetworkActionClickListener;
import app.listeners2.ClickDispatcher;
import util.ViewFinder;

import com.lorsara.telrotra.NwDashboard.DeviceListCallback;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceInfo;
import com.lorsara.util.ezmcloud.model.GatewaySystemInfo;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.WanInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import my.util.EzmUtils;
import my.view.ScrollableListItemLayout;

/**
 * Row adapter whose items all belong to the single category given at construction; an item of
 * another model type would fail at the cast in onBindViewHolder.
 */
public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Calendar in the time zone named by the constructor's string; each holder builds its own
     * calendar from this one's zone when it is created.
     */
    public final Calendar calendar;
    public final Context context;
    /**
     * Raw list of device models: NetworkDeviceAp, NetworkDeviceSwitch or GatewayDevice, matching
     * deviceType. It holds its own copy of the constructor list, so later edits to the caller's
     * list do not change getItemCount.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Holds the DeviceListCallback passed to the constructor, so that callback type must implement
     * this interface for the assignment to compile.
     */
    public final AdapterListener listener;
    /**
     * Not final: onBindViewHolder reads it on every bind, so a new value shows once rows are
     * rebound.
     */
    public EzmUtils.DeviceOption displayOption;
    /**
     * Decides which model class items are cast to, and is passed to getDeviceModelIconID to pick
     * the icon.
     */
    public final SortDialog.DeviceCategory deviceType;

    /**
     * Has no methods; it only gives the listener field a declared type.
     */
    public interface AdapterListener {
    }

    /**
     * Holds the binding for one row and the detail block's start margin as inflated, so later
     * binds can put that margin back.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final DeviceListAdapter adapter = DeviceListAdapter.this;
        public final DeviceItemBinding binding;
        /**
         * Start margin of the detail view as inflated; onBindViewHolder sets it to zero for the
         * last row and restores this value for other rows.
         */
        private final int detailMarginStart;

        public DeviceViewHolder(DeviceItemBinding deviceItemBinding) {
            // The binding's root is the ScrollableListItemLayout that onCreateViewHolder cast, so
            // this cast holds for every holder that method builds.
            super((ScrollableListItemLayout) deviceItemBinding.root);
            this.binding = deviceItemBinding;
            // Read in the constructor, before any bind, so it is the layout's own value rather
            // than one a bind has changed.
            this.detailMarginStart = ((ConstraintLayout.LayoutParams) deviceItemBinding.detail.getLayoutParams()).getMarginStart();
            // Taps on the row go to a ClickDispatcher that gets this holder and a fixed code.
            deviceItemBinding.swipeLayout.setOnClickListener(new ClickDispatcher(17, this));
            Calendar calendar = Calendar.getInstance(DeviceListAdapter.this.calendar.getTimeZone());
            // Field 5 is Calendar.DATE, so this moves the holder's calendar 30 days ahead in the
            // adapter's zone.
            calendar.add(5, 30);
        }
    }

    /**
     * The string is a time-zone ID; TimeZone.getTimeZone returns GMT for an ID it does not
     * recognise. A null list leaves the adapter empty; otherwise the elements are copied and must
     * match deviceCategory.
     */
    public DeviceListAdapter(Context context, String str, SortDialog.DeviceCategory deviceCategory, List<?> list, EzmUtils.DeviceOption deviceOption, DeviceListCallback deviceListCallback) {
        this.context = context;
        this.deviceType = deviceCategory;
        this.displayOption = deviceOption;
        this.listener = deviceListCallback;
        this.calendar = Calendar.getInstance(TimeZone.getTimeZone(str));
        if (list != null) {
            this.items.addAll(new ArrayList(list));
        }
    }

    @Override
    public final int getItemCount() {
        // The count is the size of the copied list, so it changes only when items itself changes.
        return this.items.size();
    }

    /**
     * Fills one row in three stages. First a category branch casts the item and sets the status
     * dot, name and info text for displayOption. Then shared steps set the icon, MAC and
     * swipe-menu listeners. Last, per-row layout values are reset. Each of these views is set
     * again on every bind, because the holder may have shown another row before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DeviceViewHolder instances.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        DeviceListAdapter deviceListAdapter = DeviceListAdapter.this;
        SortDialog.DeviceCategory deviceCategory = deviceListAdapter.deviceType;
        SortDialog.DeviceCategory apCategory = SortDialog.DeviceCategory.aps;
        // Starts empty, so an option a branch does not handle, or a null field, leaves an empty
        // info line.
        String info = "";
        String id;
        String networkId;
        String hierarchyViewId;
        String mac;
        String model;
        String name;
        // Items are cast to the class of the adapter's category; an item of another class throws
        // ClassCastException here.
        if (deviceCategory == apCategory) {
            NetworkDeviceAp networkDeviceAp = (NetworkDeviceAp) deviceListAdapter.items.get(position);
            model = networkDeviceAp.model;
            // The dot is set in both cases so a reused holder never keeps the previous row's
            // status.
            if (EzmUtils.isDeviceOnline(networkDeviceAp.information.status)) {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_green);
            } else {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_offline);
            }
            name = networkDeviceAp.name;
            deviceViewHolder.binding.tvName.setText(name);
            mac = networkDeviceAp.mac;
            id = networkDeviceAp.id;
            networkId = networkDeviceAp.network_id;
            // Ids, name, MAC and model go into locals so the shared listener and icon code after
            // the branches works for any category.
            hierarchyViewId = networkDeviceAp.hierarchy_view_id;
            EzmUtils.InventoryType inventoryType = EzmUtils.InventoryType.Gateway;
            NetworkDeviceAp.ApInfo apInfo = networkDeviceAp.information;
            NetworkDeviceAp.WifiChannelConfig wifiChannelConfig = apInfo.channel;
            // A missing channel block counts as both radios absent.
            Integer radio24g = wifiChannelConfig != null ? wifiChannelConfig.radio24g : null;
            Integer radio5g = wifiChannelConfig != null ? wifiChannelConfig.radio5g : null;
            // Text is set only when a value exists, but visibility is set on every bind, so a
            // stale number from an earlier row stays hidden.
            if (radio24g != null) {
                deviceViewHolder.binding.tv24g.setText("" + radio24g);
            }
            deviceViewHolder.binding.tv24g.setVisibility(radio24g == null ? View.GONE : View.VISIBLE);
            if (radio5g != null) {
                deviceViewHolder.binding.tv5g.setText("" + radio5g);
            }
            deviceViewHolder.binding.tv5g.setVisibility(radio5g == null ? View.GONE : View.VISIBLE);
            TextView textView = deviceViewHolder.binding.tvInfo;
            // Only one field is shown per row, chosen by displayOption; options without a case
            // here fall to default and leave info empty.
            switch (deviceListAdapter.displayOption) {
                case model: {
                    String apModel = networkDeviceAp.model;
                    // A null model still goes through modelnumber_convert, as the empty string.
                    if (apModel != null) {
                        info = apModel;
                    }
                    info = EzmUtils.modelnumber_convert(info);
                    break;
                }
                case uptime: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    Long uptime;
                    long seconds;
                    // Missing info or uptime is shown as a zero period instead of leaving the line
                    // blank.
                    if (information != null && (uptime = information.uptime) != null) {
                        seconds = uptime;
                    } else {
                        seconds = 0L;
                    }
                    info = EzmUtils.getPeriodFromSeconds(seconds, true);
                    break;
                }
                case lan_ip: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    if (information != null) {
                        NetworkDeviceAp.IpStatus lan = information.lan;
                        if (lan != null) {
                            String ip = lan.ip;
                            if (ip != null) {
                                info = ip;
                            }
                        }
                    }
                    break;
                }
                case connected_clients: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    if (information != null && information.client_count != null) {
                        // For example, a client_count of 4 gives "4 " followed by the localized
                        // Clients string.
                        info = networkDeviceAp.information.client_count + " " + deviceListAdapter.context.getString(R.string.Clients);
                    }
                    break;
                }
                case firmware_version: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    if (information != null) {
                        String firmwareVersion = information.firmware_version;
                        if (firmwareVersion != null) {
                            // The raw firmware string is formatted by getVersionString before
                            // display; a null leaves the line empty.
                            info = EzmUtils.getVersionString(firmwareVersion);
                        }
                    }
                    break;
                }
                case wan_ip: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    if (information != null) {
                        String ip = information.wan_ip;
                        if (ip != null) {
                            info = ip;
                        }
                    }
                    break;
                }
                case network: {
                    String networkName = networkDeviceAp.network_name;
                    if (networkName != null) {
                        info = networkName;
                    }
                    break;
                }
                case last_seen: {
                    NetworkDeviceAp.ApInfo information = networkDeviceAp.information;
                    long seconds;
                    // last_seen is treated as epoch milliseconds. With now at 1,000,000 ms and
                    // last_seen at 940,000 ms, the row gets 60 seconds.
                    if (information != null && information.last_seen != null) {
                        seconds = (Calendar.getInstance().getTimeInMillis() - networkDeviceAp.information.last_seen) / 1000L;
                    } else {
                        seconds = 0L;
                    }
                    // A last_seen later than the device clock gives a negative difference, which
                    // is clamped to zero here; a missing value also shows as zero.
                    info = EzmUtils.getLastTimeFromSeconds(deviceListAdapter.context, seconds <= 0L ? 0L : seconds, false, true);
                    break;
                }
                case serial_number:
                    // Upper-cased with Locale.ROOT so the result does not depend on the device
                    // language.
                    info = networkDeviceAp.serial_number.toUpperCase(Locale.ROOT);
                    break;
                default:
                    break;
            }
            // info is written on every bind, even when empty, which clears the text the holder
            // showed for an earlier row.
            textView.setText(info);
            // Access-point rows show the channel tags and hide the model label; the other
            // categories do the reverse.
            deviceViewHolder.binding.layoutTags.setVisibility(View.VISIBLE);
            deviceViewHolder.binding.tvModel.setVisibility(View.GONE);
        } else if (deviceCategory == SortDialog.DeviceCategory.switches || deviceCategory == SortDialog.DeviceCategory.switch_exts) {
            NetworkDeviceSwitch networkDeviceSwitch = (NetworkDeviceSwitch) deviceListAdapter.items.get(position);
            model = networkDeviceSwitch.model;
            if (EzmUtils.isDeviceOnline(networkDeviceSwitch.information.status)) {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_green);
            } else {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_offline);
            }
            name = networkDeviceSwitch.name;
            deviceViewHolder.binding.tvName.setText(name);
            mac = networkDeviceSwitch.mac;
            id = networkDeviceSwitch.id;
            networkId = networkDeviceSwitch.network_id;
            SortDialog.DeviceCategory currentCategory = deviceListAdapter.deviceType;
            EzmUtils.InventoryType inventoryType = EzmUtils.InventoryType.Gateway;
            hierarchyViewId = networkDeviceSwitch.hierarchy_view_id;
            TextView textView = deviceViewHolder.binding.tvInfo;
            switch (deviceListAdapter.displayOption) {
                case model: {
                    String switchModel = networkDeviceSwitch.model;
                    if (switchModel != null) {
                        info = switchModel;
                    }
                    info = EzmUtils.modelnumber_convert(info);
                    break;
                }
                case uptime: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    NetworkDeviceSwitch.System system;
                    NetworkDeviceSwitch.SystemSummaryInfo summaryInfo;
                    long seconds;
                    // Any step of the information, system and summary chain may be null; any gap
                    // gives zero seconds.
                    if (information != null && (system = information.system) != null
                            && (summaryInfo = system.summary_info) != null) {
                        seconds = summaryInfo.uptime_seconds;
                    } else {
                        seconds = 0L;
                    }
                    info = EzmUtils.getPeriodFromSeconds(seconds, true);
                    break;
                }
                case lan_ip: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    if (information != null) {
                        NetworkDeviceSwitch.System system = information.system;
                        if (system != null) {
                            NetworkDeviceSwitch.SystemSummaryInfo summaryInfo = system.summary_info;
                            if (summaryInfo != null) {
                                String ip = summaryInfo.ip;
                                if (ip != null) {
                                    info = ip;
                                }
                            }
                        }
                    }
                    break;
                }
                case connected_clients: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    if (information != null) {
                        List<NetworkDeviceSwitch.InformationPort> ports = information.ports;
                        // A null or empty port list leaves info empty rather than showing zero
                        // clients.
                        if (ports != null && !ports.isEmpty()) {
                            // Clients are counted as the MAC addresses seen on all ports
                            int clientCount = 0;
                            // For example, ports whose MAC lists hold 2, null and 3 entries give
                            // 5; a null list adds nothing.
                            for (NetworkDeviceSwitch.InformationPort port : networkDeviceSwitch.information.ports) {
                                List<String> connectedMacs = port.connected_device_mac_list;
                                if (connectedMacs != null) {
                                    clientCount += connectedMacs.size();
                                }
                            }
                            info = clientCount + " " + deviceListAdapter.context.getString(R.string.Clients);
                        }
                    }
                    break;
                }
                case firmware_version: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    if (information != null) {
                        NetworkDeviceSwitch.System system = information.system;
                        if (system != null) {
                            NetworkDeviceSwitch.SystemSummaryInfo summaryInfo = system.summary_info;
                            if (summaryInfo != null) {
                                String firmwareVersion = summaryInfo.firmware_version;
                                if (firmwareVersion != null) {
                                    info = EzmUtils.getVersionString(firmwareVersion);
                                }
                            }
                        }
                    }
                    break;
                }
                case wan_ip: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    if (information != null) {
                        String ip = information.wan_ip;
                        if (ip != null) {
                            info = ip;
                        }
                    }
                    break;
                }
                case network: {
                    String networkName = networkDeviceSwitch.network_name;
                    if (networkName != null) {
                        info = networkName;
                    }
                    break;
                }
                case last_seen: {
                    NetworkDeviceSwitch.Information information = networkDeviceSwitch.information;
                    long seconds;
                    if (information != null && information.last_seen != null) {
                        // Same elapsed-seconds rule as the access-point branch, with negative
                        // values clamped to zero when formatted.
                        seconds = (Calendar.getInstance().getTimeInMillis() - networkDeviceSwitch.information.last_seen) / 1000L;
                    } else {
                        seconds = 0L;
                    }
                    info = EzmUtils.getLastTimeFromSeconds(deviceListAdapter.context, seconds <= 0L ? 0L : seconds, false, true);
                    break;
                }
                case serial_number:
                    // Same Locale.ROOT upper-casing as the access-point branch.
                    info = networkDeviceSwitch.serial_number.toUpperCase(Locale.ROOT);
                    break;
                default:
                    break;
            }
            textView.setText(info);
            deviceViewHolder.binding.layoutTags.setVisibility(View.GONE);
            // The label shows the raw model string; only the info line for the model option goes
            // through modelnumber_convert.
            deviceViewHolder.binding.tvModel.setText(networkDeviceSwitch.model);
            deviceViewHolder.binding.tvModel.setVisibility(View.VISIBLE);
        } else if (deviceCategory == SortDialog.DeviceCategory.gateways) {
            // Gateway rows have no connected_clients or last_seen case, so those options leave the
            // info line empty.
            GatewayDevice gatewayDevice = (GatewayDevice) deviceListAdapter.items.get(position);
            model = gatewayDevice.model;
            if (EzmUtils.isDeviceOnline(gatewayDevice.information.status)) {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_green);
            } else {
                deviceViewHolder.binding.iconDot.setImageResource(R.drawable.dot_offline);
            }
            name = gatewayDevice.name;
            deviceViewHolder.binding.tvName.setText(name);
            mac = gatewayDevice.mac;
            id = gatewayDevice.id;
            networkId = gatewayDevice.network_id;
            hierarchyViewId = gatewayDevice.hierarchy_view_id;
            EzmUtils.InventoryType inventoryType = EzmUtils.InventoryType.Gateway;
            TextView textView = deviceViewHolder.binding.tvInfo;
            switch (deviceListAdapter.displayOption) {
                case model: {
                    String gatewayModel = gatewayDevice.model;
                    if (gatewayModel != null) {
                        info = gatewayModel;
                    }
                    info = EzmUtils.modelnumber_convert(info);
                    break;
                }
                case uptime: {
                    GatewayDeviceInfo information = gatewayDevice.information;
                    GatewaySystemInfo systemInfo;
                    Long uptime;
                    long seconds;
                    if (information != null && (systemInfo = information.system_info) != null
                            && (uptime = systemInfo.uptime) != null) {
                        seconds = uptime;
                    } else {
                        seconds = 0L;
                    }
                    info = EzmUtils.getPeriodFromSeconds(seconds, true);
                    break;
                }
                case lan_ip: {
                    GatewayDeviceInfo information = gatewayDevice.information;
                    if (information != null) {
                        // For gateways this option reads wan_info.public_ip, the same field the
                        // wan_ip case reads.
                        WanInfo wanInfo = information.wan_info;
                        if (wanInfo != null) {
                            String publicIp = wanInfo.public_ip;
                            if (publicIp != null) {
                                info = publicIp;
                            }
                        }
                    }
                    break;
                }
                case firmware_version: {
                    GatewayDeviceInfo information = gatewayDevice.information;
                    if (information != null) {
                        GatewaySystemInfo systemInfo = information.system_info;
                        if (systemInfo != null) {
                            String firmwareVersion = systemInfo.firmware_ver;
                            if (firmwareVersion != null) {
                                info = EzmUtils.getVersionString(firmwareVersion);
                            }
                        }
                    }
                    break;
                }
                case wan_ip: {
                    GatewayDeviceInfo information = gatewayDevice.information;
                    if (information != null) {
                        WanInfo wanInfo = information.wan_info;
                        if (wanInfo != null) {
                            String publicIp = wanInfo.public_ip;
                            if (publicIp != null) {
                                info = publicIp;
                            }
                        }
                    }
                    break;
                }
                case network: {
                    String networkName = gatewayDevice.network_name;
                    if (networkName != null) {
                        info = networkName;
                    }
                    break;
                }
                case serial_number:
                    info = gatewayDevice.serial_number.toUpperCase(Locale.ROOT);
                    break;
                default:
                    break;
            }
            textView.setText(info);
            deviceViewHolder.binding.layoutTags.setVisibility(View.GONE);
            deviceViewHolder.binding.tvModel.setText(gatewayDevice.model);
            deviceViewHolder.binding.tvModel.setVisibility(View.VISIBLE);
        } else {
            // Any other category binds no row data. The shared steps below run with null ids,
            // name, MAC and model, and the name, dot and info views keep what the holder last
            // showed.
            mac = null;
            networkId = null;
            name = null;
            hierarchyViewId = null;
            model = null;
            id = null;
        }
        ImageView imageView = deviceViewHolder.binding.iconDevice;
        Context context = deviceListAdapter.context;
        // The icon depends on both the category and the model string; a null model is passed on as
        // it is.
        int deviceModelIconID = EzmUtils.getDeviceModelIconID(deviceListAdapter.deviceType, model);
        Object lock = androidx.core.content.ContextCompat.class;
        // ContextCompat.getDrawable resolves the resource through the context's theme on all API
        // levels.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, deviceModelIconID));
        deviceViewHolder.binding.tvMac.setText(EzmUtils.getMacString(mac));
        // Listeners are rebuilt on each bind so that a reused holder's menu acts on this row's ids
        // rather than those of the row it showed before; the trailing numbers are fixed codes
        // passed as given.
        deviceViewHolder.binding.clPhoto.setOnClickListener(new ActionClickListener(deviceViewHolder, networkId, hierarchyViewId, id, 0));
        deviceViewHolder.binding.clRemoveFromNetwork.setOnClickListener(new NetworkActionClickListener(deviceViewHolder, name, networkId, id, 1));
        deviceViewHolder.binding.clSpeedTest.setOnClickListener(new VpnUserActionClickListener(deviceViewHolder, networkId, hierarchyViewId, mac, 1));
        deviceViewHolder.binding.clSpeedTest.setVisibility(View.VISIBLE);
        // Both menu actions are made visible again on every bind.
        deviceViewHolder.binding.clRemoveFromNetwork.setVisibility(View.VISIBLE);
        // The swipe menu is 300dp wide
        ((LinearLayout.LayoutParams) ((RelativeLayout) deviceViewHolder.binding.swipeLayout.findViewById(R.id.menu)).getLayoutParams()).width = EzmUtils.convertDPtoPixel(DeviceListAdapter.this.context, 300);
        // The final position clears the detail block's start margin; other rows get the inflated one.
        if (position == DeviceListAdapter.this.getItemCount() - 1) {
            ((ConstraintLayout.LayoutParams) deviceViewHolder.binding.detail.getLayoutParams()).setMarginStart(0);
        } else {
            ((ConstraintLayout.LayoutParams) deviceViewHolder.binding.detail.getLayoutParams()).setMarginStart(deviceViewHolder.detailMarginStart);
        }
        // The layout-param changes above take effect only after a new layout pass, which this
        // requests.
        deviceViewHolder.binding.swipeLayout.requestLayout();
        ScrollableListItemLayout scrollableListItemLayout = deviceViewHolder.binding.swipeLayout;
        // contentPanel may be null, in which case menuOffset keeps its earlier value.
        View view = scrollableListItemLayout.contentPanel;
        if (view != null) {
            // The offset is the panel's layout width negated; for example, a width of 600 px gives
            // -600.
            scrollableListItemLayout.menuOffset = -view.getLayoutParams().width;
        }
    }

    /**
     * Inflates the shared row layout and then looks up each child the binding needs. viewId is
     * updated before each lookup, so when one returns null control drops out of the nesting with
     * viewId naming that view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_dashboard_device_list, viewGroup, false);
        int viewId = R.id.br_info;
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(viewId, itemView);
        if (barrier != null) {
            viewId = R.id.cl_photo;
            ConstraintLayout clPhoto = (ConstraintLayout) ViewFinder.findChildViewById(viewId, itemView);
            if (clPhoto != null) {
                viewId = R.id.cl_remove_from_network;
                ConstraintLayout clRemoveFromNetwork = (ConstraintLayout) ViewFinder.findChildViewById(viewId, itemView);
                if (clRemoveFromNetwork != null) {
                    viewId = R.id.cl_speed_test;
                    ConstraintLayout clSpeedTest = (ConstraintLayout) ViewFinder.findChildViewById(viewId, itemView);
                    if (clSpeedTest != null) {
                        viewId = R.id.detail;
                        ConstraintLayout detail = (ConstraintLayout) ViewFinder.findChildViewById(viewId, itemView);
                        if (detail != null) {
                            viewId = R.id.divider;
                            View divider = ViewFinder.findChildViewById(viewId, itemView);
                            if (divider != null) {
                                viewId = R.id.icon_device;
                                ImageView iconDevice = (ImageView) ViewFinder.findChildViewById(viewId, itemView);
                                if (iconDevice != null) {
                                    viewId = R.id.icon_dot;
                                    ImageView iconDot = (ImageView) ViewFinder.findChildViewById(viewId, itemView);
                                    if (iconDot != null) {
                                        viewId = R.id.iv_menu_photo;
                                        ImageView ivMenuPhoto = (ImageView) ViewFinder.findChildViewById(viewId, itemView);
                                        if (ivMenuPhoto != null) {
                                            // The root is itself the swipe layout. It is passed
                                            // twice below, as the binding root and as swipeLayout,
                                            // so both fields refer to one view.
                                            ScrollableListItemLayout scrollableListItemLayout = (ScrollableListItemLayout) itemView;
                                            viewId = R.id.layout_detail;
                                            ConstraintLayout layoutDetail = (ConstraintLayout) ViewFinder.findChildViewById(viewId, itemView);
                                            if (layoutDetail != null) {
                                                viewId = R.id.layout_tags;
                                                LinearLayout layoutTags = (LinearLayout) ViewFinder.findChildViewById(viewId, itemView);
                                                if (layoutTags != null) {
                                                    viewId = R.id.menu;
                                                    RelativeLayout menu = (RelativeLayout) ViewFinder.findChildViewById(viewId, itemView);
                                                    if (menu != null) {
                                                        viewId = R.id.network2;
                                                        ImageView network2 = (ImageView) ViewFinder.findChildViewById(viewId, itemView);
                                                        if (network2 != null) {
                                                            viewId = R.id.speed_test;
                                                            ImageView speedTest = (ImageView) ViewFinder.findChildViewById(viewId, itemView);
                                                            if (speedTest != null) {
                                                                viewId = R.id.tv_24g;
                                                                TextView tv24g = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                if (tv24g != null) {
                                                                    viewId = R.id.tv_5g;
                                                                    TextView tv5g = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                    if (tv5g != null) {
                                                                        viewId = R.id.tv_6g;
                                                                        // tv_6g must exist in the layout, but it is not kept
                                                                        // in the binding.
                                                                        if (((TextView) ViewFinder.findChildViewById(viewId, itemView)) != null) {
                                                                            viewId = R.id.tv_info;
                                                                            TextView tvInfo = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                            if (tvInfo != null) {
                                                                                viewId = R.id.tv_mac;
                                                                                TextView tvMac = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                if (tvMac != null) {
                                                                                    viewId = R.id.tv_menu_photo;
                                                                                    TextView tvMenuPhoto = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                    if (tvMenuPhoto != null) {
                                                                                        viewId = R.id.tv_model;
                                                                                        TextView tvModel = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                        if (tvModel != null) {
                                                                                            viewId = R.id.tv_name;
                                                                                            TextView tvName = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                            if (tvName != null) {
                                                                                                viewId = R.id.tv_network2;
                                                                                                TextView tvNetwork2 = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                                if (tvNetwork2 != null) {
                                                                                                    viewId = R.id.tv_speed_test;
                                                                                                    TextView tvSpeedTest = (TextView) ViewFinder.findChildViewById(viewId, itemView);
                                                                                                    if (tvSpeedTest != null) {
                                                                                                        // Arguments must follow the order of the
                                                                                                        // DeviceItemBinding constructor's parameters.
                                                                                                        return new DeviceViewHolder(new DeviceItemBinding(scrollableListItemLayout, barrier, clPhoto, clRemoveFromNetwork, clSpeedTest, detail, divider, iconDevice, iconDot, scrollableListItemLayout, layoutDetail, layoutTags, menu, network2, speedTest, tv24g, tv5g, tvInfo, tvMac, tvMenuPhoto, tvModel, tvName, tvNetwork2, tvSpeedTest));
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
        // Reached only when a lookup failed. viewId then holds the ID of the first missing view;
        // for example, a layout without tv_mac reports that view's resource name.
        String resourceName = itemView.getResources().getResourceName(viewId);
        // Failing here with the resource name makes a layout mismatch show up at inflation rather
        // than at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
