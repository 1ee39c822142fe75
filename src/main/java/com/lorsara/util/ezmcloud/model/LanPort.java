/*
 * One LAN port's number, enable flag, VLAN mode and VLAN id, serialized with snake_case keys.
 */
package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LanPort implements Serializable {
    /**
     * Copies field by field. Every copied value is immutable or primitive, so the copy shares no
     * mutable state with the source.
     */
    public LanPort(LanPort lanPort) {
        this.port = lanPort.port;
        this.isEnable = lanPort.isEnable;
        this.vlanMode = lanPort.vlanMode;
        this.vlanId = lanPort.vlanId;
    }

    /**
     * isEnable keeps its default of false here.
     */
    public LanPort(Integer port, String vlanMode, String vlanId) {
        this.port = port;
        this.vlanMode = vlanMode;
        this.vlanId = vlanId;
    }

    public Integer port = null;
    @SerializedName("is_enable")
    public boolean isEnable = false;

    @SerializedName("vlan_mode")
    public String vlanMode = null;

    @SerializedName("vlan_id")
    public String vlanId = null;
}
