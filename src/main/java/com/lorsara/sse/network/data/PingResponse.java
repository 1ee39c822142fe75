/*
 * Holds an optional time string from a ping reply; unlike the other response types here, time may
 * be null, and hashCode handles that by returning 0.
 */
package com.lorsara.sse.network.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PingResponse {
    @Json(name = "time")
    public final String time;

    public PingResponse(String time) {
        this.time = time;
    }

    @Override
    public final String toString() {
        return "PingResponse(time=" + this.time + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PingResponse)) {
            return false;
        }
        // Two responses with null time compare equal, since areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.time, ((PingResponse) obj).time);
    }

    @Override
    public final int hashCode() {
        String time = this.time;
        if (time == null) {
            return 0;
        }
        return time.hashCode();
    }
}
