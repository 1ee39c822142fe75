/*
 * Hosts a non-swipeable two-page pager holding a QR scanner fragment and a manual-input fragment.
 * Process-wide state lives in static fields: a weak reference to the live instance, behaviour
 * flags and a shared handler. onCreate goes full screen, routes the cancel and next buttons to
 * listener objects and registers both fragments with the base activity. Background work is tracked
 * in the tasks list alongside an optional WifiConnector and BonjourWatcher, and onStop tears these
 * down when the activity is finishing. setLoading, md5Hex and showError are public helpers.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorsara.telrotra.R;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import my.util.BonjourWatcher;
import my.util.EzmAsyncTask;
import my.view.NonSwipeableViewPager;

import base.BaseActivity;

import app.ui.adapter.TabFragmentAdapter;

import app.dialogs.RegularDialog;

import tasks.QrCodeScanClickListener;
import tasks.ActivityBinding;

import app.listeners2.ClickRouter;

import wifi.connect.WifiConnector;

import qrcode.QrCodeScanFragment;

import qrcode.ManualInputFragment;

public class LocalQrCodeScanActivity extends BaseActivity {

    /**
     * Accepts six hex pairs joined by ':' or '-', or three dot-separated groups of four hex
     * digits.
     */
    public static final Pattern MAC_ADDRESS_PATTERN = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})|([0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4})$");

    /**
     * This static handler is shared by all instances; onStop removes every pending callback and
     * message on it when finishing.
     */
    public static final Handler mainHandler = new Handler();
    public static boolean useFirstMac = true;
    public static boolean fakeMode = false;
    public static boolean useBonjour = true;

    /**
     * Set in onCreate, and cleared in onStop only if it still refers to this instance. That way a
     * newer instance's reference survives when an older one finishes.
     */
    public static WeakReference<LocalQrCodeScanActivity> instanceRef = null;
    public static boolean initialScan = true;

    public TextView nextButton;
    public NonSwipeableViewPager viewPager;
    public RegularDialog errorDialog, pendingDialog;
    public String macAddress = null;

    public final QrCodeScanFragment scanner = new QrCodeScanFragment();
    public final ManualInputFragment manualInput = new ManualInputFragment();

    public WifiConnector connector = null;
    public BonjourWatcher bonjourWatcher = null;
    /**
     * Raw list of EzmAsyncTask objects; every access in this class locks on the list itself.
     */
    public final ArrayList tasks = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceRef = new WeakReference<>(this);

        // Hide window title and status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setup layout.
        setContentView(R.layout.activity_local_qr_code_scan);
        nextButton = findViewById(R.id.textview_next);
        viewPager = findViewById(R.id.viewpager);
        nextButton.setVisibility(View.GONE);

        //
        // Setup handlers.
        //

        findViewById(R.id.textview_cancel).setOnClickListener(new QrCodeScanClickListener(this, 0));
        nextButton.setOnClickListener(new ClickRouter(11, this));

        {
            // macAddress is one of two fixed strings, chosen by the static useFirstMac flag.
            macAddress = useFirstMac ? "00:00:5E:00:53:01" : "00:00:5E:00:53:02";
        }

        //
        // Setup pages.
        //

        ArrayList fragments = new ArrayList<>();
        fragments.add(scanner);
        fragments.add(manualInput);

        // Replace the fragments registered with the base activity.
        synchronized (registeredFragments) {
            // The base class list is rebuilt so that it holds exactly the two pages, with each
            // change made under the list's lock.
            registeredFragments.clear();
        }
        synchronized (registeredFragments) {
            registeredFragments.add(scanner);
        }
        synchronized (registeredFragments) {
            registeredFragments.add(manualInput);
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);

        viewPager.beginFakeDrag();
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive while switching pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ActivityBinding(this));
    }

    /**
     * On Android 10 or later, a connection still in progress when the activity stops is marked as
     * no longer connecting and as having its failure reported. When finishing, onStop cancels
     * unfinished tasks, releases the connector and the Bonjour watcher, clears mainHandler and
     * drops instanceRef.
     */
    @Override
    public final void onStop() {
        super.onStop();

        if (connector != null) {
            boolean exitFromConnectingDuringOnStop = WifiConnector.isAndroid10OrLater() && connector.connecting;
            if (exitFromConnectingDuringOnStop) {
                connector.connecting = false;
                connector.failureReported = true;
            }

            if (exitFromConnectingDuringOnStop) {
                synchronized (tasks) {
                    if (!tasks.isEmpty()) {
                        for (Iterator i = tasks.iterator(); i.hasNext(); ) {
                            EzmAsyncTask task = (EzmAsyncTask) i.next();
                            // Stops at the first task that is still running.
                            if (!task.isFinished() && !task.isCanceled()) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (isFinishing()) {
            // Cancel the unfinished tasks.
            synchronized (tasks) {
                for (Iterator i = tasks.iterator(); i.hasNext(); ) {
                    EzmAsyncTask task = (EzmAsyncTask) i.next();
                    if (!task.isFinished() && !task.isCanceled())
                        task.cancel();
                }
            }

            if (connector != null)
                connector.release();

            if (bonjourWatcher != null)
                bonjourWatcher.release();

            mainHandler.removeCallbacksAndMessages(null);

            // Runs only on the scanner page and only while initialScan is set: the flag is
            // cleared, and the barcode view is paused if scannerStopped is set, all under the
            // barcode view's lock.
            if (viewPager.getCurrentItem() == 0 && initialScan) {
                initialScan = false;
                if (scanner != null) {
                    synchronized (scanner.barcodeView) {
                        if (scanner.scannerStopped) {
                            scanner.scannerStopped = false;
                            scanner.barcodeView.pause();
                        }
                    }
                }
            }
            if (instanceRef != null && instanceRef.get() == this) {
                instanceRef = null;
            }
        }
    }

    /**
     * Passing true shows the manual-input progress, hides its Next and Cancel buttons, disables
     * the serial field and its clear button and dims the layout to half. Passing false reverses
     * each of these.
     */
    public final void setLoading(boolean enabled) {
        ManualInputFragment fragment = manualInput;
        if (fragment != null) {
            fragment.waitingProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);
            fragment.nextButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
            fragment.cancelButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
            fragment.serialInput.setEnabled(!enabled);
            fragment.clearSerialButton.setEnabled(!enabled);
            fragment.mainLayout.setAlpha(enabled ? 0.5f : 1.0f);
            fragment.mainLayout.setEnabled(!enabled);
        }
    }

    /**
     * Returns the MD5 digest of the text's UTF-8 bytes as 32 lowercase hex characters. A missing
     * algorithm or charset is rethrown as an unchecked exception.
     */
    public final String md5Hex(String text) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("NoSuchAlgorithmException", ex);
        }
        byte[] hash;
        try {
            hash = md.digest(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("UnsupportedEncodingException", ex);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte temp : hash) {
            int b = temp & 0xFF;
            // Pads bytes below 0x10 so each takes two characters; for example, 0x0A becomes "0a"
            // instead of "a".
            if (b < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b));
        }
        return hex.toString();
    }

    /**
     * Each call creates a new cancelable dialog and stores it in errorDialog, replacing the
     * previous reference.
     */
    public final void showError(String message) {
        errorDialog = new RegularDialog(this, getString(R.string.Error), message, getString(R.string.OK), new QrCodeScanClickListener(this, 1));
        errorDialog.setCancelable(true);
        errorDialog.show();
    }

}
