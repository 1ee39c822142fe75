/*
 * Base type for channel providers: its constructor fills channelNumbers with 1 through 28 before
 * any subclass constructor runs, and subclasses supply per-mode channel lists, HT20 modes and
 * bandwidths.
 */
package app.channel;

import java.util.ArrayList;
import java.util.List;

public abstract class ChannelSource {
    public final ArrayList<Integer> channelNumbers;

    public abstract List<String> channelsFor(String str);

    public abstract List<String> getHt20Modes();

    public abstract List<Float> getBandwidths();

    public ChannelSource() {
        ArrayList list = new ArrayList<>(28);
        for (int z = 0; z < 28; z++) {
            list.add(Integer.valueOf(z + 1));
        }
        this.channelNumbers = list;
    }
}
