package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;

/**
 * Adapter for Stat. Both keys are required, and nulls are rejected.
 */
public final class StatJsonAdapter extends o_2<Stat> {

    public final o_2<Integer> cpuLoadAdapter;

    public final o_2<Memory> memoryAdapter;

    public final t.a_2 options;

    public StatJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");

        this.options = t.a_2.a("cpu_load", "memory_usage");

        rj.b0_2 annotations = rj.b0_2.m;
        // The third argument is the property name used in error messages, not the JSON key.
        this.cpuLoadAdapter = moshi.b(Integer.TYPE, annotations, "cpuUtilization");
        this.memoryAdapter = moshi.b(Memory.class, annotations, "memoryObject");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Stat)";
    }

    @Override
    public Stat a(t reader) throws IOException {
        k_2.f(reader, "reader");

        reader.c();

        Integer cpuLoad = null;
        Memory memory = null;
        while (reader.p()) {
            // Index 0 maps to cpu_load and 1 to memory_usage, following the options order.
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index != 0) {
                // A memory_usage given as JSON null fails right away, so memory is never null in a
                // built Stat.
                if (index == 1 && (memory = this.memoryAdapter.a(reader)) == null) {
                    throw b_2.l("memoryObject", "memory_usage", reader);
                }
            } else if ((cpuLoad = this.cpuLoadAdapter.a(reader)) == null) {
                throw b_2.l("cpuUtilization", "cpu_load", reader);
            }
        }

        reader.f();

        // A missing cpu_load is reported before a missing memory_usage.
        if (cpuLoad == null) {
            throw b_2.g("cpuUtilization", "cpu_load", reader);
        }
        int intValue = cpuLoad.intValue();

        if (memory != null) {
            return new Stat(intValue, memory);
        }

        throw b_2.g("memoryObject", "memory_usage", reader);
    }

    @Override
    public void d(y_2 writer, Stat stat) throws IOException {
        k_2.f(writer, "writer");
        if (stat == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.q("cpu_load");
        this.cpuLoadAdapter.d(writer, Integer.valueOf(stat.cpuLoad));
        writer.q("memory_usage");
        this.memoryAdapter.d(writer, stat.memory);
        writer.n();
    }
}
