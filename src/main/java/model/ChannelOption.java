package model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One choice of a radio's channel picker: the text shown and the channel value sent.
 */
public class ChannelOption {
    public final String label;
    public final String value;

    public ChannelOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /** The options as label to value, in order; for equal labels the last value wins at the first position. */
    public static Map<String, String> toMap(List<ChannelOption> options) {
        Map<String, String> map = new LinkedHashMap<>();
        for (ChannelOption option : options) {
            map.put(option.label, option.value);
        }
        return map;
    }
}
