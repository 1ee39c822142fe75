package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.util.Objects;

public final class ChannelJsonAdapter extends o_2 {
    public final t.a_2 options;
    public final o_2<Integer> intAdapter;

    public ChannelJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        this.options = t.a_2.a("channel", "chan_util", "non_wifi_util");
        // A single int adapter serves all three keys. It is registered under the name channel.
        this.intAdapter = moshi.b(Integer.TYPE, rj.b0_2.m, "channel");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Channel)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        k_2.f(reader, "reader");
        reader.c();
        // Boxed and null-initialised, so a missing key can be told apart from a real value of 0.
        Integer channel = null;
        Integer channelUtilization = null;
        Integer nonWifiUtilization = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index == 0) {
                channel = this.intAdapter.a(reader);
                if (channel == null) {
                    throw b_2.l("channel", "channel", reader);
                }
            } else if (index == 1) {
                channelUtilization = this.intAdapter.a(reader);
                if (channelUtilization == null) {
                    // Error messages name both the Java property and the JSON key, here
                    // channelUtilization and chan_util.
                    throw b_2.l("channelUtilization", "chan_util", reader);
                }
            } else if (index == 2 && (nonWifiUtilization = this.intAdapter.a(reader)) == null) {
                throw b_2.l("nonWifiUtilization", "non_wifi_util", reader);
            }
        }
        reader.f();
        // Every key is required here. ChannelUtilizationJsonAdapter reads the same keys but lets
        // any of them be absent. The checks run in key order, so a missing channel is reported
        // first.
        if (channel == null) {
            throw b_2.g("channel", "channel", reader);
        }
        int channelValue = channel.intValue();
        if (channelUtilization == null) {
            throw b_2.g("channelUtilization", "chan_util", reader);
        }
        int channelUtilizationValue = channelUtilization.intValue();
        if (nonWifiUtilization != null) {
            return new Channel(channelValue, channelUtilizationValue, nonWifiUtilization.intValue());
        }
        throw b_2.g("nonWifiUtilization", "non_wifi_util", reader);
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        Channel channel = (Channel) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(channel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.q("channel");
        this.intAdapter.d(writer, Integer.valueOf(channel.channel));
        writer.q("chan_util");
        this.intAdapter.d(writer, Integer.valueOf(channel.channelUtilization));
        writer.q("non_wifi_util");
        this.intAdapter.d(writer, Integer.valueOf(channel.nonWifiUtilization));
        writer.n();
    }
}
