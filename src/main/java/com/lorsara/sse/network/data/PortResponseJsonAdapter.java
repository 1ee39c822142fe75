package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;

/**
 * Adapter for PortResponse. All five keys are required, and a key given twice keeps its last
 * value.
 */
public final class PortResponseJsonAdapter extends o_2<PortResponse> {

    public final o_2<Integer> crcAdapter;

    public final o_2<String> stringAdapter;

    public final o_2<Long> longAdapter;

    public final t.a_2 options;

    public PortResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");

        // Each index in the read loop is a position in this list, so reordering these names
        // silently remaps fields.
        this.options = t.a_2.a("crc", "id", "link_speed", "rx", "tx");

        rj.b0_2 annotations = rj.b0_2.m;
        // One adapter per value type: rx and tx share the long adapter, and id and link_speed
        // share the string adapter.
        this.crcAdapter = moshi.b(Integer.TYPE, annotations, "crc");
        this.stringAdapter = moshi.b(String.class, annotations, "id");
        this.longAdapter = moshi.b(Long.TYPE, annotations, "rx");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PortResponse)";
    }

    @Override
    public PortResponse a(t reader) throws IOException {
        k_2.f(reader, "reader");

        reader.c();

        Integer crc = null;
        Long rx = null;
        Long tx = null;
        String id = null;
        String linkSpeed = null;
        // An explicit JSON null throws inside the loop. A key that never appears throws after the
        // loop.
        while (reader.p()) {
            int index = reader.X(this.options);
            // An index of -1 leaves every local unchanged, so unknown keys never fail the read.
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4 && (tx = this.longAdapter.a(reader)) == null) {
                                throw b_2.l("tx", "tx", reader);
                            }
                        } else if ((rx = this.longAdapter.a(reader)) == null) {
                            throw b_2.l("rx", "rx", reader);
                        }
                    } else if ((linkSpeed = this.stringAdapter.a(reader)) == null) {
                        throw b_2.l("linkSpeed", "link_speed", reader);
                    }
                } else if ((id = this.stringAdapter.a(reader)) == null) {
                    throw b_2.l("id", "id", reader);
                }
            } else if ((crc = this.crcAdapter.a(reader)) == null) {
                throw b_2.l("crc", "crc", reader);
            }
        }

        reader.f();

        // Absent keys are checked in JSON order, so only the first missing one is reported.
        if (crc == null) {
            throw b_2.g("crc", "crc", reader);
        }
        int intValue = crc.intValue();

        if (id == null) {
            throw b_2.g("id", "id", reader);
        }

        if (linkSpeed == null) {
            throw b_2.g("linkSpeed", "link_speed", reader);
        }

        if (rx == null) {
            throw b_2.g("rx", "rx", reader);
        }
        long longValue = rx.longValue();

        if (tx == null) {
            throw b_2.g("tx", "tx", reader);
        }
        long longValue2 = tx.longValue();

        // The constructor takes (crc, rx, tx, id, linkSpeed), not the JSON order; check the
        // argument order when fields change.
        return new PortResponse(intValue, longValue, longValue2, id, linkSpeed);
    }

    @Override
    public void d(y_2 writer, PortResponse portResponse) throws IOException {
        k_2.f(writer, "writer");
        if (portResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.q("crc");
        this.crcAdapter.d(writer, portResponse.crc);
        writer.q("id");
        this.stringAdapter.d(writer, portResponse.id);
        writer.q("link_speed");
        this.stringAdapter.d(writer, portResponse.linkSpeed);
        writer.q("rx");
        this.longAdapter.d(writer, portResponse.rx);
        writer.q("tx");
        this.longAdapter.d(writer, portResponse.tx);
        writer.n();
    }
}
