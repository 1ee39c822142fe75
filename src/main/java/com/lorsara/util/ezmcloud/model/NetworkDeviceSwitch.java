/*
 * Gson-mapped model of a switch record, split into a status tree under information (system summary
 * and PoE budget, LLDP neighbours, STP root bridge, per-port state and VLAN membership) and a
 * settings tree under config (per-port settings, STP, LLDP, VLANs, QoS, IGMP snooping, jumbo
 * frames, management Ethernet and LED). Six config types, DeviceSpanningTree, DeviceLLDP,
 * DeviceQos, DeviceIGMP, DeviceJumboFrame and DeviceVoiceVLAN, extend nested classes of
 * SwitchSetting and add an is_override flag. Each of them has a constructor that sets only the
 * flag and one that also passes a parent value to super, either a SwitchSetting object or, for
 * LLDP, an enabled flag. Port identifiers are strings on the config side but integers in the
 * status VLAN lists, so moving data between the two trees needs conversion.
 */
package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level switch record. Unlike NetworkDeviceAp it does not itself declare Serializable.
 */
public class NetworkDeviceSwitch extends Empty {
    public String id = null;
    public String type = null;
    public String org_id = null;
    public String hierarchy_view_id = null;
    public String network_id = null;
    public String network_name = null;
    public String name = null;
    public String mac = null;
    public String serial_number = null;
    public String model = null;
    public String description = null;
    public String address = null;
    @SerializedName("is_config_up_to_date")public Boolean isConfigUpToDate = null;
    public LatLngInfo map = null;
    /**
     * Reported state; the settings to apply live under config.
     */
    public Information information = null;
    public Config config = null;
    public Long created_time = null;
    public Long modified_time = null;
    public Long expired_date = null;

    /**
     * Its system field uses the nested System type declared below, not java.lang.System.
     */
    public static class Information {
        public String status = null;
        public Long last_seen = null;
        public String wan_ip = null;
        public System system = null;
        public InformationLldp lldp = null;
        public InformationStp stp = null;
        public List<InformationPort> ports = null;
        public VlanInfo vlan = null;
    }

    public static class Config {
        public List<PortConfig> ports = null;
        public DeviceSpanningTree spanning_tree_protocol = null;
        public DeviceLLDP lldp = null;
        public ConfigVlan vlan = null;
        public DeviceQos qos = null;
        public DeviceIGMP igmp_snooping = null;
        public DeviceJumboFrame jumbo_frames = null;
        /**
         * Refers to the nested EthernetConfig, which has vlanId, not to the package-level class of
         * the same name.
         */
        @SerializedName("ethernet")public EthernetConfig ethernetConfig = null;
        @SerializedName("led_setting")public LedSetting ledSetting = null;
    }

    /**
     * Per-port PD lifeguard settings under the pd_lifeguard key. All values are boxed, so an
     * omitted setting stays null instead of becoming 0 or false.
     */
    public static class PDLifeguard {
        @SerializedName("pd_boot_up_time") public Integer pdBootUpTime = null;
        @SerializedName("ping_interval") public Integer pingInterval = null;
        @SerializedName("ping_max_count") public Integer pingMaxCount = null;
        @SerializedName("specified_ip") public String specifiedIP = null;
        @SerializedName("is_enable") public Boolean isEnabled = null;
        public String mode = null;
        @SerializedName("power_recovery_interval") public Integer powerRecoveryInterval = null;
    }

    /**
     * Transmit and receive directions each pair their own enable flag with their own limit, so one
     * direction can be limited without the other.
     */
    public static class RateLimit {
        @SerializedName("is_enable_tx") public Boolean isTxEnable = null;
        @SerializedName("is_enable_rx") public Boolean isRxEnable = null;
        @SerializedName("tx_limit") public Integer txLimit = null;
        @SerializedName("rx_limit") public Integer rxLimit = null;
    }

    /**
     * A separate type from NetworkDeviceAp.LedSetting, even though the fields match, so the two do
     * not convert into each other.
     */
    public static class LedSetting implements Serializable{
        public Boolean is_override = null;
        public Boolean is_enable = null;
    }

    /**
     * Inside this class the simple name EthernetConfig means this nested class, which shadows the
     * package-level one; that is why the copy constructor spells out the full name.
     */
    public static class EthernetConfig {

        /**
         * Declared explicitly because the other constructor would otherwise remove the implicit
         * no-argument one.
         */
        public EthernetConfig() {};

        /**
         * Copies the six shared addressing fields from the package-level EthernetConfig; vlanId is
         * not set here and stays null. ec must be non-null.
         */
        public EthernetConfig(com.lorsara.util.ezmcloud.model.EthernetConfig ec) {
            mode = ec.mode;
            ip = ec.ip;
            mask = ec.mask;
            gateway = ec.gateway;
            primary_dns = ec.primary_dns;
            secondary_dns = ec.secondary_dns;
        }
        public String mode = null;
        public String ip = null;
        public String mask = null;
        public String gateway = null;
        public String primary_dns = null;
        public String secondary_dns = null;
        @SerializedName("vlan_id")public Integer vlanId = null;
    }

    /**
     * Voice VLAN settings for one switch; is_override sits beside whatever SwitchSetting.VoiceVLAN
     * holds.
     */
    public static class DeviceVoiceVLAN extends SwitchSetting.VoiceVLAN{
        public Boolean is_override = null;

        /**
         * Uses the parent's no-argument constructor, so only the override flag is set here.
         */
        public DeviceVoiceVLAN(boolean is_override) {
            this.is_override = is_override;
        }
        /**
         * The parent constructor receives voiceVLAN and decides what it takes from it; this class
         * only adds the flag.
         */
        public DeviceVoiceVLAN(boolean is_override, SwitchSetting.VoiceVLAN voiceVLAN) {
            super(voiceVLAN);
            this.is_override = is_override;
        }
    }

    /**
     * VLAN membership as sent in config, with ports identified by string. There is no no-argument
     * constructor.
     */
    public static class ConfigVlanDetail{
        public int id;
        @SerializedName("tagged_ports") public Set<String> taggedList;
        @SerializedName("untagged_ports") public Set<String> unTaggedList;

        /**
         * Keeps the caller's sets themselves, not copies, so later changes to those sets show up
         * in this object.
         */
        public ConfigVlanDetail(int id,Set<String> taggedList,Set<String> unTaggedList){
            this.id = id;
            this.taggedList = taggedList;
            this.unTaggedList = unTaggedList;
        }
    }

    public static class ConfigPortVlan {
        public Integer pvid = null;
        public Boolean is_enable_voice_vlan = null;
    }

    public static class ConfigPortPoe {
        public Boolean is_enable = null;
        public String type = null;
        public String budgeting = null;
        public String priority = null;
        public Float power_limit = null;
    }

    /**
     * The JSON key cos_value is mapped to the field named value.
     */
    public static class ConfigQos{
        @SerializedName("is_trust_cos") public Boolean isTrustCoS;
        @SerializedName("cos_value") public Integer value;
    }

    public static class DeviceJumboFrame extends SwitchSetting.Jumbo{
        public Boolean is_override = null;

        public DeviceJumboFrame(boolean is_override) {
            this.is_override = is_override;
        }

        public DeviceJumboFrame(boolean is_override,  SwitchSetting.Jumbo jf){
            super(jf);
            this.is_override = is_override;
        }
    }

    public static class DeviceIGMP extends SwitchSetting.IGMP{
        public Boolean is_override = null;

        public DeviceIGMP(boolean is_override) {
            this.is_override = is_override;
        }

        public DeviceIGMP(boolean is_override, SwitchSetting.IGMP igmp){
            super(igmp);
            this.is_override = is_override;
        }
    }

    public static class DeviceQos extends SwitchSetting.QoS{
        public Boolean is_override = null;
        /** Queue picked for a CoS priority on the QoS screen (QoSSettingActivity). */
        public Integer cosQueueMapping = null;

        public DeviceQos(boolean is_override) {
            this.is_override = is_override;
        }

        /**
         * The parent constructor receives qos; this class adds only the override flag.
         */
        public DeviceQos(boolean is_override,  SwitchSetting.QoS qos){
            super(qos);
            this.is_override = is_override;
        }

    }

    /**
     * Neither constructor sets vlanDetail, so it is null until a caller assigns a list.
     */
    public static class ConfigVlan{
        @SerializedName("vlans")public ArrayList<ConfigVlanDetail> vlanDetail;
        public DeviceVoiceVLAN voice = null;

        public ConfigVlan() {}

        public ConfigVlan(DeviceVoiceVLAN deviceVoiceVLAN) {
            this.voice = deviceVoiceVLAN;
        }
    }

    public static class DeviceLLDP extends SwitchSetting.LLDP{
        public Boolean is_override = null;

        public DeviceLLDP(boolean is_override) {
            this.is_override = is_override;
        }

        /**
         * Unlike the sibling wrappers, the second constructor passes a plain enabled flag to the
         * parent instead of a parent object.
         */
        public DeviceLLDP(boolean is_override, boolean isLLDPEnabled){
            super(isLLDPEnabled);
            this.is_override = is_override;
        }
    }

    public static class DeviceSpanningTree extends SwitchSetting.SpanningTree{
        public Boolean is_override = null;

        public DeviceSpanningTree(boolean is_override, SwitchSetting.SpanningTree st) {
            super(st);
            this.is_override = is_override;
        }

        /**
         * Takes a boxed Boolean, so unlike the other wrappers' primitive constructors it can store
         * null in is_override.
         */
        public DeviceSpanningTree(Boolean is_override) {
            this.is_override = is_override;
        }
    }

    /**
     * Per-port settings keyed by a string id; the reported state of the same port is in
     * InformationPort.
     */
    public static class PortConfig {
        public String id = null;
        public Boolean is_enable = null;
        public String description = null;
        public String speed_duplex = null;
        public List<String> speed_cap = null;
        public ConfigPortPoe poe = null;
        public ConfigPortVlan vlan = null;
        public Boolean is_isolation = null;
        public Boolean is_flow_control = null;
        @SerializedName("qos")public ConfigQos configQos = null;

        @SerializedName("rate_limit") public RateLimit rateLimit = null;
        @SerializedName("pd_lifeguard") public PDLifeguard pdLifeguard = null;
    }

    public static class StpRootBridge {
        public String root_address = null;
        public Integer priority = null;
        public Integer cost = null;
        public String port = null;
        public Integer forward_delay_s = null;
        public Integer maximum_age_s = null;
        public Integer hello_time_s = null;
    }

    public static class LldpRemote {
        public Integer port = null;
        public String chassis_id_subtype = null;
        public String chassis_id = null;
        public String port_id_subtype = null;
        public String remote_id = null;
        public String system_name = null;
        public Integer ttl = null;
        public Boolean auto_negotiation_supported = null;
        public Boolean auto_negotiation_enabled = null;
        public String advertised_capabilities = null;
        public String operational_mau_type = null;
        public Integer max_frame_size = null;
    }

    public static class LldpLocal {
        public String chassis_id_subtype = null;
        public String chassis_id = null;
        public String system_name = null;
        public String system_description = null;
        public String capabilities_supported = null;
        public String capabilities_enabled = null;
        public String port_id_subtype = null;
    }

    public static class InformationStp {
        public StpRootBridge root_bridge = null;
    }

    public static class InformationLldp {
        public LldpLocal local = null;
        public List<LldpRemote> remote = null;
    }

    /**
     * power_draw starts at 0 rather than null, so a port without a reported reading shows zero
     * draw.
     */
    public static class InformationPortPoE {
        public Float power_draw = 0f;
        public Integer status = null;
    }

    public static class SystemPoE {
        public Float total_power_watts = 0f;
        public Float available_power_watts = 0f;
    }

    public static class SystemSummaryInfo {
        public String device_name = null;
        public String model = null;
        public String mac = null;
        public String firmware_version = null;
        public Long uptime_seconds = null;
        public Integer total_ports = null;
        public Integer active_ports = null;
        public String ip = null;
        public String ip_mask = null;
        public String gateway_ip = null;
    }

    /**
     * Reported VLAN membership with integer port numbers, unlike the Set of strings in
     * ConfigVlanDetail.
     */
    public static class VlanConfig {
        public Integer id = null;
        public String name = null;
        public List<Integer> tagged_ports = null;
        public List<Integer> untagged_ports = null;
    }

    public static class VlanInfo {
        public List<VlanConfig> vlans = null;
    }

    /**
     * label defaults to an empty string and lbd_block to false, so neither is null on a port
     * object that lacks them.
     */
    public static class InformationPort {
        public String id = null;
        public Integer status = null;
        public Integer link_speed_mode = null;
        public Integer link_speed_neg = null;
        public List<String> connected_device_mac_list = null;
        public InformationPortPoE poe = null;
        public String label = "";
        public boolean lbd_block = false;
        public Integer pvid = null;
        public String stp_status = null;
    }

    /**
     * The name shadows java.lang.System throughout NetworkDeviceSwitch, so code in this class that
     * needs the standard class has to write java.lang.System.
     */
    public static class System {
        @SerializedName("management_interface")public ManagementInterface managementInterface = null;
        public SystemSummaryInfo summary_info = null;
        public Integer uplink_port = null;
        public SystemPoE poe = null;
    }

    /**
     * Same fields as the nested EthernetConfig, but a distinct type used for the reported
     * management interface.
     */
    public static class ManagementInterface {
        public String mode = null;
        public String ip = null;
        public String mask = null;
        public String gateway = null;
        public String primary_dns = null;
        public String secondary_dns = null;
        @SerializedName("vlan_id")public Integer vlanId = null;
    }
}
