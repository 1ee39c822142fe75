package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.util.Objects;

public final class ClientJsonAdapter extends o_2 {
    public final t.a_2 options;
    public final o_2<String> stringAdapter;

    public ClientJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        // mac_addr is index 0, the only key the loop stores.
        this.options = t.a_2.a("mac_addr");
        this.stringAdapter = moshi.b(String.class, rj.b0_2.m, "macAddress");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Client)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        String macAddress = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index == 0) {
                String value = this.stringAdapter.a(reader);
                // A JSON null is rejected at once. A repeated key replaces the earlier value.
                if (value == null) {
                    throw b_2.l("macAddress", "mac_addr", reader);
                }
                macAddress = value;
            }
        }
        reader.f();
        // The key is required. An object without it throws after being read, and the error names
        // both macAddress and mac_addr.
        if (macAddress != null) {
            return new Client(macAddress);
        }
        throw b_2.g("macAddress", "mac_addr", reader);
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        Client client = (Client) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(client, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.q("mac_addr");
        this.stringAdapter.d(writer, client.macAddress);
        writer.n();
    }
}
