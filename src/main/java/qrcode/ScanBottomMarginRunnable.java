/*
 * Places the status text above the viewfinder's bottom edge. Its bottom margin becomes the offset
 * minus 1.2 times its measured height, or 0 when the offset is not larger. For example, offset 300
 * and height 50 give 300 − 60 = 240.
 */
package qrcode;

import android.widget.FrameLayout;

public final class ScanBottomMarginRunnable implements Runnable {
    private final QrCodeScanFragment fragment;
    private final int bottomOffset;

    public ScanBottomMarginRunnable(QrCodeScanFragment fragment, int bottomOffset) {
        this.fragment = fragment;
        this.bottomOffset = bottomOffset;
    }

    public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.statusText.getLayoutParams();
        int padding = (int) (((double) fragment.statusText.getMeasuredHeight()) * 1.2d);
        lp.bottomMargin = this.bottomOffset > padding ? this.bottomOffset - padding : 0;
        fragment.statusText.setLayoutParams(lp);
        fragment.statusText.invalidate();
    }
}
