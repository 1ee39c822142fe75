/*
 * Holds one client identified only by the string under mac_addr, with equality and hashing
 * delegating to that string.
 */
package com.lorsara.sse.network.data;


import text.StringFormatter;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Client {

    @Json(name = "mac_addr")
    public final String macAddress;

    public Client(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Client)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.macAddress, ((Client) obj).macAddress);
    }

    @Override
    public final int hashCode() {
        // Dereferences macAddress directly. ClientJsonAdapter never builds a Client with a null
        // address, since it rejects both a null and an absent mac_addr.
        return this.macAddress.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Client(macAddress=");
        return StringFormatter.appendAndBuild(builder, this.macAddress, ')');
    }
}
