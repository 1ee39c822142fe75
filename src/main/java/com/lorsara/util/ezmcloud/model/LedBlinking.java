/*
 * Blink settings for locating devices: the AP blink mode plus the AP and switch blink timeouts.
 * When their keys are absent they default to "location" and 10.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class LedBlinking extends Empty {
    @SerializedName("ap_blink_mode")
    public String mode = "location";

    @SerializedName("ap_blink_timeout")
    public int apTimeout = 10;

    @SerializedName("switch_blink_timeout")
    public int switchTimeout = 10;
}
