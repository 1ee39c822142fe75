package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;

/**
 * Adapter for Throughput. Both keys are required and one long adapter serves both.
 */
public final class ThroughputJsonAdapter extends o_2<Throughput> {

    public final o_2<Long> longAdapter;

    public final t.a_2 options;

    public ThroughputJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");

        // Index 0 is download and 1 is upload. Reordering these names swaps the two fields.
        this.options = t.a_2.a("download", "upload");

        this.longAdapter = moshi.b(Long.TYPE, rj.b0_2.m, "download");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Throughput)";
    }

    @Override
    public Throughput a(t reader) throws IOException {
        k_2.f(reader, "reader");

        reader.c();
        Long download = null;
        Long upload = null;
        while (reader.p()) {
            // Unknown keys give -1 and leave both values untouched.
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index != 0) {
                // An explicit null throws during the loop. Absence is detected only after the
                // object is closed.
                if (index == 1 && (upload = this.longAdapter.a(reader)) == null) {
                    throw b_2.l("upload", "upload", reader);
                }
            } else if ((download = this.longAdapter.a(reader)) == null) {
                throw b_2.l("download", "download", reader);
            }
        }

        reader.f();
        // download is checked first, so when both keys are missing only download is reported.
        if (download == null) {
            throw b_2.g("download", "download", reader);
        }

        long longValue = download.longValue();

        if (upload == null) {
            throw b_2.g("upload", "upload", reader);
        }

        long longValue2 = upload.longValue();

        // The JSON numbers are stored as longs, so values beyond the int range are kept.
        return new Throughput(longValue, longValue2);
    }

    @Override
    public void d(y_2 writer, Throughput throughput) throws IOException {
        k_2.f(writer, "writer");
        if (throughput == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.q("download");
            this.longAdapter.d(writer, Long.valueOf(throughput.download));
            writer.q("upload");
            this.longAdapter.d(writer, Long.valueOf(throughput.upload));
            writer.n();
        }
    }
}
