/*
 * Immutable value holding a hop count and the list of per-hop details, bound to the JSON keys hop
 * and hop_list. The generated adapter requires both keys, so hopList is not null when the adapter
 * builds the object.
 */
package com.lorsara.sse.network.data;

import text.StringFormatter;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class TraceRouteResponse {

    @Json(name = "hop")
    public final int hop;

    @Json(name = "hop_list")
    public final List<TraceRouteDetail> hopList;

    /**
     * The list reference is stored as given, so changes made to it later by the caller are visible
     * through hopList.
     */
    public TraceRouteResponse(int hop, List<TraceRouteDetail> hopList) {
        this.hop = hop;
        this.hopList = hopList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceRouteResponse)) {
            return false;
        }
        TraceRouteResponse traceRouteResponse = (TraceRouteResponse) obj;
        if (this.hop != traceRouteResponse.hop) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.hopList, traceRouteResponse.hopList);
    }

    @Override
    public int hashCode() {
        // hopList is dereferenced directly. For example, with hop 3 and list hash L, the result is
        // L + 93.
        return this.hopList.hashCode() + (this.hop * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TraceRouteResponse(hop=");
        builder.append(this.hop);
        builder.append(", detailList=");
        return StringFormatter.appendAndBuild(builder, this.hopList, ')');
    }
}
