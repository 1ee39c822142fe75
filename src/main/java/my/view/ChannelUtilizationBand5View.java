/*
 * Draws a 5 GHz channel utilization chart with three rows of trapezoid bars and a frequency scale
 * with dashed guide lines beneath them. The rows hold one bar per channel from the 20, 40 and 80
 * MHz lists of ChannelTable. Each enabled bar is split from top to bottom into an unfilled idle
 * part, a non-Wi-Fi part and a channel part, and is then outlined. All geometry hangs off
 * bandWidth: onMeasure derives it from the available width and the zoom flag, then updateLayout
 * turns it into bar sizes, padding and row origins, which onDraw, drawChannel and channelPosition
 * read. Touches go to a GestureDetector built around ChannelGestureListener.
 */
package my.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.net.ui.Point;
import app.net.ui.PointCallback;
import app.net.ui.Trapezoid;

import com.lorsara.telrotra.R;

import android.view.GestureDetector;

import java.util.ArrayList;
import java.util.Arrays;

public final class ChannelUtilizationBand5View extends View {
    public final Paint borderPaint;
    public final Paint nonWifiPaint;
    public final Paint channelPaint;
    public final Paint disabledPaint;
    public final Paint labelPaint;
    public final Paint topBarPaint;
    public final Paint dashPaint;
    public final Paint scalePaint;
    /**
     * Bounds of the sample strings "00" and "0000" in scalePaint, used to reserve room under the
     * bars and to align frequency labels; onMeasure measures them again whenever the scale text
     * size changes.
     */
    public Rect shortTextBounds;
    public Rect longTextBounds;
    // start points for each group
    public Point origin20;
    public Point origin40;
    public Point origin80;
    public Point scaleOrigin;
    public Rect labelBounds;
    public String label20;
    public String label40;
    public String label80;

    /**
     * Bottom-edge width of one 80 MHz bar, copied from bandWidth in updateLayout; 20 and 40 MHz
     * bars use a quarter and a half of it.
     */
    public float chartWidth;
    /**
     * Top-edge width of an 80 MHz bar, 10 px less than chartWidth, so each slanted side leans out
     * by 5 px.
     */
    public float channel80Start;
    public float barHeight;
    /**
     * Overwritten by updateLayout as 12% of chartWidth, so the constructor value only holds until
     * that first call.
     */
    public float padding; // padding in pixel

    /**
     * Number of bandWidth columns across the chart; onMeasure divides the available width by it.
     */
    public int channelCount;
    public final ArrayList<ChannelUtilization> channels20;
    public final ArrayList<ChannelUtilization> channels40;
    public final ArrayList<ChannelUtilization> channels80;
    /**
     * itemWidth is the unzoomed column width; bandWidth is the one layout uses, equal to
     * itemWidth, or to itemWidth times zoomFactor when zoomed.
     */
    public float itemWidth;
    public float bandWidth;
    public final float zoomFactor;
    /**
     * When true, onMeasure multiplies bandWidth and the scale text size by zoomFactor and reserves
     * twice the side padding.
     */
    public boolean zoomed;
    public PointCallback itemClickListener;
    public final GestureDetector gestureDetector;

    public enum ChannelWidth {
        Ht20,
        Ht40,
        Ht80
    }

    /**
     * Hit-test result: one subclass per row carrying the tapped bar's index, plus the ChannelNone
     * singleton for a miss. Equality compares the index only within the same subclass, so
     * Channel20M(3) and Channel40M(3) are not equal.
     */
    public abstract static class TappedChannel {
        public static final class Channel20M extends TappedChannel {
            public final int index;

            public Channel20M(int index) {
                this.index = index;
            }

            @Override
            public final String toString() {
                return "Channel20M(index=" + index + ')';
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Channel20M)) {
                    return false;
                }
                Channel20M other = (Channel20M) o;
                return index == other.index;
            }

            @Override
            public final int hashCode() {
                return index;
            }
        }

        public static final class Channel40M extends TappedChannel {
            public final int index;

            public Channel40M(int index) {
                this.index = index;
            }

            @Override
            public final String toString() {
                return "Channel40M(index=" + index + ')';
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Channel40M)) {
                    return false;
                }
                Channel40M other = (Channel40M) o;
                return index == other.index;
            }

            @Override
            public final int hashCode() {
                return index;
            }
        }

        public static final class Channel80M extends TappedChannel {
            public final int index;

            public Channel80M(int index) {
                this.index = index;
            }

            @Override
            public final String toString() {
                return "Channel80M(index=" + index + ')';
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Channel80M)) {
                    return false;
                }
                Channel80M other = (Channel80M) o;
                return index == other.index;
            }

            @Override
            public final int hashCode() {
                return index;
            }
        }

        public static final class ChannelNone extends TappedChannel {
            /**
             * ChannelNone has no state and does not override equals, so comparisons against it
             * rely on this one shared instance.
             */
            public static final ChannelNone INSTANCE = new ChannelNone();
        }
    }

    /**
     * Sets hard-coded paints and sizes first, then replaces the colors and item width with styled
     * attributes (falling back to resource defaults). It ends with updateLayout so the origins are
     * valid before the first measure pass.
     */
    public ChannelUtilizationBand5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);

        nonWifiPaint = new Paint();
        nonWifiPaint.setColor(Color.YELLOW);

        channelPaint = new Paint();
        channelPaint.setColor(Color.GREEN);

        disabledPaint = new Paint();
        disabledPaint.setColor(Color.BLACK);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(36f);

        topBarPaint = new Paint();
        topBarPaint.setColor(Color.GRAY);
        topBarPaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setColor(Color.GRAY);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        scalePaint = new Paint();
        scalePaint.setColor(Color.BLACK);
        scalePaint.setTextSize(24f);

        label20 = "20MHz channels";
        label40 = "40MHz channels";
        label80 = "80MHz channels";

        // Measured with the initial text sizes; onMeasure measures shortTextBounds and
        // longTextBounds again after it changes scalePaint's size.
        shortTextBounds = new Rect();
        scalePaint.getTextBounds("00", 0, 2, shortTextBounds);
        labelBounds = new Rect();
        labelPaint.getTextBounds(label20, 0, label20.length(), labelBounds);
        longTextBounds = new Rect();
        scalePaint.getTextBounds("0000", 0, 4, longTextBounds);

        channelCount = 7;
        itemWidth = 100f;
        bandWidth = 100f;
        padding = 12f;
        zoomFactor = 1.75f;
        origin20 = new Point(0f, 0f);
        origin40 = new Point(0f, 0f);
        origin80 = new Point(0f, 0f);
        final float y = 0f + barHeight + shortTextBounds.height() + barHeight;
        scaleOrigin = new Point(padding, y);
        final var band = Band.Band5GHz.INSTANCE;
        // Each row copies its channel list into its own ArrayList; the list order gives the bar
        // index that channelPosition places.
        channels20 = new ArrayList<>(ChannelUtilization.ChannelTable.channelList(band, Bandwidth.Width20.INSTANCE));
        channels40 = new ArrayList<>(ChannelUtilization.ChannelTable.channelList(band, Bandwidth.Width40.INSTANCE));
        channels80 = new ArrayList<>(ChannelUtilization.ChannelTable.channelList(band, Bandwidth.Width80.INSTANCE));

        ChannelGestureListener listener = new ChannelGestureListener(this);
        gestureDetector = new GestureDetector(getContext(), listener);

        // load custom attributes if any
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChannelUtilizationBand5View);
        // Both widths start at the styled dimension; onMeasure may later replace itemWidth with
        // one derived from the measured width.
        bandWidth = itemWidth = a.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.default_band5ItemViewWidth));
        borderPaint.setColor(a.getColor(3, ResourcesCompat.getColor(getResources(), R.color.default_borderColor, null)));
        nonWifiPaint.setColor(a.getColor(8, ResourcesCompat.getColor(getResources(), R.color.default_nonWifiColor, null)));
        channelPaint.setColor(a.getColor(4, ResourcesCompat.getColor(getResources(), R.color.default_channelColor, null)));
        disabledPaint.setColor(a.getColor(6, ResourcesCompat.getColor(getResources(), R.color.default_disabledColor, null)));
        labelPaint.setColor(a.getColor(9, ResourcesCompat.getColor(getResources(), R.color.default_textColor, null)));
        topBarPaint.setColor(a.getColor(3, ResourcesCompat.getColor(getResources(), R.color.default_borderColor, null)));
        dashPaint.setColor(a.getColor(5, ResourcesCompat.getColor(getResources(), R.color.default_dashLineColor, null)));
        scalePaint.setColor(a.getColor(3, ResourcesCompat.getColor(getResources(), R.color.default_textColor, null)));

        int chartWidth = a.getInt(0, 25);
        int chartBgColor = a.getColor(1, 12);
        int channelBgColor = a.getColor(2, 6);
        var channelString = getResources().getString(R.string.channels);
        label20 = "20MHz " + channelString;
        label40 = "40MHz " + channelString;
        label80 = "80MHz " + channelString;
        // Recycled only after every attribute read, since a recycled TypedArray cannot be read
        // again.
        a.recycle();

        // Must follow the bandWidth assignment above, because every position is derived from it.
        updateLayout();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX;
        float startY;
        float endX;
        float endY;
        int channelFreq;
        // draw the bottom scale
        startX = scaleOrigin.x;
        startY = scaleOrigin.y;
        endX = startX + channelCount * bandWidth;
        endY = startY;
        final float lineThickness = 2f;
        // A 2 px filled strip along scaleOrigin.y spanning channelCount columns forms the scale's
        // baseline.
        canvas.drawRect(startX, startY, endX, endY + lineThickness, topBarPaint);
        final float textY = scaleOrigin.y + padding * 1.5f;
        endX = scaleOrigin.x;
        // The scale is drawn in three segments. Their breaks line up with the gaps channelPosition
        // inserts. Within a segment the guide lines are bandWidth apart, and the frequency labels
        // go up by 80 per line.
        channelFreq = 5170;
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(endX, padding, endX, scaleOrigin.y, dashPaint);
            float textX;
            // The first label starts at the left padding, a segment's last label ends at its line,
            // and the others are centered on their lines using the width of "0000".
            switch (i) {
                case 0: textX = padding; break;
                case 2: textX = endX - longTextBounds.width(); break;
                default: textX = endX - longTextBounds.width() * 0.5f; break;
            }
            canvas.drawText(String.valueOf(channelFreq), textX, textY, scalePaint);
            channelFreq += 80;
            endX += bandWidth;
        }
        // Undoes the last step and shifts right by 2 * padding, so the fourth line sits 2 *
        // bandWidth + 2 * padding from the start, the same gap channelPosition gives 80 MHz index
        // 2; with bandWidth 100 and padding 12 that is 224.
        endX -= bandWidth;
        endX += 2 * padding;
        channelFreq = 5490;
        for (int i = 3; i < 7; i++) {
            canvas.drawLine(endX, padding, endX, scaleOrigin.y, dashPaint);
            float textX;
            switch (i) {
                case 3: textX = endX; break;
                case 6: textX = endX - longTextBounds.width(); break;
                default: textX = endX - longTextBounds.width() * 0.5f; break;
            }
            canvas.drawText(String.valueOf(channelFreq), textX, textY, scalePaint);
            channelFreq += 80;
            endX += bandWidth;
        }
        channelFreq = 5735;
        // Undoes the last step and adds one more padding, so the eighth line sits at 5 * bandWidth
        // + 3 * padding, where 80 MHz index 5 begins.
        endX -= bandWidth;
        endX += padding;
        for (int i = 7; i < 9; i++) {
            canvas.drawLine(endX, padding, endX, scaleOrigin.y, dashPaint);
            float textX;
            switch (i) {
                case 7: textX = endX; break;
                default: textX = endX - longTextBounds.width() * 0.5f; break;
            }
            canvas.drawText(String.valueOf(channelFreq), textX, textY, scalePaint);
            channelFreq += 80;
            endX += bandWidth;
        }
        // draw group labels
        canvas.drawText(label20, padding * 2, padding + labelBounds.height(), this.labelPaint); // group 20 label
        canvas.drawText(label40, padding * 2, origin40.y - padding * 2, this.labelPaint); // group 40 label
        canvas.drawText(label80, padding * 2, origin80.y - padding * 2, this.labelPaint); // group 80 label

        int i;
        i = 0;
        Point originPoint;
        float width;
        float width2;
        // 20 MHz bars are chartWidth / 4 wide at the bottom and 10 px narrower on top, and 40 MHz
        // bars use chartWidth / 2 the same way. 80 MHz bars run from channel80Start to chartWidth.
        // The index i restarts at 0 for each row, so channelPosition's gap rules apply per row.
        for (ChannelUtilization channel20: channels20) {
            originPoint = channelPosition(i++, ChannelWidth.Ht20);
            width = chartWidth * 0.25f;
            drawChannel(canvas, originPoint, width - 10.0f, width, channel20);
        }
        i = 0;
        for (ChannelUtilization channel40: channels40) {
            originPoint = channelPosition(i++, ChannelWidth.Ht40);
            width2 = chartWidth * 0.5f;
            drawChannel(canvas, originPoint, width2 - 10.0f, width2, channel40);
        }
        i = 0;
        for (ChannelUtilization channel80: channels80) {
            originPoint = channelPosition(i++, ChannelWidth.Ht80);
            drawChannel(canvas, originPoint, channel80Start, chartWidth, channel80);
        }
    }

    /**
     * startX is the bar's top-edge width and endX its bottom-edge width, as createBarShape reads
     * them. For an enabled channel, three stacked cells whose heights follow the idle, non-Wi-Fi
     * and remaining shares are built inside the full outline.
     */
    public final void drawChannel(Canvas canvas, Point origin, float startX, float endX, ChannelUtilization channel) {
        var baseCell = createBarShape(origin, startX, endX, barHeight);
        Path path;
        Paint fill;
        if (channel.enabled) {
            final var totalUtil = channel.totalUtilization;
            final var nonWifiUtil = channel.nonWifiUtilization;
            // Horizontal lean of each slanted side over the full bar height.
            final var sideWidth = (endX - startX) * 0.5f;
            // the unused part is on top, then the non-wifi part, then the channel part
            final var idleRatio = (100 - totalUtil) * 0.01f;
            final var idleHeight = barHeight * idleRatio;
            // A cell's bottom widens by the same share of 2 * sideWidth as its share of the
            // height, so every cell keeps the outer slope. Example: startX 15, endX 25, total 40
            // gives idleRatio 0.6 and idleEndX 21; a non-Wi-Fi value of 10 gives nonWifiEndX 22;
            // the channel cell runs from 22 to 25.
            final var idleEndX = idleRatio * sideWidth * 2 + startX;
            final var totalCell = createBarShape(origin, startX, idleEndX, idleHeight);
            final var nonWifiRatio = nonWifiUtil * 0.01f;
            final var nonWifiHeight = barHeight * nonWifiRatio;
            final var nonWifiEndX = sideWidth * nonWifiRatio * 2 + idleEndX;
            // Each lower cell starts at the previous cell's leftBottom corner and takes the
            // previous bottom width as its top width, so the cells stack without gaps.
            final var nonWifiCell = createBarShape(totalCell.leftBottom, idleEndX, nonWifiEndX, nonWifiHeight);
            // The channel cell gets the remaining height, so the three cell heights add up to
            // barHeight.
            final var channelCell = createBarShape(nonWifiCell.leftBottom, nonWifiEndX, endX, barHeight - idleHeight - nonWifiHeight);
            // Only the non-Wi-Fi and channel cells are filled; the idle part stays empty inside
            // the outline.
            Iterable<Path> paths = Arrays.asList(nonWifiCell.toPath(), channelCell.toPath());
            int index = 0;
            for (Path path2 : paths) {
                switch (index) {
                    case 0:
                        canvas.drawPath(path2, this.nonWifiPaint);
                        break;
                    case 1:
                        canvas.drawPath(path2, this.channelPaint);
                        break;
                    default:
                        break;
                }
                index++;
            }
            // The outline is drawn after the fills so it stays on top of them; a disabled channel
            // instead gets its whole shape drawn with disabledPaint.
            path = baseCell.toPath();
            fill = borderPaint;
        } else {
            path = baseCell.toPath();
            fill = disabledPaint;
        }
        canvas.drawPath(path, fill);
        final var chNum = String.valueOf(channel.channel);
        final var chStrWidth = scalePaint.measureText(chNum);
        float x = origin.x;
        // Centers the number under the top edge: origin.x + startX / 2, minus half the text width.
        final float centeredX = startX * 0.5f + x - 0.5f * chStrWidth;
        // Baseline sits 1.5 * padding below the bar's bottom edge.
        float y = origin.y + barHeight + padding * 1.5f;
        // narrow cells get a rotated label
        final boolean rotate = startX < chStrWidth * 1.25f;
        if (rotate) {
            canvas.rotate(45.0f, x, y);
        } else {
            x = centeredX;
        }
        canvas.drawText(chNum, x, y, this.scalePaint);
        // Rotating back by the same angle about the same point restores the canvas for the bars
        // drawn after this one.
        if (rotate) {
            canvas.rotate(-45.0f, x, y);
        }
    }

    /**
     * Returns the top-left origin of a bar. x steps by the row's bar width from origin20.x, and y
     * is the row's origin. gapStart is the number of bars per bandWidth column (4, 2, 1), so once
     * the 1-based position passes 2 * gapStart, 2 * padding is added, and past 5 * gapStart one
     * more padding is added. Example for 20 MHz: indexes 0 to 7 get no gap, 8 to 19 get 2 *
     * padding, and 20 onward get 3 * padding.
     */
    public final Point channelPosition(int index, ChannelWidth channelWidth) {
        final float channelWidthValue;
        switch (channelWidth) {
            case Ht20:
                channelWidthValue = this.chartWidth * 0.25f;
                break;
            case Ht40:
                channelWidthValue = this.chartWidth * 0.5f;
                break;
            case Ht80:
                channelWidthValue = this.chartWidth;
                break;
            default:
                // Unreachable for the three current constants; a new ChannelWidth without a case
                // here fails at once.
                throw new IllegalStateException();
        }
        final float originY;
        switch (channelWidth) {
            case Ht20:
                originY = this.origin20.y;
                break;
            case Ht40:
                originY = this.origin40.y;
                break;
            case Ht80:
                originY = this.origin80.y;
                break;
            default:
                throw new IllegalStateException();
        }
        final var rawValue = origin20.x + index * channelWidthValue;
        int gapStart;
        switch (channelWidth) {
            case Ht20:
                gapStart = 4;
                break;
            case Ht40:
                gapStart = 2;
                break;
            case Ht80:
                gapStart = 1;
                break;
            default:
                throw new IllegalStateException();
        }
            int i = index + 1;
            var newValue = rawValue;
            if (i > gapStart * 2) {
                newValue += padding * 2;
            }
            if (i > gapStart * 5) {
                newValue += padding;
            }
        return new Point(newValue, originY);
    }

    /**
     * Builds a trapezoid hanging down from origin. The top edge runs from origin.x to origin.x +
     * startX at origin.y, and the bottom edge lies barHeight lower, widened by slope on both
     * sides. Example: startX 15, endX 25 gives slope 5 and a bottom edge from origin.x - 5 to
     * origin.x + 20.
     */
    public static Trapezoid createBarShape(Point origin, float startX, float endX, float barHeight) {
        final var slope = (endX - startX) * 0.5f;
        final var point1 = new Point(origin.x - slope, origin.y + barHeight);
        final var point2 = new Point(origin.x + startX, origin.y);
        final var point3 = new Point(origin.x + startX + slope, origin.y + barHeight);
        return new Trapezoid(origin, point1, point2, point3);
    }

    /**
     * Derives all layout from bandWidth, so it must run again whenever bandWidth or the text
     * bounds change. Example: bandWidth 100 gives barHeight 52, padding 12, channel80Start 90 and
     * origin20.x 17.
     */
    public final void updateLayout() {
        this.chartWidth = bandWidth;
        this.barHeight = chartWidth * 0.52f;
        this.padding = chartWidth * 0.12f;
        this.channel80Start = chartWidth - 10;
        final float labelHeight = labelBounds.height();
        // Adds half of the 10 px difference between bottom and top widths to x, so a bar's widened
        // bottom edge starts at padding rather than left of it.
        this.origin20 = new Point((chartWidth - channel80Start) * 0.5f + padding, padding + labelHeight + padding * 2);
        // Each row starts two bar heights, two label heights and 2 * padding below the previous
        // one, leaving room for the channel numbers and the next row's label.
        this.origin40 = new Point(origin20.x, origin20.y + barHeight + labelHeight + barHeight + labelHeight + padding * 2);
        this.origin80 = new Point(origin40.x, origin40.y + barHeight + labelHeight + barHeight + labelHeight + padding * 2);
        final float y = this.origin80.y + barHeight + shortTextBounds.height() + barHeight;
        this.scaleOrigin = new Point(padding, y);
    }

    /**
     * An explicit layout width takes precedence over an EXACTLY spec; otherwise itemWidth keeps
     * its styled value. Dividing by channelCount + 0.24 fits the unzoomed measured width, which is
     * 7 columns plus 2 * padding with padding = 0.12 * bandWidth. Example: 724 px gives itemWidth
     * 100 and a measured width of 700 + 24 = 724. Zoomed, bandWidth becomes 175 and padding 21,
     * for a width of 1225 + 84 = 1309.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width2;
        if (getLayoutParams().width > 0) {
            width2 = getLayoutParams().width;
            itemWidth = width2 / ((float) channelCount + 0.24f);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            itemWidth = widthSize / ((float) channelCount + 0.24f);
        }
        if (zoomed) {
            bandWidth = itemWidth * zoomFactor;
            scalePaint.setTextSize(24f * zoomFactor);
        } else {
            bandWidth = itemWidth;
            scalePaint.setTextSize(24f);
        }
        // Re-measured before updateLayout, because scaleOrigin uses the height of shortTextBounds.
        scalePaint.getTextBounds("00", 0, 2, shortTextBounds);
        scalePaint.getTextBounds("0000", 0, 4, longTextBounds);
        updateLayout();
        if (zoomed) {
            width2 = 2;
        } else {
            width2 = 1;
        }
        final float width = bandWidth * channelCount + padding * 2 * width2;
        // Ends just below the scale labels, whose baseline is scaleOrigin.y + 1.5 * padding.
        final float height = scaleOrigin.y + longTextBounds.height() + padding * 1.5f;
        final var iWidth = Math.round(width);
        final var iHeight = Math.round(height);
        setMeasuredDimension(iWidth, iHeight);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first; super handles the ones it does not consume.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public final void setOnItemClickListener(PointCallback listener) {
        this.itemClickListener = listener;
    }
}
