/*
 * Immutable value holding a numeric code, a device string and an optional result object, mapped to
 * the JSON keys code, device and result. The generated adapter enforces that code and device are
 * present, while result may be null.
 */
package com.lorsara.sse.network.data;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SpeedTestRpcDevice {

    @Json(name = "code")
    public final int code;

    @Json(name = "device")
    public final String device;

    /**
     * May be null, because the adapter stores whatever the result adapter returns, including null.
     * hashCode and equals handle that case.
     */
    @Json(name = "result")
    public final SpeedTestRpcDeviceResult result;

    public SpeedTestRpcDevice(int code, String device, SpeedTestRpcDeviceResult result) {
        this.code = code;
        this.device = device;
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedTestRpcDevice)) {
            return false;
        }
        SpeedTestRpcDevice speedTestRpcDevice = (SpeedTestRpcDevice) obj;
        if (this.code != speedTestRpcDevice.code) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.device, speedTestRpcDevice.device)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.result, speedTestRpcDevice.result);
    }

    @Override
    public int hashCode() {
        // The code is folded in before the device hash, then the sum is multiplied again. For
        // example, with code 2, device hash h and result null, the result is (h + 62) * 31. device
        // is dereferenced directly, so it must not be null here.
        int hash = (this.device.hashCode() + this.code * 31) * 31;
        SpeedTestRpcDeviceResult deviceResult = this.result;
        return hash + (deviceResult == null ? 0 : deviceResult.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SpeedTestRpcDevice(code=");
        builder.append(this.code);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(')');
        return builder.toString();
    }
}
