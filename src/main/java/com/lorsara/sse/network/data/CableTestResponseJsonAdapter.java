/*
 * Reads and writes CableTestResponse as a JSON object with the keys port, pair_a, pair_b, pair_c
 * and pair_d. One String adapter and one Pair adapter are looked up from Moshi at construction and
 * reused, with the Pair adapter serving all four pair keys. fromJson collects each field into a
 * nullable local while scanning keys, then checks in field order that every one was present before
 * building the result. toJson writes the five keys in that same order.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

public final class CableTestResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> portAdapter;
    /**
     * Shared by all four pair fields. Its lookup passes pair_a only as the name used in error
     * messages.
     */
    public final JsonAdapter<Pair> pairAdapter;

    public CableTestResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position here is the index selectName returns: 0 is port, 1 to 4 are pair_a
        // to pair_d.
        this.options = JsonReader.Options.of("port", "pair_a", "pair_b", "pair_c", "pair_d");
        this.portAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "port");
        this.pairAdapter = moshi.adapter(Pair.class, kotlin.collections.EmptySet.INSTANCE, "pair_a");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CableTestResponse)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String port = null;
        Pair pairA = null;
        Pair pairB = null;
        Pair pairC = null;
        Pair pairD = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys have their name and value skipped. A repeated known key simply replaces
            // the earlier value.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                port = this.portAdapter.fromJson(reader);
                if (port == null) {
                    throw Util.unexpectedNull("port", "port", reader);
                }
            } else if (index == 1) {
                pairA = this.pairAdapter.fromJson(reader);
                if (pairA == null) {
                    throw Util.unexpectedNull("pair_a", "pair_a", reader);
                }
            } else if (index == 2) {
                pairB = this.pairAdapter.fromJson(reader);
                if (pairB == null) {
                    throw Util.unexpectedNull("pair_b", "pair_b", reader);
                }
            } else if (index == 3) {
                pairC = this.pairAdapter.fromJson(reader);
                if (pairC == null) {
                    throw Util.unexpectedNull("pair_c", "pair_c", reader);
                }
            } else if (index == 4 && (pairD = this.pairAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("pair_d", "pair_d", reader);
            }
        }
        reader.endObject();
        // A null local here means the key never appeared. Missing fields are reported in field
        // order, so with both port and pair_c absent the error names port.
        if (port == null) {
            throw Util.missingProperty("port", "port", reader);
        }
        if (pairA == null) {
            throw Util.missingProperty("pair_a", "pair_a", reader);
        }
        if (pairB == null) {
            throw Util.missingProperty("pair_b", "pair_b", reader);
        }
        if (pairC == null) {
            throw Util.missingProperty("pair_c", "pair_c", reader);
        }
        if (pairD != null) {
            return new CableTestResponse(port, pairA, pairB, pairC, pairD);
        }
        throw Util.missingProperty("pair_d", "pair_d", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CableTestResponse response = (CableTestResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null responses are refused; only non-null values are written.
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("port");
        this.portAdapter.toJson(writer, response.port);
        writer.name("pair_a");
        this.pairAdapter.toJson(writer, response.pairA);
        writer.name("pair_b");
        this.pairAdapter.toJson(writer, response.pairB);
        writer.name("pair_c");
        this.pairAdapter.toJson(writer, response.pairC);
        writer.name("pair_d");
        this.pairAdapter.toJson(writer, response.pairD);
        writer.endObject();
    }
}
