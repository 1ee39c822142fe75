package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ViewPagerIndicator widget library (not served by Maven Central): a row of dots,
 * one per page, with the current page's dot filled. Only the members the app's pager listener and
 * gallery screen use: B page count, O loop mode, P follow the scroll, N scroll direction,
 * c(position, offset, direction) to move the marker.
 */
public class ViewPagerIndicator extends View {
    public int B;
    public boolean O;
    public boolean P;
    public boolean N;
    public int position;
    public float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the marker to position (plus the scroll offset toward the next page) and redraws. */
    public void c(int position, float offset, boolean direction) {
        this.position = position;
        this.offset = offset;
        this.N = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (B <= 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float gap = radius * 4f;
        float start = (getWidth() - gap * (B - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < B; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(start + gap * i, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(start + gap * (position + offset), cy, radius, paint);
    }
}
