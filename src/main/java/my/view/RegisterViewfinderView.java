/*
 * Replaces the scanner viewfinder's drawing with the candidate result points only: current points
 * as 6 px circles at alpha 160, the previous draw's points as 3 px circles at alpha 80. Points are
 * scaled from preview coordinates into the framing rectangle. It also reports once, through
 * OnBottomOffsetListener, the gap between the framing rectangle's bottom and the canvas bottom.
 * Each draw schedules a redraw of the frame area 80 ms later, so the view keeps refreshing itself.
 */
package my.view;

import com.google.zxing.ResultPoint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class RegisterViewfinderView extends ViewfinderView {

    public interface OnBottomOffsetListener {
        void onBottomOffset(int bottomOffset);
    }

    public int bottomInset = 0;
    public OnBottomOffsetListener bottomOffsetListener = null;

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // Until both the framing rectangle and preview size exist, nothing is drawn and no redraw
        // is scheduled.
        refreshSizes();
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        Size previewFrame = previewSize;
        if (previewFrame == null) {
            return;
        }
        int height = canvas.getHeight();
        var diff = height - frame.bottom;
        // bottomInset doubles as a reported flag. It stays 0, and the check repeats on each draw,
        // while the frame reaches the canvas bottom. After the first positive gap it is set and
        // never reported again.
        if (bottomInset == 0) {
            if (diff > 0) {
                bottomInset = diff;
                var listener = bottomOffsetListener;
                if (listener != null) {
                    listener.onBottomOffset(diff);
                }
            }
        }
        float scaleX = frame.width() / (float) previewFrame.width;
        float scaleY = frame.height() / (float) previewFrame.height;

        List<ResultPoint> currentPossible = possibleResultPoints;
        List<ResultPoint> currentLast = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;
        // The lists rotate: new points collect in a fresh list and the current ones become the
        // last set, so each point shows bright for one draw and faint for the next. An empty
        // current list clears the faint set.
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(160);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop +
                                (int) (point.getY() * scaleY), 6.0f, paint
                );
            }
        }
        if (currentLast != null) {
            paint.setAlpha(80);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop +
                                (int) (point.getY() * scaleY), 3.0f, paint
                );
            }
        }
        // The redraw area is the frame grown by 6 px on each side, matching the larger circle
        // radius.
        int padding = 6;
        var left = frame.left - padding;
        var top = frame.top - padding;
        var right = frame.right + padding;
        var bottom = frame.bottom + padding;
        postInvalidateDelayed(80L, left, top, right, bottom);
    }

    public RegisterViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
