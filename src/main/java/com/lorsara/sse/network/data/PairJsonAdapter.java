/*
 * Converts between a JSON object with string "len" and "status" keys and a Pair. fromJson walks
 * the keys in any order and skips names outside options, reading each value with the shared string
 * adapter. Both values must be present and non-null. toJson writes len then status and rejects a
 * null Pair.
 */
package com.lorsara.sse.network.data;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;


import java.io.IOException;

public final class PairJsonAdapter extends JsonAdapter {
    /**
     * Position in this list is what selectName returns, 0 for len and 1 for status, and the
     * branches in fromJson depend on it.
     */
    public final JsonReader.Options options = JsonReader.Options.of("len", "status");
    public final JsonAdapter<String> stringAdapter;

    public PairJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "len");
        this.stringAdapter = adapter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Pair");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (pair != null) {
            jsonWriter.beginObject();
            jsonWriter.name("len");
            this.stringAdapter.toJson(jsonWriter, pair.len);
            jsonWriter.name("status");
            this.stringAdapter.toJson(jsonWriter, pair.status);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String len = null;
        String status = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys and their values are skipped whole, so extra properties in the payload
            // do not break parsing.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    continue;
                } else {
                    // A present but null status fails at once, while the reader is still at that
                    // value, rather than at the end.
                    status = this.stringAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                }
            } else {
                len = this.stringAdapter.fromJson(jsonReader);
                if (len == null) {
                    throw Util.unexpectedNull("len", "len", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // After the object closes, len is checked before status, so an empty object {} is reported
        // as missing len.
        if (len == null) {
            throw Util.missingProperty("len", "len", jsonReader);
        } else if (status != null) {
            return new Pair(len, status);
        } else {
            throw Util.missingProperty("status", "status", jsonReader);
        }
    }
}
