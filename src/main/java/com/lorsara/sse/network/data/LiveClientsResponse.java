/*
 * Wraps the list of LiveResponseClient entries found under client_list. Equality and hashing
 * delegate to that list, so two responses are equal when their lists hold equal clients in the
 * same order.
 */
package com.lorsara.sse.network.data;

import text.StringFormatter;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class LiveClientsResponse {

    @Json(name = "client_list")
    public final List<LiveResponseClient> clientList;

    public LiveClientsResponse(List<LiveResponseClient> clientList) {
        this.clientList = clientList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveClientsResponse)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.clientList, ((LiveClientsResponse) obj).clientList);
    }

    @Override
    public final int hashCode() {
        // Dereferences clientList directly, so it assumes the list was given a non-null value at
        // construction.
        return this.clientList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LiveClientsResponse(clientList=");
        return StringFormatter.appendAndBuild(builder, this.clientList, ')');
    }
}
