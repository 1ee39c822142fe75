/*
 * Converts between a JSON object with an optional "time" string and a PingResponse. Unlike the
 * sibling adapters, fromJson makes no presence or null check: an empty object or a null time
 * yields a PingResponse whose time is null. toJson still rejects a null response itself.
 */
package com.lorsara.sse.network.data;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;


import java.io.IOException;

public final class PingResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("time");
    public final JsonAdapter<String> stringAdapter;

    public PingResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "time");
        this.stringAdapter = adapter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("PingResponse");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        PingResponse pingResponse = (PingResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (pingResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("time");
            // A null time is passed to the string adapter as is, so whether it is written as JSON
            // null depends on that adapter.
            this.stringAdapter.toJson(jsonWriter, pingResponse.time);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String time = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys are skipped with their values; if "time" is repeated, the last value
            // read is kept.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                continue;
            } else {
                time = this.stringAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // Built without checks, so time is null if the key never appeared.
        return new PingResponse(time);
    }
}
