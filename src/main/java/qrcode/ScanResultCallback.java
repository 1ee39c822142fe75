/*
 * Handles each decoded code from the continuous scanner. The first result while scannedSerial is
 * null is kept, shown as status text, cropped to the main layout's aspect ratio, compressed to PNG
 * and logged by size. Text that does not match MAC_ADDRESS_PATTERN is parsed into an
 * OrgDeviceProfile, either as ';'-separated key:value pairs (Type, Model, SN) or as a single bare
 * serial. Handling stops if a part is malformed or no serial is found. Otherwise the host's pager
 * moves to its manual-input page and that page's serial field is set from the host's macAddress.
 */
package qrcode;

import com.google.zxing.ResultPoint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;


import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;
import com.lorsara.util.ezmcloud.model.OrgDeviceProfile;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Matcher;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public final class ScanResultCallback implements BarcodeCallback {
    private final QrCodeScanFragment fragment;

    public ScanResultCallback(QrCodeScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String macAddressString = result.getText();
        if (macAddressString != null) {
            // Later results are ignored until stopScanning clears scannedSerial, so only one code
            // is handled per scan.
            if (fragment.scannedSerial == null) {
                Log.d("QrcodeScanFm", "snapshot: " + macAddressString);

                fragment.scannedSerial = macAddressString;

                fragment.barcodeView.setStatusText(macAddressString);
                Bitmap snapshotBitmap = result.getBitmap();
                int imageWidth = snapshotBitmap.getWidth();
                int imageHeight = snapshotBitmap.getHeight();
                float imageAspect = ((float) imageWidth) / ((float) imageHeight);

                float viewAspect = ((float) fragment.mainLayout.getWidth()) / ((float) fragment.mainLayout.getHeight());

                int cropWidth = imageWidth;
                int cropHeight = imageHeight;

                // Keeps full height when the view is narrower than the image, full width
                // otherwise. Example: a 1280×720 image (1.78) in a 1080×1920 view (0.5625) keeps
                // height 720 and width (int)(720 × 0.5625) = 405, with startX = (1280 − 405) / 2 =
                // 437.
                if (viewAspect < imageAspect) {
                    cropWidth = (int) (((float) cropHeight) * viewAspect);
                } else {
                    cropHeight = (int) (((float) cropWidth) / viewAspect);
                }

                int startX = (imageWidth - cropWidth) / 2;
                int startY = (imageHeight - cropHeight) / 2;

                // A layout with zero width or height yields a zero crop size, through a zero,
                // infinite or NaN aspect. The uncropped snapshot is then used and an error is
                // logged.
                if (startX >= 0 && startY >= 0 && cropWidth > 0 && cropHeight > 0) {
                    Bitmap cropBitmap = Bitmap.createBitmap(cropWidth, cropHeight, snapshotBitmap.getConfig());
                    Canvas canvas = new Canvas(cropBitmap);
                    // Drawing at the negative offset copies the centred region into the smaller
                    // bitmap.
                    canvas.drawBitmap(snapshotBitmap, (float) (-startX), (float) ((-startY)), null);
                    snapshotBitmap = cropBitmap;
                } else {
                    Log.e("QrcodeScanFm", "crop image failed.");
                }

                // The PNG bytes feed only the size log. A compression exception ends handling with
                // scannedSerial already set, so no new code is taken until it is cleared.
                try {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    byte[] imageData = outStream.toByteArray();
                    Log.d("QrcodeScanFm", "snapshot " + (imageData == null ? "(null)" : imageData.length + " bytes"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Matcher m = fragment.getHostActivity().MAC_ADDRESS_PATTERN.matcher(macAddressString);
                // Text that matches the pattern skips parsing and goes straight to the
                // manual-input step.
                if (!m.matches()) {
                    // key:value pairs separated by ';'
                    String[] pairs = macAddressString.split(";");

                    OrgDeviceProfile profile = new OrgDeviceProfile();

                    for (String s : pairs) {
                        String key;
                        String value;
                        String[] items = s.split(":");
                        // Only text with no ';' and no ':' counts as a bare serial. For example,
                        // "ABC123" sets serial_number and leaves the loop.
                        if (pairs.length == 1 && items.length == 1) {
                            // one line qrcode serial number
                            profile.serial_number = items[0];
                            break;
                        } else if (items.length == 2) {
                            key = items[0];
                            value = items[1];
                        } else {
                            return;
                        }

                        // remove ending  whitespace/quote
                        for (; value.endsWith(" "); ) {
                            value = value.substring(0, value.length() - 1);
                        }
                        for (; value.endsWith("\""); ) {
                            value = value.substring(0, value.length() - 1);
                        }

                        // remove starting  whitespace/quote
                        for (; value.startsWith(" "); ) {
                            value = value.substring(1, value.length());
                        }
                        for (; value.startsWith("\""); ) {
                            value = value.substring(1, value.length());
                        }

                        // strip a leading line break from the key
                        if (key.startsWith("\n")) {
                            key = key.substring(1, key.length());
                        }
                        if (key.startsWith("\r")) {
                            key = key.substring(1, key.length());
                        }

                        // Key matching ignores case, and unrecognised keys are skipped. A repeated
                        // key overwrites the earlier value.
                        if (key.equalsIgnoreCase("Type")) {
                            profile.type = value;
                        } else if (key.equalsIgnoreCase("Model")) {
                            profile.model = value;
                        } else if (key.equalsIgnoreCase("SN")) {
                            profile.serial_number = value;
                        }
                    }

                    // Parsed text with no SN key ends handling here, leaving scannedSerial set.
                    if (profile.serial_number == null) {
                        return;
                    }
                }
                LocalQrCodeScanActivity activity = fragment.getHostActivity();
                // With no manualInput fragment on the host, the result goes no further.
                if (activity.manualInput != null) {
                    // Moves the pager to page 1 with animation only when it is elsewhere. setText
                    // then fires ManualSerialWatcher, which re-evaluates the next button.
                    if (activity.viewPager.getCurrentItem() != 1) {
                        activity.viewPager.setCurrentItem(1, true);
                    }
                    activity.manualInput.serialInput.setText(activity.macAddress);
                    return;
                }
                return;
            }
            return;
        }
    }
}
