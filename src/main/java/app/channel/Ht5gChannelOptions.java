/*
 * Builds the channel choices for each channel width, once, in the constructor, from a country
 * radio setting and a JSON channel table, and serves them by width string through channelsFor.
 * Each width runs the same steps: pick a channel set by dataIsGreen and then antennaIndoor, remove
 * DFS channels in place when hasDfsType is false, and otherwise tag DFS channels with " (DFS)".
 * Width 20 yields a sorted list of channel numbers. Widths 40, 80 and 160 yield maps from a label
 * "main (first - last)" to the main channel, and those labels are sorted only when requested.
 */
package app.channel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.data.CountryRadioSetting;



public final class Ht5gChannelOptions extends ChannelSource {
    public final JsonObject channelDb;
    public final List<String> ht5gModes;
    public final List<Float> bandwidths;
    public final List<String> ht20Channels;
    public final Map<String, String> ht40Channels;
    public final Map<String, String> ht80Channels;
    public final Map<String, String> ht160Channels;

    /**
     * Every channel left in the 40, 80 and 160 sets needs an object in channelDb under its number,
     * holding an "ht40", "ht80" or "ht160" object with a non-empty int array "chans" and an int
     * "main". A missing key makes getAsJsonObject return null, so the next call throws a
     * NullPointerException, and an empty array throws on get(0).
     */
    public Ht5gChannelOptions(boolean antennaIndoor, boolean dataIsGreen,
                               CountryRadioSetting countryRadioSetting,
                               JsonObject channelDb) {
        this.channelDb = channelDb;

        // HT5G modes (filter out 160)
        ArrayList filteredModes = new ArrayList();
        Iterator modeIt = countryRadioSetting.getHT5G().iterator();
        while (modeIt.hasNext()) {
            Object item = modeIt.next();
            Integer mode = (Integer) item;
            // A null mode passes this test and is kept, and later becomes the string "null"; only
            // an exact 160 is dropped.
            if (!(mode != null && mode.intValue() == 160)) {
                filteredModes.add(item);
            }
        }
        ArrayList modeStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredModes, 10));
        Iterator modeItr = filteredModes.iterator();
        while (modeItr.hasNext()) {
            modeStrings.add(String.valueOf(modeItr.next()));
        }
        this.ht5gModes = CollectionsKt.toList(modeStrings);

        this.bandwidths = CollectionsKt.listOf(new Float[]{Float.valueOf(6.0f), Float.valueOf(9.0f),
                Float.valueOf(12.0f), Float.valueOf(18.0f), Float.valueOf(24.0f)});

        // HT20 channels
        boolean hasDfs = countryRadioSetting.hasDfsType(antennaIndoor);
        Set cH5GDfs = countryRadioSetting.getCH5GDfs();
        Intrinsics.checkNotNullExpressionValue(cH5GDfs, "countryRadioSetting.cH5GDfs");

        Set<Integer> ch20GHT20;
        // When dataIsGreen is false, the NoGreen set is chosen whatever antennaIndoor says;
        // otherwise antennaIndoor picks the Indoor or Outdoor set. Each width repeats this order.
        if (!dataIsGreen) {
            ch20GHT20 = countryRadioSetting.getCH5GHT20NoGreen();
            Intrinsics.checkNotNullExpressionValue(ch20GHT20, "countryRadioSetting.cH5GHT20NoGreen");
        } else if (antennaIndoor) {
            ch20GHT20 = countryRadioSetting.getCH5GHT20Indoor();
            Intrinsics.checkNotNullExpressionValue(ch20GHT20, "countryRadioSetting.cH5GHT20Indoor");
        } else {
            ch20GHT20 = countryRadioSetting.getCH5GHT20Outdoor();
            Intrinsics.checkNotNullExpressionValue(ch20GHT20, "countryRadioSetting.cH5GHT20Outdoor");
        }

        if (!hasDfs) {
            // removeAll acts on the set object the getter returned, not on a local copy.
            ch20GHT20.removeAll(cH5GDfs);
        }
        // Sorting runs on the numbers before conversion, so 36 comes before 100. For example, with
        // hasDfs true and 52 in the DFS set, 52 becomes "52 (DFS)" while 36 stays "36".
        Iterable sortedCh5gHT20 = CollectionsKt.sorted(ch20GHT20);
        ArrayList ht20Target = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCh5gHT20, 10));
        Iterator modeItr20 = sortedCh5gHT20.iterator();
        while (modeItr20.hasNext()) {
            int chNum = ((Number) modeItr20.next()).intValue();
            ht20Target.add(!hasDfs || !cH5GDfs.contains(chNum) ? String.valueOf(chNum) : Integer.toString(chNum) + " (DFS)");
        }
        this.ht20Channels = ht20Target;

        // HT40 channels
        boolean hasDfs2 = countryRadioSetting.hasDfsType(antennaIndoor);
        Set cH5GDfs2 = countryRadioSetting.getCH5GDfs();
        Intrinsics.checkNotNullExpressionValue(cH5GDfs2, "countryRadioSetting.cH5GDfs");

        Set<Integer> ch40GHT40;
        if (!dataIsGreen) {
            ch40GHT40 = countryRadioSetting.getCH5GHT40NoGreen();
            Intrinsics.checkNotNullExpressionValue(ch40GHT40, "countryRadioSetting.cH5GHT40NoGreen");
        } else if (antennaIndoor) {
            ch40GHT40 = countryRadioSetting.getCH5GHT40Indoor();
            Intrinsics.checkNotNullExpressionValue(ch40GHT40, "countryRadioSetting.cH5GHT40Indoor");
        } else {
            ch40GHT40 = countryRadioSetting.getCH5GHT40Outdoor();
            Intrinsics.checkNotNullExpressionValue(ch40GHT40, "countryRadioSetting.cH5GHT40Outdoor");
        }

        if (!hasDfs2) {
            ch40GHT40.removeAll(cH5GDfs2);
        }
        // No sort happens here because channelsFor sorts the labels each time it is called.
        ArrayList ht40Temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(ch40GHT40, 10));
        Iterator modeItr40 = ch40GHT40.iterator();
        while (modeItr40.hasNext()) {
            int channel = ((Number) modeItr40.next()).intValue();
            // Channel numbers are looked up as string keys; for example, 36 reads
            // channelDb["36"]["ht40"].
            JsonObject modeEntry = channelDb.getAsJsonObject(String.valueOf(channel)).getAsJsonObject("ht40");
            JsonArray chansArray = modeEntry.getAsJsonArray("chans");
            // Only the first and last entries of "chans" form the range: chans [36, 40] with main
            // 38 gives "38 (36 - 40)".
            String range = chansArray.get(0).getAsInt() + " - " + chansArray.get(chansArray.size() - 1).getAsInt();
            String mainChannel = String.valueOf(modeEntry.get("main").getAsInt());
            String label;
            // Only the block's first channel decides the tag: chans [52, 56] with 52 in the DFS
            // set gives "54 (52 - 56) (DFS)".
            if (hasDfs2 && cH5GDfs2.contains(chansArray.get(0).getAsInt())) {
                label = mainChannel + " (" + range + ") (DFS)";
            } else {
                label = mainChannel + " (" + range + ")";
            }
            // Two set channels that share a block produce the same label and main, so the map
            // below keeps one entry per block.
            ht40Temp.add(new Pair(label, mainChannel));
        }
        // toMap keeps insertion order, and a later duplicate label overwrites the earlier one.
        this.ht40Channels = MapsKt.toMap(ht40Temp);

        // HT80 channels
        boolean hasDfs3 = countryRadioSetting.hasDfsType(antennaIndoor);
        Set cH5GDfs3 = countryRadioSetting.getCH5GDfs();
        Intrinsics.checkNotNullExpressionValue(cH5GDfs3, "countryRadioSetting.cH5GDfs");

        Set<Integer> ch5g80;
        if (!dataIsGreen) {
            ch5g80 = countryRadioSetting.getCH5GHT80NoGreen();
            Intrinsics.checkNotNullExpressionValue(ch5g80, "countryRadioSetting.cH5GHT80NoGreen");
        } else if (antennaIndoor) {
            ch5g80 = countryRadioSetting.getCH5GHT80Indoor();
            Intrinsics.checkNotNullExpressionValue(ch5g80, "countryRadioSetting.cH5GHT80Indoor");
        } else {
            ch5g80 = countryRadioSetting.getCH5GHT80Outdoor();
            Intrinsics.checkNotNullExpressionValue(ch5g80, "countryRadioSetting.cH5GHT80Outdoor");
        }

        if (!hasDfs3) {
            ch5g80.removeAll(cH5GDfs3);
        }
        ArrayList ht80Temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(ch5g80, 10));
        Iterator modeItr80 = ch5g80.iterator();
        while (modeItr80.hasNext()) {
            int channel = ((Number) modeItr80.next()).intValue();
            // This builds labels the same way as the HT40 loop but reads the "ht80" entry; again,
            // only the first channel of "chans" decides the DFS tag.
            JsonObject modeEntry = channelDb.getAsJsonObject(String.valueOf(channel)).getAsJsonObject("ht80");
            JsonArray chansArray = modeEntry.getAsJsonArray("chans");
            String range = chansArray.get(0).getAsInt() + " - " + chansArray.get(chansArray.size() - 1).getAsInt();
            String mainChannel = String.valueOf(modeEntry.get("main").getAsInt());
            String label;
            if (hasDfs3 && cH5GDfs3.contains(chansArray.get(0).getAsInt())) {
                label = mainChannel + " (" + range + ") (DFS)";
            } else {
                label = mainChannel + " (" + range + ")";
            }
            ht80Temp.add(new Pair(label, mainChannel));
        }
        this.ht80Channels = MapsKt.toMap(ht80Temp);

        // HT160 channels
        boolean hasDfs4 = countryRadioSetting.hasDfsType(antennaIndoor);
        Set cH5GDfs4 = countryRadioSetting.getCH5GDfs();
        Intrinsics.checkNotNullExpressionValue(cH5GDfs4, "countryRadioSetting.cH5GDfs");

        Set<Integer> ch160GHT160;
        if (!dataIsGreen) {
            ch160GHT160 = countryRadioSetting.getCH5GHT160NoGreen();
            Intrinsics.checkNotNullExpressionValue(ch160GHT160, "countryRadioSetting.cH5GHT160NoGreen");
        } else if (antennaIndoor) {
            ch160GHT160 = countryRadioSetting.getCH5GHT160Indoor();
            Intrinsics.checkNotNullExpressionValue(ch160GHT160, "countryRadioSetting.cH5GHT160Indoor");
        } else {
            ch160GHT160 = countryRadioSetting.getCH5GHT160Outdoor();
            Intrinsics.checkNotNullExpressionValue(ch160GHT160, "countryRadioSetting.cH5GHT160Outdoor");
        }

        if (!hasDfs4) {
            ch160GHT160.removeAll(cH5GDfs4);
        }
        ArrayList ht160Temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(ch160GHT160, 10));
        Iterator modeItr160 = ch160GHT160.iterator();
        while (modeItr160.hasNext()) {
            int channel = ((Number) modeItr160.next()).intValue();
            // Same steps as HT40, reading the "ht160" entry, except that any channel of the block
            // decides the DFS suffix.
            JsonObject modeEntry = channelDb.getAsJsonObject(String.valueOf(channel)).getAsJsonObject("ht160");
            JsonArray chansArray = modeEntry.getAsJsonArray("chans");
            String range = chansArray.get(0).getAsInt() + " - " + chansArray.get(chansArray.size() - 1).getAsInt();
            String mainChannel = String.valueOf(modeEntry.get("main").getAsInt());
            String label;
            boolean spansDfs = false;
            // The loop checks every entry; for example, chans from 36 to 64 with 52 in the DFS set
            // marks the block even though 36 is not DFS.
            for (int i = 0; i < chansArray.size(); i++) {
                if (cH5GDfs4.contains(chansArray.get(i).getAsInt())) {
                    spansDfs = true;
                }
            }
            // With hasDfs4 false, no label is tagged even when the block spans DFS channels,
            // because the removal above only touched the set's own channel numbers.
            if (hasDfs4 && spansDfs) {
                label = mainChannel + " (" + range + ") (DFS)";
            } else {
                label = mainChannel + " (" + range + ")";
            }
            ht160Temp.add(new Pair(label, mainChannel));
        }
        this.ht160Channels = MapsKt.toMap(ht160Temp);
    }

    @Override
    public List<String> channelsFor(String htMode) {
        Intrinsics.checkNotNullParameter(htMode, "htMode");
        // The hash picks a case and equals confirms it; 1598, 1660, 1784 and 48811 are the hash
        // codes of "20", "40", "80" and "160", and a string that shares a hash but is not equal
        // falls through.
        switch (htMode.hashCode()) {
            case 1598:
                if (htMode.equals("20")) {
                    // The 20 list is returned as built, already sorted.
                    return this.ht20Channels;
                }
                break;
            case 1660:
                if (htMode.equals("40")) {
                    // Each call builds a new list of labels sorted by the number before the first
                    // space, such as "38 (36 - 40)" before "102 (100 - 104)"; the main channel
                    // values are not returned.
                    return CollectionsKt.sortedWith(this.ht40Channels.keySet(),new Ht40Comparator());
                }
                break;
            case 1784:
                if (htMode.equals("80")) {
                    return CollectionsKt.sortedWith(this.ht80Channels.keySet(),new Ht80Comparator());
                }
                break;
            case 48811:
                if (htMode.equals("160")) {
                    return CollectionsKt.sortedWith(this.ht160Channels.keySet(),new Ht160Comparator());
                }
                break;
        }
        // Any other mode string falls through to EmptyList.INSTANCE.
        return EmptyList.INSTANCE;
    }

    @Override
    public List<String> getHt20Modes() {
        // These are the mode strings without 160, in the setting's order.
        return this.ht5gModes;
    }

    @Override
    public List<Float> getBandwidths() {
        return this.bandwidths;
    }
}
