// Stand-in for MPAndroidChart's LineChart (library not served): keeps its data and axes and draws plain line segments, one colour per point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Unlike the library's chart, which is a ViewGroup, this stub is a plain View. Touch, zoom,
 * borders, grid background, legend, description, labels and the right axis are stored but never
 * drawn or used.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float[] viewPortOffsets;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** Fixed offsets of the plot area, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        // The extra offsets form the whole margin here, where the library adds them to margins it
        // computes for labels and legend.
        float left = viewPortOffsets != null ? viewPortOffsets[0] : extraLeft;
        float top = viewPortOffsets != null ? viewPortOffsets[1] : extraTop;
        float right = getWidth() - (viewPortOffsets != null ? viewPortOffsets[2] : extraRight);
        float bottom = getHeight() - (viewPortOffsets != null ? viewPortOffsets[3] : extraBottom);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // Only the left and X axis minimums are honoured, and no space is added above or below the
        // data as the library's axis spacing does.
        if (axisLeft.isAxisMinCustom()) {
            minY = axisLeft.getAxisMinimum();
        }
        if (xAxis.isAxisMinCustom()) {
            minX = xAxis.getAxisMinimum();
        }
        float rangeX = maxX - minX == 0 ? 1 : maxX - minX;
        float rangeY = maxY - minY == 0 ? 1 : maxY - minY;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(1f);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, y, right, y, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + (e.getX() - minX) / rangeX * (right - left);
                float y = bottom - (e.getY() - minY) / rangeY * (bottom - top);
                // Each segment and circle takes the colour of its starting point, unlike the
                // library's one line colour and separate circle colours.
                paint.setColor(set.getColor(i));
                if (i + 1 < entries.size()) {
                    Entry n = entries.get(i + 1);
                    float nx = left + (n.getX() - minX) / rangeX * (right - left);
                    float ny = bottom - (n.getY() - minY) / rangeY * (bottom - top);
                    canvas.drawLine(x, y, nx, ny, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, set.getLineWidth() * 1.5f, paint);
                }
            }
        }
    }
}
