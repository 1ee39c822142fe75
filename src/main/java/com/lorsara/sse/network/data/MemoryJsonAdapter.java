/*
 * Converts between a JSON object with integer "used" and "cache_buffer" keys and a Memory. One int
 * adapter from Moshi handles both values. fromJson accepts the keys in any order, skips unknown
 * ones and fails if either value is null or absent. toJson writes both keys in options order and
 * rejects a null Memory.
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

public final class MemoryJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Index 0 is "used" and index 1 is "cache_buffer"; the branches in fromJson test these exact
     * indices.
     */
    public final JsonReader.Options options = JsonReader.Options.of("used", "cache_buffer");

    public MemoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "used");
        this.intAdapter = adapter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Memory");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Memory memory = (Memory) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (memory != null) {
            jsonWriter.beginObject();
            jsonWriter.name("used");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(memory.used));
            jsonWriter.name("cache_buffer");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(memory.cacheBuffer));
            jsonWriter.endObject();
            return;
        }
        // This adapter cannot write a null Memory itself; nullSafe() is the wrapper that handles
        // that case.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer used = null;
        Integer cacheBuffer = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means a key outside options, and that key and its value are skipped; the nested
            // tests then route index 1 to cacheBuffer and index 0 to used.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    continue;
                } else {
                    cacheBuffer = this.intAdapter.fromJson(jsonReader);
                    if (cacheBuffer == null) {
                        throw Util.unexpectedNull("cacheBuffer", "cache_buffer", jsonReader);
                    }
                }
            } else {
                used = this.intAdapter.fromJson(jsonReader);
                if (used == null) {
                    throw Util.unexpectedNull("used", "used", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Presence is checked after endObject, with used first: an object such as {"cache_buffer":
        // 3} fails naming used, and {"used": 1} fails naming cacheBuffer.
        if (used == null) {
            throw Util.missingProperty("used", "used", jsonReader);
        }
        int usedValue = used.intValue();
        if (cacheBuffer != null) {
            return new Memory(usedValue, cacheBuffer.intValue());
        }
        throw Util.missingProperty("cacheBuffer", "cache_buffer", jsonReader);
    }
}
