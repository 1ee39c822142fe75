/*
 * Models health statistics for a set of devices as read from JSON: total and offline counts for
 * switch extenders, gateways, switches and access points, access point client counts per band, and
 * per-category results. Each category except the gateway one holds a score, an integer anomaly
 * flag and a list of anomaly devices; the gateway category holds two WAN entries plus its own
 * anomaly list. All fields start null, so any key missing from the JSON stays null.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadarStats extends Empty {
    /**
     * Counts come in total/off pairs per device kind; either stays null when absent from the JSON.
     */
    @SerializedName("switch_ext_total_count") public Integer switchExtTotalCount = null;
    @SerializedName("switch_ext_off_count") public Integer switchExtOffCount = null;

    @SerializedName("gateway_total_count") public Integer gatewayTotalCount = null;
    @SerializedName("gateway_off_count") public Integer gatewayOffCount = null;

    @SerializedName("switch_total_count") public Integer switchTotalCount = null;
    @SerializedName("switch_off_count") public Integer switchOffCount = null;

    @SerializedName("ap_total_count") public Integer apTotalCount = null;
    @SerializedName("ap_off_count") public Integer apOffCount = null;

    @SerializedName("ap_total_client_count_5g") public Integer apTotalClientCount5G = null;
    @SerializedName("ap_total_client_count_2_4g") public Integer apTotalClientCount24G = null;

    @SerializedName("gateway_online") public GatewayOnline gatewayOnline = null;
    @SerializedName("switch_online") public SwitchOnline switchOnline = null;
    @SerializedName("switch_cpu_mem") public SwitchCpuMemory switchCpuMemory = null;
    @SerializedName("ap_online") public ApOnline apOnline = null;
    @SerializedName("ap_cpu_mem") public ApCpuMemory apCpuMemory = null;
    @SerializedName("ap_channel_util") public ApChannelUtil apChannelUtil = null;
    @SerializedName("ap_client5g_rate") public ApClient5GRate apClient5GRate = null;
    /**
     * Reuses the ApClient5GRate type for the JSON key "ap_client56g_rate", as both results share
     * the score, anomaly flag and device list shape.
     */
    @SerializedName("ap_client56g_rate") public ApClient5GRate apClient56GRate = null;

    public RadarStats(){
    }

    /**
     * One device listed in a category's anomaly list; the same type serves every category.
     */
    public static class AnomalyDevice {
        @SerializedName("_id") public String id = null;
        public String name = null;
        public String mac = null;
        /**
         * The JSON key starts with a digit, which a Java field name cannot, so the annotation maps
         * it; the value is kept as a String.
         */
        @SerializedName("56g_rate") public String radio56gRate = null;
        @SerializedName("network_id") public String networkId = null;
        @SerializedName("network_name") public String networkName = null;
    }

    public static class GatewayOnline {
        @SerializedName("wan1") public WAN wan1 = null;
        @SerializedName("wan2") public WAN wan2 = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public GatewayOnline(){
        }
    }

    public static class SwitchOnline {
        public Integer score = null;
        /**
         * An Integer, not a Boolean, so the JSON carries this flag as a number.
         */
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public SwitchOnline(){
        }
    }

    public static class SwitchCpuMemory {
        public Integer score = null;
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public SwitchCpuMemory(){
        }
    }

    public static class ApOnline {
        public Integer score = null;
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public ApOnline(){
        }
    }

    public static class ApCpuMemory {
        public Integer score = null;
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public ApCpuMemory(){
        }
    }

    public static class ApChannelUtil {
        public Integer score = null;
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public ApChannelUtil(){
        }
    }

    public static class ApClient5GRate {
        public Integer score = null;
        @SerializedName("is_anomaly") public Integer isAnomaly = null;

        @SerializedName("anomaly_devices") public List<AnomalyDevice> anomalyDeviceList = null;

        public ApClient5GRate(){
        }
    }

    /**
     * The value is declared as Object, so with Gson's defaults a JSON number arrives as Double, a
     * string as String, an object as a map and an array as a list.
     */
    public static class WAN {
        public Boolean enable = null;
        public Object value = null;
        public WAN(){
        }
    }
}
