/*
 * Holds one decoded ports payload: a list of PortResponse entries and a numeric time, compared by
 * value over both fields. ActPortsResponseJsonAdapter reads and writes it under the JSON keys
 * ports and time. The adapter only builds one once both keys were present with non-null values.
 */
package com.lorsara.sse.network.data;



import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class ActPortsResponse {

    @Json(name = "ports")
    public final List<PortResponse> ports;

    @Json(name = "time")
    public final long time;

    public ActPortsResponse(List<PortResponse> ports, long time) {
        this.ports = ports;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActPortsResponse)) {
            return false;
        }
        ActPortsResponse actPortsResponse = (ActPortsResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ports, actPortsResponse.ports)) {
            return false;
        }
        return this.time == actPortsResponse.time;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * ports.hashCode() plus the folded time. It dereferences ports directly,
        // relying on ports being non-null, which the adapter guarantees by rejecting a null or
        // missing ports key.
        int hash = this.ports.hashCode() * 31;
        long time = this.time;
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves, the same as
        // Long.hashCode. For time 0x100000001 both halves are 1, so the time contributes 0.
        return hash + (int) (time ^ (time >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActPortsResponse(ports=");
        builder.append(this.ports);
        builder.append(", time=");
        return builder.append(this.time).append(')').toString();
    }
}
