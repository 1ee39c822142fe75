package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ChannelUtilizationJsonAdapter extends o_2 {
    /**
     * Looked up lazily, on the first read that takes the fallback path. volatile makes the cached
     * value visible across threads. Two racing threads may both look it up, and either result
     * serves.
     */
    public volatile Constructor<ChannelUtilization> constructorRef;
    public final t.a_2 options;
    public final o_2<Integer> intAdapter;

    public ChannelUtilizationJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");
        this.options = t.a_2.a("channel", "chan_util", "non_wifi_util");
        this.intAdapter = moshi.b(Integer.TYPE, rj.b0_2.m, "channel");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ChannelUtilization)";
    }

    @Override
    public final Object a(t reader) throws IOException {
        try {
            k_2.f(reader, "reader");
            reader.c();
            // Presence mask: it starts with every bit set, and bit n is cleared when key n is
            // read. channel clears bit 0 (&= -2), chan_util bit 1 (&= -3) and non_wifi_util bit 2
            // (&= -5).
            int i = -1;
            // Zero is the placeholder for a key that never appears. It is passed on only through
            // the reflective path below.
            Integer channel = 0;
            Integer channelUtilization = 0;
            Integer nonWifiUtilization = 0;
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
                    i &= -2;
                } else if (index == 1) {
                    channelUtilization = this.intAdapter.a(reader);
                    if (channelUtilization == null) {
                        throw b_2.l("channelUtilization", "chan_util", reader);
                    }
                    i &= -3;
                } else if (index == 2) {
                    nonWifiUtilization = this.intAdapter.a(reader);
                    if (nonWifiUtilization == null) {
                        throw b_2.l("nonWifiUtilization", "non_wifi_util", reader);
                    }
                    i &= -5;
                }
            }
            reader.f();
            // When all three keys were read, -1 with bits 0 to 2 cleared is binary ...11111000,
            // which is -8. In that case the three-int constructor is called directly.
            if (i == -8) {
                return new ChannelUtilization(channel.intValue(), channelUtilization.intValue(), nonWifiUtilization.intValue());
            }
            Constructor<ChannelUtilization> constructor = this.constructorRef;
            if (constructor == null) {
                // When any key is missing, this constructor takes four ints plus one more
                // parameter. It receives the zero placeholders, the mask and a null last argument.
                constructor = ChannelUtilization.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, b_2.c);
                this.constructorRef = constructor;
                k_2.e(constructor, "ChannelUtilization::clas…his.constructorRef = it }");
            }
            ChannelUtilization utilization = constructor.newInstance(channel, channelUtilization, nonWifiUtilization, Integer.valueOf(i), null);
            k_2.e(utilization, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return utilization;
        } catch (Throwable thrown) {
            // Everything thrown in the body, IOException included, leaves here as the same
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(y_2 writer, Object value) throws IOException {
        ChannelUtilization channelUtilization = (ChannelUtilization) value;
        k_2.f(writer, "writer");
        Objects.requireNonNull(channelUtilization, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.q("channel");
        this.intAdapter.d(writer, Integer.valueOf(channelUtilization.channel));
        writer.q("chan_util");
        this.intAdapter.d(writer, Integer.valueOf(channelUtilization.channelUtilization));
        writer.q("non_wifi_util");
        this.intAdapter.d(writer, Integer.valueOf(channelUtilization.nonWifiUtilization));
        writer.n();
    }

    // Rethrows any throwable unchanged without having to declare checked reflection exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
