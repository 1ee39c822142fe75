/*
 * Turns a single tap on a ChannelUtilizationBand24View into a channel selection. onSingleTapUp
 * hit-tests the tap with pick, which scans the view's items40 or items20 rows using
 * position40/position20, spanStart/spanStart2 and chartHeight. It then reads the chosen
 * ChannelUtilization and builds a frequency range label from ChannelUtilization.ChannelTable. The
 * label and an on-screen anchor point go to the view's itemClickListener. The listener reads the
 * view's fields at tap time and keeps no state of its own.
 */
package my.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.net.ui.Point;
import app.net.ui.PointCallback;

public final class ChannelTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ChannelUtilizationBand24View view;

    public ChannelTapListener(ChannelUtilizationBand24View view) {

        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Reports every down as handled, so a caller that returns the detector's result from
        // onTouchEvent keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Without a listener the tap is not consumed and no hit test runs.
        if (view.itemClickListener == null) {
            return false;
        }
        // Filled with the view's top-left corner on screen; event coordinates are relative to the
        // view, so adding this corner gives screen coordinates for the callback.
        int[] screenPos = new int[]{0, 0};
        view.getLocationOnScreen(screenPos);
        ChannelUtilizationBand24View.TappedChannel pick = pick(
            view,
            event.getX(),
            event.getY()
        );
        float x;
        float y;
        ChannelUtilization item;
        String frequencyRange, widthLabel;
        PointCallback listener;

        if (pick instanceof ChannelUtilizationBand24View.TappedChannel.Channel20M) {
            int index = ((ChannelUtilizationBand24View.TappedChannel.Channel20M) pick).index;
            Point point = view.position20(index);
            // The anchor sits 40% across the bar, since pick treats spanStart as the bar width,
            // and at its bottom edge (top plus chartHeight); e.g. screen x 10, bar x 100 and
            // spanStart 50 give x = 130.
            x = (screenPos[0] + point.x) + (view.spanStart * 0.4f);
            y = screenPos[1] + point.y + view.chartHeight;
            item = view.items20.get(index);
            Band.Band24GHz band = Band.Band24GHz.INSTANCE;
            Bandwidth.Width20 width = Bandwidth.Width20.INSTANCE;
            // The label runs from start to start plus width: channel 6 gives 2401 + 5 * 5 = 2426,
            // plus 22, so "2426 - 2448 MHz".
            int start = ChannelUtilization.ChannelTable.frequencyOf(
                band,
                width,
                item.channel
            );
            int end = start + ChannelUtilization.ChannelTable.bandwidthOf(
                band,
                width
            );
            StringBuilder sb = new StringBuilder();
            sb.append(start);
            sb.append(" - ");
            sb.append(end);
            sb.append(" MHz");
            frequencyRange = sb.toString();
            listener = view.itemClickListener;
            if (listener != null) {
                widthLabel = "20 MHz";
                listener.onSelect(
                    item,
                    widthLabel,
                    frequencyRange,
                    x,
                    y
                );
            }
        } else if (pick instanceof ChannelUtilizationBand24View.TappedChannel.Channel40M) {
            int index2 = ((ChannelUtilizationBand24View.TappedChannel.Channel40M) pick).index;
            Point point2 = view.position40(index2);
            // Same anchor rule as the 20 MHz case, using the 40 MHz bar width spanStart2.
            x = (screenPos[0] + point2.x) + (view.spanStart2 * 0.4f);
            y = screenPos[1] + point2.y + view.chartHeight;
            item = view.items40.get(index2);
            Band.Band24GHz band = Band.Band24GHz.INSTANCE;
            Bandwidth.Width40 width = Bandwidth.Width40.INSTANCE;
            // Channel 3 at 40 MHz gives 2402 + 0 = 2402, plus 40, so "2402 - 2442 MHz".
            int start = ChannelUtilization.ChannelTable.frequencyOf(
                band,
                width,
                item.channel
            );
            int end = start + ChannelUtilization.ChannelTable.bandwidthOf(
                band,
                width
            );
            StringBuilder sb = new StringBuilder();
            sb.append(start);
            sb.append(" - ");
            sb.append(end);
            sb.append(" MHz");
            frequencyRange = sb.toString();
            listener = view.itemClickListener;
            if (listener != null) {
                widthLabel = "40 MHz";
                listener.onSelect(
                    item,
                    widthLabel,
                    frequencyRange,
                    x,
                    y
                );
            }
        } else {
            // ChannelUnknown, a tap between or outside bars, fires no callback and leaves the tap
            // unconsumed.
            return false;
        }
        return true;
    }

    // Finds the channel bar under the given point: 40 MHz rows lie below origin40, 20 MHz rows above it.
    private static ChannelUtilizationBand24View.TappedChannel pick(final ChannelUtilizationBand24View target, final float x, final float y) {

        ChannelUtilizationBand24View.TappedChannel result;
        // A tap exactly on origin40.y goes to the 40 MHz rows. Bounds checks are inclusive on all
        // four edges, so where two bars touch, the lower index wins because the loop returns on
        // the first hit.
        if (y >= target.origin40.y) {
            int i = 0;
            for (int count = target.items40.size(); i < count; ++i) {
                final Point point = target.position40(i);
                if (x <= (point.x + target.spanStart2) && point.x <= x) {
                    if (y <= (point.y + target.chartHeight) && point.y <= y) {
                        result = new ChannelUtilizationBand24View.TappedChannel.Channel40M(i);
                        return result;
                    }
                }
            }
            // Only the half chosen by origin40.y is searched, so a miss returns the shared
            // ChannelUnknown.instance rather than trying the 20 MHz rows.
            result = ChannelUtilizationBand24View.TappedChannel.ChannelUnknown.instance;
        } else {
            int j = 0;
            for (int count2 = target.items20.size(); j < count2; ++j) {
                final Point point2 = target.position20(j);
                if (x <= (point2.x + target.spanStart) && point2.x <= x) {
                    if (y <= (point2.y + target.chartHeight) && point2.y <= y) {
                        result = new ChannelUtilizationBand24View.TappedChannel.Channel20M(j);
                        return result;
                    }
                }
            }
            result = ChannelUtilizationBand24View.TappedChannel.ChannelUnknown.instance;
        }
        return result;
    }

}
