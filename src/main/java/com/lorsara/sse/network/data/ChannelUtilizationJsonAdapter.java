/*
 * Converts ChannelUtilization to and from the same three-key JSON shape as Channel, but lets keys
 * be absent. fromJson records which keys were read in a bit mask. When all three were read it
 * calls the plain three-argument constructor. Otherwise it calls a constructor taking the three
 * ints, the mask and a marker argument, which is found once by reflection and cached. Any
 * throwable raised along the way, including checked reflection errors, is rethrown unchanged
 * through sneakyThrow.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ChannelUtilizationJsonAdapter extends JsonAdapter {
    /**
     * Holds the cached reflective constructor, filled on the first fromJson call that meets an
     * absent key. It is volatile so a reference stored by one thread is seen by others; a race
     * between threads only repeats the lookup.
     */
    public volatile Constructor<ChannelUtilization> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public ChannelUtilizationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("channel", "chan_util", "non_wifi_util");
        this.intAdapter = moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "channel");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ChannelUtilization)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit mask of fields not yet read. It starts with every bit set, and reading channel,
            // chan_util and non_wifi_util clears bits 0, 1 and 2 respectively.
            int i = -1;
            // These zeros are what the constructor receives for keys missing from the JSON; the
            // mask tells it which arguments those are.
            Integer channel = 0;
            Integer channelUtilization = 0;
            Integer nonWifiUtilization = 0;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    channel = this.intAdapter.fromJson(reader);
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader);
                    }
                    i &= -2;
                } else if (index == 1) {
                    channelUtilization = this.intAdapter.fromJson(reader);
                    if (channelUtilization == null) {
                        throw Util.unexpectedNull("channelUtilization", "chan_util", reader);
                    }
                    i &= -3;
                } else if (index == 2) {
                    nonWifiUtilization = this.intAdapter.fromJson(reader);
                    if (nonWifiUtilization == null) {
                        throw Util.unexpectedNull("nonWifiUtilization", "non_wifi_util", reader);
                    }
                    i &= -5;
                }
            }
            reader.endObject();
            // -8 has every bit set except the low three, so it means every key was read. With only
            // channel and chan_util read, i is -1 & -2 & -3 = -4, bit 2 is still set, and the
            // reflective path runs.
            if (i == -8) {
                return new ChannelUtilization(channel.intValue(), channelUtilization.intValue(), nonWifiUtilization.intValue());
            }
            Constructor<ChannelUtilization> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is three ints for the fields, one int for the mask, and the marker
                // type. The call below passes null as the marker.
                constructor = ChannelUtilization.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ChannelUtilization::clas…his.constructorRef = it }");
            }
            ChannelUtilization utilization = constructor.newInstance(channel, channelUtilization, nonWifiUtilization, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(utilization, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return utilization;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ChannelUtilization channelUtilization = (ChannelUtilization) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(channelUtilization, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("channel");
        this.intAdapter.toJson(writer, Integer.valueOf(channelUtilization.getChannel()));
        writer.name("chan_util");
        this.intAdapter.toJson(writer, Integer.valueOf(channelUtilization.getChannelUtilization()));
        writer.name("non_wifi_util");
        this.intAdapter.toJson(writer, Integer.valueOf(channelUtilization.getNonWifiUtilization()));
        writer.endObject();
    }

    // Rethrows any throwable unchanged without having to declare checked reflection exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
