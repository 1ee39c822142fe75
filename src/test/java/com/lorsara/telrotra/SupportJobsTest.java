/*
 * Drives the app's support, pass-code and about screens and its on-site device tool through
 * Robolectric, checking both what each screen shows and what the StandInServer recorded or stored.
 * Cloud and device calls finish off the main thread, so tests click and then poll with waitFor
 * instead of asserting at once. The device-tool tests chain findDevice, openDeviceLogin and
 * openDeviceDashboard, and each step builds the next activity from the intent the previous one
 * started. Setting screens hand their result back by hand with receiveResult, and the two tests
 * that leave a changed device in the server restart it at their end.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NetworkTab.SupportActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;
import com.lorsara.telrotra.OrgTab.OrgTabSupportActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalConnectionActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivitySupportBinding;
import standin.server.StandInServer;

/** Support centre, pass code, about; the on-site device tool; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends StandInTest {

    /**
     * Server path where a generated pass code is kept. ticket() reads it, and the revoke check
     * expects it to be gone afterwards.
     */
    private static final String TICKET = "/users/user1/profile/support/ticket";

    /**
     * Returns null when the server holds nothing at TICKET (none made yet, or revoked); otherwise
     * it returns the stored "ticket" string, which the tests format into PassCodeMessage to get
     * the text the screen should show.
     */
    private static String ticket() {
        JsonElement t = StandInServer.resource(TICKET);
        return t == null ? null : t.getAsJsonObject().get("ticket").getAsString();
    }

    /** The dashboard drawer's "Support" entry. */
    private static SupportActivity openSupport() {
        // The same org1, hv1 and net1 ids that StandInTest's device helpers send, so the support
        // screen loads the network those helpers use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        // setup() takes the activity through create, start and resume, so its views exist and are
        // shown before the test clicks them.
        return Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
    }

    @Test
    public void supportScreenGeneratesAPassCode() {
        // signIn runs first so the support screen's cloud calls go out as the signed-in user; the
        // intent it returns is not needed here.
        signIn();
        SupportActivity support = openSupport();
        support.findViewById(R.id.tv_generate_passcode).performClick();
        // The pass code request runs off the main thread, so the test polls until the text view is
        // filled before comparing it.
        waitFor(() -> ((TextView) support.findViewById(R.id.tv_passcode)).length() > 0);
        assertEquals(support.getString(R.string.PassCodeMessage, ticket()), ((TextView) support.findViewById(R.id.tv_passcode)).getText().toString());
        assertEquals(View.GONE, support.findViewById(R.id.tv_generate_passcode).getVisibility());
        // The recorded request shows this screen asks for a period of 168, that is 7 × 24 hours.
        // The about screen's one-day choice stores 24 instead.
        assertTrue(StandInServer.requests().contains("POST /user/profile/support/ticket {\"period\":168}"));
    }

    @Test
    public void supportScreenOpensHelpCentreCommunityAndMail() {
        signIn();
        SupportActivity support = openSupport();
        support.findViewById(R.id.cl_help).performClick();
        // Each click starts a view intent. getNextStartedActivity removes it from the queue, so
        // the next assertion sees the intent from the following click.
        assertEquals("https://support.example/en", shadowOf(support).getNextStartedActivity().getDataString());
        support.findViewById(R.id.cl_community).performClick();
        assertEquals("https://www.reddit.com/r/ExampleCommunity/", shadowOf(support).getNextStartedActivity().getDataString());
        support.findViewById(R.id.cl_contact).performClick();
        // The contact row starts an outer intent that carries the mail intent in EXTRA_INTENT, so
        // the address is read from that inner intent.
        Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void earlyBirdEndedCardShowsUntilClosed() {
        signIn();
        SupportActivity support = openSupport();
        // no remote-config campaign: the network is past the early-bird window
        assertEquals(View.GONE, support.findViewById(R.id.ll_early).getVisibility());
        assertEquals(View.VISIBLE, support.findViewById(R.id.ll_none_early).getVisibility());
        assertEquals(View.VISIBLE, support.findViewById(R.id.cv_early_bird_ended).getVisibility());
        my.data.NetworkComponent n = my.util.EzmUtils.getNetworkIDInfo();
        // The expected count adds the AP, switch and gateway counts, and a null gateway count
        // counts as 0. For example, 3 APs, 2 switches and no gateway count give "5".
        int devices = n.getAPCount() + n.getSwitchCount() + (n.getGatewayCount() == null ? 0 : n.getGatewayCount());
        assertEquals(String.valueOf(devices), ((TextView) support.findViewById(R.id.tv_managed_device_expired)).getText().toString());
        // Closing the card hides it, and the choice lasts: a freshly built SupportActivity at the
        // next check still keeps it hidden.
        support.findViewById(R.id.iv_expired_close).performClick();
        assertEquals(View.GONE, support.findViewById(R.id.cv_early_bird_ended).getVisibility());
        assertEquals(View.GONE, openSupport().findViewById(R.id.cv_early_bird_ended).getVisibility());
    }

    /** The console sets a 30-day early-bird window: the ended card shows its end, 30 days after the network was created. */
    @Test
    @SuppressWarnings("unchecked")
    public void earlyBirdEndShowsTheWindowAfterCreation() throws Exception {
        // The key is written by reflection straight into both the active and the fetched maps of
        // the FirebaseRemoteConfig instance, so the screen reads it without a network fetch.
        java.util.List<java.util.Map<String, String>> config = new java.util.ArrayList<>();
        for (String table : new String[]{"active", "fetched"}) { // as the console publishes it and the app activates it
            java.lang.reflect.Field f = com.google.firebase.remoteconfig.FirebaseRemoteConfig.class.getDeclaredField(table);
            f.setAccessible(true);
            config.add((java.util.Map<String, String>) f.get(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()));
        }
        // The value is taken as a number of days. With a network created at second C, the expected
        // end is C + 30 × 24 × 3600 = C + 2,592,000.
        config.forEach(c -> c.put("earlybird_expiry_date", "30"));
        try {
            signIn();
            SupportActivity support = openSupport();
            long created = my.util.EzmUtils.getNetworkIDInfo().getCreateTime();
            // The expected date uses the screen's own view-model time zone and the "MMMM dd, yyyy"
            // pattern, so it matches the label character for character.
            assertEquals(my.util.EzmUtils.convertSecondToDateString(created + 30 * 24 * 3600, support.getViewModel().timeZone, "MMMM dd, yyyy"),
                    ((TextView) support.findViewById(R.id.tv_expired_on)).getText().toString());
        } finally {
            // The key is removed even when an assertion fails, so other tests see no campaign.
            // earlyBirdEndedCardShowsUntilClosed depends on that absence.
            config.forEach(c -> c.remove("earlybird_expiry_date"));
        }
    }

    @Test
    public void aboutOpensPassCodeWhichIsGivenAndRevoked() {
        signIn();
        // the dashboard drawer's "About" entry
        Intent about = new Intent(RuntimeEnvironment.getApplication(), OrgTabSupportActivity.class).putExtra("isAbout", true);
        OrgTabSupportActivity aboutScreen = Robolectric.buildActivity(OrgTabSupportActivity.class, about).setup().get();
        // The screen's views are reached through its generated binding, taken from the first child
        // of the content frame.
        ActivitySupportBinding b = DataBindingUtil.getBinding(((android.view.ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(aboutScreen.getString(R.string.About), b.titleText.getText().toString());
        assertEquals("v1.1.05.2310021", b.versionText.getText().toString());
        b.passCodeRow.performClick();
        Intent next = shadowOf(aboutScreen).getNextStartedActivity();
        // The started intent is only recorded, not run. The pass code screen is built from it by
        // hand on the next line.
        assertEquals(PassCodeActivity.class.getName(), next.getComponent().getClassName());

        PassCodeActivity pass = Robolectric.buildActivity(PassCodeActivity.class, next).setup().get();
        pass.findViewById(R.id.btn_generate).performClick();
        // The latest dialog is the period choice. Tapping tv_1_day sends one day, which the server
        // stores as period 24, as checked below.
        Dialog hours = ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.tv_1_day).performClick();
        waitFor(() -> pass.passCodeText.length() > 0);
        assertEquals(pass.getString(R.string.PassCodeMessage, ticket()), pass.passCodeText.getText().toString());
        // The stored resource holds the period the request sent, so this confirms the dialog
        // choice reached the server.
        assertEquals(24, StandInServer.resource(TICKET).getAsJsonObject().get("period").getAsInt());

        pass.findViewById(R.id.cl_close).performClick(); // revoke the pass code
        // Revoking is also asynchronous. The generate button coming back is the sign that the
        // reply was handled.
        waitFor(() -> pass.generateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pass.passCodeLayout.getVisibility());
        // After the revoke the server holds nothing at TICKET.
        assertNull(StandInServer.resource(TICKET));
    }

    // ------------------------------------------------------------------ The on-site device tool

    /** The login screen's "local" button, the device's MAC typed in, and the device found by the Bonjour lookup; returns the screen the app opens next. */
    private static Intent findDevice() throws Exception {
        com.lorsara.telrotra.Login.Activity_Login login = Robolectric.buildActivity(com.lorsara.telrotra.Login.Activity_Login.class).setup().get();
        // Idles 3 s like signIn does before touching the login screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        login.binding.socialButton2.performClick(); // "local"
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(LocalQrCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        LocalQrCodeScanActivity tool = Robolectric.buildActivity(LocalQrCodeScanActivity.class, scan).setup().get();
        tool.manualInput.serialInput.setText("88-DC-96-00-00");
        // A dash-separated value with five groups leaves Next disabled, while the colon form with
        // six groups enables it.
        assertFalse("Next needs a MAC address", tool.manualInput.nextButton.isEnabled());
        tool.manualInput.serialInput.setText("88:DC:96:00:00:01");
        assertTrue(tool.manualInput.nextButton.isEnabled());
        android.provider.Settings.Secure.putInt(tool.getContentResolver(), "location_mode", 3);
        tool.manualInput.nextButton.performClick();
        System.gc(); // the lookup's listener is a new object that only the watcher holds
        // the device (the stand-in server's device part) answers the Bonjour lookup started for its MAC
        return nextScreen(tool);
    }

    @Test
    public void localToolFromLoginFindsTheTypedDevice() throws Exception {
        Intent connect = findDevice();
        assertEquals(LocalConnectionActivity.class.getName(), connect.getComponent().getClassName());
        // The device was found at the IPv6 loopback address, the host where the server answers the
        // lookup.
        assertEquals("::1", connect.getStringExtra("PARAMS_IPV6"));
        assertEquals("88:DC:96:00:00:01", connect.getStringExtra("PARAMS_MAC"));
    }

    private static LocalConnectionActivity openDeviceLogin() throws Exception {
        // Each call repeats the whole path from the login screen, so every device session starts
        // with a fresh lookup.
        return Robolectric.buildActivity(LocalConnectionActivity.class, findDevice()).setup().get();
    }

    @Test
    public void deviceLoginRejectsAWrongPassword() throws Exception {
        LocalConnectionActivity connect = openDeviceLogin();
        connect.accountInput.setText("admin");
        connect.passwordInput.setText("wrong");
        connect.loginButton.performClick();
        // The device's refusal arrives off the main thread, so the test waits for the error view
        // to appear before reading its text.
        waitFor(() -> connect.errorMessageView.getVisibility() == View.VISIBLE);
        assertEquals("Invalid username or password", connect.errorMessageView.getText().toString());
    }

    /** Logs in to the found device as its admin; returns the device dashboard, loaded. */
    private static LocalDashboardActivity openDeviceDashboard() throws Exception {
        LocalConnectionActivity connect = openDeviceLogin();
        connect.accountInput.setText("admin");
        connect.passwordInput.setText("admin1234");
        // admin1234 is the password this device accepts, unlike "wrong" in the test above.
        connect.loginButton.performClick();
        Intent next = nextScreen(connect);
        assertEquals(LocalDashboardActivity.class.getName(), next.getComponent().getClassName());
        LocalDashboardActivity dash = Robolectric.buildActivity(LocalDashboardActivity.class, next).setup().get();
        // The test waits until the serial, VLAN and registration texts are all non-empty, since
        // any one alone could be filled before the others.
        waitFor(() -> dash.serialText.length() > 0 && dash.vlanText.length() > 0 && dash.registerStatusText.length() > 0);
        return dash;
    }

    @Test
    public void deviceLoginOpensTheDeviceDashboard() throws Exception {
        LocalDashboardActivity dash = openDeviceDashboard();
        assertEquals("AP0000000001", dash.serialText.getText().toString());
        assertEquals("88:DC:96:00:00:01", dash.macText.getText().toString());
        assertEquals("Lobby AP", dash.deviceNameEdit.getText().toString());
        assertEquals("Device registered", dash.registerStatusText.getText().toString());
        assertEquals(dash.getString(R.string.Internet_DHCP), dash.ipv4Text.getText().toString());
        // the link test the dashboard starts: the app polls its report every 2 s while the user waits
        waitFor(() -> {
            // idleFor moves the main looper clock forward by 100 ms on each poll, so the app's
            // delayed 2 s report checks come due inside waitFor's loop. A plain idle only runs
            // tasks that are due now.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return dash.internetText.length() > 0;
        });
        assertEquals(dash.getString(R.string.Loacl_DHCP), dash.localStatusText.getText().toString());
        assertEquals("192.168.1.1", dash.gatewayText.getText().toString());
        assertEquals(dash.getString(R.string.YES), dash.internetText.getText().toString());
    }

    /** An apply the device refuses (its session ended: 401) shows the failure and keeps the edits unsaved. */
    @Test
    public void deviceApplyRefusedShowsFailure() throws Exception {
        LocalDashboardActivity dash = openDeviceDashboard();
        // Saving first leaves changes to apply. The static apiToken is then replaced with a value
        // the device refuses, which makes the apply fail.
        dash.saveButton.performClick();
        LocalDashboardActivity.apiToken = "expired";
        dash.applyButton.performClick();
        waitFor(() -> dash.resultDialog != null);
        assertEquals(dash.getString(R.string.Failure), dash.resultDialog.titleView.getText().toString());
        // The failed apply leaves the edits marked as unsaved.
        assertTrue(dash.hasUnsavedChanges);
    }

    @Test
    public void deviceVlanIsCheckedSavedAndApplied() throws Exception {
        LocalDashboardActivity dash = openDeviceDashboard();
        dash.vlanText.performClick();
        Intent vlanIntent = shadowOf(dash).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain start. Removing it keeps later started-activity
        // checks on dash from seeing it.
        shadowOf(dash).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<LocalVlanSettingActivity> c = Robolectric.buildActivity(LocalVlanSettingActivity.class, vlanIntent).setup();
        LocalVlanSettingActivity vlan = c.get();
        vlan.enableSwitch.setChecked(true);
        vlan.vlanIdEdit.setText("4095");
        vlan.saveButton.performClick();
        // A VLAN id of 4095 is rejected with an error and the screen stays open; 20 is accepted
        // and the screen finishes.
        assertEquals(View.VISIBLE, vlan.vlanIdError.getVisibility());
        assertEquals(vlan.getString(R.string.VlanIdInvalidDMessage), vlan.vlanIdError.getText().toString());
        assertFalse(vlan.isFinishing());
        vlan.vlanIdEdit.setText("20");
        vlan.saveButton.performClick();
        assertTrue(vlan.isFinishing());
        // The VLAN screen's result code and intent are handed back to the dashboard, which updates
        // its VLAN label from them.
        shadowOf(dash).receiveResult(vlanIntent, shadowOf(vlan).getResultCode(), shadowOf(vlan).getResultIntent());
        assertEquals(dash.getString(R.string.Tagged), dash.vlanText.getText().toString());
        dash.applyButton.performClick();
        // Apply runs asynchronously. The recorded GET /api/sys/apply shows it reached the device
        // before a new session reads the settings back.
        waitFor(() -> StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /api/sys/apply")));
        // the device now holds the tagged VLAN: a new session reads it back
        LocalDashboardActivity again = openDeviceDashboard();
        // The new session reads the tagged VLAN back from the device.
        assertEquals(dash.getString(R.string.Tagged), again.vlanText.getText().toString());
    }

    @Test
    public void deviceStaticIpv4IsCheckedSavedAndApplied() throws Exception {
        LocalDashboardActivity dash = openDeviceDashboard();
        dash.ipv4Text.performClick();
        Intent ipIntent = shadowOf(dash).getNextStartedActivityForResult().intent;
        shadowOf(dash).getNextStartedActivity();
        LocalIpv4SettingActivity ip = Robolectric.buildActivity(LocalIpv4SettingActivity.class, ipIntent).setup().get();
        assertEquals("192.168.1.10", ip.ipAddressInput.getText().toString()); // the device's current address
        // Tapping the static row switches the form to static addressing so the address fields take
        // effect.
        ip.findViewById(R.id.layout_static).performClick();
        ip.ipAddressInput.setText("192.168.1.20");
        ip.gatewayInput.setText("10.0.0.1");
        ip.saveButton.performClick();
        assertEquals(ip.getString(R.string.DifferentNetworkMessage), ip.gatewayErrorText.getText().toString());
        assertFalse(ip.isFinishing());
        ip.gatewayInput.setText("192.168.1.1");
        ip.subnetMaskInput.setText("255.255.0.0"); // wider than a class C address takes
        ip.saveButton.performClick();
        // The wider mask is refused with ClassInvalidMessage, and the screen stays open.
        assertEquals(ip.getString(R.string.ClassInvalidMessage), ip.ipErrorText.getText().toString());
        assertFalse(ip.isFinishing());
        ip.subnetMaskInput.setText("255.255.255.0");
        ip.secondaryDnsInput.setText("8.8.8.8");
        // With the gateway, mask and a secondary DNS all valid, the save finishes the screen and
        // sets its result.
        ip.saveButton.performClick();
        assertTrue(ip.isFinishing());
        shadowOf(dash).receiveResult(ipIntent, shadowOf(ip).getResultCode(), shadowOf(ip).getResultIntent());
        dash.applyButton.performClick();
        waitFor(() -> StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /api/sys/apply")));
        LocalDashboardActivity again = openDeviceDashboard();
        // The new session reads static addressing back from the device.
        assertEquals(dash.getString(R.string.Internet_Static), again.ipv4Text.getText().toString());
        again.ipv4Text.performClick();
        Intent reopened = shadowOf(again).getNextStartedActivityForResult().intent;
        // The reopened setting screen is started with the stored address in its "ip" extra.
        assertEquals("192.168.1.20", reopened.getStringExtra("ip"));
        // the device keeps this address: start the stand-in afresh for the other tests
        stopServer();
        startServer();
    }

    @Test
    public void deviceWebProxyIsCheckedSavedAndApplied() throws Exception {
        LocalDashboardActivity dash = openDeviceDashboard();
        dash.findViewById(R.id.tv_web_proxy).performClick();
        Intent proxyIntent = shadowOf(dash).getNextStartedActivityForResult().intent;
        shadowOf(dash).getNextStartedActivity();
        LocalWebProxySettingActivity proxy = Robolectric.buildActivity(LocalWebProxySettingActivity.class, proxyIntent).setup().get();
        waitFor(() -> proxy.loadingLayout.getVisibility() != View.VISIBLE); // the proxy setting read from the device
        proxy.enableSwitch.setChecked(true);
        proxy.addressEdit.setText("192.168.1.5");
        // 70000 is above 65535, the highest TCP port, so it is rejected with PortInvalidDMessage.
        proxy.portEdit.setText("70000");
        proxy.saveButton.performClick();
        assertEquals(proxy.getString(R.string.PortInvalidDMessage), proxy.portError.getText().toString());
        assertFalse(proxy.isFinishing());
        proxy.portEdit.setText("3128");
        proxy.saveButton.performClick();
        assertTrue(proxy.isFinishing());
        shadowOf(dash).receiveResult(proxyIntent, shadowOf(proxy).getResultCode(), shadowOf(proxy).getResultIntent());
        dash.applyButton.performClick();
        waitFor(() -> StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /api/sys/apply")));
        // The recorded proxy POST must carry both the address and the port that were entered.
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST /api/net/proxy ") && r.contains("192.168.1.5") && r.contains("3128")));
        // the device now has the proxy: the link test reports it
        LocalDashboardActivity again = openDeviceDashboard();
        again.findViewById(R.id.tv_web_proxy).performClick();
        Intent reopened = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).getNextStartedActivity();
        LocalWebProxySettingActivity proxy2 = Robolectric.buildActivity(LocalWebProxySettingActivity.class, reopened).setup().get();
        // The proxy form loads from the device off the main thread, so the test waits for the
        // address field before reading it.
        waitFor(() -> proxy2.addressEdit.length() > 0);
        assertEquals("192.168.1.5", proxy2.addressEdit.getText().toString());
        assertEquals("3128", proxy2.portEdit.getText().toString());
        // The device keeps the proxy, so the server is restarted for the other tests, as the
        // static IPv4 test does.
        stopServer();
        startServer();
    }
}
