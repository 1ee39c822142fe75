/*
 * Runs after each layout pass of the channel utilization popup. It slides layers 1 and 3 of the
 * popup's LayerDrawable background so they line up with the anchor x held in the window params.
 * The cast needs infoLayout's background to be a LayerDrawable, as set from border_info_top.
 */
package app.dialogs;

import android.graphics.drawable.LayerDrawable;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChannelUtilizationDialog anchor;
    public final WindowManager.LayoutParams params;
    public final int marginStart;
    public final int marginEnd;
    public final int screenWidth;

    public PopupPositionListener(ChannelUtilizationDialog channelUtilizationDialog, WindowManager.LayoutParams layoutParams, int marginStart, int marginEnd, int screenWidth) {
        this.anchor = channelUtilizationDialog;
        this.params = layoutParams;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.screenWidth = screenWidth;
    }

    @Override
    public final void onGlobalLayout() {
        int[] location = new int[2];
        if (anchor.dialog.getWindow() != null) {
            anchor.dialog.getWindow().getDecorView().getLocationOnScreen(location);
            int measuredWidth = anchor.infoLayout.getMeasuredWidth();
            int x = params.x;
            int inset = 0;
            int left = location[0];
            // Example: params.x 154, window left 154, marginStart 30 and marginEnd 46 give offset
            // 16, which becomes the inset. A negative offset keeps inset 0, and an offset that
            // would pass the screen width is clamped to the layout width minus two margins.
            int offset = x - left - marginStart + marginEnd;
            if (offset >= 0) {
                if (left + offset + marginStart > screenWidth) {
                    inset = measuredWidth - marginStart * 2;
                } else {
                    inset = offset;
                }
            }
            // Move the arrow layers of the background to point at the anchor
            LayerDrawable background = (LayerDrawable) anchor.infoLayout.getBackground();
            background.setLayerInsetStart(1, inset);
            background.setLayerInsetStart(3, inset);
        }
    }
}
