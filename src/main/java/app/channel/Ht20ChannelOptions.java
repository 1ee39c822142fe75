/*
 * Builds three lists once, in the constructor, from a country radio setting: its HT2G values as
 * strings, a fixed list of nine bandwidth values, and its CH2GHT20 channels sorted and then turned
 * into strings. The getters return those same list objects. channelsFor returns the single channel
 * list for any mode it is asked for.
 */
package app.channel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.data.CountryRadioSetting;


public final class Ht20ChannelOptions extends ChannelSource {
    public final List<String> htChannels;
    public final List<Float> bandwidths;
    public final List<String> ht20Channels;

    public Ht20ChannelOptions(CountryRadioSetting countryRadioSetting) {
        Iterable ht2G = countryRadioSetting.getHT2G();
        // This is only a capacity hint: the source's size when it is a Collection, otherwise 10.
        ArrayList htChannelsTarget = new ArrayList(CollectionsKt.collectionSizeOrDefault(ht2G, 10));
        Iterator it = ht2G.iterator();
        while (it.hasNext()) {
            htChannelsTarget.add(String.valueOf(it.next()));
        }
        this.htChannels = htChannelsTarget;

        this.bandwidths = CollectionsKt.listOf(new Float[]{Float.valueOf(1.0f), Float.valueOf(2.0f), Float.valueOf(5.5f), Float.valueOf(6.0f), Float.valueOf(9.0f), Float.valueOf(11.0f), Float.valueOf(12.0f), Float.valueOf(18.0f), Float.valueOf(24.0f)});

        Iterable ch2GHT20 = countryRadioSetting.getCH2GHT20();
        // A null channel set stops construction with a NullPointerException that names this
        // expression.
        Intrinsics.checkNotNullExpressionValue(ch2GHT20, "countryRadioSetting.cH2GHT20");
        // Sorting happens before the String conversion, so numeric channels keep numeric order;
        // sorting the strings instead would put "11" before "2".
        Iterable sorted2G = CollectionsKt.sorted(ch2GHT20);
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted2G, 10));
        Iterator it2 = sorted2G.iterator();
        while (it2.hasNext()) {
            mapped.add(String.valueOf(it2.next()));
        }
        this.ht20Channels = mapped;
    }

    @Override
    public List<String> channelsFor(String htMode) {
        // htMode must not be null, but its value is otherwise ignored.
        Intrinsics.checkNotNullParameter(htMode, "htMode");
        return this.ht20Channels;
    }

    @Override
    public List<String> getHt20Modes() {
        return this.htChannels;
    }

    @Override
    public List<Float> getBandwidths() {
        return this.bandwidths;
    }
}
