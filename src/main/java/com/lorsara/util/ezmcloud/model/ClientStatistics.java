/*
 * Gson shape of one client's statistics: identity, last AP and SSID, radio and traffic figures,
 * network, access status and parent device. Its accessors turn missing values into display
 * defaults. The access key drives isBlock and isVIP. When that key is absent it defaults to
 * "normal", which counts as neither.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class ClientStatistics {
    @SerializedName("device_name")
    public String deviceName = null;

    @SerializedName("original_device_name")
    public String originalName = null;

    @SerializedName("hierarchy_view_id")
    public String hvId;

    @SerializedName("mac")
    public String macAddress = null;

    public String ip = null;

    public String vendor = null;

    @SerializedName("vendor_short")
    public String vendorShort = null;

    public String os = null;

    @SerializedName("last_seen")
    public Long lastSeen = null;

    @SerializedName("last_ap")
    public String lastAPMacAddress = null;

    @SerializedName("ap_name")
    public String lastAPName = null;

    @SerializedName("ssid_profile_id")
    public String ssidProfileId = null;

    @SerializedName("ssid_id")
    public Integer ssidId = null;

    @SerializedName("ssid_name")
    public String ssidName = null;

    public Integer rssi = null;

    @SerializedName("band")
    public String radioBand = null;

    public String rate = null;

    /**
     * The traffic counters default to 0 when their keys are absent, while usage stays null.
     */
    public Long download = 0l;
    public Long upload = 0l;
    public Long usage = null;

    @SerializedName("network_id")
    public String networkId = null;

    @SerializedName("network_name")
    public String networkName = null;

    public String scope = null;

    /**
     * Compared exactly against "block" and "vip"; any other value counts as neither.
     */
    @SerializedName("access")
    public String clientStatus = "normal";

    /**
     * The default of true applies only when the key is missing from the payload.
     */
    @SerializedName("is_block_enable")
    public boolean isBlockEnable = true;

    @SerializedName("is_vip_enable")
    public boolean isVIPEnable = true;

    @SerializedName("is_favorite")
    public boolean isFavorite = false;

    /**
     * These parent fields have no annotations, so they are read from keys spelled like the field
     * names.
     */
    public String parentName = null;
    public String parentModel = null;
    public String parentPort = null;
    public Integer parentVlan = null;
    public String parentId = null;

    /**
     * Strips every "Hz" from the band, so "2.4GHz" becomes "2.4G". A missing band shows "N/A".
     */
    public String getDisplayRadioBand() {
        if (radioBand == null) {
            return "N/A";
        }
        return radioBand.replace("Hz", "");
    }

    /**
     * Maps null, zero and negative times to 0, so callers always get a non-negative value.
     */
    public long getLastSeen() {
        if (lastSeen == null || lastSeen <= 0) {
            return 0;
        }

        return lastSeen;
    }

    /**
     * A missing RSSI reads as 0.
     */
    public int getRSSI() {
        if (rssi == null) {
            return 0;
        }

        return rssi;
    }

    public String getRadioBand() {
        return radioBand;
    }

    public boolean isBlock() {
        return clientStatus.equals("block");
    }

    public boolean isVIP() {
        return clientStatus.equals("vip");
    }
}
