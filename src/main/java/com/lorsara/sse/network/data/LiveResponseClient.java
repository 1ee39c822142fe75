/*
 * Holds one client entry from a live clients list: names, addresses, traffic counters, radio
 * readings and an association time, with value-based equality. Instances are built by
 * LiveResponseClientJsonAdapter, which checks that every property is present and non-null before
 * calling the constructor. The @Json names here match the literal names that adapter reads and
 * writes, so a renamed key must change in both places.
 */
package com.lorsara.sse.network.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LiveResponseClient {
    @Json(name = "band")
    public final String band;
    @Json(name = "device_name")
    public final String deviceName;
    @Json(name = "down")
    public final long download;
    @Json(name = "ip")
    public final String ip;
    @Json(name = "mac")
    public final String mac;
    @Json(name = "os")
    public final String os;
    @Json(name = "rate")
    public final int rate;
    @Json(name = "rssi")
    public final int rssi;
    @Json(name = "rx")
    public final long rx;
    @Json(name = "snr")
    public final int snr;
    @Json(name = "ssid_name")
    public final String ssidName;
    @Json(name = "tx")
    public final long tx;
    @Json(name = "up")
    public final long upload;
    @Json(name = "assoc_time")
    public final String assocTime;

    /**
     * Arguments follow JSON order, not field order: the four identifying strings first, then the
     * four long counters, then ssidName and band, then the three ints, then assocTime; callers
     * passing by position must follow this order.
     */
    public LiveResponseClient(String deviceName, String os, String mac, String ip, long download, long upload, long tx, long rx, String ssidName, String band, int rssi, int rate, int snr, String assocTime) {
        this.deviceName = deviceName;
        this.os = os;
        this.mac = mac;
        this.ip = ip;
        this.download = download;
        this.upload = upload;
        this.tx = tx;
        this.rx = rx;
        this.ssidName = ssidName;
        this.band = band;
        this.rssi = rssi;
        this.rate = rate;
        this.snr = snr;
        this.assocTime = assocTime;
    }

    @Override
    public final String toString() {
        // deviceName is printed under the label "name", matching the property name the adapter
        // uses in its error messages.
        return "LiveResponseClient(name=" + this.deviceName + ", os=" + this.os + ", mac=" + this.mac + ", ip=" + this.ip + ", download=" + this.download + ", upload=" + this.upload + ", tx=" + this.tx + ", rx=" + this.rx + ", ssidName=" + this.ssidName + ", band=" + this.band + ", rssi=" + this.rssi + ", rate=" + this.rate + ", snr=" + this.snr + ", assocTime=" + this.assocTime + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveResponseClient)) {
            return false;
        }
        LiveResponseClient liveResponseClient = (LiveResponseClient) obj;
        // Strings go through Intrinsics.areEqual, which accepts nulls, and numbers compare with
        // ==, so two entries are equal only if all fourteen values match.
        return Intrinsics.areEqual(this.deviceName, liveResponseClient.deviceName) && Intrinsics.areEqual(this.os, liveResponseClient.os) && Intrinsics.areEqual(this.mac, liveResponseClient.mac) && Intrinsics.areEqual(this.ip, liveResponseClient.ip) && this.download == liveResponseClient.download && this.upload == liveResponseClient.upload && this.tx == liveResponseClient.tx && this.rx == liveResponseClient.rx && Intrinsics.areEqual(this.ssidName, liveResponseClient.ssidName) && Intrinsics.areEqual(this.band, liveResponseClient.band) && this.rssi == liveResponseClient.rssi && this.rate == liveResponseClient.rate && this.snr == liveResponseClient.snr && Intrinsics.areEqual(this.assocTime, liveResponseClient.assocTime);
    }

    @Override
    public final int hashCode() {
        // Folds each value in constructor order as h = h*31 + hash, letting int overflow wrap;
        // strings are dereferenced directly, so this relies on the adapter's guarantee that none
        // of them is null.
        return (((((((((((((((((((((((((this.deviceName.hashCode() * 31) + this.os.hashCode()) * 31) + this.mac.hashCode()) * 31) + this.ip.hashCode()) * 31) + Long.hashCode(this.download)) * 31) + Long.hashCode(this.upload)) * 31) + Long.hashCode(this.tx)) * 31) + Long.hashCode(this.rx)) * 31) + this.ssidName.hashCode()) * 31) + this.band.hashCode()) * 31) + Integer.hashCode(this.rssi)) * 31) + Integer.hashCode(this.rate)) * 31) + Integer.hashCode(this.snr)) * 31) + this.assocTime.hashCode();
    }
}
