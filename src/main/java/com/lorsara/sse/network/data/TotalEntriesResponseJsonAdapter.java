package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;

/**
 * Adapter for TotalEntriesResponse. Both keys are required and nulls are rejected.
 */
public final class TotalEntriesResponseJsonAdapter extends o_2<TotalEntriesResponse> {

    public final t.a_2 options;

    public final o_2<String> entriesAdapter;

    public final o_2<Integer> totalEntriesAdapter;

    public TotalEntriesResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        // Index 0 is entries and 1 is total_entries.
        this.options = t.a_2.a("entries", "total_entries");
        // "clientList" and "total" are the property names shown in errors, not JSON keys.
        this.entriesAdapter = moshi.b(String.class, rj.b0_2.m, "clientList");
        this.totalEntriesAdapter = moshi.b(Integer.TYPE, rj.b0_2.m, "total");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TotalEntriesResponse)";
    }

    @Override
    public TotalEntriesResponse a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        String entries = null;
        Integer total = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            // Only a recognised key is read. -1 consumes the pair without storing anything.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1 && (total = this.totalEntriesAdapter.a(reader)) == null) {
                        throw b_2.l("total", "total_entries", reader);
                    }
                } else if ((entries = this.entriesAdapter.a(reader)) == null) {
                    throw b_2.l("clientList", "entries", reader);
                }
            } else {
                reader.a0();
                reader.b0();
            }
        }
        reader.f();
        // A missing entries is reported before a missing total_entries.
        if (entries == null) {
            throw b_2.g("clientList", "entries", reader);
        }
        if (total != null) {
            return new TotalEntriesResponse(entries, total.intValue());
        }
        throw b_2.g("total", "total_entries", reader);
    }

    @Override
    public void d(y_2 writer, TotalEntriesResponse totalEntriesResponse) throws IOException {
        k_2.f(writer, "writer");
        if (totalEntriesResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order the options list declares.
        writer.c();
        writer.q("entries");
        this.entriesAdapter.d(writer, totalEntriesResponse.entries);
        writer.q("total_entries");
        this.totalEntriesAdapter.d(writer, Integer.valueOf(totalEntriesResponse.totalEntries));
        writer.n();
    }
}
