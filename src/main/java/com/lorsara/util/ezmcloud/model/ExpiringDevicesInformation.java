/*
 * Gson shape holding two device counts: devices already expired and devices expiring within 30
 * days. Each count is 0 when its key is absent.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class ExpiringDevicesInformation extends Empty {
    @SerializedName("expired_devices_count_in_30_days")
    private int expiringDevicesIn30Days = 0;

    @SerializedName("expired_devices_count")
    private int expiredDevices = 0;

    public int getExpiredDevices() {
        return expiredDevices;
    }

    public int getExpiringDevicesIn30Days() {
        return expiringDevicesIn30Days;
    }
}
