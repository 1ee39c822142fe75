/*
 * Maps a Stat to and from a JSON object with the keys cpu_load and memory_usage. Both keys are
 * required, and a null value for either is rejected. Memory parsing is delegated to the adapter
 * Moshi supplies for that type.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class StatJsonAdapter extends JsonAdapter<Stat> {

    public final JsonAdapter<Integer> cpuLoadAdapter;

    public final JsonAdapter<Memory> memoryAdapter;

    public final JsonReader.Options options;

    public StatJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("cpu_load", "memory_usage");

        kotlin.collections.EmptySet annotations = kotlin.collections.EmptySet.INSTANCE;
        // The labels "cpuUtilization" and "memoryObject" are the property names reported in this
        // adapter's error messages, and they match the labels Stat.toString prints.
        this.cpuLoadAdapter = moshi.adapter(Integer.TYPE, annotations, "cpuUtilization");
        this.memoryAdapter = moshi.adapter(Memory.class, annotations, "memoryObject");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Stat)";
    }

    @Override
    public Stat fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        Integer cpuLoad = null;
        Memory memory = null;
        while (reader.hasNext()) {
            // cpu_load gives 0, memory_usage gives 1, and any other key gives -1 and is skipped.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                // A repeated memory_usage key replaces the earlier Memory. A JSON null for it is
                // rejected here rather than when the object is built.
                if (index == 1 && (memory = this.memoryAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("memoryObject", "memory_usage", reader);
                }
            } else if ((cpuLoad = this.cpuLoadAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("cpuUtilization", "cpu_load", reader);
            }
        }

        reader.endObject();

        // After the loop, the checks run in order: a missing cpu_load is reported before a missing
        // memory_usage.
        if (cpuLoad == null) {
            throw Util.missingProperty("cpuUtilization", "cpu_load", reader);
        }
        int intValue = cpuLoad.intValue();

        if (memory != null) {
            return new Stat(intValue, memory);
        }

        throw Util.missingProperty("memoryObject", "memory_usage", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Stat stat) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null Stat requires wrapping the adapter with nullSafe().
        if (stat == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("cpu_load");
        this.cpuLoadAdapter.toJson(writer, Integer.valueOf(stat.cpuLoad));
        writer.name("memory_usage");
        this.memoryAdapter.toJson(writer, stat.memory);
        writer.endObject();
    }
}
