/*
 * Converts a Throughput to and from a JSON object with the required keys download and upload. One
 * primitive-long adapter reads and writes both numbers. fromJson rejects a null value or a missing
 * key for either field.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class ThroughputJsonAdapter extends JsonAdapter<Throughput> {

    public final JsonAdapter<Long> longAdapter;

    public final JsonReader.Options options;

    public ThroughputJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("download", "upload");

        // Looked up for the primitive long type, so the values are read as JSON numbers and boxed
        // into Long holders only during parsing.
        this.longAdapter = moshi.adapter(Long.TYPE, kotlin.collections.EmptySet.INSTANCE, "download");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Throughput)";
    }

    @Override
    public Throughput fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        Long download = null;
        Long upload = null;
        // Keys are accepted in any order. A repeated key keeps its last value, and unknown keys
        // are skipped with their values.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1 && (upload = this.longAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("upload", "upload", reader);
                }
            } else if ((download = this.longAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("download", "download", reader);
            }
        }

        reader.endObject();
        // download is checked before upload, so an empty object {} reports download as the missing
        // property.
        if (download == null) {
            throw Util.missingProperty("download", "download", reader);
        }

        long longValue = download.longValue();

        if (upload == null) {
            throw Util.missingProperty("upload", "upload", reader);
        }

        long longValue2 = upload.longValue();

        return new Throughput(longValue, longValue2);
    }

    @Override
    public void toJson(JsonWriter writer, Throughput throughput) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Throughput is rejected, so callers must use nullSafe() to write a JSON null.
        if (throughput == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("download");
            this.longAdapter.toJson(writer, Long.valueOf(throughput.download));
            writer.name("upload");
            this.longAdapter.toJson(writer, Long.valueOf(throughput.upload));
            writer.endObject();
        }
    }
}
