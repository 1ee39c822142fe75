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
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivitySupportBinding;
import standin.server.StandInServer;

/** J53 support centre, pass code, about; J55 the on-site device tool; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends StandInTest {

    private static final String TICKET = "/users/user1/profile/support/ticket";

    private static String ticket() {
        JsonElement t = StandInServer.resource(TICKET);
        return t == null ? null : t.getAsJsonObject().get("ticket").getAsString();
    }

    /** The dashboard drawer's "Support" entry. */
    private static SupportActivity openSupport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        return Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
    }

    @Test
    public void supportScreenGeneratesAPassCode() {
        signIn();
        SupportActivity support = openSupport();
        support.findViewById(R.id.tv_generate_passcode).performClick();
        waitFor(() -> ((TextView) support.findViewById(R.id.tv_passcode)).length() > 0);
        assertEquals(support.getString(R.string.PassCodeMessage, ticket()), ((TextView) support.findViewById(R.id.tv_passcode)).getText().toString());
        assertEquals(View.GONE, support.findViewById(R.id.tv_generate_passcode).getVisibility());
        assertTrue(StandInServer.requests().contains("POST /user/profile/support/ticket {\"period\":168}"));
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
        int devices = n.getAPCount() + n.getSwitchCount() + (n.getGatewayCount() == null ? 0 : n.getGatewayCount());
        assertEquals(String.valueOf(devices), ((TextView) support.findViewById(R.id.tv_managed_device_expired)).getText().toString());
        support.findViewById(R.id.iv_expired_close).performClick();
        assertEquals(View.GONE, support.findViewById(R.id.cv_early_bird_ended).getVisibility());
        assertEquals(View.GONE, openSupport().findViewById(R.id.cv_early_bird_ended).getVisibility());
    }

    @Test
    public void aboutOpensPassCodeWhichIsGivenAndRevoked() {
        signIn();
        // the dashboard drawer's "About" entry
        Intent about = new Intent(RuntimeEnvironment.getApplication(), OrgTabSupportActivity.class).putExtra("isAbout", true);
        OrgTabSupportActivity aboutScreen = Robolectric.buildActivity(OrgTabSupportActivity.class, about).setup().get();
        ActivitySupportBinding b = DataBindingUtil.getBinding(((android.view.ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(aboutScreen.getString(R.string.About), b.titleText.getText().toString());
        b.passCodeRow.performClick();
        Intent next = shadowOf(aboutScreen).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), next.getComponent().getClassName());

        PassCodeActivity pass = Robolectric.buildActivity(PassCodeActivity.class, next).setup().get();
        pass.findViewById(R.id.btn_generate).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.tv_1_day).performClick();
        waitFor(() -> pass.passCodeText.length() > 0);
        System.out.println("DBG " + hours + " " + StandInServer.requests());
        assertEquals(pass.getString(R.string.PassCodeMessage, ticket()), pass.passCodeText.getText().toString());
        assertEquals(24, StandInServer.resource(TICKET).getAsJsonObject().get("period").getAsInt());

        pass.findViewById(R.id.cl_close).performClick(); // revoke the pass code
        waitFor(() -> pass.generateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pass.passCodeLayout.getVisibility());
        assertNull(StandInServer.resource(TICKET));
    }

    // ------------------------------------------------------------------ J55 the on-site device tool

    /** The login screen's "local" button, the device's MAC typed in, and the device found by the Bonjour lookup; returns the screen the app opens next. */
    private static Intent findDevice() throws Exception {
        com.lorsara.telrotra.Login.Activity_Login login = Robolectric.buildActivity(com.lorsara.telrotra.Login.Activity_Login.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        login.binding.socialButton2.performClick(); // "local"
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(LocalQrCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        LocalQrCodeScanActivity tool = Robolectric.buildActivity(LocalQrCodeScanActivity.class, scan).setup().get();
        tool.manualInput.serialInput.setText("88-DC-96-00-00");
        assertFalse("Next needs a MAC address", tool.manualInput.nextButton.isEnabled());
        tool.manualInput.serialInput.setText("88:DC:96:00:00:01");
        assertTrue(tool.manualInput.nextButton.isEnabled());
        android.provider.Settings.Secure.putInt(tool.getContentResolver(), "location_mode", 3);
        tool.manualInput.nextButton.performClick();
        // the device answers the Bonjour lookup started for its MAC (the device is a device: the test gives its answer)
        java.lang.reflect.Method found = my.util.BonjourWatcher.class.getDeclaredMethod("notifyWatcherFound", String.class, my.data.BonjourDeviceInfo.class);
        found.setAccessible(true);
        found.invoke(tool.bonjourWatcher, "ECW230", new my.data.BonjourDeviceInfo("ECW230", "88:DC:96:00:00:01", "local.", "127.0.0.1", "::1", 4430));
        return shadowOf(tool).getNextStartedActivity();
    }

    @Test
    public void localToolFromLoginFindsTheTypedDevice() throws Exception {
        Intent connect = findDevice();
        assertEquals(LocalConnectionActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("::1", connect.getStringExtra("PARAMS_IPV6"));
        assertEquals("88:DC:96:00:00:01", connect.getStringExtra("PARAMS_MAC"));
    }

    private static LocalConnectionActivity openDeviceLogin() throws Exception {
        return Robolectric.buildActivity(LocalConnectionActivity.class, findDevice()).setup().get();
    }

    @Test
    public void deviceLoginRejectsAWrongPassword() throws Exception {
        LocalConnectionActivity connect = openDeviceLogin();
        connect.accountInput.setText("admin");
        connect.passwordInput.setText("wrong");
        connect.loginButton.performClick();
        waitFor(() -> connect.errorMessageView.getVisibility() == View.VISIBLE);
        assertEquals("Invalid username or password", connect.errorMessageView.getText().toString());
    }

    @Test
    public void deviceLoginOpensTheDeviceDashboard() throws Exception {
        LocalConnectionActivity connect = openDeviceLogin();
        connect.accountInput.setText("admin");
        connect.passwordInput.setText("admin1234");
        connect.loginButton.performClick();
        waitFor(() -> shadowOf(connect).peekNextStartedActivity() != null);
        Intent next = shadowOf(connect).getNextStartedActivity();
        assertEquals(LocalDashboardActivity.class.getName(), next.getComponent().getClassName());
        LocalDashboardActivity dash = Robolectric.buildActivity(LocalDashboardActivity.class, next).setup().get();
        waitFor(() -> dash.serialText.length() > 0 && dash.ipv4Text.length() > 0);
        System.out.println("DASH " + dash.serialText.getText() + " | " + dash.macText.getText() + " | " + dash.ipv4Text.getText() + " | " + dash.vlanText.getText() + " | " + dash.deviceNameEdit.getText() + " | " + dash.localStatusText.getText() + " | " + dash.internetText.getText());
        assertEquals("AP0000000001", dash.serialText.getText().toString());
    }
}
