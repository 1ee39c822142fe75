package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailNoteActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.server.StandInServer;

/** Device detail jobs: AP, switch and gateway detail, photos, replace, mesh. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends StandInTest {

    private static final String N = "/orgs/org1/hvs/hv1/networks/net1";
    private Intent dashboard;

    /** Every test starts from the seed (the jobs rename and remove devices) and signs in as the seeded owner. */
    @Before
    public void freshServerAndSignIn() throws IOException {
        stopServer();
        startServer();
        assertNotNull(dashboard = signIn());
    }

    /** The AP detail as the device list opens it (StandInTest.apDetail). */
    private static DashboardDeviceDetailActivity openAp() throws Exception {
        DashboardDeviceDetailActivity a = Robolectric.buildActivity(DashboardDeviceDetailActivity.class, apDetail()).setup().get();
        waitFor(a::hasNoPendingTasks);
        return a;
    }

    /** The AP detail shows the device the cloud holds, and a rename reaches the cloud. */
    @Test
    public void apDetailShowsTheDeviceAndRenames() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        assertEquals("Lobby AP", a.dashboardView.nameText.getText().toString());
        assertEquals("ECW230", a.dashboardView.binding.modelText.getText().toString());
        assertEquals("AP0000000001", a.dashboardView.binding.serialText.getText().toString());
        assertEquals(a.getString(R.string.Online), a.dashboardView.binding.onlineStatusText.getText().toString());
        waitFor(() -> a.dashboardView.binding.channel24gText.length() > 0); // the radio line can still be on its way
        assertEquals("Auto/ HT20", a.dashboardView.binding.channel24gText.getText().toString()); // the network's radio: channel 0 = auto, width 20

        a.dashboardView.binding.tvEdit.performClick();
        a.dashboardView.nameInput.setText("Front Desk AP");
        a.dashboardView.binding.cancel.performClick();
        waitFor(a::hasNoPendingTasks);

        assertTrue(StandInServer.resource(N + "/devices/aps/ap1").toString().contains("\"name\":\"Front Desk AP\""));
        assertEquals("Front Desk AP", a.dashboardView.nameInput.getText().toString());
    }

    /** "Locate" asks the cloud to blink the LED and the button counts down from 10 s. */
    @Test
    public void apLocateBlinksTheLedWithACountdown() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.btnSave.performClick();
        waitFor(() -> "10s".contentEquals(a.dashboardView.rebootButton.getText()));

        assertEquals("10s", a.dashboardView.rebootButton.getText().toString());
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/v1" + N + "/devices/ap1/led-blinkings")
                || q.startsWith("POST " + N + "/devices/ap1/led-blinkings")));
    }

    /** Reboot after the confirmation; the screen closes with a changed result. */
    @Test
    public void apRebootAfterConfirmation() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.llRowAaaServerAddress.performClick();
        assertEquals(a.getString(R.string.RebootMessage), a.dialog.messageView.getText().toString());
        a.dialog.positiveButton.performClick();
        waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.contains("GET ") && q.contains(N + "/devices/ap1/reboot")));
    }

    /** Remove from the network after the confirmation; the cloud no longer lists the AP. */
    @Test
    public void apRemoveFromNetwork() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.btnDelete.performClick();
        assertTrue(a.dialog.messageView.getText().toString().contains("Lobby AP"));
        a.dialog.positiveButton.performClick();
        waitFor(a::isFinishing);

        assertTrue(String.valueOf(StandInServer.requests()), a.isFinishing());
        assertEquals(0, StandInServer.resource(N + "/devices/aps").getAsJsonObject().getAsJsonArray("aps").size());
    }

    /** Check: reset to default needs location services on; with them off the app asks for them first. */
    @Test
    public void apResetAsksForLocationServicesFirst() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        android.provider.Settings.Secure.putInt(a.getContentResolver(), "location_mode", 0);
        a.dashboardView.binding.llRowAaaServerManagePort.performClick();

        assertNotNull(a.gpsDialog);
        assertEquals(a.getString(R.string.rationale_ask_settings_gps), a.gpsDialog.messageView.getText().toString());
    }

    /** Reset to default joins the AP's Wi-Fi, finds it over Bonjour and resets it with its key. */
    @Test
    public void apResetToDefaultReachesTheDevice() throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        okhttp3.MediaType js = okhttp3.MediaType.get("application/json");
        String login = http.newCall(new okhttp3.Request.Builder().url(StandInServer.baseUrl() + "/api/sys/login")
                .post(okhttp3.RequestBody.create("{\"username\":\"admin\",\"password\":\"admin1234\"}", js)).build()).execute().body().string();
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        http.newCall(new okhttp3.Request.Builder().url(StandInServer.baseUrl() + "/api/sys/system_config").header("Authorization", "Bearer " + token)
                .patch(okhttp3.RequestBody.create("{\"device_name\":\"Renamed AP\"}", js)).build()).execute().close();
        DashboardDeviceDetailActivity a = openAp();
        android.provider.Settings.Secure.putInt(a.getContentResolver(), "location_mode", 3);
        shadowOf(a.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        a.dashboardView.binding.llRowAaaServerManagePort.performClick();
        assertEquals(a.getString(R.string.ResetToDefaultMessage), a.dialog.messageView.getText().toString());
        a.dialog.positiveButton.performClick();
        android.net.ConnectivityManager cm = a.getSystemService(android.net.ConnectivityManager.class);
        android.net.LinkProperties lp = new android.net.LinkProperties();
        lp.setInterfaceName("wlan0");
        for (android.net.Network n : cm.getAllNetworks()) shadowOf(cm).setLinkProperties(n, lp); // the AP's Wi-Fi link
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks())
            cb.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(7)); // the AP's Wi-Fi answers
        org.robolectric.shadows.ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS); // the connector reports 800 ms later
        waitFor(() -> a.hasNoPendingTasks() && StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/mgm/reset_with_key")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the app waits 3 s for the reboot

        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/mgm/reset_with_key")));
        assertEquals("Lobby AP", StandInServer.deviceSetting("/api/sys/system_config").getAsJsonObject().get("device_name").getAsString());
        assertEquals(a.getString(R.string.ResetToDefaultSuccessMessage), a.resultDialog.messageView.getText().toString());
    }

    /** Below Android 10, with no decisive broadcast, the 20 s check reports the join when the phone is on the AP's Wi-Fi (strict SSID matching off). */
    @Test
    public void apWifiJoinBelowAndroid10ReportedByTheFallbackCheck() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        java.util.List<Boolean> results = new java.util.ArrayList<>();
        int sdk = android.os.Build.VERSION.SDK_INT;
        try {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
            new wifi.connect.WifiConnector(a).connect("ENMGMT000001", "secret", false, results::add);
            android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("ENMGMT000001"); // the phone joined, no broadcast came
            shadowOf(a.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(info);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(21, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(java.util.List.of(true), results);
    }

    /** The radio row opens the AP's radio settings; overriding 2.4 GHz and 5 GHz (14 dBm) and saving PATCHes the AP, and the detail's 5 GHz row shows the power the AP then reports. */
    @Test
    public void apRadioSettingOverrideIsSaved() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        ((app.binding.ActivityDashboardDeviceDetailBinding) a.dashboardView.binding).layoutRadio.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DashboardDeviceDetailActivity_RadioSetting.class.getName(), next.getComponent().getClassName());

        DashboardDeviceDetailActivity_RadioSetting r = Robolectric.buildActivity(DashboardDeviceDetailActivity_RadioSetting.class, next).setup().get();
        waitFor(() -> false == r.isFinishing() && r.binding.cbOverride24.isEnabled());
        tap(r.binding.cbOverride24);
        tap(r.binding.sw24);
        tap(r.binding.cbOverride5); // 5 GHz at a fixed 14 dBm
        r.binding.tvPower5.performClick();
        android.widget.NumberPicker power = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.picker_month);
        power.setValue(java.util.Arrays.asList(power.getDisplayedValues()).indexOf("14dBm"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply).performClick();
        r.binding.tvSave.performClick();
        waitFor(r::isFinishing);
        shadowOf(a).receiveResult(next, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        waitFor(() -> "/ 14dBm".equals(a.dashboardView.binding.txPower5gText.getText().toString())); // the detail reloads the AP
        assertEquals("/ 14dBm", a.dashboardView.binding.txPower5gText.getText().toString()); // the power the AP reports

        com.google.gson.JsonObject r24 = null;
        for (JsonElement e : StandInServer.resource(N + "/devices/aps/ap1").getAsJsonObject().getAsJsonObject("config").getAsJsonArray("radios"))
            if ("2_4G".equals(e.getAsJsonObject().get("type").getAsString())) r24 = e.getAsJsonObject();
        assertTrue(String.valueOf(r24), r24.get("is_override").getAsBoolean());
        assertTrue(String.valueOf(r24), !r24.get("is_enable").getAsBoolean());
        assertTrue(r.isFinishing());
    }

    /** A network without a 6 GHz radio record still shows the AP's radio settings. */
    @Test
    public void apRadioSettingWithoutA6gNetworkRadio() throws Exception {
        startServerWith(seed -> {
            com.google.gson.JsonArray radios = seed.getAsJsonObject("resources").getAsJsonObject(N + "/devices/aps").getAsJsonArray("networks").get(0).getAsJsonObject().getAsJsonArray("radios");
            for (int i = radios.size() - 1; i >= 0; i--)
                if ("6G".equals(radios.get(i).getAsJsonObject().get("type").getAsString())) radios.remove(i);
        });
        assertNotNull(signIn());
        DashboardDeviceDetailActivity a = openAp();
        ((app.binding.ActivityDashboardDeviceDetailBinding) a.dashboardView.binding).layoutRadio.performClick();
        DashboardDeviceDetailActivity_RadioSetting r = Robolectric.buildActivity(DashboardDeviceDetailActivity_RadioSetting.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> r.binding.tvChannel24.length() > 0);
        assertEquals(r.getString(R.string.Auto), r.binding.tvChannel24.getText().toString()); // the network's 2.4 GHz channel 0
        assertEquals("23dBm", r.binding.tvPower5.getText().toString());
    }

    /** The LED behaviour row opens the guide for the AP's model. */
    @Test
    public void apLedBehaviourGuideForTheModel() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.llDelete.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("ECW230", next.getStringExtra("PARAMS_MODEL"));

        DashboardDeviceDetailActivity_LEDBehavior led = Robolectric.buildActivity(DashboardDeviceDetailActivity_LEDBehavior.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = led.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470); // the list lays out its rows
        assertTrue(!led.isFinishing());
        assertTrue(((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_connecting_cloud)).getText().length() > 0);
    }

    /** The switch detail shows the switch; a rename reaches the cloud. */
    @Test
    public void switchDetailShowsTheSwitchAndRenames() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        assertEquals("Core Switch", a.binder.binding.searchInput.getText().toString());

        a.binder.binding.detailText12.performClick();
        a.binder.binding.searchInput.setText("  Core SW ");
        a.binder.binding.secondaryButton.performClick();
        waitFor(() -> StandInServer.resource(N + "/devices/switches/sw1").toString().contains("\"name\":\"Core SW\""));

        assertTrue(StandInServer.resource(N + "/devices/switches/sw1").toString().contains("\"name\":\"Core SW\""));

        a.findViewById(R.id.ll_pd_lifeguard).performClick(); // the PD lifeguard table, joined beside STP ... jumbo frames, with the extras it reads
        Intent pd = nextScreen(a);
        assertEquals(com.lorsara.telrotra.NwDashboard.switchdetail.PDLifeguardActivity.class.getName(), pd.getComponent().getClassName());
        assertTrue(pd.getStringExtra("PARAMS_DEVICE_DETAIL").contains("\"id\":\"sw1\"") && pd.getSerializableExtra("PARAM_TRUNK_LIST") != null);
    }

    /** Reboot after the confirmation reaches the cloud. */
    @Test
    public void switchRebootAfterConfirmation() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.binder.binding.listLayoutB.performClick();
        assertEquals(a.getString(R.string.RebootMessage), a.confirmDialog.messageView.getText().toString());
        a.confirmDialog.positiveButton.performClick();
        waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains(N + "/devices/sw1/reboot")));

        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.contains("GET ") && q.contains(N + "/devices/sw1/reboot")));
    }

    /** Remove from the network after the confirmation; the cloud no longer lists the switch. */
    @Test
    public void switchRemoveFromNetwork() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.binder.binding.primaryButton.performClick();
        assertTrue(a.confirmDialog.messageView.getText().toString().contains("Core Switch"));
        a.confirmDialog.positiveButton.performClick();
        waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(0, StandInServer.resource(N + "/devices/switches").getAsJsonObject().getAsJsonArray("switches").size());
    }

    /** The gateway detail shows the gateway; a rename reaches the cloud. */
    @Test
    public void gatewayDetailShowsTheGatewayAndRenames() throws Exception {
        DashboardDeviceDetailActivity_gateway a = openGateway();
        assertEquals("Edge Gateway", a.binding.etDeviceName.getText().toString());

        a.binding.phoneText.performClick();
        a.binding.etDeviceName.setText("Front Gateway");
        a.binding.confirmButton.performClick();
        waitFor(() -> StandInServer.resource(N + "/devices/gateways/gw1").toString().contains("\"name\":\"Front Gateway\""));

        assertTrue(StandInServer.resource(N + "/devices/gateways/gw1").toString().contains("\"name\":\"Front Gateway\""));
    }

    /** Remove from the network after the confirmation; the cloud no longer lists the gateway. */
    @Test
    public void gatewayRemoveFromNetwork() throws Exception {
        DashboardDeviceDetailActivity_gateway a = openGateway();
        a.binding.signupButton.performClick();
        assertTrue(a.confirmDialog.messageView.getText().toString().contains("Edge Gateway"));
        a.confirmDialog.positiveButton.performClick();
        waitFor(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(0, StandInServer.resource(N + "/devices/gateways").getAsJsonObject().getAsJsonArray("gateways").size());
    }

    /** The Devices tab's row menu "Photo" opens the photo editor for that device. */
    @Test
    public void deviceRowPhotoEntryOpensThePhotoEditor() {
        com.lorsara.telrotra.NwDashboard.DashboardActivity d = Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardActivity.class, dashboard).setup().get();
        d.presenter.bottomNav.setSelectedItemId(app.ui.adapter.DashboardNavigator.getNavigationId(1));
        com.lorsara.telrotra.NwDashboard.DeviceListFragment devices = (com.lorsara.telrotra.NwDashboard.DeviceListFragment) d.presenter.findFragmentAt(1);
        com.lorsara.telrotra.NwDashboard.DeviceListFragment.DevicePagerAdapter pages = (com.lorsara.telrotra.NwDashboard.DeviceListFragment.DevicePagerAdapter) devices.devicePager.getAdapter();
        int aps = com.lorsara.telrotra.NwDashboard.DeviceListFragment.tabIndexOf(app.dialogs.SortDialog.DeviceCategory.aps);
        waitFor(() -> pages.adapters[aps] != null && pages.listViews[aps].getChildCount() > 0);
        pages.listViews[aps].getChildAt(0).findViewById(R.id.cl_photo).performClick();
        Intent next = nextScreen(d);

        assertEquals(com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ap1", next.getStringExtra("PARAMS_DEVICE_ID"));
    }

    /** The AP's "Note" row opens the note editor; saving it updates the device in the org's inventory, and the editor opens on it again. */
    @Test
    public void apNoteIsSavedToTheInventory() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.tvClrxThresholdLabel.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrgTabDetailNoteActivity.class.getName(), next.getComponent().getClassName());

        OrgTabDetailNoteActivity note = Robolectric.buildActivity(OrgTabDetailNoteActivity.class, next).setup().get();
        note.noteEditText.setText("Above the reception desk");
        note.saveView.performClick();
        waitFor(note::isFinishing);

        assertTrue(note.isFinishing());
        assertTrue(StandInServer.resource("/orgs/org1/inventory").toString().contains("\"description\":\"Above the reception desk\""));
        shadowOf(a).receiveResult(next, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        a.dashboardView.binding.tvClrxThresholdLabel.performClick();
        assertEquals("Above the reception desk", shadowOf(a).getNextStartedActivity().getStringExtra("description")); // the editor opens on the saved note
        DashboardDeviceDetailActivity again = openAp(); // the detail opened again shows the device's note
        assertEquals("Above the reception desk", again.dashboardView.binding.descriptionText.getText().toString());
    }

    /** The AP's replace row replaces it by a spare one of the same model from the org's unused inventory; the detail then closes. */
    @Test
    public void apReplacedByASpareFromTheInventory() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.findViewById(R.id.ll_replace).performClick();
        Intent i = nextScreen(a);
        DashboardDeviceDetailActivity_Replace r = Robolectric.buildActivity(DashboardDeviceDetailActivity_Replace.class, i).setup().get();
        waitFor(() -> r.replaceAdapter.devices.size() > 0);
        assertEquals(1, r.replaceAdapter.devices.size());
        assertEquals("ap9", r.replaceAdapter.devices.get(0).id);

        r.deviceList.measure(0, 0);
        r.deviceList.layout(0, 0, 1000, 2000);
        r.deviceList.findViewHolderForAdapterPosition(0).itemView.performClick();
        r.actionButton.performClick();
        assertEquals("Spare AP", r.replaceLabel.getText().toString());
        r.replaceRadio.performClick();
        r.actionButton.performClick();
        waitFor(() -> StandInServer.resource(N + "/devices/ap1/replacement") != null && r.getIntent().hasExtra("PARAMS_IS_SUCCESS"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the screen closes 3 s later

        assertTrue(r.isFinishing());
        String held = StandInServer.resource(N + "/devices/ap1/replacement").toString();
        assertTrue(held, held.contains("\"device_id\":\"ap9\"") && held.contains("\"mode\":\"replace\""));
        shadowOf(a).receiveResult(i, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertTrue(a.isFinishing());
    }

    /** The user leaves the replace screen while its list still loads and comes back: the list loads. */
    @Test
    public void apReplaceListLoadsAfterLeavingWhileLoading() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.findViewById(R.id.ll_replace).performClick();
        org.robolectric.android.controller.ActivityController<DashboardDeviceDetailActivity_Replace> c =
                Robolectric.buildActivity(DashboardDeviceDetailActivity_Replace.class, nextScreen(a)).create();
        DashboardDeviceDetailActivity_Replace r = c.get();
        synchronized (r.loadTask) { // the load cannot end before the user has left
            c.start().resume().pause().stop();
        }
        c.restart().resume();
        waitFor(() -> r.replaceAdapter.devices.size() > 0);
        assertEquals(1, r.replaceAdapter.devices.size());
        assertEquals("ap9", r.replaceAdapter.devices.get(0).id);
        assertEquals(android.view.View.GONE, r.loadingLayout.getVisibility());
    }

    /** The AP's mesh row starts the mesh-to-network flow; mesh goes on for the network's radios and the AP comes back to its detail, whose mesh row shows the mesh radio. */
    @Test
    public void apMeshRowTurnsNetworkMeshOn() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.nonMtkOptionRow.performClick();
        Intent next = nextScreen(a);
        assertEquals("indoor", next.getStringExtra("category"));

        DashboardDeviceDetailActivity_Mesh m = Robolectric.buildActivity(DashboardDeviceDetailActivity_Mesh.class, next).setup().get();
        m.findViewById(R.id.btn_next).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        m.getCurrentFragment().getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> m.task == null && StandInServer.requests().stream().filter(q -> q.contains("/mesh/auto-pairings")).count() == 2);
        for (int i = 0; i < 200 && !(m.getCurrentFragment() instanceof mesh.MeshResultFragment); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the progress runs for minutes
            waitFor(() -> m.task == null);
        }
        m.getCurrentFragment().getView().findViewById(R.id.btn_done).performClick();
        assertEquals("ap1", new com.google.gson.Gson().fromJson(shadowOf(m).getResultIntent().getStringExtra("config"), com.lorsara.util.ezmcloud.model.NetworkDeviceAp.class).id);
        com.lorsara.util.ezmcloud.model.NetworkDeviceAp shown = a.device;
        shadowOf(a).receiveResult(next, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertTrue(shown != a.device && "ap1".equals(a.device.id)); // the detail redraws with the AP the flow returns
        waitFor(a::hasNoPendingTasks);
        assertEquals(a.getString(R.string.dashboard_device_5g), a.dashboardView.binding.meshBadgeText.getText().toString()); // the mesh row: the network's mesh radio
        assertEquals(android.view.View.VISIBLE, a.dashboardView.binding.meshBadgeText.getVisibility());
        assertEquals(android.view.View.VISIBLE, openAp().dashboardView.binding.meshBadgeText.getVisibility()); // also on a fresh detail

        assertTrue(m.isFinishing());
        assertTrue(a.dataChanged);
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.contains(N + "/mesh/auto-pairings")));
        for (JsonElement e : StandInServer.resource(N + "/policy/aps").getAsJsonObject().getAsJsonArray("radios"))
            assertEquals(e.toString(), "5G".equals(e.getAsJsonObject().get("type").getAsString()), e.getAsJsonObject().get("is_mesh_enable").getAsBoolean());
    }

    /** A tap on the AP's radio channel shows the AP's day of traffic and channel use. */
    @Test
    public void apChannelStatisticsShowTheDaysTraffic() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.dashboardView.binding.channel5gText.performClick();
        ChannelStatisticsActivity c = Robolectric.buildActivity(ChannelStatisticsActivity.class, nextScreen(a)).setup().get();
        waitFor(() -> c.loadingLayout.getVisibility() != android.view.View.VISIBLE);

        assertEquals("2 Clients", c.clientsText.getText().toString());
        assertTrue(c.channelList.size() > 0 && c.trafficList.size() > 0);
        assertTrue(c.downloadText.getText().length() > 0);
    }

    /** The AP's SSID row picks one of the network's SSIDs; Back asks about unsaved changes only after a change; overriding it on this AP and saving PATCHes the AP, and the detail reloads. */
    @Test
    public void apSsidOverrideIsSaved() throws Exception {
        DashboardDeviceDetailActivity a = openAp();
        a.findViewById(R.id.ll_ssids).performClick();
        androidx.appcompat.app.AlertDialog pick = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("DemoStaff", pick.getListView().getAdapter().getItem(0));
        pick.getListView().performItemClick(null, 0, 0);
        Intent next = nextScreen(a);
        com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity unchanged =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity.class, next).setup().get();
        unchanged.backLayout.performClick(); // nothing changed: Back closes without asking
        assertTrue(unchanged.isFinishing() && org.robolectric.shadows.ShadowDialog.getLatestDialog() == pick);
        com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity s =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity.class, next).setup().get();
        tap(s.overrideCheckBox);
        tap(s.ssidSwitch);
        s.saveText.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick(); // "Save" in the unsaved-changes dialog
        waitFor(() -> shadowOf(s).getResultIntent() != null);
        s.backLayout.performClick();
        shadowOf(a).receiveResult(next, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

        String held = StandInServer.resource(N + "/devices/aps/ap1").getAsJsonObject().getAsJsonObject("config").get("ssids").toString();
        assertTrue(held, held.contains("{\"id\":\"ssid1\",\"is_override\":true,\"is_enable\":false"));
        assertTrue(s.isFinishing() && a.dataChanged);

        a.findViewById(R.id.ll_ssids).performClick(); // the guest SSID, with its captive portal
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity guest =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity.class, nextScreen(a)).setup().get();
        assertEquals("Voucher Service", guest.captiveText.getText().toString());
        tap(guest.overrideCheckBox);
        guest.backLayout.performClick(); // a change: Back asks
        assertEquals(guest.getString(R.string.UnsavedTitle), ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
