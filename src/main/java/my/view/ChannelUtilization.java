/*
 * Holds one channel's utilization reading (channel number, total and non-Wi-Fi utilization,
 * enabled flag) as an immutable value with field-by-field equality. ChannelTable holds the channel
 * numbering of the 2.4 GHz and 5 GHz bands. channelList seeds a list of zero-utilization entries
 * for a band and width, and frequencyOf plus bandwidthOf give the frequency span that
 * ChannelTapListener shows for a selected channel. All three ChannelTable methods branch on the
 * Band and Bandwidth singletons and throw NoWhenBranchMatchedException for any other value, null
 * included.
 */
package my.view;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;


import kotlin.NoWhenBranchMatchedException;

public final class ChannelUtilization {

    public final int channel;

    public final boolean enabled;

    public final int totalUtilization;

    public final int nonWifiUtilization;

    /**
     * Argument order differs from field order: enabled comes last, after the two utilization
     * values.
     */
    public ChannelUtilization(int channel, int totalUtilization, int nonWifiUtilization, boolean enabled) {

        this.channel = channel;
        this.enabled = enabled;
        this.totalUtilization = totalUtilization;
        this.nonWifiUtilization = nonWifiUtilization;
    }

    @Override
    public final boolean equals(Object otherValue) {
        if (this == otherValue) return true;
        if (!(otherValue instanceof ChannelUtilization)) return false;
        ChannelUtilization other = (ChannelUtilization) otherValue;
        if (this.channel != other.channel) return false;
        if (this.enabled != other.enabled) return false;
        if (this.totalUtilization != other.totalUtilization) return false;
        if (this.nonWifiUtilization != other.nonWifiUtilization) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal values hash alike; e.g. channel 6,
        // enabled, total 10 and non-Wi-Fi 2 give ((6*31+1)*31+10)*31+2 = 180019. Large values wrap
        // silently in int arithmetic.
        int result = channel * 31;
        result = result + (enabled ? 1 : 0);
        result = result * 31 + totalUtilization;
        return result * 31 + nonWifiUtilization;
    }

    @Override
    public final String toString() {
        return "ChannelUtilization(channel=" + this.channel + ", enabled=" + this.enabled + ", totalUtilization=" + this.totalUtilization + ", nonWifiUtilization=" + this.nonWifiUtilization + ")";
    }

    public static final class ChannelTable {
        /**
         * Returns the frequency in MHz that ChannelTapListener uses as the start of a label;
         * adding bandwidthOf gives the end. An unknown band or mode throws NoWhenBranchMatchedException.
         */
        public static int frequencyOf(Band band, Bandwidth htMode, int channel) {
            int frequency;
            if (Intrinsics.areEqual(band, Band.Band24GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {
                    // Channel 14 has a fixed start of 2473 instead of following the 5 MHz step;
                    // channels 1 to 13 give 2401 to 2461.
                    if (channel == 14) {
                        frequency = 2473;
                    } else {
                        frequency = 2401 + ((channel - 1) * 5);
                    }
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {

                    // 40 MHz channels start at 3: channel 3 gives 2402 and channel 12 gives 2447.
                    frequency = 2402 + ((channel - 3) * 5);
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    // 2.4 GHz has no 80 MHz channels here: frequency and width are both 0, and
                    // channelList returns an empty list.
                    frequency = 0;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (Intrinsics.areEqual(band, Band.Band5GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {
                    // Ranges are tested from the highest base down, so each channel uses the
                    // highest base it reaches. Integer division by 4 steps 20 MHz per group: 40
                    // gives 5170 + 1 * 20 = 5190, 100 gives 5490, and 165 gives 5735 + 4 * 20 =
                    // 5815.
                    if (channel >= 149) {
                        frequency = 5735 + (((channel - 149) / 4) * 20);
                    } else if (channel >= 100) {
                        frequency = 5490 + (((channel - 100) / 4) * 20);
                    } else {
                        // Java division truncates toward zero, so a channel below 36, such as 34,
                        // gives (34 - 36) / 4 = 0 and the 5170 start of channel 36.
                        frequency = 5170 + (((channel - 36) / 4) * 20);
                    }

                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {
                    // 40 MHz bases are 38, 102 and 151, matching channelList; channel 46 gives
                    // 5170 + 2 * 20 = 5210.
                    if (channel >= 151) {
                        frequency = 5735 + (((channel - 151) / 4) * 20);
                    } else if (channel >= 102) {
                        frequency = 5490 + (((channel - 102) / 4) * 20);
                    } else {
                        frequency = 5170 + (((channel - 38) / 4) * 20);
                    }

                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    // 80 MHz bases are 42, 106 and 155; channel 58 gives 5170 + 4 * 20 = 5250, and
                    // channel 155 gives 5735.
                    if (channel >= 155) {
                        frequency = 5735 + (((channel - 155) / 4) * 20);
                    } else if (channel >= 106) {
                        frequency = 5490 + (((channel - 106) / 4) * 20);
                    } else {
                        frequency = 5170 + (((channel - 42) / 4) * 20);
                    }

                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return frequency;
        }

        public static int bandwidthOf(Band band, Bandwidth htMode) {
            int value;
            if (Intrinsics.areEqual(band, Band.Band24GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {
                    // The 2.4 GHz 20 MHz span is 22 MHz wide; every other non-zero value here
                    // equals the mode's width.
                    value = 22;
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {
                    value = 40;
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    value = 0;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (Intrinsics.areEqual(band, Band.Band5GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {
                    value = 20;
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {
                    value = 40;
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    value = 80;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return value;
        }

        /**
         * Lists the channels for a band and mode with zero utilization and enabled set; unknown
         * combinations throw NoWhenBranchMatchedException, and 2.4 GHz at 80 MHz returns EmptyList.INSTANCE instead.
         */
        public static List<ChannelUtilization> channelList(Band band, Bandwidth htMode) {
            List list;
            if (Intrinsics.areEqual(band, Band.Band24GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {
                    // Channels 1 to 14, one entry each.
                    IntProgression progression = new IntRange(
                        1,
                        14
                    );
                    // IntRange is not a Collection, so collectionSizeOrDefault yields the default
                    // 10, used only as initial capacity; the list grows past it.
                    list = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(
                            progression,
                            10
                        )
                    );
                    IntIterator iterator = progression.iterator();
                    while (iterator.hasNext()) {
                        list.add(
                            new ChannelUtilization(
                                iterator.nextInt(),
                                0,
                                0,
                                true
                            )
                        );
                    }
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {
                    // Channels 3 to 12, ten entries.
                    IntProgression progression = new IntRange(
                        3,
                        12
                    );
                    list = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(
                            progression,
                            10
                        )
                    );
                    IntIterator iterator = progression.iterator();
                    while (iterator.hasNext()) {
                        list.add(
                            new ChannelUtilization(
                                iterator.nextInt(),
                                0,
                                0,
                                true
                            )
                        );
                    }
                } else if (!Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // Returned directly, not through toMutableList, so unlike the other results
                    // this list is read-only.
                    return EmptyList.INSTANCE;
                }
            } else if (Intrinsics.areEqual(band, Band.Band5GHz.INSTANCE)) {
                if (Intrinsics.areEqual(htMode, Bandwidth.Width20.INSTANCE)) {

                    IntProgression progression = new IntRange(
                        1,
                        25
                    );
                    list = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(
                            progression,
                            10
                        )
                    );
                    IntIterator iterator = progression.iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        int number;
                        // Maps positions 1 to 25 onto three blocks in steps of 4: positions 1-8
                        // give 36 to 64, 9-20 give 100 to 144, and 21-25 give 149 to 165.
                        if (index >= 21) {
                            number = 149 + (((index - 21) * 4));
                        } else if (index >= 9) {
                            number = 100 + (((index - 9) * 4));
                        } else {
                            number = 36 + (((index - 1) * 4));
                        }
                        list.add(
                            new ChannelUtilization(
                                number,
                                0,
                                0,
                                true
                            )
                        );
                    }
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width40.INSTANCE)) {
                    IntProgression progression = new IntRange(
                        1,
                        12
                    );
                    list = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(
                            progression,
                            10
                        )
                    );
                    IntIterator iterator = progression.iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        int number;
                        // Positions 1 to 12 in steps of 8: 38, 46, 54 and 62, then 102 to 142,
                        // then 151 and 159.
                        if (index >= 11) {
                            number = 151 + (((index - 11) * 8));
                        } else if (index >= 5) {
                            number = 102 + (((index - 5) * 8));
                        } else {
                            number = 38 + (((index - 1) * 8));
                        }
                        list.add(
                            new ChannelUtilization(
                                number,
                                0,
                                0,
                                true
                            )
                        );
                    }
                } else if (Intrinsics.areEqual(htMode, Bandwidth.Width80.INSTANCE)) {
                    IntProgression progression = new IntRange(
                        1,
                        6
                    );
                    list = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(
                            progression,
                            10
                        )
                    );
                    IntIterator iterator = progression.iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        int number;
                        // Positions 1 to 6 in steps of 16: 42 and 58, then 106, 122 and 138, then
                        // 155.
                        if (index >= 6) {
                            number = 155 + (((index - 6) * 16));
                        } else if (index >= 3) {
                            number = 106 + (((index - 3) * 16));
                        } else {
                            number = 42 + (((index - 1) * 16));
                        }
                        list.add(
                            new ChannelUtilization(
                                number,
                                0,
                                0,
                                true
                            )
                        );
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Every branch that reaches here returns a mutable copy, which callers may add to or
            // edit.
            return CollectionsKt.toMutableList(list);
        }
    }
}
