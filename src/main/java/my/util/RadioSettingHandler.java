/*
 * Builds the option lists and current-value labels for a per-device radio settings screen covering
 * 2.4, 5 and 6 GHz radios, where each device may override network-wide values. The constructor
 * sets up the override flags, feeds the available channels into CountryRadioSetting, and then
 * builds every menu from that country data and from the channel-group JSON. Getters combine the
 * network and device objects into display strings. Setters turn a menu index back into a field on
 * the device object: index 0 means inherit (null), and where an Auto entry exists, index 1 means
 * Auto (0). getRadio and getRadioList then hand those same device objects, or stripped copies of
 * them, to the caller, so the device objects are shared, mutable state across all calls.
 */
package my.util;

import android.content.Context;

import app.channel.ChannelSettings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.RadioInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import my.data.CountryRadioSetting;

public class RadioSettingHandler {

    /**
     * Picks the indoor or outdoor 5 GHz channel sets when green mode is on, and is passed to the
     * DFS check and to the 6 GHz channel builder.
     */
    private final boolean isIndoor;

    /**
     * Network-wide values: shown inside the network-wide label as the inherited default, and used
     * for display whenever the device does not override or leaves a field null.
     */
    private final NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio24;
    private final NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio5;
    private final NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio6;

    /**
     * Per-device values, changed in place by the setters: a null field means inherit the network
     * value, and a channel or tx power of 0 means Auto; these objects themselves are returned by
     * getRadio and getRadioList when override is on.
     */
    private final NetworkDeviceAp.DeviceRadioInfo deviceRadio24;
    private final NetworkDeviceAp.DeviceRadioInfo deviceRadio5;
    private final NetworkDeviceAp.DeviceRadioInfo deviceRadio6;

    /**
     * Fixed at construction; it chooses between the no-green and the indoor/outdoor 5 GHz channel
     * sets for every width.
     */
    private final boolean isGreenMode5;

    private final CountryRadioSetting mRadioSetting;
    private final JsonObject channelGroupObject;

    /**
     * Local copies of each device's is_override; the setOverrideRadio setters keep this flag and
     * the device field in step.
     */
    private boolean isOverrideRadio24 = false;
    private boolean isOverrideRadio5 = false;
    private boolean isOverrideRadio6 = false;

    private final String textAuto;
    private final String textEnabled;
    private final String textDisabled;
    private final String textNotOverride;

    /**
     * Menu arrays whose entry 0 is always the wrapped network-wide value; the setters rely on that
     * position meaning inherit.
     */
    private String[] channel24Array;
    private String[] txPower24Array;
    private String[] txPower5Array;
    private String[] txPower6Array;
    private String[] bitrate24Array;
    private String[] bitrate5Array;
    private String[] bitrate6Array;
    private String[] channel5Ht20Array;
    /**
     * Keys are range labels such as "(36-48)" or "(52-64) (DFS)", built from the first and last
     * channels of a group; values are that group's main channel as a string.
     */
    private final Map<String, String> channel5Ht40Map = new HashMap<>();
    private final Map<String, String> channel5Ht80Map = new HashMap<>();
    private final Map<String, String> channel5Ht160Map = new HashMap<>();
    private String[] channel6Ht20Array;
    private final Map<String, String> channel6Ht40Map = new HashMap<>();
    private final Map<String, String> channel6Ht80Map = new HashMap<>();
    private final Map<String, String> channel6Ht160Map = new HashMap<>();
    private String[] disallow24Array;
    private String[] disallow5Array;
    private String[] disallow6Array;
    private String[] htMode24Array;
    private String[] htMode5Array;
    private String[] htMode6Array;

    /**
     * Upper bounds for the client-limit editor: initMenu resets them by model and setClientLimit
     * can later replace them per radio.
     */
    private int maxClientLimit24 = 127;
    private int maxClientLimit5 = 127;

    /**
     * Public and mutable, but only read at construction to decide whether the 6 GHz channel lists
     * and maps are built; when false, channel6Ht20Array stays null.
     */
    public boolean isSupport6g;

    /**
     * The 2.4 and 5 GHz network and device objects must be non-null because they are dereferenced
     * unguarded; the 6 GHz pair may be null, which disables 6 GHz support.
     */
    public RadioSettingHandler(
            Context context,
            String model,
            boolean isIndoor,
            List<String> channelList,
            NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio24,
            NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio5,
            NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio6,
            NetworkDeviceAp.DeviceRadioInfo deviceRadio24,
            NetworkDeviceAp.DeviceRadioInfo deviceRadio5,
            NetworkDeviceAp.DeviceRadioInfo deviceRadio6,
            CountryRadioSetting radioSetting,
            JsonObject channelGroup
    ) {
        this.isIndoor = isIndoor;
        this.networkRadio24 = networkRadio24;
        this.networkRadio5 = networkRadio5;
        this.networkRadio6 = networkRadio6;
        this.deviceRadio24 = deviceRadio24;
        this.deviceRadio5 = deviceRadio5;
        this.deviceRadio6 = deviceRadio6;
        mRadioSetting = radioSetting;
        channelGroupObject = channelGroup;

        // Device green-mode value wins, then the network value, then false when both are null.
        isGreenMode5 = Optional.ofNullable(deviceRadio5.isGreenMode).orElseGet(() -> Optional.ofNullable(networkRadio5.isGreenMode).orElse(false));

        // 6 GHz needs the global config flag, country support and both 6 GHz radio objects; if any
        // is missing, no 6 GHz channel lists are built.
        isSupport6g = EzmConfigs.device_support6G && mRadioSetting.checkCountrySupport6g() && networkRadio6 != null && deviceRadio6 != null;

        // Labels are read before initMenu runs, because wrapOverride and the Auto entries used
        // while building the menus depend on them.
        textAuto = context.getString(R.string.Auto);
        textEnabled = context.getString(R.string.Enabled);
        textDisabled = context.getString(R.string.Disabled);
        textNotOverride = context.getString(R.string.Network_wide);

        // Must run before initMenu, which reads every channel and width set from mRadioSetting;
        // the HashSet drops duplicate channels from the input list.
        radioSetting.init(new HashSet<>(channelList));

        initOverrideValue();
        initMenu(model);
    }

    /**
     * Reads each radio's override flag, with null treated as false, and fills a missing device
     * isEnable from the network value, so the enable state the device starts with is the effective
     * one.
     */
    private void initOverrideValue() {

        isOverrideRadio24 = Optional.ofNullable(deviceRadio24.is_override).orElse(false);
        if (deviceRadio24.isEnable == null) {
            deviceRadio24.isEnable = networkRadio24.isEnable;
        }

        isOverrideRadio5 = Optional.ofNullable(deviceRadio5.is_override).orElse(false);
        if (deviceRadio5.isEnable == null) {
            deviceRadio5.isEnable = networkRadio5.isEnable;
        }

        // 6 GHz is guarded on both objects; Boolean.TRUE.equals treats a null is_override as
        // false.
        isOverrideRadio6 = deviceRadio6 != null && Boolean.TRUE.equals(deviceRadio6.is_override);
        if (deviceRadio6 != null && deviceRadio6.isEnable == null && networkRadio6 != null) {
            deviceRadio6.isEnable = networkRadio6.isEnable;
        }
    }

    /**
     * Turns a group menu label back into a map key. For example, "44 (36-48)" splits into two
     * parts and yields "(36-48)", while "100 (100-112) (DFS)" has three parts and yields
     * "(100-112) (DFS)". The label must contain at least one space, or the index 1 access fails.
     */
    private String convertRange(String txt) {
        String[] arr = txt.split(" ");
        if (arr.length > 2) {
            return txt.split(" ")[1] + " (DFS)";
        }
        return txt.split(" ")[1];
    }

    private void initMenu(String model) {
        initChannel5GMenu();
        if (isSupport6g) {
            initChannel6GMenu();
        }

        // 2.4 GHz channel menu: the wrapped network channel (with "0" shown as Auto), then Auto,
        // then each HT20 channel from the country data.
        List<String> list = new ArrayList<>();
        String channel24Value = networkRadio24.channel;
        if (channel24Value.equals("0")) {
            channel24Value = textAuto;
        }
        list.add(wrapOverride(channel24Value));
        list.add(textAuto);
        for (int i : mRadioSetting.getCH2GHT20()) {
            list.add(String.valueOf(i));
        }
        channel24Array = list.toArray(new String[0]);

        list = new ArrayList<>();
        // Requires a non-null network txPower; the string "0" stands for Auto.
        String txPower24Value = networkRadio24.txPower.toString();
        if (txPower24Value.equals("0")) {
            txPower24Value = textAuto;
        }
        list.add(wrapOverride(txPower24Value));
        list.add(textAuto);
        // Entry index n (n ≥ 2) is (n-1) dBm, which matches the index-minus-one arithmetic in
        // setTxPower24/5/6; setTxPowerLimit may later rebuild the menu with a different top value.
        for (int i = 1; i <= 28; i++) {
            list.add(i + "dBm");
        }
        txPower24Array = list.toArray(new String[0]);

        String txPower5Value = networkRadio5.txPower.toString();
        if (txPower5Value.equals("0")) {
            txPower5Value = textAuto;
        }
        // Reuses the same list with only the header changed; toArray made a fresh array, so
        // txPower24Array keeps its 2.4 GHz header.
        list.set(0, wrapOverride(txPower5Value));
        txPower5Array = list.toArray(new String[0]);

        // String.valueOf on a float gives "6.0" or "5.5", and removing ".0" turns 6.0 into "6"
        // while leaving 5.5 as "5.5".
        bitrate24Array = new String[]{wrapOverride(String.valueOf(networkRadio24.minBitrate).replace(".0", "")),
                "1Mbps", "2Mbps", "5.5Mbps", "6Mbps", "9Mbps", "11Mbps", "12Mbps", "18Mbps", "24Mbps"};

        bitrate5Array = new String[]{wrapOverride(String.valueOf(networkRadio5.minBitrate).replace(".0", "")),
                "6Mbps", "9Mbps", "12Mbps", "18Mbps", "24Mbps"};

        // The width lists are copied so removing 160 does not touch mRadioSetting's lists; 160 MHz
        // stays for 5 GHz only when the model string matches the one checked.
        List<Integer> ht24List = new ArrayList<>(mRadioSetting.getHT2G());
        List<Integer> ht5List = new ArrayList<>(mRadioSetting.getHT5G());
        int idx = ht5List.indexOf(160);
        if (!model.toLowerCase().contains("ews356") && idx > -1) {
            ht5List.remove(idx);
        }

        // Each width menu starts with the wrapped network width, such as the network-wide label
        // around "80MHz", followed by every allowed width.
        htMode24Array = getHtModeList(ht24List, networkRadio24.channelWidth + "MHz");
        htMode5Array = getHtModeList(ht5List, networkRadio5.channelWidth + "MHz");
        List<Integer> ht6List = new ArrayList<>(mRadioSetting.getHT6G());
        if (networkRadio6 != null) {
            htMode6Array = getHtModeList(ht6List, networkRadio6.channelWidth + "MHz");
        }

        // The default client-limit ceiling depends on the model string: 512 for the two matched
        // models, otherwise 127.
        int defClientLimit;
        if (model.toLowerCase().contains("ecw220") || model.toLowerCase().contains("ecw260")) {
            defClientLimit = 512;
        } else {
            defClientLimit = 127;
        }
        maxClientLimit24 = defClientLimit;
        maxClientLimit5 = defClientLimit;

        // Each disallow menu is ordered inherit, Enabled, Disabled, and setDiscard11ABG24/5 depend
        // on that order.
        disallow24Array = new String[]{wrapOverride(networkRadio24.isDiscardABG ? textEnabled : textDisabled), textEnabled, textDisabled};
        disallow5Array = new String[]{wrapOverride(networkRadio5.isDiscardABG ? textEnabled : textDisabled), textEnabled, textDisabled};

        // Without a 6 GHz network radio, the 6 GHz tx power, bitrate and disallow menus stay null
        // and their getters return null.
        if (networkRadio6 == null) {
            return;
        }
        String txPower6Value = networkRadio6.txPower.toString();
        if (txPower6Value.equals("0")) {
            txPower6Value = textAuto;
        }
        // The list still holds the 1..28 dBm entries with the 5 GHz header; overwriting position 0
        // does not affect txPower5Array, which was already copied out.
        list.set(0, wrapOverride(txPower6Value));
        txPower6Array = list.toArray(new String[0]);
        bitrate6Array = new String[]{wrapOverride(String.valueOf(networkRadio6.minBitrate).replace(".0", "")),
                "6Mbps", "9Mbps", "12Mbps", "18Mbps", "24Mbps"};
        // A null network isDiscardABG is shown as Disabled.
        disallow6Array = new String[]{wrapOverride(networkRadio6.isDiscardABG != null && networkRadio6.isDiscardABG ? textEnabled : textDisabled), textEnabled, textDisabled};
    }

    private void initChannel5GMenu() {
        // opt says whether DFS channels are allowed here: when true, they are kept and labelled "
        // (DFS)"; when false, they are removed from every width's set.
        boolean opt = mRadioSetting.hasDfsType(isIndoor);
        Set<Integer> dfs = mRadioSetting.getCH5GDfs();
        Set<Integer> ht20;
        // No green mode uses one set for all placements; green mode picks the indoor or outdoor
        // set.
        if (!isGreenMode5) {
            ht20 = mRadioSetting.getCH5GHT20NoGreen();
        } else {
            if (isIndoor) {
                ht20 = mRadioSetting.getCH5GHT20Indoor();
            } else {
                ht20 = mRadioSetting.getCH5GHT20Outdoor();
            }
        }
        // DFS channels are removed from the set returned by mRadioSetting for this width.
        if (!opt) {
            for (Integer integer : dfs) {
                ht20.remove(integer);
            }
        }
        List<String> tempList = new ArrayList<>();
        for (int i : ht20) {
            String tmp = String.valueOf(i);
            if (opt && dfs.contains(i)) {
                tmp += " (DFS)";
            }
            tempList.add(tmp);
        }
        // The lexical sort is followed by sort(), which orders the labels by channel number, so
        // "36" comes before "100".
        Collections.sort(tempList);
        channel5Ht20Array = sort(tempList.toArray(new String[0]));

        // The same local is reused for every width below; each width's set is cleared after use
        // before the next set is fetched.
        ht20.clear();

        if (!isGreenMode5) {
            ht20 = mRadioSetting.getCH5GHT40NoGreen();
        } else {
            if (isIndoor) {
                ht20 = mRadioSetting.getCH5GHT40Indoor();
            } else {
                ht20 = mRadioSetting.getCH5GHT40Outdoor();
            }
        }
        if (!opt) {
            for (Integer integer : dfs) {
                ht20.remove(integer);
            }
        }

        // Each listed channel must have an entry in channelGroupObject with an "ht40" object
        // holding a "chans" array and a "main" number; a missing key makes the chained lookup
        // fail. The label spans the first to last entry of chans, for example "(36-48)".
        for (int ch : ht20) {
            JsonObject item = channelGroupObject.getAsJsonObject(String.valueOf(ch)).getAsJsonObject("ht40");
            JsonArray chans = item.getAsJsonArray("chans");
            String str = "(" + chans.get(0).getAsInt() + "-" + chans.get(chans.size() - 1).getAsInt() + ")";
            // Only the group's first channel decides the DFS tag.
            if (opt && dfs.contains(chans.get(0).getAsInt())) {
                str += " (DFS)";
            }
            // Two groups that produce the same label collapse into one entry, and the later main
            // channel wins.
            channel5Ht40Map.put(str, String.valueOf(item.get("main").getAsInt()));
        }
        ht20.clear();

        if (!isGreenMode5) {
            ht20 = mRadioSetting.getCH5GHT80NoGreen();
        } else {
            if (isIndoor) {
                ht20 = mRadioSetting.getCH5GHT80Indoor();
            } else {
                ht20 = mRadioSetting.getCH5GHT80Outdoor();
            }
        }
        if (!opt) {
            for (Integer integer : dfs) {
                ht20.remove(integer);
            }
        }

        for (int ch : ht20) {
            JsonObject item = channelGroupObject.getAsJsonObject(String.valueOf(ch)).getAsJsonObject("ht80");
            JsonArray chans = item.getAsJsonArray("chans");
            String str = "(" + chans.get(0).getAsInt() + "-" + chans.get(chans.size() - 1).getAsInt() + ")";
            if (opt && dfs.contains(chans.get(0).getAsInt())) {
                str += " (DFS)";
            }
            channel5Ht80Map.put(str, String.valueOf(item.get("main").getAsInt()));
        }
        ht20.clear();

        if (!isGreenMode5) {
            ht20 = mRadioSetting.getCH5GHT160NoGreen();
        } else {
            if (isIndoor) {
                ht20 = mRadioSetting.getCH5GHT160Indoor();
            } else {
                ht20 = mRadioSetting.getCH5GHT160Outdoor();
            }
        }
        if (!opt) {
            for (Integer integer : dfs) {
                ht20.remove(integer);
            }
        }

        for (int ch : ht20) {
            JsonObject item = channelGroupObject.getAsJsonObject(String.valueOf(ch)).getAsJsonObject("ht160");
            JsonArray chans = item.getAsJsonArray("chans");
            String str = "(" + chans.get(0).getAsInt() + "-" + chans.get(chans.size() - 1).getAsInt() + ")";
            if (opt && dfs.contains(chans.get(0).getAsInt())) {
                str += " (DFS)";
            }
            channel5Ht160Map.put(str, String.valueOf(item.get("main").getAsInt()));
        }
    }

    /**
     * 6 GHz channel lists and group maps are built by ChannelSettings from the same country data
     * and channel-group JSON; width keys are plain numbers such as "40".
     */
    private void initChannel6GMenu() {
        ChannelSettings channelSettings = new ChannelSettings(isIndoor, mRadioSetting, channelGroupObject);

        channel6Ht20Array = channelSettings.channelsFor("20").toArray(new String[0]);
        channel6Ht40Map.putAll(channelSettings.optionsFor("40"));
        channel6Ht80Map.putAll(channelSettings.optionsFor("80"));
        channel6Ht160Map.putAll(channelSettings.optionsFor("160"));
    }

    // Orders channel labels such as "36 (DFS)" or "(36-48)" by their first channel number
    private static int compareChannelNumbers(String s1, String s2) {
        // Removes the DFS tag, keeps the part before "-" and drops "(", so "(36-48) (DFS)" becomes
        // "36" and "149 (DFS)" becomes "149".
        String tmp1 = s1.replace(" (DFS)", "").split("-")[0].replace("(", "");
        String tmp2 = s2.replace(" (DFS)", "").split("-")[0].replace("(", "");

        return Integer.parseInt(tmp1) - Integer.parseInt(tmp2);
    }

    /**
     * Maps a chosen 5 GHz menu label back to the channel number to store. Auto gives 0, an HT20
     * label gives its number, and a group label gives its main channel from the width's map. An
     * unmatched label or a parse error also gives 0, the same value as Auto.
     */
    private int convert5gRangeToValue(String ht, String value) {

        HT_MODE_5G htMode;
        // The width is picked by substring, testing "20" first; a string matching none of "20",
        // "40" or "80", such as "160MHz", falls through to HT_160.
        if (ht.contains("20")) {
            htMode = HT_MODE_5G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_5G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_5G.HT_80;
        } else {
            htMode = HT_MODE_5G.HT_160;
        }

        if (value.equals(textAuto)) {
            return 0;
        }
        try {
            String str;
            switch (htMode) {
                case HT_20:
                    // HT20 menu entries can carry " (DFS)", so the tag is removed before parsing;
                    // for example, "52 (DFS)" gives 52.
                    return Integer.parseInt(value.replace(" (DFS)", ""));
                case HT_40:
                    // Group labels arrive as "main (first-last)[ (DFS)]", and convertRange reduces
                    // them to the map key.
                    str = convertRange(value);
                    if (channel5Ht40Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel5Ht40Map.get(str)));
                    }
                    break;
                case HT_80:
                    str = convertRange(value);
                    if (channel5Ht80Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel5Ht80Map.get(str)));
                    }
                    break;
                case HT_160:
                    str = convertRange(value);
                    if (channel5Ht160Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel5Ht160Map.get(str)));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * 6 GHz version of convert5gRangeToValue; here an HT20 label is parsed as it is, with no DFS
     * tag removed.
     */
    private int convert6gRangeToValue(String ht, String value) {

        HT_MODE_6G htMode;
        if (ht.contains("20")) {
            htMode = HT_MODE_6G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_6G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_6G.HT_80;
        } else {
            htMode = HT_MODE_6G.HT_160;
        }

        if (value.equals(textAuto)) {
            return 0;
        }
        try {
            String str;
            switch (htMode) {
                case HT_20:
                    return Integer.parseInt(value);
                case HT_40:
                    str = convertRange(value);
                    if (channel6Ht40Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel6Ht40Map.get(str)));
                    }
                    break;
                case HT_80:
                    str = convertRange(value);
                    if (channel6Ht80Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel6Ht80Map.get(str)));
                    }
                    break;
                case HT_160:
                    str = convertRange(value);
                    if (channel6Ht160Map.containsKey(str)) {
                        return Integer.parseInt(Objects.requireNonNull(channel6Ht160Map.get(str)));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Reverse of convert5gRangeToValue for display: "0" gives Auto, an HT20 channel is returned
     * unchanged, and a group channel gives the range label of the first map entry whose main
     * channel equals it. If no entry matches, the result is Auto.
     */
    private String convert5gValueToRange(String ht, String value) {
        HT_MODE_5G htMode;
        if (ht.contains("20")) {
            htMode = HT_MODE_5G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_5G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_5G.HT_80;
        } else {
            htMode = HT_MODE_5G.HT_160;
        }

        if (value.equals("0")) {
            return textAuto;
        }

        String channel = textAuto;

        try {
            switch (htMode) {
                case HT_20:
                    return value;
                case HT_40:
                    // Linear search over the map values; map iteration order is not defined, so if
                    // two labels share a main channel, either one may be returned.
                    for (Map.Entry<String, String> i : channel5Ht40Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
                case HT_80:
                    for (Map.Entry<String, String> i : channel5Ht80Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
                case HT_160:
                    for (Map.Entry<String, String> i : channel5Ht160Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * 6 GHz version of convert5gValueToRange, looking up the 6 GHz group maps instead.
     */
    private String convert6gValueToRange(String ht, String value) {
        HT_MODE_6G htMode;
        if (ht.contains("20")) {
            htMode = HT_MODE_6G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_6G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_6G.HT_80;
        } else {
            htMode = HT_MODE_6G.HT_160;
        }

        if (value.equals("0")) {
            return textAuto;
        }

        String channel = textAuto;

        try {
            switch (htMode) {
                case HT_20:
                    return value;
                case HT_40:
                    for (Map.Entry<String, String> i : channel6Ht40Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
                case HT_80:
                    for (Map.Entry<String, String> i : channel6Ht80Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
                case HT_160:
                    for (Map.Entry<String, String> i : channel6Ht160Map.entrySet()) {
                        if (i.getValue().equals(value)) {
                            channel = i.getKey();
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * Produces "main label" entries such as "44 (36-48)", ordered by first channel number;
     * convertRange later splits these back into the map key.
     */
    private String[] getChannelGroupArray(Map<String, String> map) {
        List<String> list = new ArrayList<>();
        for (String i : sort(map.keySet().toArray(new String[0]))) {
            list.add(map.get(i) + " " + i);
        }
        return list.toArray(new String[0]);
    }

    /**
     * The result is one longer than the list: entry 0 is the wrapped current value, followed by
     * each width with "MHz" appended.
     */
    private String[] getHtModeList(List<Integer> list, String currentValue) {
        String[] arr = new String[list.size() + 1];
        arr[0] = wrapOverride(currentValue);
        for (int i = 0; i < list.size(); i++) {
            arr[i + 1] = list.get(i) + "MHz";
        }
        return arr;
    }

    /**
     * Sorts the given array in place and returns the same array.
     */
    private String[] sort(String[] list) {
        Arrays.sort(list, RadioSettingHandler::compareChannelNumbers);
        return list;
    }

    /**
     * Puts the network-wide label in front and the inherited value in parentheses; menu entry 0
     * and the inherited displays all use this form.
     */
    private String wrapOverride(String text) {
        return textNotOverride + " (" + text + ")";
    }

    /**
     * Updates both the local flag and the device object's is_override, because getters read the
     * flag while the saved object carries the field.
     */
    public void setOverrideRadio24(boolean isOverrideRadio24) {
        this.isOverrideRadio24 = isOverrideRadio24;
        deviceRadio24.is_override = isOverrideRadio24;
    }

    public void setOverrideRadio5(boolean isOverrideRadio5) {
        this.isOverrideRadio5 = isOverrideRadio5;
        deviceRadio5.is_override = isOverrideRadio5;
    }

    /**
     * deviceRadio6 must be non-null here.
     */
    public void setOverrideRadio6(boolean isOverrideRadio6) {
        this.isOverrideRadio6 = isOverrideRadio6;
        deviceRadio6.is_override = isOverrideRadio6;
    }

    /**
     * With override on and a device channel set, the device value is shown plainly. Otherwise the
     * network value is shown, wrapped when override is on: override on with a null device channel
     * and network channel "6" gives the network-wide label around "6".
     */
    public String getChannel24() {
        String ch = null;
        if (isOverrideRadio24 && deviceRadio24.channel != null) {
            if (deviceRadio24.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = deviceRadio24.channel;
            }
        } else {
            if (networkRadio24.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = networkRadio24.channel;
            }
            if (isOverrideRadio24) {
                ch = wrapOverride(ch);
            }
        }
        return ch;
    }

    /**
     * Group widths show the channel followed by its range. For example, device channel "44" at
     * 40MHz becomes "44 (36-48)", matching the menu entry format; at 20MHz the lookup returns "44"
     * unchanged, so no prefix is added.
     */
    public String getChannel5(String channelWidth) {
        String ch = null;
        if (isOverrideRadio5 && deviceRadio5.channel != null) {
            if (deviceRadio5.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = convert5gValueToRange(channelWidth, deviceRadio5.channel);
                if (!ch.equals(deviceRadio5.channel)) {
                    ch = deviceRadio5.channel + " " + ch;
                }
            }
        } else {
            if (networkRadio5.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = convert5gValueToRange(channelWidth, networkRadio5.channel);
                if (!ch.equals(networkRadio5.channel)) {
                    ch = networkRadio5.channel + " " + ch;
                }
            }
            if (isOverrideRadio5) {
                ch = wrapOverride(ch);
            }
        }
        return ch;
    }

    /**
     * Uses the 6 GHz lookup and shows the result without a channel prefix; networkRadio6 must be
     * non-null whenever the device value is not used.
     */
    public String getChannel6(String ch5GWidth) {
        String ch = null;
        if (isOverrideRadio6 && deviceRadio6.channel != null) {
            if (deviceRadio6.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = convert6gValueToRange(ch5GWidth, deviceRadio6.channel);
            }
        } else {
            if (networkRadio6.channel.equals("0")) {
                ch = textAuto;
            } else {
                ch = convert6gValueToRange(ch5GWidth, networkRadio6.channel);
            }
            if (isOverrideRadio6) {
                ch = wrapOverride(ch);
            }
        }
        return ch;
    }

    /**
     * Comparing the Integer with 0 unboxes it, so a null network txPower fails on the network
     * path; 0 is shown as Auto and any other value gets "dBm".
     */
    public String getTxPower24() {
        String txPower = null;
        if (isOverrideRadio24 && deviceRadio24.txPower != null) {
            if (deviceRadio24.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = deviceRadio24.txPower + "dBm";
            }
        } else {
            if (networkRadio24.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = networkRadio24.txPower + "dBm";
            }
            if (isOverrideRadio24) {
                txPower = wrapOverride(txPower);
            }
        }
        return txPower;
    }

    public String getTxPower5() {
        String txPower = null;
        if (isOverrideRadio5 && deviceRadio5.txPower != null) {
            if (deviceRadio5.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = deviceRadio5.txPower + "dBm";
            }
        } else {
            if (networkRadio5.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = networkRadio5.txPower + "dBm";
            }
            if (isOverrideRadio5) {
                txPower = wrapOverride(txPower);
            }
        }
        return txPower;
    }

    /**
     * networkRadio6 and its txPower must be non-null whenever the device value is not used.
     */
    public String getTxPower6() {
        String txPower = null;
        if (isOverrideRadio6 && deviceRadio6.txPower != null) {
            if (deviceRadio6.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = deviceRadio6.txPower + "dBm";
            }
        } else {
            if (networkRadio6.txPower == 0) {
                txPower = textAuto;
            } else {
                txPower = networkRadio6.txPower + "dBm";
            }
            if (isOverrideRadio6) {
                txPower = wrapOverride(txPower);
            }
        }
        return txPower;
    }

    /**
     * Same float formatting as the menu: 5.5 gives "5.5Mbps" and 6.0 gives "6Mbps".
     */
    public String getBitrate24() {
        String bitrate = null;
        if (isOverrideRadio24 && deviceRadio24.minBitrate != null) {
            bitrate = String.valueOf(deviceRadio24.minBitrate).replace(".0", "") + "Mbps";
        } else {
            bitrate = String.valueOf(networkRadio24.minBitrate).replace(".0", "") + "Mbps";
            if (isOverrideRadio24) {
                bitrate = wrapOverride(bitrate);
            }
        }
        return bitrate;
    }

    public String getBitrate5() {
        String bitrate = null;
        if (isOverrideRadio5 && deviceRadio5.minBitrate != null) {
            bitrate = String.valueOf(deviceRadio5.minBitrate).replace(".0", "") + "Mbps";
        } else {
            bitrate = String.valueOf(networkRadio5.minBitrate).replace(".0", "") + "Mbps";
            if (isOverrideRadio5) {
                bitrate = wrapOverride(bitrate);
            }
        }
        return bitrate;
    }

    /**
     * Always the network limit in wrapped form, for showing the inherited choice next to a device
     * value.
     */
    public String getClientLimit24NetworkDisplayValue() {
        return wrapOverride(String.valueOf(networkRadio24.clientLimit));
    }

    /**
     * Effective limit: the device value only when override is on and a value is set, otherwise the
     * network value.
     */
    public int getClientLimit24Value() {
        if (isOverrideRadio24 && deviceRadio24.clientLimit != null) {
            return deviceRadio24.clientLimit;
        }
        return networkRadio24.clientLimit;
    }

    public String getClientLimit5NetworkDisplayValue() {
        return wrapOverride(String.valueOf(networkRadio5.clientLimit));
    }

    public int getClientLimit5Value() {
        if (isOverrideRadio5 && deviceRadio5.clientLimit != null) {
            return deviceRadio5.clientLimit;
        }
        return networkRadio5.clientLimit;
    }

    /**
     * True only when overriding and a device limit exists; a null device limit means inherit even
     * while override is on.
     */
    public boolean isClientLimit24Override() {
        return isOverrideRadio24 && deviceRadio24.clientLimit != null;
    }

    public boolean isClientLimit5Override() {
        return isOverrideRadio5 && deviceRadio5.clientLimit != null;
    }

    /**
     * A null device value falls back to the network flag, which is unboxed and so must be non-null
     * on that path.
     */
    public String getDisallow11ABG24() {
        String discard = null;
        if (isOverrideRadio24 && deviceRadio24.isDiscardABG != null) {
            if (deviceRadio24.isDiscardABG) {
                discard = textEnabled;
            } else {
                discard = textDisabled;
            }
        } else {
            if (networkRadio24.isDiscardABG) {
                discard = textEnabled;
            } else {
                discard = textDisabled;
            }
            if (isOverrideRadio24) {
                discard = wrapOverride(discard);
            }
        }
        return discard;
    }

    public String getDisallow11ABG5() {
        String discard = null;
        if (isOverrideRadio5 && deviceRadio5.isDiscardABG != null) {
            if (deviceRadio5.isDiscardABG) {
                discard = textEnabled;
            } else {
                discard = textDisabled;
            }
        } else {
            if (networkRadio5.isDiscardABG) {
                discard = textEnabled;
            } else {
                discard = textDisabled;
            }
            if (isOverrideRadio5) {
                discard = wrapOverride(discard);
            }
        }
        return discard;
    }

    /**
     * Widths are shown with "MHz" appended; a null device width inherits the network value,
     * wrapped when override is on.
     */
    public String getChannelWidth24() {
        String channelWidth = null;
        if (isOverrideRadio24 && deviceRadio24.channelWidth != null) {
            channelWidth = deviceRadio24.channelWidth + "MHz";
        } else {
            channelWidth = networkRadio24.channelWidth + "MHz";
            if (isOverrideRadio24) {
                channelWidth = wrapOverride(channelWidth);
            }
        }
        return channelWidth;
    }

    public String getChannelWidth5() {
        String channelWidth = null;
        if (isOverrideRadio5 && deviceRadio5.channelWidth != null) {
            channelWidth = deviceRadio5.channelWidth + "MHz";
        } else {
            channelWidth = networkRadio5.channelWidth + "MHz";
            if (isOverrideRadio5) {
                channelWidth = wrapOverride(channelWidth);
            }
        }
        return channelWidth;
    }

    /**
     * Needs networkRadio6 whenever the device value is not used.
     */
    public String getChannelWidth6() {
        String channelWidth = null;
        if (isOverrideRadio6 && deviceRadio6.channelWidth != null) {
            channelWidth = deviceRadio6.channelWidth + "MHz";
        } else {
            channelWidth = networkRadio6.channelWidth + "MHz";
            if (isOverrideRadio6) {
                channelWidth = wrapOverride(channelWidth);
            }
        }
        return channelWidth;
    }

    /**
     * Menu getters return the stored arrays themselves, not copies; changing an element changes
     * later menus.
     */
    public String[] getBitrate24Menu() {
        return bitrate24Array;
    }

    public String[] getBitrate5Menu() {
        return bitrate5Array;
    }

    public String[] getChannel24Menu() {
        return channel24Array;
    }

    /**
     * Assembles the 5 GHz channel menu for a width: the wrapped network channel, then Auto, then
     * either the HT20 channel labels or the sorted group entries, such as "44 (36-48)".
     */
    public String[] getChannel5Menu(String ht) {
        HT_MODE_5G htMode;
        if (ht.contains("20")) {
            htMode = HT_MODE_5G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_5G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_5G.HT_80;
        } else {
            htMode = HT_MODE_5G.HT_160;
        }

        String[] data = new String[0];
        switch (htMode) {
            case HT_20:
                data = channel5Ht20Array;
                break;

            case HT_40:
                data = getChannelGroupArray(channel5Ht40Map);
                break;

            case HT_80:
                data = getChannelGroupArray(channel5Ht80Map);
                break;

            case HT_160:
                data = getChannelGroupArray(channel5Ht160Map);
                break;
        }

        // The inherited entry shows the raw network channel number, not a range label.
        String def = networkRadio5.channel;
        if (def.equals("0")) {
            def = textAuto;
        }
        def = wrapOverride(def);

        // The cached data is copied into a new list, so inserting the two header entries leaves
        // channel5Ht20Array unchanged.
        List<String> channels = new ArrayList<>(Arrays.asList(data));
        channels.add(0, def);
        channels.add(1, textAuto);
        return channels.toArray(new String[0]);
    }

    /**
     * Same layout for 6 GHz. The HT20 path needs isSupport6g, since channel6Ht20Array is only
     * filled then, and networkRadio6 must be non-null for the default entry.
     */
    public String[] getChannel6Menu(String ht) {
        HT_MODE_6G htMode;
        if (ht.contains("20")) {
            htMode = HT_MODE_6G.HT_20;
        } else if (ht.contains("40")) {
            htMode = HT_MODE_6G.HT_40;
        } else if (ht.contains("80")) {
            htMode = HT_MODE_6G.HT_80;
        } else {
            htMode = HT_MODE_6G.HT_160;
        }

        String[] data = new String[0];
        switch (htMode) {
            case HT_20:
                data = channel6Ht20Array;
                break;

            case HT_40:
                data = getChannelGroupArray(channel6Ht40Map);
                break;

            case HT_80:
                data = getChannelGroupArray(channel6Ht80Map);
                break;

            case HT_160:
                data = getChannelGroupArray(channel6Ht160Map);
                break;
        }

        String def = networkRadio6.channel;
        if (def.equals("0")) {
            def = textAuto;
        }
        def = wrapOverride(def);

        List<String> channels = new ArrayList<>(Arrays.asList(data));
        channels.add(0, def);
        channels.add(1, textAuto);
        return channels.toArray(new String[0]);
    }

    public String[] getTxPower24Menu() {
        return txPower24Array;
    }

    public String[] getTxPower5Menu() {
        return txPower5Array;
    }

    public String[] getTxPower6Menu() {
        return txPower6Array;
    }

    public String[] getDisallow24Menu() {
        return disallow24Array;
    }

    public String[] getDisallow5Menu() {
        return disallow5Array;
    }

    /**
     * Keeps entry 0, the inherited width, and drops any width with no channels; the index passed
     * to setChannelWidth24 must refer to this filtered array.
     */
    public String[] getHtMode24Menu() {
        String[] modes = new String[0];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < htMode24Array.length; i++) {

            String mode = htMode24Array[i];
            if (i == 0 || hasChannelList(EzmUtils.RadioType.RADIO_24G, mode.replace("MHz", ""))) {
                list.add(mode);
            }
        }
        return list.toArray(modes);
    }

    public String[] getHtMode5Menu() {
        String[] modes = new String[0];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < htMode5Array.length; i++) {

            String mode = htMode5Array[i];
            if (i == 0 || hasChannelList(EzmUtils.RadioType.RADIO_5G, mode.replace("MHz", ""))) {
                list.add(mode);
            }
        }
        return list.toArray(modes);
    }

    /**
     * htMode6Array exists only when networkRadio6 was non-null at construction.
     */
    public String[] getHtMode6Menu() {
        String[] modes = new String[0];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < htMode6Array.length; i++) {

            String mode = htMode6Array[i];
            if (i == 0 || hasChannelList(EzmUtils.RadioType.RADIO_6G, mode.replace("MHz", ""))) {
                list.add(mode);
            }
        }
        return list.toArray(modes);
    }

    /**
     * Reports whether the menu for the given radio and width, passed as a plain number such as
     * "80", would contain any channels.
     */
    public boolean hasChannelList(EzmUtils.RadioType radioType, String str) {
        switch (radioType) {
            case RADIO_24G:
                // channel24Array always holds at least its two header entries, so this returns
                // true for every 2.4 GHz width.
                return channel24Array.length != 0;
            case RADIO_5G:
                if ("20".equals(str)) {
                    return channel5Ht20Array.length != 0;
                }
                if ("40".equals(str)) {
                    return !channel5Ht40Map.isEmpty();
                }
                if ("80".equals(str)) {
                    return !channel5Ht80Map.isEmpty();
                }
                if ("160".equals(str)) {
                    return !channel5Ht160Map.isEmpty();
                }
                // A width other than 20, 40, 80 or 160 counts as having no channels.
                break;
            case RADIO_6G:
                // The 6 GHz HT20 check needs isSupport6g, since channel6Ht20Array is null
                // otherwise.
                if ("20".equals(str)) {
                    return channel6Ht20Array.length != 0;
                }
                if ("40".equals(str)) {
                    return !channel6Ht40Map.isEmpty();
                }
                if ("80".equals(str)) {
                    return !channel6Ht80Map.isEmpty();
                }
                if ("160".equals(str)) {
                    return !channel6Ht160Map.isEmpty();
                }
                break;
        }
        return false;
    }

    public int getMaxClientLimit24() {
        return maxClientLimit24;
    }

    public int getMaxClientLimit5() {
        return maxClientLimit5;
    }

    public boolean isOverrideRadio24() {
        return isOverrideRadio24;
    }

    public boolean isOverrideRadio5() {
        return isOverrideRadio5;
    }

    public boolean isOverrideRadio6() {
        return isOverrideRadio6;
    }

    /**
     * After initOverrideValue, this is false only when both the device and the network enable
     * values were null.
     */
    public boolean hasDevice24EnableValue() {
        return deviceRadio24.isEnable != null;
    }

    public boolean hasDevice5EnableValue() {
        return deviceRadio5.isEnable != null;
    }

    /**
     * Both radio types are assigned to RadioInfo, so the effective object is chosen by the
     * override flag and a null isEnable reads as false.
     */
    public boolean isRadio24Enabled() {
        RadioInfo info = isOverrideRadio24 ? deviceRadio24 : networkRadio24;
        return Optional.ofNullable(info.isEnable).orElse(false);
    }

    public boolean isRadio5Enabled() {
        RadioInfo info = isOverrideRadio5 ? deviceRadio5 : networkRadio5;
        return Optional.ofNullable(info.isEnable).orElse(false);
    }

    /**
     * Handles a missing 6 GHz network radio by treating it as disabled.
     */
    public boolean isRadio6Enabled() {
        Boolean enable;
        if (isOverrideRadio6) {
            enable = deviceRadio6 != null && deviceRadio6.isEnable;
        } else {
            enable = networkRadio6 == null ? null : networkRadio6.isEnable;
        }
        return Optional.ofNullable(enable).orElse(false);
    }

    /**
     * Mesh state is read only from the network-wide values; devices have no override for it here.
     */
    public boolean isRadioMesh24Enabled() {
        return Optional.ofNullable(networkRadio24.isMeshEnable).orElse(false);
    }

    public boolean isRadioMesh5Enabled() {
        return Optional.ofNullable(networkRadio5.isMeshEnable).orElse(false);
    }

    public boolean isRadioMesh6Enabled() {
        return networkRadio6 != null && Optional.ofNullable(networkRadio6.isMeshEnable).orElse(false);
    }

    /**
     * Writes the device enable value whether or not override is on; getRadio and getRadioList copy
     * it into non-override results too.
     */
    public void setRadio24Enabled(boolean b) {
        deviceRadio24.isEnable = b;
    }

    public void setRadio5Enabled(boolean b) {
        deviceRadio5.isEnable = b;
    }

    public void setRadio6Enabled(boolean b) {
        deviceRadio6.isEnable = b;
    }

    /**
     * Index 0 clears the device bitrate, meaning inherit; any other entry's text has "Mbps"
     * removed and is parsed, so "5.5Mbps" stores 5.5.
     */
    public void setBitrate24(String[] menu, int index) {
        if (index == 0) {
            deviceRadio24.minBitrate = null;
        } else {
            String value = menu[index].replace("Mbps", "");
            deviceRadio24.minBitrate = Float.parseFloat(value);
        }
    }

    public void setBitrate5(String[] menu, int index) {
        if (index == 0) {
            deviceRadio5.minBitrate = null;
        } else {
            String value = menu[index].replace("Mbps", "");
            deviceRadio5.minBitrate = Float.parseFloat(value);
        }
    }

    /**
     * Index 0 stores null (inherit) and index 1 stores "0" (Auto). Other positions store index
     * minus one, so index 2 stores "1" and index 7 stores "6"; the menu text is not read.
     */
    public void setChannel24(String[] menu, int index) {
        if (index == 0) {
            deviceRadio24.channel = null;
        } else if (index == 1) {
            deviceRadio24.channel = String.valueOf(0);
        } else {
            String value = String.valueOf(index - 1);
            deviceRadio24.channel = value;
        }
    }

    /**
     * channelWidth must be the width the menu was built for, because the label is decoded through
     * that width's map; a label that cannot be matched is stored as "0".
     */
    public void setChannel5(String[] menu, int index, String channelWidth) {
        if (index == 0) {
            deviceRadio5.channel = null;
        } else if (index == 1) {
            deviceRadio5.channel = String.valueOf(0);
        } else {
            String value = String.valueOf(convert5gRangeToValue(channelWidth, menu[index]));
            deviceRadio5.channel = value;
        }

    }

    public void setChannel6(String[] menu, int index, String channelWidth) {
        if (index == 0) {
            deviceRadio6.channel = null;
        } else if (index == 1) {
            deviceRadio6.channel = String.valueOf(0);
        } else {
            String value = String.valueOf(convert6gRangeToValue(channelWidth, menu[index]));
            deviceRadio6.channel = value;
        }
    }

    /**
     * The menu content is ignored: index 2 stores 1 dBm and index 29 stores 28 dBm, matching the
     * "n-1 dBm" layout of the tx power menus.
     */
    public void setTxPower24(String[] menu, int index) {
        if (index == 0) {
            deviceRadio24.txPower = null;
        } else if (index == 1) {
            deviceRadio24.txPower = 0;
        } else {
            int value = index - 1;
            deviceRadio24.txPower = value;
        }
    }

    public void setTxPower5(String[] menu, int index) {
        if (index == 0) {
            deviceRadio5.txPower = null;
        } else if (index == 1) {
            deviceRadio5.txPower = 0;
        } else {
            int value = index - 1;
            deviceRadio5.txPower = value;
        }
    }

    public void setTxPower6(String[] menu, int index) {
        if (index == 0) {
            deviceRadio6.txPower = null;
        } else if (index == 1) {
            deviceRadio6.txPower = 0;
        } else {
            int value = index - 1;
            deviceRadio6.txPower = value;
        }
    }

    /**
     * Index 1 (Enabled) stores true, index 2 (Disabled) stores false, and index 0 stores null to
     * inherit.
     */
    public void setDiscard11ABG24(String[] menu, int index) {
        Boolean value;
        if (index == 0) {
            value = null;
        } else {
            value = index == 1;
        }
        deviceRadio24.isDiscardABG = value;
    }

    public void setDiscard11ABG5(String[] menu, int index) {
        Boolean value;
        if (index == 0) {
            value = null;
        } else {
            value = index == 1;
        }
        deviceRadio5.isDiscardABG = value;
    }

    /**
     * A null limit means inherit; the range check against getMaxClientLimit24 is up to the caller.
     */
    public void setClientLimit24(Integer clientLimit) {
        deviceRadio24.clientLimit = clientLimit;
    }

    public void setClientLimit5(Integer clientLimit) {
        deviceRadio5.clientLimit = clientLimit;
    }

    /**
     * Reads the chosen entry's text, so "80MHz" becomes "80"; the menu passed must be the same
     * filtered array the index came from.
     */
    public void setChannelWidth24(String[] menu, int index) {
        if (index == 0) {
            deviceRadio24.channelWidth = null;
        } else {
            String value = menu[index].replace("MHz", "").trim();
            deviceRadio24.channelWidth = value;
        }
    }

    public void setChannelWidth5(String[] menu, int index) {
        if (index == 0) {
            deviceRadio5.channelWidth = null;
        } else {
            String value = menu[index].replace("MHz", "").trim();
            deviceRadio5.channelWidth = value;
        }
    }

    public void setChannelWidth6(String[] menu, int index) {
        if (index == 0) {
            deviceRadio6.channelWidth = null;
        } else {
            String value = menu[index].replace("MHz", "").trim();
            deviceRadio6.channelWidth = value;
        }
    }

    /**
     * With override on, the device object itself is returned with every field set on it. Otherwise
     * a new object carries only the enable value and is_override false, so no per-device field
     * values are sent. 6 GHz is not included; use getRadio for it.
     */
    public List<NetworkDeviceAp.DeviceRadioInfo> getRadioList() {
        List<NetworkDeviceAp.DeviceRadioInfo> list = new ArrayList<>();

        NetworkDeviceAp.DeviceRadioInfo info24;
        if (isOverrideRadio24) {
            info24 = deviceRadio24;
        } else {
            info24 = new NetworkDeviceAp.DeviceRadioInfo("2_4G");
            info24.isEnable = deviceRadio24.isEnable;
            info24.is_override = isOverrideRadio24;
        }
        list.add(info24);

        NetworkDeviceAp.DeviceRadioInfo info5;
        if (isOverrideRadio5) {
            info5 = deviceRadio5;
        } else {
            info5 = new NetworkDeviceAp.DeviceRadioInfo("5G");
            info5.isEnable = deviceRadio5.isEnable;
            info5.is_override = isOverrideRadio5;
        }
        list.add(info5);
        return list;
    }

    /**
     * Same choice as getRadioList for one radio type; any type other than 2.4 or 5 GHz is treated
     * as 6 GHz.
     */
    public NetworkDeviceAp.DeviceRadioInfo getRadio(EzmUtils.RadioType type) {
        NetworkDeviceAp.DeviceRadioInfo info;
        if (type == EzmUtils.RadioType.RADIO_24G) {
            if (isOverrideRadio24) {
                info = deviceRadio24;
            } else {
                info = new NetworkDeviceAp.DeviceRadioInfo("2_4G");
                info.isEnable = deviceRadio24.isEnable;
                info.is_override = isOverrideRadio24;
            }
        } else if (type == EzmUtils.RadioType.RADIO_5G) {
            if (isOverrideRadio5) {
                info = deviceRadio5;
            } else {
                info = new NetworkDeviceAp.DeviceRadioInfo("5G");
                info.isEnable = deviceRadio5.isEnable;
                info.is_override = isOverrideRadio5;
            }
        } else {
            if (isOverrideRadio6) {
                info = deviceRadio6;
            } else {
                info = new NetworkDeviceAp.DeviceRadioInfo("6G");
                info.isEnable = deviceRadio6 != null && deviceRadio6.isEnable;
                info.is_override = isOverrideRadio6;
            }
        }

        return info;
    }

    /**
     * Rebuilds the tx power menus with the device's own ceiling for each radio whose limit is set.
     * For example, a 5 GHz limit of 20 gives the inherited entry, Auto, and "1dBm" to "20dBm", 22
     * entries in all. A null item leaves every menu unchanged.
     */
    public void setTxPowerLimit(NetworkDeviceAp.RadioItem item) {
        if (item == null) {
            return;
        }

        List<String> list = new ArrayList<>();

        if (item.radio24 != null) {
            String txPower24Value = networkRadio24.txPower.toString();
            if (txPower24Value.equals("0")) {
                txPower24Value = textAuto;
            }
            list.add(wrapOverride(txPower24Value));
            list.add(textAuto);
            for (int i = 1; i <= item.radio24; i++) {
                list.add(i + "dBm");
            }
            txPower24Array = list.toArray(new String[0]);
        }

        if (item.radio5 != null) {
            // The list is cleared because it may still hold the 2.4 GHz entries from the block
            // above.
            list.clear();
            String txPower5Value = networkRadio5.txPower.toString();
            if (txPower5Value.equals("0")) {
                txPower5Value = textAuto;
            }
            list.add(wrapOverride(txPower5Value));
            list.add(textAuto);
            for (int i = 1; i <= item.radio5; i++) {
                list.add(i + "dBm");
            }
            txPower5Array = list.toArray(new String[0]);
        }

        if (item.radio6 != null && networkRadio6 != null) {
            list.clear();
            String txPower6Value = networkRadio6.txPower.toString();
            if (txPower6Value.equals("0")) {
                txPower6Value = textAuto;
            }
            list.add(wrapOverride(txPower6Value));
            list.add(textAuto);
            for (int i = 1; i <= item.radio6; i++) {
                list.add(i + "dBm");
            }
            txPower6Array = list.toArray(new String[0]);
        }
    }

    /**
     * Replaces the client-limit ceilings only for radios whose value is non-null; a null item
     * changes nothing.
     */
    public void setClientLimit(NetworkDeviceAp.RadioItem item) {
        if (item == null) {
            return;
        }

        if (item.radio24 != null) {
            maxClientLimit24 = item.radio24;
        }
        if (item.radio5 != null) {
            maxClientLimit5 = item.radio5;
        }
    }

    /**
     * Width categories used only to pick the 5 GHz channel list or map in the switches above;
     * HT_MODE_6G plays the same role for 6 GHz.
     */
    public enum HT_MODE_5G {
        HT_20,
        HT_40,
        HT_80,
        HT_160
    }

    public enum HT_MODE_6G {
        HT_20,
        HT_40,
        HT_80,
        HT_160
    }
}
