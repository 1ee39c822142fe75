package tasks;

import android.view.View;

import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

/**
 * Click handler of {@link LocalQrCodeScanActivity}: action 0 is the cancel button (leaves the screen),
 * action 1 the OK button of its error dialog (closes the dialog).
 */
public final class QrCodeScanClickListener implements View.OnClickListener {
    public final LocalQrCodeScanActivity activity;
    public final int action;

    public QrCodeScanClickListener(LocalQrCodeScanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.errorDialog.dismiss();
                break;
        }
    }
}
