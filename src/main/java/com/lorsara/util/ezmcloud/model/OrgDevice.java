/*
 * Holds one organization device, identified only by its serial number under JSON key
 * serial_number.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class OrgDevice extends Empty {
    @SerializedName("serial_number") public String serialNumber = null;

    public OrgDevice(){
    }
}
