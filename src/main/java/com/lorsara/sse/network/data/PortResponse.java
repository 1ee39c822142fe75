/*
 * Holds one port entry from JSON, made of an int crc, the strings id and linkSpeed, and the long
 * counters rx and tx, with value equality over all five.
 */
package com.lorsara.sse.network.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PortResponse {
    @Json(name = "crc")
    public final int crc;
    @Json(name = "id")
    public final String id;
    @Json(name = "link_speed")
    public final String linkSpeed;
    @Json(name = "rx")
    public final long rx;
    @Json(name = "tx")
    public final long tx;

    /**
     * Constructor order is crc, rx, tx, id, linkSpeed, which differs from the field declaration
     * order; positional callers must follow this signature.
     */
    public PortResponse(int crc, long rx, long tx, String id, String linkSpeed) {
        this.crc = crc;
        this.id = id;
        this.linkSpeed = linkSpeed;
        this.rx = rx;
        this.tx = tx;
    }

    @Override
    public final String toString() {
        return "PortResponse(crc=" + this.crc + ", id=" + this.id + ", linkSpeed=" + this.linkSpeed + ", rx=" + this.rx + ", tx=" + this.tx + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortResponse)) {
            return false;
        }
        PortResponse portResponse = (PortResponse) obj;
        return this.crc == portResponse.crc && Intrinsics.areEqual(this.id, portResponse.id) && Intrinsics.areEqual(this.linkSpeed, portResponse.linkSpeed) && this.rx == portResponse.rx && this.tx == portResponse.tx;
    }

    @Override
    public final int hashCode() {
        // Folds crc, id, linkSpeed, rx and tx in that order as h*31 + hash; both strings are
        // dereferenced, so neither may be null.
        return (((((((Integer.hashCode(this.crc) * 31) + this.id.hashCode()) * 31) + this.linkSpeed.hashCode()) * 31) + Long.hashCode(this.rx)) * 31) + Long.hashCode(this.tx);
    }
}
