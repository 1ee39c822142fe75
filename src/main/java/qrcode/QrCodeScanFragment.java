/*
 * Hosts the camera scanner page. onCreateView binds the scanner and layout views and wires the
 * click, torch and continuous-decode callbacks. It also disables the flash button on devices
 * without a camera flash and posts a keyboard-hiding task. onResume calls stopScanning, which
 * resumes the underlying barcode view and clears scannedSerial, and then applies the viewfinder's
 * bottom inset to the status text. onPause pauses the scanner. scannedSerial is shared with
 * ScanResultCallback, which fills it to accept a single code.
 */
package qrcode;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;
import app.network.ClickHandler;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

import base.BaseFragment;

import my.view.RegisterViewfinderView;

import popup.KeyboardHideTask;

public class QrCodeScanFragment extends BaseFragment<LocalQrCodeScanActivity> implements RegisterViewfinderView.OnBottomOffsetListener {
    public RegisterViewfinderView viewfinder;
    public TextView statusText;
    public LinearLayout expandLayout, collapseLayout;
    public DecoratedBarcodeView barcodeView;
    public ImageButton flashButton;
    public RelativeLayout mainLayout;
    public boolean flashOn = false;
    public boolean scannerStopped = false;
    /**
     * Every task posted here, such as keyboard hiding or margin updates, is removed in onDestroy
     * so none runs after the fragment is destroyed.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Null means the next decoded code will be accepted. ScanResultCallback sets it on the first
     * result and ignores later ones until stopScanning clears it.
     */
    public String scannedSerial = null;

    public QrCodeScanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qrcode_scan, container, false);
        barcodeView = (DecoratedBarcodeView) view.findViewById(R.id.zxing_barcode_scanner);
        viewfinder = (RegisterViewfinderView) view.findViewById(R.id.zxing_viewfinder_view);
        statusText = (TextView) view.findViewById(R.id.zxing_status_view);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
        flashButton = (ImageButton) view.findViewById(R.id.switch_flashlight);
        expandLayout = (LinearLayout) view.findViewById(R.id.layout_where_expand);
        collapseLayout = (LinearLayout) view.findViewById(R.id.layout_where_collapse);

        view.findViewById(R.id.layout_where_collapse_title).setOnClickListener(new ClickDispatcher(13, this));
        view.findViewById(R.id.layout_where_expand_title).setOnClickListener(new ClickRouter(14, this));
        view.findViewById(R.id.tv_go_manual).setOnClickListener(new ClickHandler(11, this));
        view.findViewById(R.id.switch_flashlight).setOnClickListener(new ActionClickListener(22, this));
        barcodeView.setTorchListener(new TorchStateListener(this));
        barcodeView.decodeContinuous(new ScanResultCallback(this));

        if (!getHostActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton.setEnabled(false);
        }
        uiHandler.post(new KeyboardHideTask(21, this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView() is null if onCreateView returned no view. The key listener offers keys to the
        // scanner first and then to the host activity.
        if (getView() != null) {
            getView().setOnKeyListener(new ScanKeyListener(this));
        }
        stopScanning();
        // An inset the viewfinder already holds (above 0) is applied at once rather than waiting
        // on the listener just registered.
        viewfinder.bottomOffsetListener = this;
        int bottomOffset = viewfinder.bottomInset;
        if (bottomOffset > 0) {
            onBottomOffset(bottomOffset);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The flag pairs the two calls: onPause calls pause only if stopScanning ran since the last
        // pause, then resets the flag, so each runs once per cycle.
        synchronized (this.barcodeView) {
            if (this.scannerStopped) {
                this.scannerStopped = false;
                this.barcodeView.pause();
            }
            return;
        }
    }
    /**
     * While the flag is set, repeat calls do nothing: a second call before onPause neither clears
     * scannedSerial nor resumes the view again.
     */
    public void stopScanning() {
        synchronized (this.barcodeView) {
            if (!this.scannerStopped) {
                this.scannerStopped = true;
                this.scannedSerial = null;
                this.barcodeView.getBarcodeView().resume();
            }
            return;
        }
    }
    @Override
    public void onBottomOffset(int offset) {
        // statusText is null before onCreateView runs, so an offset reported earlier is dropped.
        // The margin change itself is posted to uiHandler rather than applied inline.
        if (this.statusText != null) {
            this.uiHandler.post(new ScanBottomMarginRunnable(this, offset));
        }
    }

}
