/*
 * Turns one country's 6 GHz radio setting and a JSON channel-group object into the channel lists
 * and label-to-channel maps needed for each HT width. The constructor does all the work once. It
 * turns the HT6G values and the indoor or outdoor HT20 channels into strings. It builds a label
 * map for HT40, HT80 and HT160 by looking each channel up in the JSON. It then filters and sorts
 * those labels against the static sets. The lookup methods afterwards only pick a prebuilt list or
 * map by the mode string "20", "40", "80" or "160", so every result reflects the inputs at
 * construction time.
 */
package app.channel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.data.CountryRadioSetting;

import model.ChannelOption;





public final class ChannelSettings extends ChannelSource {
    /**
     * The static initializer fills these sets before any constructor runs. allChannels feeds
     * allChannelStrings, while channelsHt40, channelsHt80 and channelsHt160 decide which main
     * channels survive the constructor's filtering.
     */
    public static final Set<Integer> allChannels;
    public static final Set<Integer> channelsHt40;
    public static final Set<Integer> channelsHt80;
    public static final Set<Integer> channelsHt160;
    public static final Set<Integer> channelsHt160Alt;
    public final List<String> allChannelStrings;
    public final List<Float> bandwidths;
    public final JsonObject channelGroup;
    public final List<String> ht160Channels;
    /**
     * Maps an option label to its main channel as text, e.g. "5 (1 - 9)" to "5". A channel with no
     * matching JSON object contributes the key "error" with value "-1".
     */
    public final Map<String, String> ht160Options;
    public final ArrayList<String> ht20Channels;
    /**
     * Holds the HT6G values as strings and is what getHt20Modes returns.
     */
    public final ArrayList ht20Modes;
    public final List<String> ht40Channels;
    public final Map<String, String> ht40Options;
    public final List<String> ht80Channels;
    public final LinkedHashMap ht80Options;

    /**
     * The steps run in this order because the filtered, sorted lists at the end read the option
     * maps built earlier. The null checks on the arguments and on each getter result throw at
     * once, before the remaining fields are assigned.
     */
    public ChannelSettings(boolean indoor, CountryRadioSetting countryRadioSetting, JsonObject channelGroup) {
        Intrinsics.checkNotNullParameter(countryRadioSetting, "countryRadioSetting");
        Intrinsics.checkNotNullParameter(channelGroup, "channelGroupObject");
        this.channelGroup = channelGroup;
        Iterable ht6G = countryRadioSetting.getHT6G();
        Intrinsics.checkNotNullExpressionValue(ht6G, "countryRadioSetting.hT6G");
        // collectionSizeOrDefault sizes the list from the collection's size when it is a
        // Collection, and uses 10 otherwise.
        ArrayList ht6GStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ht6G, 10));
        for (Integer value : (Iterable<Integer>) ht6G) {
            ht6GStrings.add(String.valueOf(value));
        }
        this.ht20Modes = ht6GStrings;
        // Fixed values, identical for every instance whatever the arguments are.
        this.bandwidths = CollectionsKt.listOf(new Float[]{6.0f, 9.0f, 12.0f, 18.0f, 24.0f});
        ArrayList channelStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allChannels, 10));
        for (Integer channel : allChannels) {
            channelStrings.add(String.valueOf(channel.intValue()));
        }
        this.allChannelStrings = CollectionsKt.toList(channelStrings);
        Set<Integer> set;
        // The indoor flag picks the Indoor getter for this and every later width. The HT20 set is
        // copied to a list so its iteration order becomes the order of ht20Channels.
        if (indoor) {
            set = countryRadioSetting.getCH6GHT20Indoor();
            Intrinsics.checkNotNullExpressionValue(set, "countryRadioSetting.cH6GHT20Indoor");
        } else {
            set = countryRadioSetting.getCH6GHT20Outdoor();
            Intrinsics.checkNotNullExpressionValue(set, "countryRadioSetting.cH6GHT20Outdoor");
        }
        Iterable channels20 = CollectionsKt.toList(set);
        ArrayList ht20Strings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels20, 10));
        for (Number number : (Iterable<Number>) channels20) {
            ht20Strings.add(String.valueOf(number.intValue()));
        }
        this.ht20Channels = ht20Strings;
        Iterable channels40;
        if (indoor) {
            channels40 = countryRadioSetting.getCH6GHT40Indoor();
            Intrinsics.checkNotNullExpressionValue(channels40, "countryRadioSetting.cH6GHT40Indoor");
        } else {
            channels40 = countryRadioSetting.getCH6GHT40Outdoor();
            Intrinsics.checkNotNullExpressionValue(channels40, "countryRadioSetting.cH6GHT40Outdoor");
        }
        ArrayList options40 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels40, 10));
        for (Number num : (Iterable<Number>) channels40) {
            int channel = num.intValue();
            // The JSON is keyed by the channel number as text, so channel 5 reads
            // channelGroup["5"]. A missing key gives null and leads to the error option.
            JsonObject channelObject = channelGroup.getAsJsonObject(String.valueOf(channel));
            ChannelOption channelOption;
            // Only the presence of an "ht40" object is checked. If that object has a missing or
            // empty "chans" or "mains" array, this throws rather than producing an error entry.
            if ((channelObject != null ? channelObject.getAsJsonObject("ht40") : null) != null) {
                String label;
                JsonObject ht40Object = channelGroup.getAsJsonObject(String.valueOf(channel)).getAsJsonObject("ht40");
                // Only the first inner array of "chans" is used. Its first and last elements give
                // the range shown in the label.
                JsonArray chansList = ht40Object.getAsJsonArray("chans").get(0).getAsJsonArray();
                String chansChunk = chansList.get(0).getAsString() + " - " + chansList.get(chansList.size() - 1).getAsString();
                // toString yields the JSON text of the first main element, so a numeric 5 becomes
                // "5".
                String main = ht40Object.getAsJsonArray("mains").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(main, "ht40Object.getAsJsonArra\u2026mains\").get(0).toString()");
                StringBuilder stringBuilder = new StringBuilder();
                label = main;
                stringBuilder.append(label);
                stringBuilder.append(" (");
                stringBuilder.append(chansChunk);
                stringBuilder.append(')');
                chansChunk = stringBuilder.toString();
                label = chansChunk;
                chansChunk = main;
                // Worked example: mains [5] with chans [[1, 9]] gives label "5 (1 - 9)" and value
                // "5". The value is parsed back to an int when filtering.
                channelOption = new ChannelOption(label, chansChunk);
            } else {
                // Placeholder option. The later filtering keeps the "error" label out of
                // ht40Channels, but ht40Options still holds it.
                channelOption = new ChannelOption("error", "-1");
            }
            options40.add(channelOption);
        }
        this.ht40Options = ChannelOption.toMap(options40);
        Iterable channels80;
        if (indoor) {
            channels80 = countryRadioSetting.getCH6GHT80Indoor();
            Intrinsics.checkNotNullExpressionValue(channels80, "countryRadioSetting.cH6GHT80Indoor");
        } else {
            channels80 = countryRadioSetting.getCH6GHT80Outdoor();
            Intrinsics.checkNotNullExpressionValue(channels80, "countryRadioSetting.cH6GHT80Outdoor");
        }
        // mapCapacity turns the expected entry count into a capacity large enough to avoid
        // rehashing. The floor of 16 matches the HashMap default.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels80, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap options80 = new LinkedHashMap<>(initialCapacity);
        for (Number num2 : (Iterable<Number>) channels80) {
            ChannelOption channelOption2;
            int channel2 = num2.intValue();
            JsonObject channelObject2 = channelGroup.getAsJsonObject(String.valueOf(channel2));
            if ((channelObject2 != null ? channelObject2.getAsJsonObject("ht80") : null) != null) {
                String label2;
                JsonObject ht80Object = channelGroup.getAsJsonObject(String.valueOf(channel2)).getAsJsonObject("ht80");
                JsonArray chansList2 = ht80Object.getAsJsonArray("chans").get(0).getAsJsonArray();
                String chansChunk2 = chansList2.get(0).getAsString() + " - " + chansList2.get(chansList2.size() - 1).getAsString();
                String main2 = ht80Object.getAsJsonArray("mains").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(main2, "ht80Object.getAsJsonArra\u2026mains\").get(0).toString()");
                StringBuilder stringBuilder2 = new StringBuilder();
                label2 = main2;
                stringBuilder2.append(label2);
                stringBuilder2.append(" (");
                stringBuilder2.append(chansChunk2);
                stringBuilder2.append(')');
                chansChunk2 = stringBuilder2.toString();
                label2 = chansChunk2;
                chansChunk2 = main2;
                channelOption2 = new ChannelOption(label2, chansChunk2);
            } else {
                channelOption2 = new ChannelOption("error", "-1");
            }
            // put replaces the value on an equal key. As a result, several missing channels
            // collapse into a single "error" entry, and two channels with the same label keep only
            // the later value.
            options80.put(channelOption2.label, channelOption2.value);
        }
        this.ht80Options = options80;
        Iterable channels160;
        if (indoor) {
            channels160 = countryRadioSetting.getCH6GHT160Indoor();
            Intrinsics.checkNotNullExpressionValue(channels160, "countryRadioSetting.cH6GHT160Indoor");
        } else {
            channels160 = countryRadioSetting.getCH6GHT160Outdoor();
            Intrinsics.checkNotNullExpressionValue(channels160, "countryRadioSetting.cH6GHT160Outdoor");
        }
        ArrayList options160 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels160, 10));
        for (Number num3 : (Iterable<Number>) channels160) {
            int channel3 = num3.intValue();
            JsonObject channelObject3 = channelGroup.getAsJsonObject(String.valueOf(channel3));
            ChannelOption channelOption4;
            if ((channelObject3 != null ? channelObject3.getAsJsonObject("ht160") : null) != null) {
                String label3;
                JsonObject ht160Object = channelGroup.getAsJsonObject(String.valueOf(channel3)).getAsJsonObject("ht160");
                JsonArray chansList3 = ht160Object.getAsJsonArray("chans").get(0).getAsJsonArray();
                String chansChunk3 = chansList3.get(0).getAsString() + " - " + chansList3.get(chansList3.size() - 1).getAsString();
                String main3 = ht160Object.getAsJsonArray("mains").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(main3, "ht160Object.getAsJsonArr\u2026mains\").get(0).toString()");
                StringBuilder stringBuilder3 = new StringBuilder();
                label3 = main3;
                stringBuilder3.append(label3);
                stringBuilder3.append(" (");
                stringBuilder3.append(chansChunk3);
                stringBuilder3.append(')');
                chansChunk3 = stringBuilder3.toString();
                label3 = chansChunk3;
                chansChunk3 = main3;
                channelOption4 = new ChannelOption(label3, chansChunk3);
            } else {
                channelOption4 = new ChannelOption("error", "-1");
            }
            options160.add(channelOption4);
        }
        this.ht160Options = ChannelOption.toMap(options160);
        // Drops the entries labelled "error", then keeps those whose main channel is in the allowed set
        LinkedHashMap errorOptions40 = new LinkedHashMap();
        for (Map.Entry<String, String> t : this.ht40Options.entrySet()) {
            if (!Intrinsics.areEqual("error", t.getKey())) {
                errorOptions40.put(t.getKey(), t.getValue());
            }
        }
        LinkedHashMap allowedOptions40 = new LinkedHashMap();
        for (Map.Entry t2 : (Set<Map.Entry>) errorOptions40.entrySet()) {
            // parseInt expects a plain decimal value. Anything else throws NumberFormatException
            // and aborts construction.
            if (channelsHt40.contains(Integer.parseInt((String) t2.getValue()))) {
                allowedOptions40.put(t2.getKey(), t2.getValue());
            }
        }
        Set keySet = allowedOptions40.keySet();
        // Labels are ordered by the number before their first space, so "37 (...)" comes after "5
        // (...)", where a plain string sort would put it before.
        this.ht40Channels = CollectionsKt.sortedWith(keySet,new LabelSetComparator40());
        LinkedHashMap errorOptions80 = new LinkedHashMap();
        for (Map.Entry t3 : (Set<Map.Entry>) this.ht80Options.entrySet()) {
            if (!Intrinsics.areEqual("error", (String) t3.getKey())) {
                errorOptions80.put(t3.getKey(), t3.getValue());
            }
        }
        LinkedHashMap allowedOptions80 = new LinkedHashMap();
        for (Map.Entry t4 : (Set<Map.Entry>) errorOptions80.entrySet()) {
            if (channelsHt80.contains(Integer.parseInt((String) t4.getValue()))) {
                allowedOptions80.put(t4.getKey(), t4.getValue());
            }
        }
        Set keySet2 = allowedOptions80.keySet();
        this.ht80Channels = CollectionsKt.sortedWith(keySet2,new LabelSetComparator80());
        LinkedHashMap errorOptions160 = new LinkedHashMap();
        for (Map.Entry<String, String> t5 : this.ht160Options.entrySet()) {
            if (!Intrinsics.areEqual("error", t5.getKey())) {
                errorOptions160.put(t5.getKey(), t5.getValue());
            }
        }
        LinkedHashMap allowedOptions160 = new LinkedHashMap();
        for (Map.Entry t6 : (Set<Map.Entry>) errorOptions160.entrySet()) {
            if (channelsHt160.contains(Integer.parseInt((String) t6.getValue()))) {
                allowedOptions160.put(t6.getKey(), t6.getValue());
            }
        }
        Set keySet3 = allowedOptions160.keySet();
        this.ht160Channels = CollectionsKt.sortedWith(keySet3,new LabelSetComparator160());
    }

    static {
        // channelsHt80 is allChannels without 229, and channelsHt160 keeps every second entry
        // starting at 5.
        allChannels = SetsKt.setOf(new Integer[]{5, 21, 37, 53, 69, 85, 101, 117, 133, 149, 165, 181, 197, 213, 229});
        channelsHt40 = SetsKt.setOf(new Integer[]{5, 21, 37, 53, 69, 85, 101, 117, 133, 149, 165, 181, 197, 213, 229});
        channelsHt80 = SetsKt.setOf(new Integer[]{5, 21, 37, 53, 69, 85, 101, 117, 133, 149, 165, 181, 197, 213});
        channelsHt160 = SetsKt.setOf(new Integer[]{5, 37, 69, 101, 133, 165, 197});
        channelsHt160Alt = SetsKt.setOf(new Integer[]{5, 37, 69, 101, 133, 165, 197});
    }

    @Override
    public final List<String> channelsFor(String htMode) {
        Intrinsics.checkNotNullParameter(htMode, "htMode");
        // The cases are the String hash codes of "20", "40", "80" and "160". equals then confirms
        // the match, so another string with a colliding hash falls through to the empty result.
        switch (htMode.hashCode()) {
            case 1598:
                if (htMode.equals("20")) {
                    return this.ht20Channels;
                }
                break;
            case 1660:
                if (htMode.equals("40")) {
                    // Unlike sortedChannelsFor, these lists come from the unfiltered option maps.
                    // Any "error" label is therefore included, and because it parses to 0 it sorts
                    // first.
                    return CollectionsKt.sortedWith(this.ht40Options.keySet(),new LabelComparator40());
                }
                break;
            case 1784:
                if (htMode.equals("80")) {
                    return CollectionsKt.sortedWith(this.ht80Options.keySet(),new LabelComparator80());
                }
                break;
            case 48811:
                if (htMode.equals("160")) {
                    return CollectionsKt.sortedWith(this.ht160Options.keySet(),new LabelComparator160());
                }
                break;
        }
        // Any other mode, including an empty string, gets an immutable empty list.
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<String> getHt20Modes() {
        return this.ht20Modes;
    }

    @Override
    public final List<Float> getBandwidths() {
        return this.bandwidths;
    }

    /**
     * Returns the option maps themselves for "40", "80" or "160". There is no HT20 map, so "20"
     * and any other mode give an empty map. This method has no null check, so a null mode throws
     * on hashCode.
     */
    public final Map<String, String> optionsFor(String htMode) {
        switch (htMode.hashCode()) {
            case 1660:
                if (htMode.equals("40")) {
                    return this.ht40Options;
                }
                break;
            case 1784:
                if (htMode.equals("80")) {
                    return this.ht80Options;
                }
                break;
            case 48811:
                if (htMode.equals("160")) {
                    return this.ht160Options;
                }
                break;
        }
        return MapsKt.emptyMap();
    }

    /**
     * Returns the lists filtered and sorted in the constructor. For "20" it gives the full static
     * channel list as strings, whereas channelsFor("20") gives the country's indoor or outdoor
     * HT20 channels.
     */
    public final List<String> sortedChannelsFor(String htMode) {
        Intrinsics.checkNotNullParameter(htMode, "htMode");
        switch (htMode.hashCode()) {
            case 1598:
                if (htMode.equals("20")) {
                    return this.allChannelStrings;
                }
                break;
            case 1660:
                if (htMode.equals("40")) {
                    return this.ht40Channels;
                }
                break;
            case 1784:
                if (htMode.equals("80")) {
                    return this.ht80Channels;
                }
                break;
            case 48811:
                if (htMode.equals("160")) {
                    return this.ht160Channels;
                }
                break;
        }
        return EmptyList.INSTANCE;
    }
}
