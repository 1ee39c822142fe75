/*
 * Scans QR codes continuously through a DecoratedBarcodeView and hands the first new result back
 * to the caller as RESULT_OK, with a PNG snapshot of the decoded frame under the "snapshot" extra.
 * onCreate registers snapshotListener for continuous decoding. onResume and onPause start and stop
 * the camera preview, and barcodeResult pauses the preview itself before finishing the activity.
 */
package com.lorsara.telrotra.test;

import com.google.zxing.ResultPoint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorsara.telrotra.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

import base.BaseActivity2;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * 掃描 QR code，並把掃描結果與截圖 (snapshot) 傳回
 */

public class QrcodeScanTestActivity extends BaseActivity2 {

    public DecoratedBarcodeView scannerView;

    /**
     * Text of the most recently accepted result, compared against each new result in
     * barcodeResult.
     */
    public String lastResult = "";
    public BarcodeCallback snapshotListener = new BarcodeCallback() {



        @Override
        public final void possibleResultPoints(List<ResultPoint> npv) {  }

        @Override
        public final void barcodeResult(BarcodeResult result) {
            String strQR = result.getText();
            // Continuous decoding reports the same code again and again, so null text or a repeat
            // of lastResult is dropped and a code held in front of the camera is handled once.
            if (strQR == null || strQR.equals(lastResult))
                return;
            lastResult = result.getText();
            Log.d("QrcodeScanTestAct", "snapshot: " + lastResult);
            scannerView.setStatusText(lastResult);

            Bitmap bitmap = result.getBitmap();
            byte[] snapshot = null;
            try {
                ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 does not change the output. Any
                // exception here, for example from a missing bitmap, shows a toast and returns
                // without finishing, which leaves the scanner running. Because lastResult is
                // already set, the same code is not tried again.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outBytes);
                snapshot = outBytes.toByteArray();
                Log.d("QrcodeScanTestAct", "snapshot " + (snapshot == null ? "(null)" : snapshot.length + " bytes"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(QrcodeScanTestActivity.this, "barcode result error!", Toast.LENGTH_LONG).show();
                return;
            }

            // resultIntent fills the standard scan extras, such as SCAN_RESULT, that
            // SigninTestActivity.onActivityResult reads. Null is passed for the image path.
            Intent intent = CaptureManager.resultIntent(result, null);
            intent.putExtra("snapshot", snapshot);
            QrcodeScanTestActivity.this.setResult(RESULT_OK, intent);
            scannerView.pause();
            QrcodeScanTestActivity.this.finish();
        }

    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_qrcodescan);

        Log.d("QrcodeScanTestAct", "onCreate");

        scannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);

        scannerView.decodeContinuous(snapshotListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("QrcodeScanTestAct", "onDestroy");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and only keys it does not consume reach the default
        // handling.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("QrcodeScanTestAct", "onPause");
        scannerView.pause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("QrcodeScanTestAct", "onResume");
        // Resumes the inner barcode view rather than the decorated wrapper; onPause pauses the
        // wrapper.
        scannerView.getBarcodeView().resume();
    }

}
