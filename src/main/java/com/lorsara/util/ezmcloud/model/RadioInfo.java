/*
 * Holds one radio's settings as read from JSON: type, on/off, channel, channel width, transmit
 * power, minimum bitrate, client limit and four feature flags; it is Serializable and every field
 * starts null.
 */
package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RadioInfo implements Serializable {
    @SerializedName("type") public String type = null;
    @SerializedName("is_enable") public Boolean isEnable = null;
    public String channel = null;
    /**
     * Channel width is carried by the JSON key "ht_mode".
     */
    @SerializedName("ht_mode") public String channelWidth = null;
    @SerializedName("tx_power") public Integer txPower = null;
    @SerializedName("min_bitrate") public Float minBitrate = null;
    @SerializedName("client_limit") public Integer clientLimit = null;

    /**
     * Mapped from the JSON key "is_legacy_hwmode_deny".
     */
    @SerializedName("is_legacy_hwmode_deny") public Boolean isDiscardABG = null;
    @SerializedName("is_80211ax_disable") public Boolean isDisableAX = null;
    @SerializedName("is_green_mode") public Boolean isGreenMode = null;
    @SerializedName("is_psc_channel_enable") public Boolean isPscChannelEnabled = null;
}
