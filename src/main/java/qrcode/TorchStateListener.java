package qrcode;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorsara.telrotra.R;

/**
 * Keeps flashOn and the flash button's drawable in step with torch changes: onTorchOff clears the
 * flag and onTorchOn sets it.
 */
public final class TorchStateListener implements DecoratedBarcodeView.TorchListener {
    private final QrCodeScanFragment fragment;

    public TorchStateListener(QrCodeScanFragment fragment) {
        this.fragment = fragment;
    }

    public void onTorchOff() {
        fragment.flashOn = false;
        fragment.flashButton.setBackgroundResource(R.drawable.btn_flashoff);
    }

    public void onTorchOn() {
        fragment.flashOn = true;
        fragment.flashButton.setBackgroundResource(R.drawable.btn_flash);
    }
}
