/*
 * Turns a tap on a 5 GHz channel utilization view into a selection callback. onSingleTapUp
 * hit-tests the tap against the view's 80, 40 and 20 MHz bar rows using the view's public layout
 * fields, then works out the channel's frequency range and an on-screen anchor point below the
 * tapped bar. The result goes to the view's itemClickListener. Taps outside every bar, or with no
 * listener set, return false.
 */
package my.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.net.ui.Point;

public final class ChannelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ChannelUtilizationBand5View view;

    public ChannelGestureListener(ChannelUtilizationBand5View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        if (view.itemClickListener == null) {
            return false;
        }
        // Screen position of the view, added later to the bar's view-local position to give screen
        // coordinates for the callback.
        int[] position = new int[]{0, 0};
        view.getLocationOnScreen(position);
        final float x = e.getX();
        final float y = e.getY();
        // Each row spans from its origin y down by barHeight, with both edges inclusive.
        final float row80Top = view.origin80.y;
        final float rowHeight = view.barHeight;
        ChannelUtilizationBand5View.TappedChannel channel;
        // Hit test the tap against the 80, 40 and 20 MHz rows; an 80 MHz bar is channel80Start wide
        findChannel:
        {
            // Rows are tested in order 80, 40, 20; a y inside the 80 row never reaches the other
            // rows, so if no 80 bar matches x the result is ChannelNone.
            if (y <= row80Top + rowHeight && row80Top <= y) {
                int size = view.channels80.size();
                for (int i = 0; i < size; i++) {
                    float left = view.channelPosition(i, ChannelUtilizationBand5View.ChannelWidth.Ht80).x;
                    if (x <= view.channel80Start + left && left <= x) {
                        channel = new ChannelUtilizationBand5View.TappedChannel.Channel80M(i);
                        break findChannel;
                    }
                }
            } else {
                float row40Top = view.origin40.y;
                if (y <= row40Top + rowHeight && row40Top <= y) {
                    int size = view.channels40.size();
                    for (int i = 0; i < size; i++) {
                        float left = view.channelPosition(i, ChannelUtilizationBand5View.ChannelWidth.Ht40).x;
                        // A 40 MHz bar is half the 80 width: with channel80Start 120 and a bar
                        // whose left is 300, any x from 300 to 360 hits it.
                        if (x <= view.channel80Start * 0.5f + left && left <= x) {
                            channel = new ChannelUtilizationBand5View.TappedChannel.Channel40M(i);
                            break findChannel;
                        }
                    }
                } else {
                    float row20Top = view.origin20.y;
                    if (y <= rowHeight + row20Top && row20Top <= y) {
                        int size = view.channels20.size();
                        for (int i = 0; i < size; i++) {
                            float left = view.channelPosition(i, ChannelUtilizationBand5View.ChannelWidth.Ht20).x;
                            // A 20 MHz bar is a quarter width, so with channel80Start 120 each bar
                            // spans 30 pixels.
                            if (x <= view.channel80Start * 0.25f + left && left <= x) {
                                channel = new ChannelUtilizationBand5View.TappedChannel.Channel20M(i);
                                break findChannel;
                            }
                        }
                    }
                }
            }
            // Reached only when no break fired: y lies outside all three rows, or x falls between
            // bars.
            channel = ChannelUtilizationBand5View.TappedChannel.ChannelNone.INSTANCE;
        }
        String definedWidth;
        String locationRange;
        float centerX, centerY;
        ChannelUtilization content;
        if (channel instanceof ChannelUtilizationBand5View.TappedChannel.Channel20M) {
            final int i = ((ChannelUtilizationBand5View.TappedChannel.Channel20M)channel).index;
            final Point position1 = view.channelPosition(i, ChannelUtilizationBand5View.ChannelWidth.Ht20);
            // The anchor is the bar's horizontal centre, half of a quarter of channel80Start (15
            // for 120), and sits one short-text height below the bar's bottom edge.
            centerX = (float)position[0] + position1.x + view.channel80Start * 0.25f * 0.5f;
            centerY = (float)position[1] + position1.y + view.barHeight + view.shortTextBounds.height();
            content = view.channels20.get(i);
            final Band.Band5GHz band = Band.Band5GHz.INSTANCE;
            final Bandwidth.Width20 width = Bandwidth.Width20.INSTANCE;
            // Start frequency and width come from the 5 GHz channel table; if frequencyOf returned
            // 5170 and bandwidthOf 20, the range would read "5170 - 5190 MHz".
            final int startFrequency = ChannelUtilization.ChannelTable.frequencyOf(band, width, content.channel);
            locationRange = startFrequency + " - " + (ChannelUtilization.ChannelTable.bandwidthOf(band, width) + startFrequency) + " MHz";
            definedWidth = "20 MHz";
        } else if (channel instanceof ChannelUtilizationBand5View.TappedChannel.Channel40M) {
            final int j = ((ChannelUtilizationBand5View.TappedChannel.Channel40M)channel).index;
            final Point point3 = view.channelPosition(j, ChannelUtilizationBand5View.ChannelWidth.Ht40);
            // Half of a half-width bar, so 30 for a channel80Start of 120.
            centerX = (float)position[0] + point3.x + view.channel80Start * 0.5f * 0.5f;
            centerY = (float)position[1] + point3.y + view.barHeight + view.shortTextBounds.height();
            content = view.channels40.get(j);
            final Band.Band5GHz band = Band.Band5GHz.INSTANCE;
            final Bandwidth.Width40 width = Bandwidth.Width40.INSTANCE;
            final int startFrequency = ChannelUtilization.ChannelTable.frequencyOf(band, width, content.channel);
            locationRange = startFrequency + " - " + (ChannelUtilization.ChannelTable.bandwidthOf(band, width) + startFrequency) + " MHz";
            definedWidth = "40 MHz";
        } else if (channel instanceof ChannelUtilizationBand5View.TappedChannel.Channel80M) {
            final int k = ((ChannelUtilizationBand5View.TappedChannel.Channel80M)channel).index;
            final Point point5 = view.channelPosition(k, ChannelUtilizationBand5View.ChannelWidth.Ht80);
            // A full 80 MHz bar, so the centre offset is simply half of channel80Start.
            centerX = (float)position[0] + point5.x + view.channel80Start * 0.5f;
            centerY = (float)position[1] + point5.y + view.barHeight + view.shortTextBounds.height();
            content = view.channels80.get(k);
            final Band.Band5GHz band = Band.Band5GHz.INSTANCE;
            final Bandwidth.Width80 width = Bandwidth.Width80.INSTANCE;
            final int startFrequency = ChannelUtilization.ChannelTable.frequencyOf(band, width, content.channel);
            locationRange = startFrequency + " - " + (ChannelUtilization.ChannelTable.bandwidthOf(band, width) + startFrequency) + " MHz";
            definedWidth = "80 MHz";
        } else {
            // Only ChannelNone reaches here, so a tap that hits no bar is reported as unhandled.
            return false;
        }
        // The listener is checked again here; if it is now null the tap still counts as handled
        // but nothing is delivered.
        if (view.itemClickListener == null) {
            return true;
        }
        view.itemClickListener.onSelect(content, definedWidth, locationRange, centerX, centerY);
        return true;
    }
}
