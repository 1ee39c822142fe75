/*
 * Converts Channel to and from a JSON object with three integer keys. A single int adapter from
 * Moshi serves all three fields. fromJson keeps each value in a nullable Integer so it can tell a
 * key that never appeared from one that was read, then unboxes them in field order and builds the
 * Channel. toJson boxes them back and writes the keys in the same order.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

public final class ChannelJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Looked up for the primitive int type and shared by every field; the name passed at lookup
     * only labels errors.
     */
    public final JsonAdapter<Integer> intAdapter;

    public ChannelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("channel", "chan_util", "non_wifi_util");
        this.intAdapter = moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "channel");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Channel)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Integer rather than int, so null can mean the key has not been seen yet and a zero in
        // the JSON stays distinct from absence.
        Integer channel = null;
        Integer channelUtilization = null;
        Integer nonWifiUtilization = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys are skipped along with their values. If a known key repeats, the last
            // value wins.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                channel = this.intAdapter.fromJson(reader);
                if (channel == null) {
                    throw Util.unexpectedNull("channel", "channel", reader);
                }
            } else if (index == 1) {
                channelUtilization = this.intAdapter.fromJson(reader);
                if (channelUtilization == null) {
                    // Errors name the Java field and then the JSON key, here channelUtilization
                    // and chan_util.
                    throw Util.unexpectedNull("channelUtilization", "chan_util", reader);
                }
            } else if (index == 2 && (nonWifiUtilization = this.intAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("nonWifiUtilization", "non_wifi_util", reader);
            }
        }
        reader.endObject();
        // Each field is checked and unboxed in turn, so the first absent key in field order is the
        // one reported.
        if (channel == null) {
            throw Util.missingProperty("channel", "channel", reader);
        }
        int channelValue = channel.intValue();
        if (channelUtilization == null) {
            throw Util.missingProperty("channelUtilization", "chan_util", reader);
        }
        int channelUtilizationValue = channelUtilization.intValue();
        if (nonWifiUtilization != null) {
            return new Channel(channelValue, channelUtilizationValue, nonWifiUtilization.intValue());
        }
        throw Util.missingProperty("nonWifiUtilization", "non_wifi_util", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Channel channel = (Channel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(channel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("channel");
        this.intAdapter.toJson(writer, Integer.valueOf(channel.channel));
        writer.name("chan_util");
        this.intAdapter.toJson(writer, Integer.valueOf(channel.channelUtilization));
        writer.name("non_wifi_util");
        this.intAdapter.toJson(writer, Integer.valueOf(channel.nonWifiUtilization));
        writer.endObject();
    }
}
