/*
 * Turns one switch's reported data into display models for its ports, trunks, PoE budget and
 * VLANs. The constructor reads summary counts and PoE power, then builds a port object for each
 * entry of the config port list, or of the information port list when the config list is missing
 * or empty. It then parses the VLANs, sorts them by id and writes each port's tagged and untagged
 * VLAN ranges, so ports must exist before VLANs are read. Callers may then call setTrunk to mark
 * link-aggregation members and updateVlanName to attach names. The copy constructor copies the
 * lists but shares the port and VLAN objects inside them.
 */
package my.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.LinkAggregations;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import my.data.VLAN;

public class PortDataHandler {
    private int activePortQuantity = 0;
    private int totalPortQuantity = 0;
    /**
     * One-based position of the uplink port among the device's ports; it stays 0 when there is no
     * system info, and no position then matches it.
     */
    private int upLinkPortNumber = 0;
    private int poeQuantity = 0;
    /**
     * Number of spacer cells placed before the first fiber port: 1 means one row of ports, 2 means
     * two rows. isOneRow reads it, so it must be set before setPort runs.
     */
    private int emptyQuantity ;

    /**
     * Order used to draw the panel: a copy of mPort with EmptyPort spacers inserted. Trunk ports
     * never appear here.
     */
    private List<Port> mDisplayPort = new ArrayList<>();
    /**
     * Regular and fiber ports in device order; entry k holds the port at position k+1, which
     * setTrunk relies on when it looks up members.
     */
    private List<RegularPort> mPort = new ArrayList<>();
    /**
     * Subset of mPort whose information reports PoE status 2; getPoEPort indexes into it, and its
     * size equals poeQuantity.
     */
    private List<RegularPort> mPoEPort = new ArrayList<>();
    /**
     * Ports whose id contains a "t", kept apart from mPort and matched to VLANs by id string
     * instead of by position.
     */
    private List<TrunkPort> mTrunkPort = new ArrayList<>();
    private List<FiberPort> mFiberPort = new ArrayList<>();
    /**
     * VLANs sorted by id after setVlan; updateVlanName may later append name-only VLANs at the
     * end.
     */
    private List<VLAN> mVLAN = new ArrayList<>();
    /**
     * VLAN id of the management interface, or -1 when there is no system info; a VLAN whose id
     * equals it is flagged as management.
     */
    private int mManagementId = -1;

    /**
     * Total and used PoE budget from the system info; both stay 0 without it.
     */
    private float totalPowerWatts;
    private float usedPowerWatts;

    public String deviceId = null;

    public void setCurrentDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    /**
     * Picks a legend drawable by precedence: disabled beats disconnected, which beats trunk, which
     * beats speed. Only the exact strings "1G", "2_5G", "5G" and "10G" select a speed drawable;
     * any other value, including null or the "100/10M" that getSpeed returns, falls through to the
     * 10M legend.
     */
    public static Drawable getSpeedDrawable(Context context, boolean isEnable, boolean isDisconnect, boolean isTrunk, String speed){
        if (!isEnable){
            return ContextCompat.getDrawable(context,R.drawable.port_legend_disabled);
        }
        else if (isDisconnect){
            return ContextCompat.getDrawable(context,R.drawable.port_legend_disconnected);
        }
        else if(isTrunk){
            return ContextCompat.getDrawable(context,R.drawable.ic_legend_trunk);
        }
        else if ("1G".equals(speed)) {
            return ContextCompat.getDrawable(context,R.drawable.port_legend_1g);

        }
        else if ("2_5G".equals(speed)) {
            return ContextCompat.getDrawable(context,R.drawable.port_legend_25g);

        }
        else if ("5G".equals(speed)) {
            return ContextCompat.getDrawable(context,R.drawable.port_legend_5g);

        }
        else if ("10G".equals(speed)) {
            return ContextCompat.getDrawable(context,R.drawable.port_legend_10g);

        }
        else {
            return ContextCompat.getDrawable(context,R.drawable.port_legend_10m);

        }
    }
    /**
     * Gives the legend label with the same precedence and speed strings as getSpeedDrawable, so a
     * drawable and its label always come from the same branch for the same arguments.
     */
    public static String convertSpeedString(Context context, boolean isEnable, boolean isDisconnect, boolean isTrunk, String speed){
        if (!isEnable){
            return context.getString(R.string.Disabled);
        }
        else if (isDisconnect){
            return context.getString(R.string.Disconnected);
        }
        else if(isTrunk){
            return context.getString(R.string.Trunk);
        }
        else if ("1G".equals(speed)) {
            return context.getString(R.string.dashboard_device_port_legend_1g);

        }
        else if ("2_5G".equals(speed)) {
            return context.getString(R.string.dashboard_device_port_legend_25g);

        }
        else if ("5G".equals(speed)) {
            return context.getString(R.string.dashboard_device_port_legend_5g);

        }
        else if ("10G".equals(speed)) {
            return context.getString(R.string.dashboard_device_port_legend_10g);

        }
        else {
            return context.getString(R.string.PortLegend_10m);
        }
    }
    /**
     * Builds all state from one device snapshot. Every exception is caught and printed, so a
     * failure partway through leaves the handler with whatever was filled in up to that point
     * rather than failing construction.
     */
    public PortDataHandler(NetworkDeviceSwitch networkDevice) {
        try {
            NetworkDeviceSwitch.System deviceInfo = networkDevice.information.system;
            if (deviceInfo != null){
                currentStatus(deviceInfo);
            }
            else {
                // Without system info there is no summary count, so the total falls back to the
                // number of information ports, or of config ports when the information list is
                // null.
                List<NetworkDeviceSwitch.InformationPort> informationPortList = networkDevice.information.ports;
                totalPortQuantity = informationPortList == null ? networkDevice.config.ports.size() : informationPortList.size();
            }

            // Example: 12 ports give 1 spacer and a single row, 28 ports give 2 spacers and two
            // rows. This must run before setPort because the spacer insertion asks isOneRow.
            emptyQuantity = totalPortQuantity <= 12 ? 1 : 2;
            // With zero ports no port objects are built, but VLANs are still parsed below.
            if (totalPortQuantity >0){
                setPort(networkDevice);
            }
            mManagementId = deviceInfo != null? deviceInfo.managementInterface.vlanId : -1;
            // The two sources hold different element types; setVlan tells them apart by instanceof
            // and ignores anything else.
            if (networkDevice.config != null){
                setVlan(mManagementId,networkDevice.config.vlan.vlanDetail);
            }
            else {
                setVlan(mManagementId,networkDevice.information.vlan.vlans);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used power is derived, not reported: with a total of 120 W and 90 W available,
     * usedPowerWatts is 30.
     */
    private void currentStatus(NetworkDeviceSwitch.System mDeviceInfo) {
        activePortQuantity = mDeviceInfo.summary_info.active_ports;
        totalPortQuantity = mDeviceInfo.summary_info.total_ports;

        totalPowerWatts = mDeviceInfo.poe.total_power_watts;
        usedPowerWatts = totalPowerWatts - mDeviceInfo.poe.available_power_watts;
    }

    /**
     * Builds port objects from config ports when the config list has entries; otherwise it turns
     * each information port into a minimal PortConfig so both paths share setPortDetail.
     * Afterwards it builds the display list with spacers.
     */
    private void setPort(NetworkDeviceSwitch mDeviceInfo) {

        if (mDeviceInfo.information.system!= null){
            upLinkPortNumber = mDeviceInfo.information.system.uplink_port;
        }

        if (mDeviceInfo.config  != null && mDeviceInfo.config.ports != null && !mDeviceInfo.config.ports.isEmpty()){
            for (int i = 0 ; i < mDeviceInfo.config.ports.size() ; i++){
                setPortDetail(i,mDeviceInfo,mDeviceInfo.config.ports.get(i));
            }
        }
        else {
            // The synthesized config carries only id, enabled flag, label and PVID; speed/duplex,
            // speed capabilities, PoE, rate limit and QoS stay unset, so the port shows their
            // defaults or dashes.
            for (int i = 0 ; i < mDeviceInfo.information.ports.size(); i++) {
                NetworkDeviceSwitch.InformationPort currentPort = mDeviceInfo.information.ports.get(i);
                NetworkDeviceSwitch.PortConfig device = new NetworkDeviceSwitch.PortConfig();
                device.vlan = new NetworkDeviceSwitch.ConfigPortVlan();
                device.id = currentPort.id;
                // Status 1 is the same "connected" value checkDisconnected tests, so a port is
                // shown enabled only while its link is up.
                device.is_enable = currentPort.status == 1;
                device.description = currentPort.label;
                device.vlan.pvid = currentPort.pvid;
                device.is_flow_control = false;
                setPortDetail(i,mDeviceInfo,device);
            }
        }

        // Copied before spacers are inserted so mPort keeps one entry per real port and stays
        // usable for position lookups.
        mDisplayPort = new ArrayList<>(mPort);

        // Insert spacer ports in front of the first fiber port
        for (int i = 0; i < mDisplayPort.size(); i++) {
            if (mDisplayPort.get(i)instanceof FiberPort){
                mDisplayPort.add(i,new EmptyPort());
                // Both spacers go in at the same index, so they end up side by side just before
                // the fiber port. The break is needed: each insert shifts the fiber port one place
                // right, and without it the loop would meet the same port again and keep
                // inserting. Example: 24 copper and 4 fiber ports in two rows give 30 display
                // entries with spacers at 24 and 25.
                if (!isOneRow()){
                    mDisplayPort.add(i,new EmptyPort());
                }
                break;
            }
        }

    }

    /**
     * Sorts one port into the trunk, fiber or regular list. loopCount is its zero-based position,
     * used both for the uplink match and to pick the information port at the same position, so the
     * config and information lists must be in the same order.
     */
    private void setPortDetail(int loopCount , NetworkDeviceSwitch networkDevice , NetworkDeviceSwitch.PortConfig device){
        String id = device.id;
        boolean isEnable = device.is_enable;
        boolean isUpLink = false;

        if ((loopCount + 1) == upLinkPortNumber) {
            isUpLink = true;
        }
        // Checked before the fiber test, so an id containing both letters becomes a trunk port.
        // Trunk ports get no position and are not counted in poeQuantity.
        if (id.toLowerCase().contains("t")) {
            mTrunkPort.add(new TrunkPort(id, isEnable , device));
        }
        else {
            NetworkDeviceSwitch.InformationPort informationPort = null;
            if (networkDevice.information.ports != null){
                informationPort = networkDevice.information.ports.get(loopCount);
            }

            RegularPort mPortsEntity;
            // A fiber port is added to both mFiberPort and mPort, so it keeps its place in
            // position order and in the display list.
            if (id.toLowerCase().contains("f")) {
                FiberPort fiberPort = new FiberPort(id, loopCount + 1, isEnable, isUpLink, device,informationPort);
                mFiberPort.add(fiberPort);
                mPortsEntity = fiberPort;
            }
            else{
                mPortsEntity = new RegularPort(id, loopCount + 1, isEnable, isUpLink, device,informationPort);
            }
            if (mPortsEntity.isPoE) {
                poeQuantity += 1;
                mPoEPort.add(mPortsEntity);
            }
            mPort.add(mPortsEntity);
        }
    }

    /**
     * Writes each port's VLAN range strings. Regular ports are matched by getIndex, which
     * RegularPort overrides to return the position; trunk ports are matched by id string. Because
     * mVLAN is sorted first, the id lists come out ascending, which convertListToString needs.
     */
    private void setSinglePortVlan() {
        for (Port mPortsEntity : mPort) {
            List<Integer> taggedVLANID = new ArrayList<>();
            List<Integer> unTaggedVLANID = new ArrayList<>();
            int portId = mPortsEntity.getIndex();
            for (VLAN mVLANsEntity : mVLAN) {
                if (mVLANsEntity.checkPortInTaggedSet(portId)) {
                    taggedVLANID.add(mVLANsEntity.getId());
                }
                if (mVLANsEntity.checkPortInUntaggedSet(portId)) {
                    unTaggedVLANID.add(mVLANsEntity.getId());
                }
            }
            mPortsEntity.setTaggedList(taggedVLANID);
            mPortsEntity.setUnTaggedList(unTaggedVLANID);
        }

        for (Port mPortsEntity : mTrunkPort) {
            List<Integer> taggedVLANID = new ArrayList<>();
            List<Integer> unTaggedVLANID = new ArrayList<>();
            String portId = mPortsEntity.getId();
            for (VLAN mVLANsEntity : mVLAN) {
                if (mVLANsEntity.checkPortInTrunkTaggedSet(portId)) {
                    taggedVLANID.add(mVLANsEntity.getId());
                }
                if (mVLANsEntity.checkPortInTrunkUntaggedSet(portId)) {
                    unTaggedVLANID.add(mVLANsEntity.getId());
                }
            }
            mPortsEntity.setTaggedList(taggedVLANID);
            mPortsEntity.setUnTaggedList(unTaggedVLANID);
        }
    }

    /**
     * Takes an untyped list because config and information VLANs have different classes. Config
     * entries carry port numbers as strings: each one that fails to parse goes into the error set
     * instead of the port set. Information entries already hold integers and get empty error sets.
     */
    private void setVlan(int managementId , List mVlanEntity) {

        for (Object object : mVlanEntity){
            if (object instanceof NetworkDeviceSwitch.ConfigVlanDetail){
                NetworkDeviceSwitch.ConfigVlanDetail vlan = (NetworkDeviceSwitch.ConfigVlanDetail) object;
                TreeSet<Integer> taggedSet = new TreeSet<>();
                TreeSet<Integer> unTaggedSet = new TreeSet<>();
                TreeSet<String> error_tagged = new TreeSet<>();
                TreeSet<String> error_untagged = new TreeSet<>();
                // If a list is null the outer catch prints the error and the VLAN is still added
                // with the ports parsed so far.
                try {
                    for (String s : vlan.taggedList) {
                        try { taggedSet.add(Integer.parseInt(s)); }
                        catch (Exception e){ error_tagged.add(s);}
                    }
                    for (String s : vlan.unTaggedList) {
                        try { unTaggedSet.add(Integer.parseInt(s)); }
                        catch (Exception e){ error_untagged.add(s);}
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                int id = vlan.id;
                boolean isManagement = id == managementId;
                mVLAN.add(new VLAN(isManagement,id,taggedSet,unTaggedSet,error_tagged, error_untagged));
            }
            else if (object instanceof NetworkDeviceSwitch.VlanConfig){
                NetworkDeviceSwitch.VlanConfig vlan = (NetworkDeviceSwitch.VlanConfig) object;
                boolean isManagement = vlan.id == managementId;
                mVLAN.add(new VLAN(
                        isManagement,
                        vlan.id,
                        new HashSet<>(vlan.tagged_ports),
                        new HashSet<>(vlan.untagged_ports),
                        new HashSet<>(),
                        new HashSet<>()));
            }
        }

        // Sorting must come before setSinglePortVlan so per-port VLAN lists are in ascending
        // order.
        Collections.sort(mVLAN, PortDataHandler::compareVlanById);
        setSinglePortVlan();
    }

    /**
     * Marks the members of each link aggregation as trunked with the group's id. A group counts as
     * the uplink when its id plus the port total equals the uplink number: with 28 ports, group 2
     * is the uplink when uplink_port is 30. Members are one-based positions and must lie within
     * mPort.
     */
    public void setTrunk(List<LinkAggregations> trunkList){
        for (LinkAggregations link : trunkList){
            boolean isUpLink = false;
            if ((link.id + totalPortQuantity) == upLinkPortNumber){
                isUpLink = true;
            }
            for (int portIndex : link.members){
                mPort.get(portIndex - 1).setTrunk(link.id);
                if (isUpLink == true) {
                    mPort.get(portIndex - 1).setUpLink();
                }
            }
        }
    }

    /**
     * Orders VLANs ascending by id; the subtraction stays in range for VLAN-sized ids.
     */
    public static int compareVlanById(VLAN o1, VLAN o2) {
        return o1.getId() - o2.getId();

    }

    // Formats ascending ids as comma-separated ranges, e.g. "1-3, 5"
    public static String convertListToString(List<Integer> vlans) {
        if (vlans.size() <= 0) return " -";
        if (vlans.size() == 1) return vlans.get(0).toString();

        StringBuilder s = new StringBuilder();
        int previousIndex = 0;

        // Trace for [1, 2, 3, 5]: 1 is appended; 2 and 3 differ by one and only advance
        // previousIndex; at 5 the gap closes the run as "1-3" and appends ", 5"; at the end the
        // last run is just "5", so nothing is added. 0 acts as the "nothing seen yet" marker, so
        // ids are expected to be positive.
        for (Integer i : vlans) {
            if (previousIndex != 0) {
                if (i - previousIndex > 1) {
                    String lastRange = s.toString();
                    // The text after the last ", " is the start of the current run; if it already
                    // equals previousIndex the run is one value long, and adding "-" would give
                    // "5-5".
                    if (lastRange .contains(", "))
                        lastRange  = lastRange.substring(lastRange.lastIndexOf(", ") + 2);
                    if (!lastRange.equals(String.valueOf(previousIndex))) {
                        s.append("-").append(previousIndex);
                    }
                    s.append(", ").append(i);

                }
            } else {
                s.append(i);
            }
            previousIndex = i;
        }
        String lastRange = s.toString();
        if (lastRange .contains(", "))
            lastRange = lastRange.substring(lastRange.lastIndexOf(", ") + 2);
        if (!lastRange.equals(String.valueOf(previousIndex))) {
            s.append("-").append(previousIndex);
        }
        return s.toString();
    }

    /**
     * Joins the distinct ids of trunk or fiber ports with commas in first-seen order, for example
     * "f1,f2" for fiber ports f1 and f2. Repeated ids are skipped by a linear search through the
     * ids already added.
     */
    private String getGroupId(boolean istrunk){
        StringBuilder trunkGroupId = new StringBuilder();
        ArrayList<Port> list = new ArrayList<>(istrunk ? mTrunkPort : mFiberPort);
        ArrayList<String> cache = new ArrayList<>();
        for (Port item : list){
            String id = item.getId();
            boolean isSame = false;
            for (String cacheId : cache) {
                if (cacheId.equals(id)){
                    isSame = true;
                    break;
                }
            }
            if (!isSame){
                if (trunkGroupId.length() != 0)
                    trunkGroupId.append(",");
                cache.add(id);
                trunkGroupId.append(id);
            }
        }

        return trunkGroupId.toString();
    }

    /**
     * Sets each known VLAN's name from the map; a VLAN whose id is missing gets null. The map is
     * copied so the caller's map is not changed when matched ids are removed from it. Whatever is
     * left in the copy is a VLAN id not yet in the list.
     */
    public void updateVlanName(Map<Integer,String> inputNames){
        HashSet<Integer> vlanItemList = new HashSet<>();
        Map<Integer,String> copyNames = new HashMap<>(inputNames);
        for (VLAN vlan : mVLAN){
            int id = vlan.getId();
            vlanItemList.add(id);
            vlan.setName(copyNames.get(id));
            copyNames.remove(vlan.getId());
        }

        if (!copyNames.isEmpty()){
            for (Integer id : inputNames.keySet()){
                if (!vlanItemList.contains(id)){
                    // VLANs known only by name are appended after the sorted list without
                    // re-sorting, with their name and no member ports.
                    VLAN vlan = new VLAN(id.equals(mManagementId),id,new TreeSet<>(),new TreeSet<>(),new TreeSet<>(),new TreeSet<>());
                    vlan.setName(inputNames.get(id));
                    mVLAN.add(vlan);
                }
            }
        }
    }

    /**
     * Returns a new list, with regular and fiber ports first and trunk ports after, so callers can
     * change it without affecting mPort.
     */
    public List<Port> getPortWithTrunk(){
        List<Port> list = new ArrayList<>(mPort);
        list.addAll(mTrunkPort);
        return list;
    }
    /**
     * Returns the internal list itself, so changes made by the caller reach this handler.
     */
    public List<RegularPort> getPortList(){
        return mPort;
    }
    public int getTotalPowerWatts() {
        return Math.round(totalPowerWatts);
    }
    public Float getUsedPowerWatts() { return usedPowerWatts; }
    /**
     * Rounds used/total to a whole percent but never shows real usage as 0: with 30 W used of 120
     * W the result is 25; with 0.4 W used the rounded 0 becomes 1.
     */
    public int getUsedPercentage(){
        int usedTimesHundred = Math.round((usedPowerWatts * 100) / totalPowerWatts);
        return usedTimesHundred > 0? usedTimesHundred : usedPowerWatts > 0f? 1 : 0;
    }
    public String getTrunkGroupId(){
        return getGroupId(true);
    }
    public String getFiberGroupId(){
        return getGroupId(false);
    }
    public int getPoeQuantity() { return poeQuantity; }
    /**
     * Size includes spacer entries, so it can exceed getTotalPortQuantity by one or two.
     */
    public int getDisplayListSize(){
        return mDisplayPort.size();
    }
    public Port getDisplayPort(int i){
        return mDisplayPort.get(i);
    }
    public RegularPort getPoEPort(int i){
        return mPoEPort.get(i);
    }
    public int getActivePortQuantity() {
        return activePortQuantity;
    }
    public int getTotalPortQuantity() {
        return totalPortQuantity;
    }
    public int getEmptyQuantity() {
        return emptyQuantity;
    }
    /**
     * Linear search of trunk ports by exact id; returns null when none matches.
     */
    public Port getTrunkPort(String id){
        for (Port item : mTrunkPort) {
            if (item.id.equals(id)){
                return item;
            }
        }
        return null;
    }

    /**
     * Searches only regular and fiber ports; null, empty or unknown ids return null.
     */
    public Port getPortById(String id){
        if (id != null && !id.isEmpty()) {
            for (Port item : mPort) {
                String itemId = item.getId();
                if (itemId.equals(id)) {
                    return item;
                }
            }
        }
        return null;

    }
    public List<VLAN> getVlanList(){
        return mVLAN;
    }

    public boolean isOneRow(){return emptyQuantity == 1;}

    /**
     * Common port data shared by regular, fiber, trunk and spacer ports. VLAN fields start as "-"
     * until setSinglePortVlan replaces them, and trunk state starts off until setTrunk runs.
     */
    public static class Port{
        public String label ="";
        public int portDrawable = R.drawable.ic_port;
        public int trunkBackground = R.color.trunkBackgroundDefault;
        private final List<String> speedCapability = new ArrayList<>();
        public final String id;
        public boolean isTrunk = false;
        public int trunkGroupId = 0;
        private String taggedVLAN = "-";
        private String untaggedVLAN = "-";
        public final boolean isEnable;
        private String duplex;
        private int pvId;
        private boolean flowControl;

        public Port(String id, boolean isEnable) {
            this.id = id;
            this.isEnable = isEnable;
        }

        /**
         * Copies display values from the port's config; a null description keeps the empty label.
         * The config's vlan must be non-null, which setPort guarantees when it builds a config.
         */
        public Port(String id, boolean isEnable, NetworkDeviceSwitch.PortConfig portConfig) {
            this(id,isEnable);
            if (portConfig.description != null){
                label = portConfig.description;
            }
            pvId = portConfig.vlan.pvid;
            duplex = portConfig.speed_duplex;
            flowControl = portConfig.is_flow_control;

            if (portConfig.speed_cap != null){
                speedCapability.addAll(new ArrayList<>(portConfig.speed_cap));
            }
        }
        public String getLabel() {
            return label;
        }


        /**
         * Parses the id as the port number, giving -1 for ids such as "t1" or the empty spacer id.
         * RegularPort overrides it with the position.
         */
        public int getIndex(){
            try {
                return Integer.parseInt(id);
            }
            catch (Exception e){
                return -1;
            }
        }

        public String getId() {
            return id;
        }

        public String getTaggedVLAN() {
            return taggedVLAN;
        }

        public String getUntaggedVLAN() {
            return untaggedVLAN;
        }

        /**
         * Maps the device's speed/duplex code to display text: null gives "--", and any code not
         * listed gives "-".
         */
        public String getDuplexDisplay(Context context){
            if (duplex == null){
                return "--";
            }
            else {
                switch (duplex){
                    case "auto":
                        return context.getString(R.string.Auto);
                    case "10Mbps_fdx":
                        return "10Mbps/Full";
                    case "10Mbps_hdx":
                        return "10Mbps/Half";
                    case "100Mbps_fdx":
                        return "100Mbps/Full";
                    case "100Mbps_hdx":
                        return "100Mbps/Half";
                    case "1Gbps_fdx":
                        return "1Gbps/Full";
                    case "10Gbps_fdx":
                        return "10Gbps/Full";
                    default:
                        return "-";
                }

            }
        }

        public int getPvId() {
            return pvId;
        }
        public boolean isFlowControl() {
            return flowControl;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public boolean isTrunk() {
            return isTrunk;
        }

        public int getTrunkGroupId() {
            return trunkGroupId;
        }

        public int getTrunkBackground(){
            return trunkBackground;
        }

        public List<String> getSpeedCapability() {
            return speedCapability;
        }

        public int getPortDrawable() {
            return portDrawable;
        }

        public void setTaggedList(List<Integer> list){
            taggedVLAN = convertListToString(list);
        }

        public void setUnTaggedList(List<Integer> list){
            untaggedVLAN = convertListToString(list);
        }

        /**
         * Marks the port as a trunk member. Groups 1 to 8 each get their own background color; any
         * other group id is still flagged as trunk but keeps the default background.
         */
        public void setTrunk(int groupId){
            this.isTrunk = true;
            this.trunkGroupId = groupId;
            switch (groupId){
                case 1:
                    this.trunkBackground = R.color.trunkBackground1;
                    break;
                case 2:
                    this.trunkBackground = R.color.trunkBackground2;
                    break;
                case 3:
                    this.trunkBackground = R.color.trunkBackground3;
                    break;
                case 4:
                    this.trunkBackground = R.color.trunkBackground4;
                    break;
                case 5:
                    this.trunkBackground = R.color.trunkBackground5;
                    break;
                case 6:
                    this.trunkBackground = R.color.trunkBackground6;
                    break;
                case 7:
                    this.trunkBackground = R.color.trunkBackground7;
                    break;
                case 8:
                    this.trunkBackground = R.color.trunkBackground8;
                    break;
            }
        }
    }

    /**
     * A physical port combining config and live information. Without an information port it is
     * treated as disconnected, without PoE and with speed -1. Most fields are final and set once
     * in the constructor, which finishes by choosing the drawable.
     */
    public static class RegularPort extends Port {

        private float poePowerDraw = 0;
        public boolean isBlocked = false;
        public float poeLimit;
        public boolean isUpLink;
        public final int speed;
        public final boolean isPoE;
        public final boolean isPoEEnabled;
        public final String poePriority;
        public final String budgeting;
        public final boolean isDisconnected;
        public final int index;
        private final boolean isIsolation;
        private boolean isTxEnabled = false;
        private boolean isRxEnabled = false;
        private int rateLimitTx = 0;
        private int rateLimitRx = 0;
        private final int qos;
        private final boolean isTrustCoS;
        private final NetworkDeviceSwitch.PDLifeguard pdLifeguardSettings;

        public RegularPort(String id, int index, boolean isEnable, boolean isUpLink, NetworkDeviceSwitch.PortConfig portConfig , NetworkDeviceSwitch.InformationPort informationPort) {
            super(id,isEnable,portConfig);
            this.isUpLink = isUpLink;
            this.index = index;
            if (informationPort != null){
                // A port is blocked when loop detection has blocked it, or when its link is up and
                // spanning tree reports "discarding".
                if (informationPort.lbd_block){
                    isBlocked = true;
                }
                else if (informationPort.status == 1 && informationPort.stp_status != null && informationPort.stp_status.equals("discarding")){
                    isBlocked = true;
                }

                isDisconnected = checkDisconnected(informationPort.status, isEnable);

                // Only PoE status 2 counts as delivering PoE, and power draw is read only then, so
                // other ports report 0 W.
                isPoE = informationPort.poe != null && informationPort.poe.status == 2;

                if (isPoE){
                    poePowerDraw = informationPort.poe.power_draw;
                }

                speed = informationPort.link_speed_neg;
            }
            else {
                isDisconnected = true;
                isPoE = false;
                speed = -1;
            }

            // PoE settings come from config, not live information, so isPoEEnabled can be true on
            // a port where isPoE is false.
            if (portConfig.poe != null){
                isPoEEnabled = portConfig.poe.is_enable;
                poePriority = portConfig.poe.priority;
                budgeting = portConfig.poe.budgeting;

                if (portConfig.poe.power_limit != null){
                    poeLimit = portConfig.poe.power_limit;
                }
                else {
                    // The 30 W of a port without PoE config, so a port's share is never drawn
                    // against a limit of 0.
                    poeLimit = 30.0f;
                }
            }
            else {
                // These defaults apply only when there is no PoE config.
                isPoEEnabled = false;
                poePriority = "low";
                budgeting = "priority_based";
                poeLimit = 30.0f;
            }
            // is_isolation is a nullable Boolean; null is read as not isolated.
            isIsolation = portConfig.is_isolation != null && portConfig.is_isolation;

            if (portConfig.rateLimit != null){
                isTxEnabled = portConfig.rateLimit.isTxEnable;
                isRxEnabled = portConfig.rateLimit.isRxEnable;
                if (portConfig.rateLimit.txLimit != null){
                    rateLimitTx = portConfig.rateLimit.txLimit;
                }
                if (portConfig.rateLimit.rxLimit != null){
                    rateLimitRx = portConfig.rateLimit.rxLimit;
                }
            }
            if (portConfig.configQos != null){
                qos = portConfig.configQos.value;
                isTrustCoS = portConfig.configQos.isTrustCoS;
            }
            else {
                qos = -1;
                isTrustCoS = false;
            }

            pdLifeguardSettings = portConfig.pdLifeguard;

            // Runs last because it reads isEnable, isDisconnected and speed. A FiberPort's
            // override also runs here, since the call dispatches to the subclass.
            setPortDrawable();
        }

        public int getPoeLimit() {
            return Math.round(poeLimit);
        }

        public float getPoePowerDraw() {
            return poePowerDraw;
        }

        /**
         * Draw as a percent of this port's limit: 7.5 W against a 30 W limit gives 25.
         */
        public int getSinglePortUsedPercentage(){
            return Math.round((poePowerDraw * 100) / poeLimit);
        }

        /**
         * Returns the position in the device list rather than the parsed id, so VLAN matching and
         * setTrunk use positions.
         */
        @Override
        public int getIndex() {
            return index;
        }

        public boolean isUpLink() { return isUpLink; }

        public boolean isPoEEnabled() {
            return isPoEEnabled;
        }

        public boolean isPoE() { return isPoE; }

        public boolean isBlocked() { return isBlocked; }

        public int getQos() { return qos; }

        public boolean isTrustCoS() { return isTrustCoS; }

        /**
         * Builds a localized "<level> Priority" for the four known levels; null, empty or unknown
         * values give "-".
         */
        public String getPoEPriorityDisplay(Context context){
            if (poePriority == null || poePriority.isEmpty()){
                return "-";
            }
            else {
                switch (poePriority){
                    case "low":
                        return context.getString(R.string.Low) + " " + context.getString(R.string.Priority);
                    case "medium":
                        return context.getString(R.string.Medium) + " " + context.getString(R.string.Priority);
                    case "high":
                        return context.getString(R.string.High) + " " + context.getString(R.string.Priority);
                    case "critical":
                        return context.getString(R.string.Critical) + " " + context.getString(R.string.Priority);
                    default:
                        return "-";
                }

            }
        }

        /**
         * Only "manual" shows as user-defined; every other value, including the "priority_based"
         * default, shows as priority-based.
         */
        public String getBudgetingDisplay(Context context){
            return context.getString(budgeting.equals("manual")? R.string.User_Define : R.string.Priority_based);
        }

        /**
         * Shows the limit only while the direction is enabled; a disabled limiter shows "-"
         * whatever value is stored.
         */
        public String getRateLimitTxDisplay(){
            return isTxEnabled? String.valueOf(Math.round(rateLimitTx)) : "-";
        }

        public int getRateLimitTx() {
            return rateLimitTx;
        }

        public String getRateLimitRxDisplay(){
            return isRxEnabled? String.valueOf(Math.round(rateLimitRx)) : "-";
        }

        public int getRateLimitRx() {
            return rateLimitRx;
        }

        /**
         * Status 1 means connected. Status 0 means disconnected on an enabled port but not on a
         * disabled one, which the disabled drawable already covers. Any other status counts as
         * disconnected.
         */
        public boolean checkDisconnected(int nowStatus, boolean isEnable) {
            if (nowStatus == 1) {
                // connect
                return false;
            }

            else if (nowStatus == 0 && isEnable) {//disconnect
                return true;
            }

            return nowStatus != 0;
        }

        public boolean isIsolation() { return isIsolation; }

        public void setUpLink(){
            this.isUpLink = true;
        }

        public NetworkDeviceSwitch.PDLifeguard getPdLifeguardSettings() { return pdLifeguardSettings; }

        public boolean isTxEnabled() {
            return isTxEnabled;
        }

        public boolean isRxEnabled() {
            return isRxEnabled;
        }

        /**
         * Chooses the drawable: disabled first, then disconnected, then the negotiated speed code.
         * Codes 1, 6, 7 and 8 each have their own speed drawable and 2 to 5 share one. An unknown
         * code returns early and keeps the drawable already set, which is the base port drawable
         * after construction.
         */
        public void setPortDrawable() {
            int portDrawable = R.drawable.ic_port;
            if (!isEnable){
                portDrawable = R.drawable.ic_port_disable;
            }
            else if (isDisconnected) {
                portDrawable = R.drawable.ic_port;
            }
            else {
                switch (speed){
                    case 1:
                        portDrawable = R.drawable.ic_port_speed_1g;
                        break;
                    case 6:
                        portDrawable = R.drawable.ic_port_speed_10g;
                        break;
                    case 8:
                        portDrawable = R.drawable.ic_port_speed_5g;
                        break;
                    case 7:
                        portDrawable = R.drawable.ic_port_speed_25g;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        portDrawable = R.drawable.ic_port_speed_100m;
                        break;
                    default:
                        // unknown speed keeps the current drawable
                        return;
                }
            }
            this.portDrawable = portDrawable;
        }

        /**
         * Only codes 1, 6 and 2 to 5 get a label; codes 7, 8 and unknown codes give "", which
         * getSpeedDrawable and convertSpeedString then show as the 10M legend.
         */
        public String getSpeed() {
            switch (speed){
                case 1:
                    return "1G";
                case 6:
                    return "10G";
                case 2:
                case 3:
                case 4:
                case 5:
                    return "100/10M";
                default:
                    return "";

            }
        }
    }

    /**
     * A link-aggregation port whose id is "t" plus the group number. It is flagged as a trunk with
     * that group's color.
     */
    public static class TrunkPort extends Port {

        public TrunkPort(String id, boolean isEnable,NetworkDeviceSwitch.PortConfig portConfig) {
            super(id, isEnable,portConfig);
            try {
                // Removes every lowercase "t" and parses the rest: "t3" becomes group 3. An id
                // that still fails to parse, such as "T3", is silently left unflagged.
                int index = Integer.parseInt(id.replace("t",""));
                this.setTrunk(index);
            }
            catch (Exception e){
            }

        }
    }

    /**
     * Blank, disabled spacer used only to pad the display list before the fiber ports.
     */
    public static class EmptyPort extends Port {
        public EmptyPort() {
            super("",false);
        }
    }

    /**
     * A fiber port: it shares all RegularPort data but has its own drawable choice and never shows
     * a PoE priority.
     */
    public static class FiberPort extends RegularPort{

        public FiberPort(String id, int index, boolean isEnable, boolean isUpLink, NetworkDeviceSwitch.PortConfig portConfig , NetworkDeviceSwitch.InformationPort informationPort) {
            super(id, index, isEnable, isUpLink, portConfig,informationPort);
        }

        @Override
        public String getPoEPriorityDisplay(Context context){
            return "-";
        }

        /**
         * Uses the fiber drawable set: disabled gives the disabled fiber drawable; enabled picks
         * by speed code and keeps the plain fiber drawable for unknown codes. The connection state
         * is not checked, so an enabled fiber port keeps its speed drawable while disconnected.
         */
        @Override
        public void setPortDrawable() {
            int portDrawable = R.drawable.ic_fiber;

            if (isEnable) {
                switch (speed) {
                    case 1:
                        portDrawable = R.drawable.ic_fiber_1g;
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        portDrawable = R.drawable.ic_fiber_100m;
                        break;

                    case 6:
                        portDrawable = R.drawable.ic_fiber_10g;
                        break;

                    case 7:
                        portDrawable = R.drawable.ic_fiber_25g;
                        break;

                    case 8:
                        portDrawable = R.drawable.ic_fiber_5g;
                        break;
                }
            }
            else {
                portDrawable = R.drawable.ic_fiber_disable;
            }

            this.portDrawable = portDrawable;

        }
    }


    /**
     * Makes new lists so adding or removing entries on the copy does not affect the source, but
     * both handlers share the same port and VLAN objects, so a setTrunk or setName on one is seen
     * by the other.
     */
    public PortDataHandler(PortDataHandler handle) {
        this.activePortQuantity = handle.activePortQuantity;
        this.totalPortQuantity = handle.totalPortQuantity;
        this.upLinkPortNumber = handle.upLinkPortNumber;
        this.poeQuantity = handle.poeQuantity;
        this.emptyQuantity = handle.emptyQuantity;

        this.mDisplayPort = new ArrayList<>(handle.mDisplayPort);
        this.mPort = new ArrayList<>(handle.mPort);
        this.mPoEPort = new ArrayList<>(handle.mPoEPort);
        this.mTrunkPort = new ArrayList<>(handle.mTrunkPort);
        this.mVLAN = new ArrayList<>(handle.mVLAN);
        this.mManagementId = handle.mManagementId;

        this.totalPowerWatts = handle.totalPowerWatts;
        this.usedPowerWatts = handle.usedPowerWatts;
    }

}
