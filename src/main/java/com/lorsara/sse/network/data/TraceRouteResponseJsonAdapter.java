/*
 * Converts a TraceRouteResponse to and from a JSON object with the keys hop and hop_list. hop_list
 * is read as a JSON array of TraceRouteDetail elements through a list adapter that Moshi builds.
 * Both keys are required, and a null value for either is rejected.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class TraceRouteResponseJsonAdapter extends JsonAdapter<TraceRouteResponse> {

    public final JsonReader.Options options;

    public final JsonAdapter<Integer> hopAdapter;

    public final JsonAdapter<List<TraceRouteDetail>> hopListAdapter;

    public TraceRouteResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("hop", "hop_list");
        this.hopAdapter = moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "hop");
        // A parameterized List<TraceRouteDetail> type is built so that Moshi returns a list
        // adapter whose elements are parsed by the TraceRouteDetail adapter. A raw List.class
        // would not carry the element type.
        this.hopListAdapter = moshi.adapter(Types.newParameterizedType(List.class, TraceRouteDetail.class), kotlin.collections.EmptySet.INSTANCE, "detailList");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TraceRouteResponse)";
    }

    @Override
    public TraceRouteResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer hop = null;
        List<TraceRouteDetail> list = null;
        while (reader.hasNext()) {
            // hop gives 0, hop_list gives 1, and -1 sends the key and its value to the skip branch
            // below.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1 && (list = this.hopListAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("detailList", "hop_list", reader);
                    }
                } else if ((hop = this.hopAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("hop", "hop", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // hop is checked first, so a response that lacks both keys reports hop.
        if (hop == null) {
            throw Util.missingProperty("hop", "hop", reader);
        }
        if (list != null) {
            return new TraceRouteResponse(hop.intValue(), list);
        }
        throw Util.missingProperty("detailList", "hop_list", reader);
    }

    @Override
    public void toJson(JsonWriter writer, TraceRouteResponse traceRouteResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (traceRouteResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("hop");
        this.hopAdapter.toJson(writer, Integer.valueOf(traceRouteResponse.hop));
        writer.name("hop_list");
        // The list adapter writes the list as a JSON array, converting each element with the
        // TraceRouteDetail adapter.
        this.hopListAdapter.toJson(writer, traceRouteResponse.hopList);
        writer.endObject();
    }
}
