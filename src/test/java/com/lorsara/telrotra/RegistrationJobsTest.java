/*
 * Runs the add-device registration flow in Robolectric against StandInServer. openAddDevice signs
 * in, starts RegisterMainActivity with the org1, hv1 and net1 ids and passes the power-on page,
 * after which a serial arrives either as a camera frame decoded by the scanner's own decoder or
 * typed on the manual page. Progress is read as the resource name of the navigation controller's
 * current destination, and results are checked against the server's stored AP list and recorded
 * requests. The server's data is shared across tests, so the mesh test stops and restarts it to
 * get the seeded devices back.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.SourceData;
import com.lorsara.telrotra.Registration.RegisterMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.registration2.RegisterQrcodeFragment;
import standin.server.StandInServer;

/** Register a device by QR code or serial number, from the dashboard's add-device action, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest extends StandInTest {

    /** Signs in, then opens the registration screen with the extras DashboardActivity.openAddDevice passes. */
    private RegisterMainActivity openAddDevice() {
        signIn();
        // The camera permission is granted before the screen is built, since the QR page uses the
        // scanner view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The three ids make up the paths read back in the asserts, e.g.
        // /orgs/org1/hvs/hv1/networks/net1/devices/aps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterMainActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        RegisterMainActivity activity = Robolectric.buildActivity(RegisterMainActivity.class, intent).setup().get();
        // Waits until the screen is still open and its power-on page, the one holding btn_done, is
        // in the views.
        waitFor(() -> false == activity.isFinishing() && activity.findViewById(R.id.btn_done) != null);
        activity.findViewById(R.id.btn_done).performClick(); // the power-on page: "the device is on"
        // qrPage returns the scanner page only once its view exists, so this waits for that page
        // to be created after power-on.
        waitFor(() -> qrPage(activity) != null);
        return activity;
    }

    private static String destination(RegisterMainActivity a) {
        // Maps the current destination's id back to its resource entry name, e.g.
        // registrationFragment, so pages can be compared by name; it throws if no destination is
        // set yet.
        return a.getResources().getResourceEntryName(a.getNavController().getCurrentDestination().getId());
    }

    private static RegisterQrcodeFragment qrPage(RegisterMainActivity a) {
        // The scanner page sits three fragment managers deep: the activity's fragments, each one's
        // children, then theirs. The first RegisterQrcodeFragment with a view is returned, and
        // null means none is shown yet.
        for (Fragment host : a.getSupportFragmentManager().getFragments())
            for (Fragment page : host.getChildFragmentManager().getFragments())
                for (Fragment f : page.getChildFragmentManager().getFragments())
                    if (f instanceof RegisterQrcodeFragment && f.getView() != null) return (RegisterQrcodeFragment) f;
        return null;
    }

    /** The camera is a device: a frame showing the code goes through the scanner's decoder to the scanner view, as its decoder thread hands it on. */
    private static void showToCamera(RegisterQrcodeFragment qr, String code) throws Exception {
        // With a 200 by 200 request QRCodeWriter returns a 200 by 200 matrix, which fills the
        // 200-pixel square inside the frame below cell for pixel.
        showToCamera(qr, new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200));
    }

    private static void showToCamera(RegisterQrcodeFragment qr, BitMatrix m) throws Exception {
        // A 240 by 240 frame with a 20-pixel white border, the code drawn in the middle 200 by 200
        // square.
        int w = 240, h = 240, off = 20;
        // NV21 holds a full-size luma plane followed by interleaved chroma at a quarter of the
        // size: 240*240 = 57600 luma bytes plus 28800 chroma bytes, 86400 in all.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            // Scales a frame pixel to a matrix cell: with a 200-wide matrix x = 120 gives (120 -
            // 20) * 200 / 200 = 100. A smaller matrix, such as the DataMatrix below, has each cell
            // drawn as a block of pixels.
            int mx = (x - off) * m.getWidth() / (w - 2 * off), my = (y - off) * m.getHeight() / (h - 2 * off);
            // The x >= off and y >= off checks keep the border white: integer division rounds
            // toward zero, so e.g. (19 - 20) * 14 / 200 = 0 would read cell 0. The < width and <
            // height checks do the same for the right and bottom border.
            boolean dark = x >= off && y >= off && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
            // Black for a set cell and white otherwise, written into the luma plane only.
            nv21[y * w + x] = (byte) (dark ? 0 : 255);
        }
        // 128 is the neutral chroma value, which leaves the frame grey.
        for (int i = w * h; i < nv21.length; i++) nv21[i] = (byte) 128;
        SourceData frame = new SourceData(nv21, w, h, ImageFormat.NV21, 0);
        // The crop rectangle covers the whole frame, so the decoder sees the border around the
        // code too.
        frame.setCropRect(new Rect(0, 0, w, h));
        // Runs on the test thread the decode the scanner's decoder thread would run, with the
        // library's default decoder and no hints.
        Result decoded = new DefaultDecoderFactory().createDecoder(new HashMap<>()).decode(frame.createSource());
        BarcodeView view = qr.getBinding().zxingBarcodeScanner.getBarcodeView();
        // resultHandler is private to BarcodeView, so it is reached by reflection;
        // getDeclaredField throws NoSuchFieldException if the library names the field otherwise.
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        // Sends the view's handler a zxing_decode_succeeded message holding the result and the
        // frame, so from here the scanner's own path carries the code on.
        Message.obtain((Handler) f.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(decoded, frame)).sendToTarget();
    }

    private static String serialOf(String listPath, String serial) {
        // Returns the stored name of the device in listPath's aps array whose serial_number equals
        // serial, or null when none matches; it reads the server's data directly, not the screen.
        for (com.google.gson.JsonElement d : StandInServer.resource(listPath).getAsJsonObject().getAsJsonArray("aps"))
            if (serial.equals(d.getAsJsonObject().get("serial_number").getAsString())) return d.getAsJsonObject().get("name").getAsString();
        return null;
    }

    @Test
    public void scanQrCodeNameAndRegister() throws Exception {
        RegisterMainActivity activity = openAddDevice();
        // The QR text holds type, model and serial as Key:"value" pairs separated by semicolons.
        showToCamera(qrPage(activity), "Type:\"AP\"; Model:\"ECW230\"; SN:\"AP0000000002\"");
        // A readable scan goes straight to the naming page.
        waitFor(() -> "registrationFragment".equals(destination(activity)));
        assertEquals("AP0000000002", ((TextView) activity.findViewById(R.id.serial_number_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_device_name)).setText("Lobby AP 2");
        activity.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "registrationSuccessFragment".equals(destination(activity)));
        assertEquals("registrationSuccessFragment", destination(activity));
        // The name typed on the naming page is what the server stores for AP0000000002.
        assertEquals("Lobby AP 2", serialOf("/orgs/org1/hvs/hv1/networks/net1/devices/aps", "AP0000000002"));
    }

    @Test
    public void typeSerialNumberAndRegister() {
        RegisterMainActivity activity = openAddDevice();
        activity.findViewById(R.id.tv_go_manual).performClick(); // "enter the serial number instead"
        // Runs pending main-thread work so the pager has moved before its page is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The manual entry is the pager's second page, index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        EditText serial = activity.findViewById(R.id.et_serialno);
        View next = activity.findViewById(R.id.btn);
        // Typed in lower case; the naming page below shows AP0000000003, so the serial is
        // upper-cased on its way there.
        serial.setText("ap0000000003");
        // The clear control empties the field and Next turns off; typing a serial again turns it
        // back on.
        activity.findViewById(R.id.clear_seerialno).performClick();
        assertEquals("", serial.getText().toString());
        assertFalse("Next needs a serial number", next.isEnabled());
        serial.setText("ap0000000003");
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor(() -> "registrationFragment".equals(destination(activity)));
        assertEquals("AP0000000003", ((TextView) activity.findViewById(R.id.serial_number_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_device_name)).setText("Hall AP");
        activity.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "registrationSuccessFragment".equals(destination(activity)));
        assertEquals("Hall AP", serialOf("/orgs/org1/hvs/hv1/networks/net1/devices/aps", "AP0000000003"));
    }

    /** The server can't be reached when the user taps Register: the page says the registration failed and stays, ready to try again. */
    @Test
    public void registerWithoutTheServerSaysItFailed() throws Exception {
        RegisterMainActivity activity = openAddDevice();
        activity.findViewById(R.id.tv_go_manual).performClick();
        ((EditText) activity.findViewById(R.id.et_serialno)).setText("AP0000000003");
        activity.findViewById(R.id.btn).performClick();
        waitFor(() -> "registrationFragment".equals(destination(activity)));
        ((EditText) activity.findViewById(R.id.et_device_name)).setText("Hall AP");
        // The server is stopped only once the naming page is shown, so the lookup before it
        // succeeded and only the Register call can't reach it.
        StandInServer.stop();
        try {
            activity.findViewById(R.id.btn_ok).performClick();
            // Waits for a toast and for OK to be enabled again, which marks the failed call as
            // finished.
            waitFor(() -> ShadowToast.getLatestToast() != null && activity.findViewById(R.id.btn_ok).isEnabled());
            assertEquals(activity.getString(R.string.RegisterFailedTitle), ShadowToast.getTextOfLatestToast());
            assertEquals("registrationFragment", destination(activity));
            assertTrue(activity.findViewById(R.id.btn_ok).isEnabled());
        } finally {
            // Restarted in finally, so later tests have a server even when an assert above fails.
            startServer();
        }
    }

    @Test
    public void unknownSerialShowsTheFailPage() {
        RegisterMainActivity activity = openAddDevice();
        activity.findViewById(R.id.tv_go_manual).performClick();
        ((EditText) activity.findViewById(R.id.et_serialno)).setText("ZZ9999999999");
        activity.findViewById(R.id.btn).performClick();
        waitFor(() -> "registrationFailFragment".equals(destination(activity)));
        assertEquals("registrationFailFragment", destination(activity));
        assertEquals(activity.getString(R.string.RegisterUnexistingTitle), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.RegisterUnexistingMessage), ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        // No recorded request contains both fit-devices and the unknown serial.
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.contains("fit-devices") && r.contains("ZZ9999999999")));
    }

    @Test
    public void scanDataMatrixWithBareSerial() throws Exception {
        RegisterMainActivity activity = openAddDevice();
        // DataMatrixWriter given 0 by 0 returns its smallest matrix, which showToCamera scales up
        // into blocks; the text is the bare serial with no key-value pairs.
        showToCamera(qrPage(activity), new com.google.zxing.datamatrix.DataMatrixWriter().encode("SW0000000002", BarcodeFormat.DATA_MATRIX, 0, 0));
        waitFor(() -> "registrationFragment".equals(destination(activity)));
        assertEquals("SW0000000002", ((TextView) activity.findViewById(R.id.serial_number_text)).getText().toString());
        // The type row reads Switch although the scanned text holds only the serial.
        assertEquals(activity.getString(R.string.Switch), ((TextView) activity.findViewById(R.id.type_text)).getText().toString());
    }

    @Test
    public void registeredSerialShowsRegisteredAlready() {
        RegisterMainActivity activity = openAddDevice();
        activity.findViewById(R.id.tv_go_manual).performClick();
        ((EditText) activity.findViewById(R.id.et_serialno)).setText("AP0000000001"); // already in network net1
        activity.findViewById(R.id.btn).performClick();
        waitFor(() -> "registrationFailFragment".equals(destination(activity)));
        assertEquals(activity.getString(R.string.Registered_Already), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.RegisteredAnotherAlready), ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        // The fail page shows the MAC of the device that already holds that serial.
        assertEquals("88:DC:96:00:00:01", ((TextView) activity.findViewById(R.id.mac_text)).getText().toString());
    }

    /** A tap on a view of the page the navigation shows now (pages left behind may still hold views with the same ids). */
    private static void tapOnPage(RegisterMainActivity a, int id) {
        // Runs queued navigation first, so the primary navigation fragment is the page now shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The id is looked up inside the primary navigation fragment's view only, so a button of a
        // page left behind with the same id can't be the one clicked; requireView throws if that
        // page has no view.
        a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().requireView().findViewById(id).performClick();
    }

    /** Over the air: the AP page's extension leads through the scan in mesh mode to the mesh pages, up to the mesh result. */
    @Test
    public void extendOverTheAirRegistersAMeshAp() throws Exception {
        stopServer(); // AP0000000002 unregistered whichever test ran before
        // Started again from its seed, so AP0000000002 is free to register here.
        startServer();
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterMainActivity.class)
                .putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1").putExtra("PARAMS_NETWORK_ID", "net1");
        RegisterMainActivity activity = Robolectric.buildActivity(RegisterMainActivity.class, intent).setup().get();
        // Waits until the extend link is on screen, not only in the view tree, before tapping it.
        waitFor(() -> activity.findViewById(R.id.tv_extend) != null && activity.findViewById(R.id.tv_extend).isShown());
        activity.findViewById(R.id.tv_extend).performClick(); // the network has an AP: extend it over the air
        waitFor(() -> "registerExtendOverAirFragment".equals(destination(activity)));
        // The mesh pages all reuse the btn_done id, so each tap goes through tapOnPage to reach
        // the page now shown.
        tapOnPage(activity, R.id.btn_done);
        waitFor(() -> qrPage(activity) != null);
        // Coming through the extend page puts the shared view model in mesh mode before any serial
        // is entered.
        assertTrue(activity.getViewModel().isMeshMode);
        activity.findViewById(R.id.tv_go_manual).performClick();
        ((EditText) activity.findViewById(R.id.et_serialno)).setText("AP0000000002");
        activity.findViewById(R.id.btn).performClick();
        waitFor(() -> "registrationFragment".equals(destination(activity)));
        ((EditText) activity.findViewById(R.id.et_device_name)).setText("Mesh AP");
        activity.findViewById(R.id.btn_ok).performClick();
        // In mesh mode Register leads to the map info page instead of registrationSuccessFragment;
        // the info, extend and LED pages follow, each passed with its done button.
        waitFor(() -> "registrationMapInfoFragment".equals(destination(activity)));
        tapOnPage(activity, R.id.btn_done);
        waitFor(() -> "registrationMapExtendFragment".equals(destination(activity)));
        tapOnPage(activity, R.id.btn_done);
        waitFor(() -> "registrationMapLedIndicatorFragment".equals(destination(activity)));
        tapOnPage(activity, R.id.btn_done);
        for (int i = 0; i < 2; i++) // the connecting page asks for the AP's state every 10 s
            waitFor(() -> "registrationMapResultSuccessFragment".equals(destination(activity)));
        // Runs what is still queued, so a late navigation away from the result page would show in
        // the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("registrationMapResultSuccessFragment", destination(activity));
        assertEquals("Mesh AP", serialOf("/orgs/org1/hvs/hv1/networks/net1/devices/aps", "AP0000000002"));
        stopServer(); // and again for the tests after this one
        startServer();
    }
}
