package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.util.Objects;

public final class CableTestResponseJsonAdapter extends o_2 {
    public final t.a_2 options;
    public final o_2<String> portAdapter;
    /**
     * One Pair adapter is shared by all four pair keys. It is looked up once, under the name
     * pair_a.
     */
    public final o_2<Pair> pairAdapter;

    public CableTestResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        // Indexes follow this order: port is 0 and pair_a to pair_d are 1 to 4. Both the read
        // loop's branches and the checks after it depend on this order.
        this.options = t.a_2.a("port", "pair_a", "pair_b", "pair_c", "pair_d");
        this.portAdapter = moshi.b(String.class, rj.b0_2.m, "port");
        this.pairAdapter = moshi.b(Pair.class, rj.b0_2.m, "pair_a");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CableTestResponse)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        String port = null;
        // Every field starts null, so a key that never appears is detected once the object has
        // been read.
        Pair pairA = null;
        Pair pairB = null;
        Pair pairC = null;
        Pair pairD = null;
        while (reader.p()) {
            // A repeated key overwrites the earlier value, so only the last occurrence counts.
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index == 0) {
                port = this.portAdapter.a(reader);
                if (port == null) {
                    throw b_2.l("port", "port", reader);
                }
            } else if (index == 1) {
                pairA = this.pairAdapter.a(reader);
                if (pairA == null) {
                    throw b_2.l("pair_a", "pair_a", reader);
                }
            } else if (index == 2) {
                pairB = this.pairAdapter.a(reader);
                if (pairB == null) {
                    throw b_2.l("pair_b", "pair_b", reader);
                }
            } else if (index == 3) {
                pairC = this.pairAdapter.a(reader);
                if (pairC == null) {
                    throw b_2.l("pair_c", "pair_c", reader);
                }
            } else if (index == 4 && (pairD = this.pairAdapter.a(reader)) == null) {
                throw b_2.l("pair_d", "pair_d", reader);
            }
        }
        reader.f();
        // All five keys are required and are checked in declaration order. With several missing,
        // the earliest one (port, then pair_a, and so on) is reported.
        if (port == null) {
            throw b_2.g("port", "port", reader);
        }
        if (pairA == null) {
            throw b_2.g("pair_a", "pair_a", reader);
        }
        if (pairB == null) {
            throw b_2.g("pair_b", "pair_b", reader);
        }
        if (pairC == null) {
            throw b_2.g("pair_c", "pair_c", reader);
        }
        if (pairD != null) {
            return new CableTestResponse(port, pairA, pairB, pairC, pairD);
        }
        throw b_2.g("pair_d", "pair_d", reader);
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        CableTestResponse response = (CableTestResponse) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        // Every key is written on each call, in the same order as the options list.
        writer.q("port");
        this.portAdapter.d(writer, response.port);
        writer.q("pair_a");
        this.pairAdapter.d(writer, response.pairA);
        writer.q("pair_b");
        this.pairAdapter.d(writer, response.pairB);
        writer.q("pair_c");
        this.pairAdapter.d(writer, response.pairC);
        writer.q("pair_d");
        this.pairAdapter.d(writer, response.pairD);
        writer.n();
    }
}
