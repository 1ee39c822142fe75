package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.e0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class ActPortsResponseJsonAdapter extends o_2 {
    public final t.a_2 options;
    public final o_2<List<PortResponse>> portsAdapter;
    public final o_2<Long> timeAdapter;

    public ActPortsResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        // Each name's position here is the index the read loop branches on: ports is 0 and time is
        // 1. Reordering this list means reordering those branches.
        this.options = t.a_2.a("ports", "time");
        b_2.b_3 portsType = e0_2.d(List.class, PortResponse.class);
        rj.b0_2 emptySet = rj.b0_2.m;
        this.portsAdapter = moshi.b(portsType, emptySet, "ports");
        this.timeAdapter = moshi.b(Long.TYPE, emptySet, "time");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ActPortsResponse)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        List<PortResponse> ports = null;
        // Boxed so that an absent key stays null and can be told apart from a time of 0.
        Long time = null;
        // A repeated key overwrites the earlier value, so only the last occurrence counts.
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index == 0) {
                ports = this.portsAdapter.a(reader);
                // An explicit JSON null is rejected here, while reading. A missing key is rejected
                // only after the object has been read.
                if (ports == null) {
                    throw b_2.l("ports", "ports", reader);
                }
            } else if (index == 1 && (time = this.timeAdapter.a(reader)) == null) {
                throw b_2.l("time", "time", reader);
            }
        }
        reader.f();
        // Both keys are required. ports is checked first, so it is the one reported when both are
        // missing.
        if (ports == null) {
            throw b_2.g("ports", "ports", reader);
        }
        if (time != null) {
            return new ActPortsResponse(ports, time.longValue());
        }
        throw b_2.g("time", "time", reader);
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        ActPortsResponse response = (ActPortsResponse) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.q("ports");
        this.portsAdapter.d(writer, response.ports);
        writer.q("time");
        this.timeAdapter.d(writer, Long.valueOf(response.time));
        writer.n();
    }
}
