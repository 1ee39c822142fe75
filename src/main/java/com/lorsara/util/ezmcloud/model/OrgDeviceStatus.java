/*
 * Holds one organization device's status, serial number, MAC, type, model and registration time as
 * read from JSON; every field starts null.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class OrgDeviceStatus extends Empty {
    @SerializedName("status") public String status = null;
    @SerializedName("serial_number") public String serialNumber = null;
    @SerializedName("mac") public String mac = null;
    @SerializedName("type") public String type = null;
    @SerializedName("model") public String model = null;
    @SerializedName("register_time") public Long register_time = null;

    public OrgDeviceStatus(){
    }
}
