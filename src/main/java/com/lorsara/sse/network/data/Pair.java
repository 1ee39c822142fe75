/*
 * Holds two strings, len and status, decoded from JSON by PairJsonAdapter, with equality and
 * hashing over both values in that order.
 */
package com.lorsara.sse.network.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Pair {
    @Json(name = "len")
    public final String len;
    @Json(name = "status")
    public final String status;

    /**
     * Argument order is len then status, matching the order in which the adapter writes the keys.
     */
    public Pair(String len, String status) {
        this.len = len;
        this.status = status;
    }

    @Override
    public final String toString() {
        return "Pair(len=" + this.len + ", status=" + this.status + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Intrinsics.areEqual(this.len, pair.len) && Intrinsics.areEqual(this.status, pair.status);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both strings directly, relying on both being non-null, as
        // PairJsonAdapter ensures.
        return (this.len.hashCode() * 31) + this.status.hashCode();
    }
}
