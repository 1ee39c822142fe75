/*
 * Gson-mapped data model for one access-point record: identity and placement fields, a live status
 * block (ApInfo) with per-SSID client counts, LAN ports, channels, transmit power and mesh
 * statistics, per-band limits, and a configuration block (NetworksConfig) with LED, Ethernet,
 * radio, SSID and management VLAN settings. The nested types are field holders whose
 * @SerializedName keys map JSON names, including band keys such as 2_4G, onto Java fields. The
 * only logic is in constructors. The radio constructors push settings downward: a
 * NetworkWideRadioInfo can become a NetworkDeviceRadioInfo or a DeviceRadioInfo, and a
 * NetworkDeviceRadioInfo can become a DeviceRadioInfo, each by setting type and then copying the
 * same nine radio fields.
 */
package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level record; every field starts null, so a key missing from the JSON stays null and readers
 * must null-check before unboxing Boolean or Long values.
 */
public class NetworkDeviceAp extends Empty implements Serializable {

    public String id = null;
    public String type = null;
    public String org_id = null;
    public String hierarchy_view_id = null;
    public String network_id = null;
    public String network_name = null;
    public String name = null;
    public String mac = null;
    public String serial_number = null;
    public String band = null;
    public String category = null;
    public String model = null;
    public String description = null;
    public String address = null;
    public String floor_plan_id = null;
    /**
     * Boxed, so null means the status was not reported, distinct from false.
     */
    @SerializedName("is_config_up_to_date") public Boolean isConfigUpToDate = null;
    /**
     * The building has its own map coordinates, separate from the device's map field below.
     */
    public BuildInfo building = null;
    public LatLngInfo map = null;
    public ApInfo information = null;
    /**
     * The same RadioItem shape holds both the client limit and the transmit power limit, one value
     * per band.
     */
    @SerializedName("max_client_limit") public RadioItem maxClientLimit = null;
    @SerializedName("max_tx_power_limit") public RadioItem maxTxPowerLimit = null;
    public NetworksConfig config = null;
    public Long created_time = null;
    public Long modified_time = null;
    public Long expired_date = null;
    /**
     * Renamed because the JSON key is singular while the field holds a list.
     */
    @SerializedName("dfs_support_type") public List<String> dfsSupportTypes = null;

    public static class BuildInfo implements Serializable{
        public String id = null;
        public LatLngInfo map = null;
    }

    public static class ApInfo implements Serializable{
        public String status = null;
        public Long last_seen = null;
        public String wan_ip = null;
        public String firmware_version = null;
        public String power_source = null;
        /**
         * Unlike the other numeric status fields this one starts at 0 instead of null, so a
         * missing uptime reads as zero.
         */
        public Long uptime = 0L;
        public String eth0_link_status = null;
        public Long cpu_loading = null;
        public Long mem_usage = null;
        public Long ping_latency = null;
        public IpStatus lan = null;
        public Integer client_count = null;
        public Integer current_client_count = null;
        /**
         * Keyed by the property names of the JSON ssids object. It starts as an empty map, so an
         * instance built without ssids data gives an empty map rather than null.
         */
        @SerializedName("ssids") public Map<String, SsidRadioInfo> ssidInfoList = new HashMap<>();
        @SerializedName("lan_port") public LanPortInfo lanPortInfo = null;
        /**
         * Both channel and tx_power are reported per band through the 2_4G, 5G and 6G keys.
         */
        public WifiChannelConfig channel = null;
        public WifiPowerConfig tx_power = null;
        public MeshStats mesh = null;
    }

    public static class RadioItem implements Serializable{
        @SerializedName("2_4G") public Integer radio24 = null;
        @SerializedName("5G") public Integer radio5 = null;
        @SerializedName("6G") public Integer radio6 = null;
    }

    public static class NetworksConfig implements Serializable{
        public LedSetting led_setting = null;
        public Boolean is_mesh_enable = null;
        public EthernetConfig ethernet = null;
        /**
         * Per-device radio entries; each DeviceRadioInfo carries its own is_override flag next to
         * the copied radio settings.
         */
        public List<DeviceRadioInfo> radios = null;
        @SerializedName("ssids") public List<SsidStatus> ssidList = null;
        @SerializedName("advanced") public Advance advance = null;
    }

    public static class ManagementVlan implements Serializable{
        @SerializedName("is_enable") public Boolean isEnable = null;
        @SerializedName("vlan_id") public Integer vlanId = null;
    }

    public static class Advance implements Serializable{
        @SerializedName("management_vlan") public ManagementVlan managementVlan = null;
    }


    /**
     * There is no no-argument constructor, so code that creates one must supply at least id and
     * is_override.
     */
    public static class SsidStatus implements Serializable{
        public String id;
        public Boolean is_override;
        public Boolean is_enable = null;
        public Boolean is_hidden = null;

        /**
         * Leaves is_enable and is_hidden null, so only the id and override flag are set.
         */
        public SsidStatus (String id,Boolean is_override) {
            this.id = id;
            this.is_override = is_override;
        }

        public SsidStatus (String id,Boolean is_override, Boolean is_enable, Boolean is_hidden) {
            this.id = id;
            this.is_override = is_override;
            this.is_enable = is_enable;
            this.is_hidden = is_hidden;
        }
    }

    /**
     * Adds the mesh flag to the shared radio fields inherited from RadioInfo.
     */
    public static class NetworkDeviceRadioInfo extends RadioInfo {
        @SerializedName("is_mesh_enable") public Boolean isMeshEnable = null;

        /**
         * r must be non-null. this(r.type) has to come first because Java requires the delegating
         * call before any other statement. isMeshEnable is not copied and stays null.
         */
        public NetworkDeviceRadioInfo(NetworkWideRadioInfo r) {
            this(r.type);
            isEnable = r.isEnable;
            channel = r.channel;
            channelWidth = r.channelWidth;
            txPower = r.txPower;
            minBitrate = r.minBitrate;
            clientLimit = r.clientLimit;
            isDiscardABG = r.isDiscardABG;
            isDisableAX = r.isDisableAX;
            isGreenMode = r.isGreenMode;
        }

        public NetworkDeviceRadioInfo (String type) {
            this.type = type;
        }
    }


    /**
     * Radio entry used in the device configuration; is_override marks whether this device departs
     * from the network-wide value.
     */
    public static class DeviceRadioInfo extends RadioInfo {
        public Boolean is_override;

        /**
         * Copies the nine radio fields from a device-level entry. isMeshEnable is dropped, and
         * is_override is false because the call goes through the String constructor.
         */
        public DeviceRadioInfo(NetworkDeviceRadioInfo r) {
            this(r.type);
            isEnable = r.isEnable;
            channel = r.channel;
            channelWidth = r.channelWidth;
            txPower = r.txPower;
            minBitrate = r.minBitrate;
            clientLimit = r.clientLimit;
            isDiscardABG = r.isDiscardABG;
            isDisableAX = r.isDisableAX;
            isGreenMode = r.isGreenMode;
        }

        /**
         * Same copy as the NetworkDeviceRadioInfo constructor, but taken straight from
         * network-wide settings. is_override is again false.
         */
        public DeviceRadioInfo(NetworkWideRadioInfo r) {
            this(r.type);
            isEnable = r.isEnable;
            channel = r.channel;
            channelWidth = r.channelWidth;
            txPower = r.txPower;
            minBitrate = r.minBitrate;
            clientLimit = r.clientLimit;
            isDiscardABG = r.isDiscardABG;
            isDisableAX = r.isDisableAX;
            isGreenMode = r.isGreenMode;
        }

        /**
         * Every other constructor delegates here, so a new or copied entry starts as not
         * overridden until the caller sets is_override.
         */
        public DeviceRadioInfo (String type) {
            this.type = type;
            is_override = false;
        }
    }

    public static class LedSetting implements Serializable{
        public Boolean is_override = null;
        public Boolean is_enable = null;
    }

    public static class MeshOutgoingGw implements Serializable{
        public String gw_mac = null;
        public String next_hop_mac = null;
    }

    public static class MeshLinkStat implements Serializable{
        public String mac = null;
        public Integer rssi = null;
        public Float tx_datarate = null;
        public Float rx_datarate = null;
    }

    public static class MeshNodeTqInfo implements Serializable{
        public String mac = null;
        public Integer tq_val = null;
    }

    public static class MeshRobustInfo implements Serializable{
        public Boolean enable = null;
        public Integer threshold = null;
    }

    public static class MeshLearnInfo implements Serializable{
        public String mac = null;
        public Integer learn_rssi = null;
        public String link_flags = null;
    }

    /**
     * Mesh status as reported: learned neighbours, link quality and per-link RSSI and data rates,
     * and the current outgoing gateway hop.
     */
    public static class MeshStats implements Serializable{
        public List<MeshLearnInfo> mesh_learn_table = null;
        public String mesh_role = null;
        public Integer mesh_channel = null;
        public MeshRobustInfo mesh_robust = null;
        public List<MeshNodeTqInfo> mesh_node_tq = null;
        public List<MeshLinkStat> mesh_link = null;
        public MeshOutgoingGw mesh_outgoing_gw = null;
    }

    public static class WifiPowerConfig implements Serializable{
        @SerializedName("2_4G")public Integer radio24g = null;
        @SerializedName("5G")public Integer radio5g = null;
        @SerializedName("6G")public Integer radio6g = null;
    }

    public static class WifiChannelConfig implements Serializable{
        @SerializedName("2_4G")public Integer radio24g = null;
        @SerializedName("5G")public Integer radio5g = null;
        @SerializedName("6G")public Integer radio6g = null;
    }

    /**
     * isOverride is a primitive that defaults to false, and the port list starts empty, so neither
     * reads as null on a fresh instance.
     */
    public static class LanPortInfo implements Serializable{
        @SerializedName("is_override") public boolean isOverride = false;
        @SerializedName("lan_ports") public List<LanPort> lanPortList = new ArrayList<>();
    }

    public static class SsidClientCount implements Serializable{
        @SerializedName("2_4G")public Integer radio24g = null;
        @SerializedName("5G")public Integer radio5g = null;
        @SerializedName("6G")public Integer radio6g = null;
    }

    /**
     * The JSON key current_client_count maps onto the field named client_count, giving per-band
     * counts for one SSID.
     */
    public static class SsidRadioInfo implements Serializable{
        @SerializedName("current_client_count")public SsidClientCount client_count = null;
    }

    /**
     * LAN addressing of the device as reported; all values are strings, including the mask and DNS
     * servers.
     */
    public static class IpStatus implements Serializable{
        public String mode = null;
        public String ip = null;
        public String mask = null;
        public String gateway = null;
        public String primary_dns = null;
        public String secondary_dns = null;
    }

}
