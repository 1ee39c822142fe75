/*
 * Animation update listener that switches a group of LED icons between two tint colors. While the
 * animated float value is at or below half of the duration, every view gets the on color, and
 * above that every view gets the off color. One animation pass therefore shows one on-then-off
 * cycle.
 */
package app.client;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior;

public final class LedColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final float duration;
    public final ImageView[] views;
    public final int colorOn;
    public final int colorOff;

    public LedColorListener(float duration, ImageView[] imageViews, int colorOn, int colorOff) {
        this.duration = duration;
        this.views = imageViews;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float total = duration;
        final ImageView[] imageViews = views;
        final int onColor = colorOn;
        final int offColor = colorOff;
        final int none = DashboardDeviceDetailActivity_LEDBehavior.NONE;
        // The animator must supply Float values or this cast throws. With a duration of 2.0 the
        // split is at 1.0: a value of 0.8 or exactly 1.0 tints on, and 1.3 tints off.
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() <= total / 2.0f) {
            for (ImageView view : imageViews) {
                view.setColorFilter(onColor);
            }
            return;
        }
        for (ImageView view : imageViews) {
            view.setColorFilter(offColor);
        }
    }
}
