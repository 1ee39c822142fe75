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

/**
 * Adapter for TraceRouteResponse. hop and hop_list are both required.
 */
public final class TraceRouteResponseJsonAdapter extends o_2<TraceRouteResponse> {

    public final t.a_2 options;

    public final o_2<Integer> hopAdapter;

    public final o_2<List<TraceRouteDetail>> hopListAdapter;

    public TraceRouteResponseJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        // Index 0 is hop and 1 is hop_list.
        this.options = t.a_2.a("hop", "hop_list");
        this.hopAdapter = moshi.b(Integer.TYPE, rj.b0_2.m, "hop");
        // The adapter is requested for the parameterised List of TraceRouteDetail, so each element
        // goes through the TraceRouteDetail adapter.
        this.hopListAdapter = moshi.b(e0_2.d(List.class, TraceRouteDetail.class), rj.b0_2.m, "detailList");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TraceRouteResponse)";
    }

    @Override
    public TraceRouteResponse a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        Integer hop = null;
        List<TraceRouteDetail> list = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index != -1) {
                if (index != 0) {
                    // An explicit null list throws, but an empty list is accepted.
                    if (index == 1 && (list = this.hopListAdapter.a(reader)) == null) {
                        throw b_2.l("detailList", "hop_list", reader);
                    }
                } else if ((hop = this.hopAdapter.a(reader)) == null) {
                    throw b_2.l("hop", "hop", reader);
                }
            } else {
                reader.a0();
                reader.b0();
            }
        }
        reader.f();
        // hop is checked before hop_list, so hop is reported first when both are missing.
        if (hop == null) {
            throw b_2.g("hop", "hop", reader);
        }
        if (list != null) {
            return new TraceRouteResponse(hop.intValue(), list);
        }
        throw b_2.g("detailList", "hop_list", reader);
    }

    @Override
    public void d(y_2 writer, TraceRouteResponse traceRouteResponse) throws IOException {
        k_2.f(writer, "writer");
        if (traceRouteResponse == null) {
            // Writing a null instance throws instead of emitting JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.q("hop");
        this.hopAdapter.d(writer, Integer.valueOf(traceRouteResponse.hop));
        writer.q("hop_list");
        this.hopListAdapter.d(writer, traceRouteResponse.hopList);
        writer.n();
    }
}
