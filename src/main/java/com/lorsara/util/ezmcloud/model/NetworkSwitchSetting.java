/*
 * Extends the switch settings handed to the super constructor with a network's id, name, country,
 * time zone and two LED flags, all of which this constructor leaves null.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class NetworkSwitchSetting extends SwitchSetting{
    public String id;
    public String name;
    public String country;
    @SerializedName("time_zone") public String timezone;
    @SerializedName("is_switch_led_enable") public Boolean isLedEnable;
    @SerializedName("is_switch_extender_led_enable") public Boolean isSwitchExtenderLedEnable;

    public NetworkSwitchSetting(SwitchSetting setting){
        super(setting);
    }
}
