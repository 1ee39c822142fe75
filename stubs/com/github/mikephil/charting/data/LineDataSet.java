// Stand-in for MPAndroidChart's LineDataSet: the points of one line with their colours and line width.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float lineWidth = Resources.getSystem().getDisplayMetrics().density * 2.5f;
    private boolean drawCircles = true;

    /**
     * The label is ignored here.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public int getColor(int index) {
        // An empty list gives black here; the library divides by the list size and fails.
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    /** Width in dp, kept in pixels (0.2 to 10 dp). */
    public void setLineWidth(float width) {
        float dp = Math.max(0.2f, Math.min(10f, width));
        lineWidth = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Values are never written on this stand-in's chart. */
    public void setDrawValues(boolean enabled) {
    }
}
