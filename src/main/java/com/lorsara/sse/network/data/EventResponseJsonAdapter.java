package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.util.Objects;

public final class EventResponseJsonAdapter extends o_2 {
    public final o_2<Object> anyAdapter;
    public final o_2<Integer> intAdapter;
    public final t.a_2 options;
    public final o_2<String> stringAdapter;

    public EventResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        this.options = t.a_2.a("tid", "device", "content", "error", "reason");
        // Error messages for tid use the name id, matching this registration rather than the field
        // transactionId.
        this.intAdapter = moshi.b(Integer.TYPE, rj.b0_2.m, "id");
        // One String adapter serves device, error and reason.
        this.stringAdapter = moshi.b(String.class, rj.b0_2.m, "mac");
        this.anyAdapter = moshi.b(Object.class, rj.b0_2.m, "content");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(EventResponse)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        // Only transactionId is checked for presence. The other four stay null when their key is
        // absent or explicitly null, and that raises no error.
        Integer transactionId = null;
        Object content = null;
        String device = null;
        String errorMessage = null;
        String reason = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index == 0) {
                transactionId = this.intAdapter.a(reader);
                if (transactionId == null) {
                    throw b_2.l("id", "tid", reader);
                }
            } else if (index == 1) {
                device = this.stringAdapter.a(reader);
            } else if (index != 2) {
                if (index == 3) {
                    errorMessage = this.stringAdapter.a(reader);
                } else if (index == 4) {
                    reason = this.stringAdapter.a(reader);
                }
            } else {
                // content takes any JSON value, including null.
                content = this.anyAdapter.a(reader);
            }
        }
        reader.f();
        if (transactionId != null) {
            return new EventResponse(transactionId.intValue(), content, device, errorMessage, reason);
        }
        throw b_2.g("id", "tid", reader);
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        EventResponse eventResponse = (EventResponse) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(eventResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        // All five keys are written on every call, even when their value is null.
        writer.q("tid");
        this.intAdapter.d(writer, Integer.valueOf(eventResponse.transactionId));
        writer.q("device");
        this.stringAdapter.d(writer, eventResponse.device);
        writer.q("content");
        this.anyAdapter.d(writer, eventResponse.content);
        writer.q("error");
        this.stringAdapter.d(writer, eventResponse.errorMessage);
        writer.q("reason");
        this.stringAdapter.d(writer, eventResponse.reason);
        writer.n();
    }
}
