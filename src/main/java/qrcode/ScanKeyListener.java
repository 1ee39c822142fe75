/*
 * Routes key events from the scan page to the barcode view first and, only if the scanner does not
 * consume them, to the host activity's onKeyDown.
 */
package qrcode;

import android.view.KeyEvent;
import android.view.View;

public final class ScanKeyListener implements View.OnKeyListener {
    private final QrCodeScanFragment fragment;

    public ScanKeyListener(QrCodeScanFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return fragment.barcodeView.onKeyDown(keyCode, event) || fragment.getHostActivity().onKeyDown(keyCode, event);
    }
}
