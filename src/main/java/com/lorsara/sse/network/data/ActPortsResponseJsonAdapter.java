/*
 * Converts ActPortsResponse to and from JSON through Moshi. The constructor resolves one delegate
 * adapter per field and a table of the two key names. fromJson walks the object, matching each key
 * against that table, and builds the response only after both keys have been seen with non-null
 * values. toJson writes both keys in a fixed order.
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
import java.util.Objects;

public final class ActPortsResponseJsonAdapter extends JsonAdapter {
    /**
     * The position of each name in this table drives the branches in fromJson: index 0 is ports, 1
     * is time.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<List<PortResponse>> portsAdapter;
    public final JsonAdapter<Long> timeAdapter;

    public ActPortsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("ports", "time");
        // Builds the runtime type List<PortResponse> so Moshi picks an adapter that decodes each
        // element as a PortResponse.
        java.lang.reflect.Type portsType = Types.newParameterizedType(List.class, PortResponse.class);
        // The empty set means no qualifier annotations apply to either delegate; the last argument
        // of each lookup only names the field in error messages.
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.portsAdapter = moshi.adapter(portsType, emptySet, "ports");
        this.timeAdapter = moshi.adapter(Long.TYPE, emptySet, "time");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ActPortsResponse)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<PortResponse> ports = null;
        Long time = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName returns -1 for keys not in the table, and the name and its whole value
            // are skipped so unknown fields do not break parsing. A known key repeated in the
            // input overwrites the earlier value.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                ports = this.portsAdapter.fromJson(reader);
                if (ports == null) {
                    throw Util.unexpectedNull("ports", "ports", reader);
                }
            } else if (index == 1 && (time = this.timeAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("time", "time", reader);
            }
        }
        reader.endObject();
        // A null local here can only mean the key never appeared, because a JSON null was already
        // rejected inside the loop.
        if (ports == null) {
            throw Util.missingProperty("ports", "ports", reader);
        }
        if (time != null) {
            return new ActPortsResponse(ports, time.longValue());
        }
        throw Util.missingProperty("time", "time", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ActPortsResponse response = (ActPortsResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null responses are refused rather than written as JSON null.
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ports");
        this.portsAdapter.toJson(writer, response.ports);
        writer.name("time");
        this.timeAdapter.toJson(writer, Long.valueOf(response.time));
        writer.endObject();
    }
}
