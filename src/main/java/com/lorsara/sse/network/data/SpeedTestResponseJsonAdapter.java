package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import java.io.IOException;

/**
 * Adapter for SpeedTestResponse. It never rejects input: any missing or null speed becomes a null
 * field.
 */
public final class SpeedTestResponseJsonAdapter extends o_2<SpeedTestResponse> {

    public final t.a_2 options;

    public final o_2<String> stringAdapter;

    public SpeedTestResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");

        // These must stay identical to the @k_2 names on SpeedTestResponse, including the spaces.
        this.options = t.a_2.a("Download speed", "Upload speed");

        this.stringAdapter = moshi.b(String.class, rj.b0_2.m, "download");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpeedTestResponse)";
    }

    @Override
    public SpeedTestResponse a(t reader) throws IOException {
        k_2.f(reader, "reader");

        reader.c();

        String download = null;
        String upload = null;
        while (reader.p()) {
            // Index 0 is "Download speed" and 1 is "Upload speed". If a key repeats, the later
            // value wins.
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index != 0) {
                if (index == 1) {
                    upload = this.stringAdapter.a(reader);
                }
            } else {
                download = this.stringAdapter.a(reader);
            }
        }

        reader.f();

        // An empty object still builds an instance, with both fields null.
        return new SpeedTestResponse(download, upload);
    }

    @Override
    public void d(y_2 writer, SpeedTestResponse speedTestResponse) throws IOException {
        k_2.f(writer, "writer");
        if (speedTestResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.q("Download speed");
        this.stringAdapter.d(writer, speedTestResponse.downloadSpeed);
        writer.q("Upload speed");
        this.stringAdapter.d(writer, speedTestResponse.uploadSpeed);
        writer.n();
    }
}
