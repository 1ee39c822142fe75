// Stand-in for cropme's CropLayout (library not served): shows an image scaled to cover a centred crop frame (80% of the view's
// smaller side) and crops the part of the image inside the frame. No pan or zoom gestures.
package com.takusemba.cropme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.InputStream;

public class CropLayout extends FrameLayout {
    private static final float FRAME_PERCENT = 0.8f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private RectF frame;
    private Bitmap bitmap;

    public CropLayout(Context context) {
        this(context, null);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
    }

    /** The crop frame in view coordinates; null until the view has been laid out. */
    public RectF getFrame() {
        return frame;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is always 80% of the smaller side and the attributes only reach FrameLayout,
        // whereas cropme reads the frame's width and height percentages from its XML attributes.
        float side = Math.min(right - left, bottom - top) * FRAME_PERCENT;
        float cx = (right - left) / 2f;
        float cy = (bottom - top) / 2f;
        frame = new RectF(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        fitImage();
    }

    public void setUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        fitImage();
        invalidate();
    }

    private void fitImage() {
        matrix.reset();
        if (bitmap == null || frame == null) {
            return;
        }
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
    }

    /** Whether the image leaves part of the frame uncovered. */
    public boolean isOffFrame() {
        if (bitmap == null || frame == null) {
            return true;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        return !image.contains(frame);
    }

    public void crop(OnCropListener listener) {
        if (bitmap == null || frame == null) {
            listener.onFailure(new IllegalStateException("No image to crop"));
            return;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        int x = Math.max(0, Math.round(area.left));
        int y = Math.max(0, Math.round(area.top));
        int w = Math.min(bitmap.getWidth() - x, Math.round(area.width()));
        int h = Math.min(bitmap.getHeight() - y, Math.round(area.height()));
        if (w <= 0 || h <= 0) {
            listener.onFailure(new IllegalStateException("The frame is off the image"));
            return;
        }
        listener.onSuccess(Bitmap.createBitmap(bitmap, x, y, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        if (frame != null) {
            canvas.drawRect(frame, framePaint);
        }
    }
}
