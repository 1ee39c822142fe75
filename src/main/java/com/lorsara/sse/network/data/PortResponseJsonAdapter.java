/*
 * Converts between a JSON object with the keys crc, id, link_speed, rx and tx and a PortResponse,
 * using Moshi. The constructor gets the child adapters from the Moshi instance and builds the key
 * table, and both directions reuse them. fromJson reads the keys in any order into local holders.
 * It then checks that every key arrived before it builds the object. toJson always writes all five
 * keys in a fixed order, so the output has the same shape that fromJson requires.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class PortResponseJsonAdapter extends JsonAdapter<PortResponse> {

    /**
     * Looked up for the primitive int type, so it reads a JSON number straight into crc.
     */
    public final JsonAdapter<Integer> crcAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * One adapter for the primitive long type serves both rx and tx, since the two counters share
     * a type.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * Prebuilt key table for selectName: a key's position in the table is the branch index used in
     * fromJson.
     */
    public final JsonReader.Options options;

    public PortResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The order is fixed: crc=0, id=1, link_speed=2, rx=3, tx=4. Reordering these names
        // without changing the index checks in fromJson would route values into the wrong fields.
        this.options = JsonReader.Options.of("crc", "id", "link_speed", "rx", "tx");

        kotlin.collections.EmptySet annotations = kotlin.collections.EmptySet.INSTANCE;
        this.crcAdapter = moshi.adapter(Integer.TYPE, annotations, "crc");
        this.stringAdapter = moshi.adapter(String.class, annotations, "id");
        this.longAdapter = moshi.adapter(Long.TYPE, annotations, "rx");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PortResponse)";
    }

    @Override
    public PortResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Boxed holders start as null to mean "key not seen yet", which the checks after the loop
        // rely on. A repeated key simply overwrites the earlier value, so {"crc":1,"crc":2} yields
        // crc 2.
        Integer crc = null;
        Long rx = null;
        Long tx = null;
        String id = null;
        String linkSpeed = null;
        while (reader.hasNext()) {
            // selectName matches the next key against the table, for example "rx" gives 3, and it
            // returns -1 for a key that is not in the table.
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown keys are consumed together with their whole value, nested objects
                // included, so extra fields from the server do not break parsing.
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4 && (tx = this.longAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("tx", "tx", reader);
                            }
                        } else if ((rx = this.longAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("rx", "rx", reader);
                        }
                    } else if ((linkSpeed = this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("linkSpeed", "link_speed", reader);
                    }
                } else if ((id = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else if ((crc = this.crcAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("crc", "crc", reader);
            }
        }

        reader.endObject();

        // Required-key checks run in field order, so when several keys are absent the error names
        // the first one, crc, before id, link_speed, rx and tx.
        if (crc == null) {
            throw Util.missingProperty("crc", "crc", reader);
        }
        int intValue = crc.intValue();

        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }

        if (linkSpeed == null) {
            throw Util.missingProperty("linkSpeed", "link_speed", reader);
        }

        if (rx == null) {
            throw Util.missingProperty("rx", "rx", reader);
        }
        long longValue = rx.longValue();

        if (tx == null) {
            throw Util.missingProperty("tx", "tx", reader);
        }
        long longValue2 = tx.longValue();

        return new PortResponse(intValue, longValue, longValue2, id, linkSpeed);
    }

    @Override
    public void toJson(JsonWriter writer, PortResponse portResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null object cannot be written as a JSON object, so the caller must wrap the adapter
        // with nullSafe() to get a JSON null instead.
        if (portResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("crc");
        this.crcAdapter.toJson(writer, portResponse.crc);
        writer.name("id");
        this.stringAdapter.toJson(writer, portResponse.id);
        writer.name("link_speed");
        this.stringAdapter.toJson(writer, portResponse.linkSpeed);
        writer.name("rx");
        this.longAdapter.toJson(writer, portResponse.rx);
        writer.name("tx");
        this.longAdapter.toJson(writer, portResponse.tx);
        writer.endObject();
    }
}
