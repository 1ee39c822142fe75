/*
 * Animation update listener that moves the alpha of a group of LED icons through one cycle: fade
 * in, hold, fade out, then dark. The animator must supply Integer values in milliseconds.
 * totalTime, offset and the fixed 0.1 fade are in seconds and are multiplied by 1000 for the
 * comparisons.
 */
package app.client;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior;

public final class LedFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final float fadeTime = 0.1f;
    public final ImageView[] views;
    public final float totalTime;
    public final float offset;

    public LedFadeListener(float totalTime, float offset, ImageView[] imageViews) {
        this.views = imageViews;
        this.totalTime = totalTime;
        this.offset = offset;
    }

    // Fades in, stays lit, fades out and then stays dark; the animated value is in milliseconds.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float fade = fadeTime;
        final ImageView[] imageViews = this.views;
        final float total = this.totalTime;
        final float offset = this.offset;
        final int none = DashboardDeviceDetailActivity_LEDBehavior.NONE;
        final int value = (Integer) valueAnimator.getAnimatedValue();
        // Example with total 1.0 and offset 0.2: from 0 to 100 ms alpha rises from 0 to 1, up to
        // 700 ms it holds at 1, from 700 to 800 ms it falls back to 0, and after 800 ms the icons
        // stay dark.
        if (value <= fade * 1000.0f) {
            for (ImageView view : imageViews) {
                view.setAlpha(((float) value) / (fade * 1000.0f));
            }
        } else if (value <= (total - offset - fade) * 1000.0f) {
            for (ImageView view : imageViews) {
                view.setAlpha(1.0f);
            }
        } else if (value <= (total - offset) * 1000.0f) {
            for (ImageView view : imageViews) {
                // Alpha falls linearly from 1 at the start of this window to 0 at its end; in the
                // example above, 750 ms gives (0.8 - 0.75) / 0.1 = 0.5.
                view.setAlpha(((total - offset) - (((float) value) / 1000.0f)) / fade);
            }
        } else {
            for (ImageView view : imageViews) {
                view.setAlpha(0.0f);
            }
        }
    }
}
