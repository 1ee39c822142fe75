/*
 * Holds one channel number with two integer utilization figures read from the keys chan_util and
 * non_wifi_util. It has no nullable fields, so equality and hashing are plain comparisons over the
 * three ints.
 */
package com.lorsara.sse.network.data;

import text.StringFormatter;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Channel {

    @Json(name = "channel")
    public final int channel;

    @Json(name = "chan_util")
    public final int channelUtilization;

    @Json(name = "non_wifi_util")
    public final int nonWifiUtilization;

    public Channel(int channel, int channelUtilization, int nonWifiUtilization) {
        this.channel = channel;
        this.channelUtilization = channelUtilization;
        this.nonWifiUtilization = nonWifiUtilization;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        return this.channel == channel.channel && this.channelUtilization == channel.channelUtilization && this.nonWifiUtilization == channel.nonWifiUtilization;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order. For channel 6, chan_util 40 and non_wifi_util
        // 5 it gives (6*31+40)*31+5 = 7011.
        return (((this.channel * 31) + this.channelUtilization) * 31) + this.nonWifiUtilization;
    }

    @Override
    public final String toString() {
        // The text form uses the Java field names rather than the JSON keys.
        StringBuilder builder = new StringBuilder("Channel(channel=");
        builder.append(this.channel);
        builder.append(", channelUtilization=");
        builder.append(this.channelUtilization);
        builder.append(", nonWifiUtilization=");
        return StringFormatter.appendAndBuild(builder, this.nonWifiUtilization, ')');
    }
}
