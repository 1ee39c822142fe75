/*
 * Reads and writes Client as a JSON object holding a single mac_addr key, using a String adapter
 * from Moshi. fromJson skips every other key, rejects a null mac_addr, and fails if the key never
 * appears. toJson writes just that one key.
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

public final class ClientJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ClientJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("mac_addr");
        // The name macAddress passed here only labels errors raised by this delegate.
        this.stringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "macAddress");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Client)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String macAddress = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // If mac_addr repeats, the last value is kept, but a null in any of them fails the
                // parse.
                String value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    throw Util.unexpectedNull("macAddress", "mac_addr", reader);
                }
                macAddress = value;
            }
        }
        reader.endObject();
        // Null here can only mean the key was absent, because a JSON null already threw inside the
        // loop.
        if (macAddress != null) {
            return new Client(macAddress);
        }
        throw Util.missingProperty("macAddress", "mac_addr", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Client client = (Client) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null clients are refused rather than written as JSON null.
        Objects.requireNonNull(client, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mac_addr");
        this.stringAdapter.toJson(writer, client.macAddress);
        writer.endObject();
    }
}
