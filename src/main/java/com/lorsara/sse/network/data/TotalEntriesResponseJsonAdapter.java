/*
 * Maps a TotalEntriesResponse to and from a JSON object with the keys entries and total_entries.
 * Both keys are required and neither may be null. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class TotalEntriesResponseJsonAdapter extends JsonAdapter<TotalEntriesResponse> {

    public final JsonReader.Options options;

    public final JsonAdapter<String> entriesAdapter;

    public final JsonAdapter<Integer> totalEntriesAdapter;

    public TotalEntriesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("entries", "total_entries");
        // The labels "clientList" and "total" are the property names used in this adapter's error
        // messages, and toString prints the same labels.
        this.entriesAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "clientList");
        this.totalEntriesAdapter = moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "total");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TotalEntriesResponse)";
    }

    @Override
    public TotalEntriesResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String entries = null;
        Integer total = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The unknown-key case is handled in the else branch below. Index 0 is entries and
            // index 1 is total_entries.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1 && (total = this.totalEntriesAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("total", "total_entries", reader);
                    }
                } else if ((entries = this.entriesAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("clientList", "entries", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // entries is checked before total_entries, so when both are missing the error names
        // entries.
        if (entries == null) {
            throw Util.missingProperty("clientList", "entries", reader);
        }
        if (total != null) {
            return new TotalEntriesResponse(entries, total.intValue());
        }
        throw Util.missingProperty("total", "total_entries", reader);
    }

    @Override
    public void toJson(JsonWriter writer, TotalEntriesResponse totalEntriesResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response cannot be written as an object. Use nullSafe() to emit a JSON null.
        if (totalEntriesResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("entries");
        this.entriesAdapter.toJson(writer, totalEntriesResponse.entries);
        writer.name("total_entries");
        this.totalEntriesAdapter.toJson(writer, Integer.valueOf(totalEntriesResponse.totalEntries));
        writer.endObject();
    }
}
