/*
 * Caps the device image's height at 60% of the network image's laid-out height, applying this at
 * most once after a global layout pass.
 */
package mesh;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class CheckDeviceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ImageView networkImage;
    private final ImageView deviceImage;


    public CheckDeviceLayoutListener(ImageView networkImage, ImageView deviceImage) {
        this.networkImage = networkImage;

        this.deviceImage = deviceImage;
    }

    @Override
    public final void onGlobalLayout() {
        // A zero height means the network image has no size yet, so the cap is skipped. The
        // listener still unregisters below, so it never retries. For example, 333 px gives
        // (int)199.8 = 199.
        if (networkImage.getHeight() > 0) {
            deviceImage.setMaxHeight((int) (networkImage.getHeight() * 0.6));
        }
        networkImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
