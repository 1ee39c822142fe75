/*
 * Reads and writes a SpeedTestResponse as a JSON object with the keys "Download speed" and "Upload
 * speed". Unlike the other adapters in this package, it treats both fields as optional. A missing
 * key or a JSON null leaves that field null and raises no error.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class SpeedTestResponseJsonAdapter extends JsonAdapter<SpeedTestResponse> {

    public final JsonReader.Options options;

    /**
     * A single string adapter is shared by both keys because both values are strings.
     */
    public final JsonAdapter<String> stringAdapter;

    public SpeedTestResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // These must stay identical to the @Intrinsics names on SpeedTestResponse, including the spaces.
        this.options = JsonReader.Options.of("Download speed", "Upload speed");

        // "download" is only the property label passed to the lookup, and it does not limit which
        // key the adapter reads.
        this.stringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "download");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpeedTestResponse)";
    }

    @Override
    public SpeedTestResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        String download = null;
        String upload = null;
        // A repeated key overwrites the earlier value. Unknown keys are skipped along with their
        // values.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    upload = this.stringAdapter.fromJson(reader);
                }
            } else {
                download = this.stringAdapter.fromJson(reader);
            }
        }

        reader.endObject();

        // There is no required-key check, so {} produces a response with both speeds null.
        return new SpeedTestResponse(download, upload);
    }

    @Override
    public void toJson(JsonWriter writer, SpeedTestResponse speedTestResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null objects are rejected here. Wrap with nullSafe() to write a JSON null.
        if (speedTestResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("Download speed");
        this.stringAdapter.toJson(writer, speedTestResponse.downloadSpeed);
        writer.name("Upload speed");
        this.stringAdapter.toJson(writer, speedTestResponse.uploadSpeed);
        writer.endObject();
    }
}
