/*
 * Custom view that draws 2.4 GHz channel utilization as two stacked charts. The 20 MHz channels
 * cycle through five rows, and each 40 MHz channel gets its own row. Every shape is placed
 * horizontally by its frequency on a scale that starts at 2400 MHz. All sizes derive from
 * barWidth: onMeasure sets barWidthBase from the available width and scales it in wide mode, then
 * recomputeLayout derives spacing, chart height and the origins of both charts and the legend,
 * which onDraw and the position methods read. Enabled channels are shaded by their non-Wi-Fi and
 * remaining used share through bandPaths; disabled ones are filled solid. Taps pass through a
 * GestureDetector to a ChannelTapListener.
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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.R;

import androidx.core.content.res.ResourcesCompat;

import android.view.GestureDetector;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.net.ui.Point;
import app.net.ui.PointCallback;
import app.net.ui.Trapezoid;
import kotlin.math.MathKt;


public final class ChannelUtilizationBand24View extends View {
    public final Paint borderPaint;
    public final Paint nonWifiPaint;
    public final Paint channelPaint;
    public final Paint disabledPaint;
    public final Paint titlePaint;
    public final Paint fillPaint;
    public final Paint dashPaint;
    public final Paint tickPaint;
    /**
     * Mutable copies of the 20 MHz and 40 MHz channel tables. The list order is the index shared
     * by position20, position40, the draw loops and TappedChannel.
     */
    public final ArrayList<ChannelUtilization> items20;
    public final ArrayList<ChannelUtilization> items40;
    /**
     * Multiplier applied in wide mode to barWidthBase and to the 24 px tick text. For example, 100
     * px bars become 150 px and tick text becomes 36 px.
     */
    public final float wideScale = 1.5F;
    public String title20;
    public String title40;
    public final Rect titleBounds;
    public final Rect tickBounds;
    /**
     * Pixels per 10 MHz of the frequency scale. barWidthBase is the same value before wide-mode
     * scaling, and every spacing in recomputeLayout is a fraction of barWidth.
     */
    public float barWidth;
    public float barWidthBase;
    public PointCallback itemClickListener;
    /**
     * Number of row pitches that recomputeLayout leaves between origin40 and the legend bar.
     */
    public int rowCount;
    public boolean wideMode;
    public float chartHeight;
    public float padding;
    /**
     * Number of 10 MHz steps on the legend; the default 10 gives ticks from 2400 to 2500.
     * onMeasure also sizes the width from it.
     */
    public int channelCount;
    public Point origin20;
    public float rowGap;
    /**
     * Trapezoid widths: spanStart is the top width and spanEnd the bottom width of the 20 MHz
     * shapes, and spanStart2/spanEnd2 do the same for 40 MHz. Each top is 10 px narrower than its
     * bottom.
     */
    public float spanEnd;
    public float spanStart;
    public float spanEnd2;
    public float spanStart2;
    public Point origin40;
    public Point legendOrigin;
    public final GestureDetector gestureDetector;

    public ChannelUtilizationBand24View(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.borderPaint = new Paint();
        this.borderPaint.setColor(Color.BLACK);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.nonWifiPaint = new Paint();
        this.nonWifiPaint.setColor(Color.YELLOW);
        this.channelPaint = new Paint();
        this.channelPaint.setColor(Color.GREEN);
        this.disabledPaint = new Paint();
        this.disabledPaint.setColor(Color.BLACK);
        this.titlePaint = new Paint();
        this.titlePaint.setColor(Color.BLACK);
        this.titlePaint.setTextSize(36.0F);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.GRAY);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.dashPaint = new Paint();
        this.dashPaint.setColor(Color.GRAY);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F}, 0.0F));
        this.tickPaint = new Paint();
        this.tickPaint.setColor(Color.BLACK);
        this.tickPaint.setTextSize(24.0F);

        this.title20 = "20MHz channels";
        this.title40 = "40MHz channels";

        Rect r1 = new Rect();
        titlePaint.getTextBounds(this.title20, 0, this.title20.length(), r1);
        this.titleBounds = r1;
        r1 = new Rect();
        tickPaint.getTextBounds("0000", 0, "0000".length(), r1);
        this.tickBounds = r1;

        this.channelCount = 10;
        this.barWidthBase = 100.0F;
        this.barWidth = 100.0F;
        this.rowGap = 30.000002F;
        this.padding = 12.0F;
        // These layout values are provisional. Spans, chartHeight and rowCount still hold their
        // default zero here, and recomputeLayout at the end of the constructor replaces them all.
        this.origin20 = this.computeOrigin20();
        this.origin40 = this.computeOrigin40();
        float fh = this.rowCount;
        float h = this.chartHeight;
        float row = fh * (this.rowGap + h);
        float legendY = row + origin40.y + h;
        this.legendOrigin = new Point(this.padding, legendY);
        this.rowCount = 10;

        Band.Band24GHz band = Band.Band24GHz.INSTANCE;

        this.items20 = (ArrayList) CollectionsKt.toMutableList(ChannelUtilization.ChannelTable.channelList(band, Bandwidth.Width20.INSTANCE));
        this.items40 = (ArrayList) CollectionsKt.toMutableList(ChannelUtilization.ChannelTable.channelList(band, Bandwidth.Width40.INSTANCE));

        // The ChannelTapListener receives this view; onTouchEvent feeds events to the detector.
        ChannelTapListener detector = new ChannelTapListener(this);
        this.gestureDetector = new GestureDetector(getContext(), detector);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChannelUtilizationBand24View);
        // Bar width comes from attribute index 6 and falls back to a dimension resource. Wide-mode
        // scaling is applied later, in onMeasure.
        this.barWidthBase = ta.getDimensionPixelSize(6,
                getResources().getDimensionPixelSize(R.dimen.default_band24ItemViewWidth)
        );
        this.barWidth = this.barWidthBase;
        ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
        this.borderPaint.setColor(
                ta.getColor(2,
                        ResourcesCompat.getColor(getResources(), R.color.default_borderColor, null)
                )
        );
        this.nonWifiPaint.setColor(
                ta.getColor(7,
                        ResourcesCompat.getColor(getResources(), R.color.default_nonWifiColor, null)
                )
        );
        this.channelPaint.setColor(
                ta.getColor(3,
                        ResourcesCompat.getColor(getResources(), R.color.default_channelColor, null)
                )
        );
        this.disabledPaint.setColor(
                ta.getColor(5,
                        ResourcesCompat.getColor(getResources(), R.color.default_disabledColor, null)
                )
        );
        this.titlePaint.setColor(
                ta.getColor(8,
                        ResourcesCompat.getColor(getResources(), R.color.default_textColor, null)
                )
        );
        // The legend bar fill reuses the border colour attribute, index 2.
        fillPaint.setColor(
                ta.getColor(2,
                        ResourcesCompat.getColor(getResources(), R.color.default_borderColor, null)
                )
        );
        dashPaint.setColor(
                ta.getColor(4,
                        ResourcesCompat.getColor(getResources(), R.color.default_dashLineColor, null)
                )
        );
        tickPaint.setColor(
                ta.getColor(2,
                        ResourcesCompat.getColor(getResources(), R.color.default_textColor, null)
                )
        );

        ta.getInt(0, 14);
        // rowCount is read from attribute index 1, with a default of 10.
        this.rowCount = ta.getColor(1, 10);
        // Titles are rebuilt from the channels string resource. titleBounds keeps the height
        // measured from the initial title, and only that height feeds the layout.
        String channelString = getResources().getString(R.string.channels);
        this.title20 = "20MHz" + " " + channelString;
        this.title40 = "40MHz" + " " + channelString;
        // Recycling hands the TypedArray back, so every attribute read must come before this line.
        ta.recycle();

        // Derives all spacing from the final barWidth now that the attributes are applied.
        recomputeLayout();
    }

    /**
     * Builds a trapezoid whose top edge runs from origin.x to origin.x + start. Its bottom edge, h
     * lower, overhangs by (end − start) / 2 on each side, so the bottom width equals end. With
     * origin (0,0), start 210, end 220 and h 33, the top spans 0–210 and the bottom spans −5–215
     * at y 33.
     */
    public static Trapezoid rectPath(Point origin, float start, float end, float h) {
        Point p0 = origin;
        float quarterSpan = (end - start) * 0.5F;
        float leftBottomX = origin.x - quarterSpan;
        float leftBottomY = origin.y + h;
        Point leftBottom = new Point(leftBottomX, leftBottomY);
        Point rightTop = new Point(origin.x + start, origin.y);
        Point rightBottom = new Point(origin.x + start + quarterSpan, origin.y + h);
        return new Trapezoid(p0, leftBottom, rightTop, rightBottom);
    }

    /**
     * x comes from the frequency returned by ChannelTable.frequencyOf, at one barWidth per 10 MHz
     * above 2400. A frequency of 2412 with barWidth 100 lands 120 px right of origin20. Rows cycle
     * every five items, so index 5 shares row 0 with index 0.
     */
    public final Point position20(int index) {
        ChannelUtilization item = this.items20.get(index);
        int freq20 = ChannelUtilization.ChannelTable.frequencyOf(Band.Band24GHz.INSTANCE, Bandwidth.Width20.INSTANCE, item.channel);
        int ySlot = index % 5;
        float x = (freq20 - 2400) * (barWidth / 10.0F);
        float y = ySlot * (chartHeight + rowGap);
        return new Point(origin20.x + x, origin20.y + y);
    }

    /**
     * Uses the same horizontal scale as position20, but the row is the list index itself, with no
     * wrapping.
     */
    public final Point position40(int index) {
        ChannelUtilization item = this.items40.get(index);
        int freq40 = ChannelUtilization.ChannelTable.frequencyOf(Band.Band24GHz.INSTANCE, Bandwidth.Width40.INSTANCE, item.channel) - 2400;
        float x = freq40 * (barWidth / 10.0F);
        float y = index * (chartHeight + rowGap);
        return new Point(origin40.x + x, origin40.y + y);
    }

    // Only the non-Wi-Fi and channel parts are returned; the free part is left unfilled.
    public final List<Path> bandPaths(float start, float end, Point origin, int totalUtilization, int nonWifiUtilization) {
        // Stacks three slices from the top: the free (100 − total) %, the non-Wi-Fi %, and the
        // remainder. Each slice widens in proportion to its height and starts at the previous
        // slice's bottom-left corner, so the slices follow the backdrop's slanted sides. With
        // chartHeight 33, total 60 and non-Wi-Fi 20, the heights are 13.2, 6.6 and 13.2. The
        // slices stay inside the backdrop only when 0 ≤ non-Wi-Fi ≤ total ≤ 100.
        float head = (end - start) * 0.5F;
        float free = (100 - totalUtilization) * 0.01F;
        float freeH = chartHeight * free;
        float freeW = head * free * 2;
        Trapezoid freeRect = rectPath(origin, start, start + freeW, freeH);
        float nonWifi = nonWifiUtilization * 0.01F;
        float nonWifiH = chartHeight * nonWifi;
        float nonWifiW = head * nonWifi * 2;
        Trapezoid nonWifiRect = rectPath(freeRect.leftBottom, start + freeW, start + freeW + nonWifiW,
                nonWifiH);
        // The channel slice takes the remaining height, which is (total − non-Wi-Fi) % of
        // chartHeight.
        float channelH = chartHeight - freeH - nonWifiH;
        Trapezoid channelRect = rectPath(nonWifiRect.leftBottom, start + freeW + nonWifiW, end,
                channelH);
        return CollectionsKt.listOf(new Path[]{nonWifiRect.toPath(), channelRect.toPath()});
    }

    /**
     * Order matters here: computeOrigin20 reads spans and padding, and computeOrigin40 reads
     * origin20. With barWidth 100 this gives spans 220/210 and 400/390, rowGap 30, padding 12 and
     * chartHeight 33.
     */
    public final void recomputeLayout() {
        spanEnd = barWidth * 2.2F;
        spanStart = spanEnd - 10.0F;
        spanEnd2 = barWidth * 4.0F;
        spanStart2 = spanEnd2 - 10.0F;
        rowGap = barWidth * 0.3F;
        padding = barWidth * 0.12F;
        chartHeight = barWidth * 0.33F;
        origin20 = computeOrigin20();
        origin40 = computeOrigin40();
        // With rowCount 10 and the example values above, the legend sits 10 × 63 + 33 = 663 px
        // below origin40.y.
        float chartY = this.rowCount * (this.rowGap + this.chartHeight);
        float bottom = origin40.y + chartY + chartHeight;
        legendOrigin = new Point(padding, bottom);
    }

    /**
     * Shifts the chart right by half the span difference, which is each trapezoid's bottom
     * overhang, so a shape at 2400 keeps its bottom-left corner at padding. Vertically it leaves
     * room for one title line plus padding above and two paddings below.
     */
    public final Point computeOrigin20() {
        float halfSpan = (spanEnd - spanStart) * 0.5F;
        float originX = padding + halfSpan;
        float origin = padding + titleBounds.height();
        float originY = origin + 2 * padding;
        return new Point(originX, originY);
    }

    /**
     * Starts the 40 MHz chart five full 20 MHz row pitches plus one chart height below origin20.
     * It then adds padding, a title line and padding for the 40 MHz title, and shares origin20's x
     * so both charts use one frequency scale.
     */
    public final Point computeOrigin40() {
        float gapAfter20Rows = (this.chartHeight + this.rowGap) * 5;
        float extraBelow20 = padding + titleBounds.height() + padding;
        float originY = gapAfter20Rows + origin20.y + this.chartHeight + extraBelow20;
        return new Point(origin20.x, originY);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The legend bar is 2 px tall and channelCount bar widths long, matching the span of the
        // ticks.
        Point legendEnd = new Point(legendOrigin.x + (channelCount * barWidth),
                legendOrigin.y);
        canvas.drawRect(legendOrigin.x, legendOrigin.y, legendEnd.x, legendEnd.y + 2, fillPaint);

        float tickX = legendOrigin.x;
        float textX = tickX;
        float textY = legendOrigin.y + padding * 2;
        int freq = 2400;
        // Draws channelCount + 1 dashed ticks, one per barWidth, labelled 2400, 2410 and so on, so
        // the default 10 ends at 2500. Each tick runs from y = padding down to the legend bar. A
        // negative channelCount draws no ticks.
        if (channelCount >= 0) {
            for (int i = 0; i <= channelCount; ++ i) {
                canvas.drawLine(tickX, padding, tickX, this.legendOrigin.y, dashPaint);
                // Holds the full label width. The first label is left-aligned at padding, the last
                // ends at its tick, and the others are centred on their ticks.
                float halfLabel = tickPaint.measureText(String.valueOf(freq));
                if (i == 0) {
                    textX = padding;
                } else if (i == channelCount) {
                    textX = tickX - halfLabel;
                } else {
                    textX = tickX - halfLabel * 0.5F;
                }
                canvas.drawText(String.valueOf(freq), textX, textY, tickPaint);
                tickX += barWidth;
                freq += 10;
            }
        }

        // region band24View-title
        canvas.drawText(title20, padding * 2,
                padding + titleBounds.height(), titlePaint);
        // The 40 MHz title baseline sits two paddings above origin40, inside the gap that
        // computeOrigin40 reserves.
        canvas.drawText(title40, padding * 2,
                origin40.y - padding * 2, titlePaint);
        // endregion band24View-title

        int index = 0;
        // index advances in step with the loop so that position20 reads the same item being drawn.
        // The negative check is Kotlin's indexed-iteration overflow guard.
        for (ChannelUtilization item : items20) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Point pos = this.position20(index);
            Trapezoid backdrop = rectPath(pos, this.spanStart, this.spanEnd, this.chartHeight);
            List<Path> paths;
            Paint paint;
            int bandIndex;
            // Enabled channels get their fills first and the outline last, so the border stays
            // visible on top. Disabled channels get a solid backdrop in disabledPaint, which keeps
            // Paint's default fill style.
            if (item.enabled) {
                paths = this.bandPaths(this.spanStart, this.spanEnd, pos, item.totalUtilization, item.nonWifiUtilization);
                bandIndex = 0;
                for (Path x : paths) {
                    if (bandIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // bandPaths returns the non-Wi-Fi slice first and the channel slice second;
                    // any further path would not be drawn.
                    if (bandIndex == 0) {
                        paint = this.nonWifiPaint;
                        canvas.drawPath(x, paint);
                    } else if (bandIndex == 1) {
                        paint = this.channelPaint;
                        canvas.drawPath(x, paint);
                    }
                    ++ bandIndex;
                }
                Path y = backdrop.toPath();
                paint = this.borderPaint;
                canvas.drawPath(y, paint);
            } else {
                Path y = backdrop.toPath();
                paint = this.disabledPaint;
                canvas.drawPath(y, paint);
            }
            float chStringWidth = this.tickPaint.measureText(String.valueOf(item.channel));
            // The channel number is centred under the middle of the trapezoid's top edge, two
            // paddings below the chart bottom.
            textX = pos.x + this.spanStart * 0.5F - chStringWidth * 0.5F;
            textY = pos.y + this.chartHeight + padding * 2;
            canvas.drawText(String.valueOf(item.channel), textX, textY, this.tickPaint);
            ++ index;
        }
        index = 0;
        // Draws the same way as the 20 MHz loop, but with the wider 40 MHz spans and one row per
        // item.
        for (ChannelUtilization item : items40) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Point pos = this.position40(index);
            Trapezoid backdrop = rectPath(pos, this.spanStart2, this.spanEnd2, this.chartHeight);
            List<Path> paths;
            Paint paint;
            int bandIndex;
            if (item.enabled) {
                paths = this.bandPaths(this.spanStart2, this.spanEnd2, pos, item.totalUtilization, item.nonWifiUtilization);
                bandIndex = 0;
                for (Path x : paths) {
                    if (bandIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (bandIndex == 0) {
                        paint = this.nonWifiPaint;
                        canvas.drawPath(x, paint);
                    } else if (bandIndex == 1) {
                        paint = this.channelPaint;
                        canvas.drawPath(x, paint);
                    }
                    ++ bandIndex;
                }
                Path y = backdrop.toPath();
                paint = this.borderPaint;
                canvas.drawPath(y, paint);
            } else {
                Path y = backdrop.toPath();
                paint = this.disabledPaint;
                canvas.drawPath(y, paint);
            }
            float chStringWidth = this.tickPaint.measureText(String.valueOf(item.channel));
            textX = pos.x + this.spanStart2 * 0.5F - chStringWidth * 0.5F;
            textY = pos.y + this.chartHeight + padding * 2;
            canvas.drawText(String.valueOf(item.channel), textX, textY, this.tickPaint);
            ++ index;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        if (getLayoutParams().width <= 0) {
            // 1073741824 is MeasureSpec.EXACTLY. When the layout width is not a positive size,
            // only an exact spec replaces the attribute-based barWidthBase.
            if (widthMode == 1073741824) {
                // The 0.24 covers two side paddings of 0.12 barWidth each, so 1024 px with 10
                // channels gives a barWidthBase of 100.
                this.barWidthBase = widthSize / ((float) this.channelCount + 0.24F);
            }
        } else {
            int w = getLayoutParams().width;
            barWidthBase = w / ((float) this.channelCount + 0.24F);
        }
        // tickBounds is re-measured after the text size changes because its height feeds
        // measuredH.
        if (this.wideMode) {
            this.barWidth = barWidthBase * this.wideScale;
            this.tickPaint.setTextSize(24.0F * this.wideScale);
        } else {
            this.barWidth = barWidthBase;
            this.tickPaint.setTextSize(24.0F);
        }
        tickPaint.getTextBounds("0000", 0, "0000".length(), tickBounds);

        // Spacing must be rebuilt from the new barWidth before legendOrigin is read below.
        recomputeLayout();

        // The width is channelCount bars plus side padding, with the padding doubled in wide mode.
        // The height ends one tick-text height plus 1.5 paddings below the legend bar. The result
        // is set directly without checking it against the parent's limits.
        int columnScale = wideMode ? 2 : 1;
        float measuredW =
                barWidth * (float) channelCount
                        + 2 * padding * columnScale
                ;
        float measuredH =
                legendOrigin.y + tickBounds.height()
                        + 1.5f * padding
                ;
        this.setMeasuredDimension(
                MathKt.roundToInt(measuredW)
                , MathKt.roundToInt(measuredH)
        );
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; events it does not consume fall back to the
        // default View handling.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Replaces any previously stored listener.
     */
    public final void setOnItemClickListener(PointCallback listener) {
        itemClickListener = listener;
    }

    /**
     * Tap result: an index into items20, an index into items40, or no channel.
     */
    public static abstract class TappedChannel {
        public static final class Channel20M extends TappedChannel {
            public final int index;

            public Channel20M(int index) {
                super();
                this.index = index;
            }

            @Override
            public final String toString() {
                return "Channel20M(index=" + this.index + ')';
            }

            @Override
            public final int hashCode() {
                return this.index;
            }

            @Override
            public final boolean equals(Object other) {
                // Equality needs the same subclass and index, so Channel20M(3) never equals
                // Channel40M(3) even though their hash codes match.
                if (this == other) {
                    return true;
                } else if (!(other instanceof Channel20M)) {
                    return false;
                } else {
                    Channel20M that = (Channel20M) other;
                    return this.index == that.index;
                }
            }
        }

        public static final class Channel40M extends TappedChannel {
            public final int index;

            public Channel40M(int index) {
                super();
                this.index = index;
            }

            @Override
            public final String toString() {
                return "Channel40M(index=" + this.index + ')';
            }

            @Override
            public final int hashCode() {
                return this.index;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Channel40M)) {
                    return false;
                } else {
                    Channel40M that = (Channel40M) other;
                    return this.index == that.index;
                }
            }
        }

        /**
         * There is no equals override, so instances compare by identity; a newly constructed
         * ChannelUnknown is not equal to the shared instance.
         */
        public static final class ChannelUnknown extends TappedChannel {
            public static final ChannelUnknown instance = new ChannelUnknown();

            public ChannelUnknown() {
                super();
            }
        }
    }
}
