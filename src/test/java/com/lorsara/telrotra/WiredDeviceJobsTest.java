package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailMapActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoCropActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaWanActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.server.StandInServer;

/** Wired device jobs: switch ports, PoE, VLANs, link aggregation; gateway status, WAN, VPN; photos and map. */
@RunWith(RobolectricTestRunner.class)
public class WiredDeviceJobsTest extends StandInTest {

    private static final String N = "/orgs/org1/hvs/hv1/networks/net1";

    /** Every test starts from the seed and signs in as the seeded owner. */
    @Before
    public void freshServerAndSignIn() throws IOException {
        stopServer();
        startServer();
        assertNotNull(signIn());
    }

    private static JsonObject configPort(String id) {
        for (JsonElement e : StandInServer.resource(N + "/devices/switches/sw1").getAsJsonObject().getAsJsonObject("config").getAsJsonArray("ports"))
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The panel's view of the port with this index (the panel scrolls sideways). */
    private static View portView(DashboardDeviceDetailActivity_switch a, int index) {
        androidx.recyclerview.widget.RecyclerView ports = a.binder.binding.recyclerView;
        for (int p = 0; p < ports.getAdapter().getItemCount(); p++) {
            if (a.binder.portData.getDisplayPort(p).getIndex() != index) continue;
            ports.scrollToPosition(p);
            ports.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            ports.layout(0, 0, 1000, 400);
            return ports.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.item_port);
        }
        return null;
    }

    /** Ports: tap port 3 on the panel, open its settings ("more"), switch it off and save; the cloud holds the port disabled. */
    @Test
    public void switchPortIsDisabledFromThePanel() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        View port3 = portView(a, 3);
        assertTrue(a.binder.binding.recyclerView.getChildCount() > 1); // each port takes its own width, not the panel's
        port3.performClick();
        assertEquals(a.getString(R.string.Port) + " 3", a.binder.binding.detailText17.getText().toString());

        a.binder.binding.detailText18.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        tap(edit.findViewById(R.id.sw_enabled));
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> !configPort("3").get("is_enable").getAsBoolean());

        assertTrue(String.valueOf(configPort("3")), !configPort("3").get("is_enable").getAsBoolean());
    }

    /** Link aggregation: the cloud's aggregation of ports 7 and 8 shows as trunk t1 on the panel; its "more" (the cloud holds no settings of t1 itself) opens the switch's ports, 7 and 8 in t1. */
    @Test
    public void switchLinkAggregationShowsAsATrunk() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        portView(a, 8).performClick();

        assertEquals(a.getString(R.string.Port) + " 8 (t1)", a.binder.binding.detailText17.getText().toString());
        assertEquals(View.VISIBLE, a.binder.binding.menuImage.getVisibility());
        a.binder.binding.detailText18.performClick();
        PortDetailActivity ports = Robolectric.buildActivity(PortDetailActivity.class, delivered(nextScreen(a))).setup().get();
        assertEquals(8, ports.portAdapter.getItemCount());
        assertTrue(ports.portAdapter.ports.get(7).isTrunk() && ports.portAdapter.ports.get(6).getTrunkGroupId() == 1 && !ports.portAdapter.ports.get(5).isTrunk());
    }

    /** Ports page: select mode, tick ports 1 and 2, "Setting" edits both; switched off and saved, the cloud holds both ports disabled. */
    @Test
    public void switchPortsAreEditedTogetherInSelectMode() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        portView(a, 8).performClick();
        a.binder.binding.detailText18.performClick();
        PortDetailActivity ports = Robolectric.buildActivity(PortDetailActivity.class, delivered(nextScreen(a))).setup().get();
        ports.selectButton.performClick();
        ports.portList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ports.portList.layout(0, 0, 1000, 2000);
        for (int p = 0; p < 2; p++) tap(ports.portList.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.cb));
        ports.settingText.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        tap(edit.findViewById(R.id.sw_enabled));
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> !configPort("1").get("is_enable").getAsBoolean() && !configPort("2").get("is_enable").getAsBoolean());

        assertTrue(configPort("1") + " " + configPort("2"), !configPort("1").get("is_enable").getAsBoolean() && !configPort("2").get("is_enable").getAsBoolean());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the editor leaves select mode 100 ms after it opens
        assertEquals(View.GONE, ports.selectLayout.getVisibility());
    }

    /** PoE reset: tap port 2 (it powers the AP) and its "reset"; the cloud gets the PoE reset of port 2. */
    @Test
    public void switchPortPoeIsReset() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        portView(a, 2).performClick();
        a.binder.binding.detailText20.performClick();
        waitFor(() -> StandInServer.resource(N + "/devices/switches/sw1/poe-reset") != null);

        String held = String.valueOf(StandInServer.resource(N + "/devices/switches/sw1/poe-reset"));
        assertTrue(held, held.contains("\"port\":\"2\""));
    }

    /** PoE sheet: Power consumption's "Detail" opens the sheet, one row per port that delivers power (port 2, the AP's, 4.2 W). */
    @Test
    public void switchPoeSheetListsThePoweredPorts() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        assertEquals(View.VISIBLE, a.binder.binding.detailText14.getVisibility());
        tap(a.binder.binding.detailText14);
        android.widget.LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_poe_list);

        assertEquals(1, rows.getChildCount());
        assertEquals("2", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_index)).getText().toString());
        assertEquals("4.2W", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_power)).getText().toString());
        a.refreshDeviceDetail(); // as after a port is saved: the ports are bound again
        waitFor(() -> a.currentTask == null || a.currentTask.isFinished());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no row twice after a refresh", 1, rows.getChildCount());
    }

    /** PoE sheet: port 2's PoE config holds no power limit; its row's bar shows its 4.2 W on the 30 W of a port without one (14 %), not a full bar. */
    @Test
    public void switchPoeSheetScalesAPortWithoutALimit() throws Exception {
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonObject(N + "/devices/switches").getAsJsonArray("switches").get(0).getAsJsonObject()
                .getAsJsonObject("config").getAsJsonArray("ports").get(1).getAsJsonObject().getAsJsonObject("poe").remove("power_limit")); // port 2
        signIn();
        DashboardDeviceDetailActivity_switch a = openSwitch();
        tap(a.binder.binding.detailText14);
        android.widget.LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_poe_list);

        assertEquals(14, ((android.widget.ProgressBar) rows.getChildAt(0).findViewById(R.id.pb_poe_single)).getProgress());
    }

    /** PoE schedule: "PoE scheduling" lists the ports' schedules; "all" picks the ports outside the link aggregation (7, 8), whose schedule is turned on and saved. */
    @Test
    public void switchPoeScheduleIsTurnedOnForAllPorts() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.binder.binding.listLayoutE.performClick();
        PoESchedulingActivity list = Robolectric.buildActivity(PoESchedulingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> list.adapter.getItemCount() > 0);
        assertEquals(8, list.adapter.getItemCount());

        tap(list.selectAllView);
        list.findViewById(R.id.tv_setting).performClick();
        PoESchedulingSettingActivity setting = Robolectric.buildActivity(PoESchedulingSettingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        tap(setting.binding.scheduleSwitch);
        setting.saveButton.performClick();
        waitFor(setting::isFinishing);

        assertTrue(setting.isFinishing());
        for (JsonElement e : StandInServer.resource(N + "/devices/switches/sw1/poe-schedules").getAsJsonArray())
            assertEquals(e.toString(), e.getAsJsonObject().get("port").getAsInt() < 7, e.getAsJsonObject().get("is_schedule_enable").getAsBoolean());
    }

    /** A user typing into a field (it has the focus while typed into). */
    private static void type(android.widget.EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** The intent as Android hands it to the started screen: through a Parcel (a Map extra comes back a HashMap). */
    private static Intent delivered(Intent sent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent got = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return got;
    }

    /** The switch's VLAN settings ("VLAN" row) with the new-VLAN dialog open. */
    private static Dialog newVlanDialog(DashboardDeviceDetailActivity_switch a) {
        a.binder.binding.bottomLayout.performClick();
        VlanSettingActivity vlans = Robolectric.buildActivity(VlanSettingActivity.class, delivered(shadowOf(a).getNextStartedActivity())).setup().get();
        vlans.addVlanLayout.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** VLANs: a new VLAN 30 "Cameras" with port 3 tagged is created in the network and set on the switch. */
    @Test
    public void switchVlanIsAddedWithATaggedPort() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        Dialog d = newVlanDialog(a);
        type(d.findViewById(R.id.et_id), "30");
        type(d.findViewById(R.id.et_name), "Cameras");
        androidx.recyclerview.widget.RecyclerView ports = d.findViewById(R.id.rv);
        ports.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        ports.layout(0, 0, 1000, 400);
        ports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_port).performClick();
        // a garbage collection while the request is under way (the task's Handler is the caller's new Handler())
        withSlowServer(() -> {
            d.findViewById(R.id.tv_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            return null;
        });
        waitFor(() -> switchVlan(30) != null);

        assertTrue(StandInServer.resource(N + "/policy/vlans").toString().contains("\"name\":\"Cameras\""));
        assertNotNull(StandInServer.requests() + " " + StandInServer.resource(N + "/devices/switches/sw1").getAsJsonObject().getAsJsonObject("config").get("vlan"), switchVlan(30));
        assertEquals("[\"1\"]", String.valueOf(switchVlan(30).get("tagged_ports")));
    }

    /** The switch's VLAN of this id as the cloud holds it. */
    private static JsonObject switchVlan(int id) {
        for (JsonElement v : StandInServer.resource(N + "/devices/switches/sw1").getAsJsonObject().getAsJsonObject("config").getAsJsonObject("vlan").getAsJsonArray("vlans"))
            if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        return null;
    }

    /** VLAN check: an id outside 1-4094 keeps Save off. */
    @Test
    public void switchVlanIdOutOfRangeCannotBeSaved() throws Exception {
        Dialog d = newVlanDialog(openSwitch());
        type(d.findViewById(R.id.et_name), "Cameras");
        type(d.findViewById(R.id.et_id), "4095");
        assertTrue(!d.findViewById(R.id.tv_save).isEnabled());
        type(d.findViewById(R.id.et_id), "4094");
        assertTrue(d.findViewById(R.id.tv_save).isEnabled());
    }

    /** VLAN edit: a network VLAN the switch doesn't carry is listed by its name; VLAN 10's row opens its port sheet; port 3 tagged there is saved on the switch. */
    @Test
    public void switchVlanPortIsTaggedFromItsRow() throws Exception {
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonObject(N + "/policy/vlans").getAsJsonArray("vlans")
                .add(com.google.gson.JsonParser.parseString("{\"id\":61,\"name\":\"Lab Net\"}")));
        signIn();
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.binder.binding.bottomLayout.performClick();
        VlanSettingActivity vlans = Robolectric.buildActivity(VlanSettingActivity.class, delivered(shadowOf(a).getNextStartedActivity())).setup().get();
        vlans.vlanRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        vlans.vlanRecyclerView.layout(0, 0, 1000, 1000);
        assertEquals("Lab Net", ((android.widget.TextView) vlans.vlanRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name)).getText().toString()); // VLAN 61
        vlans.vlanRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_vlan).performClick(); // VLAN 10
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView ports = d.findViewById(R.id.rv);
        ports.scrollToPosition(2); // one port a row's width
        ports.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        ports.layout(0, 0, 1000, 400);
        ports.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_port).performClick();
        d.findViewById(R.id.tv_save).performClick();
        waitFor(() -> String.valueOf(switchVlan(10).get("tagged_ports")).contains("\"3\""));

        assertEquals("[\"1\",\"2\",\"3\"]", String.valueOf(switchVlan(10).get("tagged_ports")));
    }

    /** Status and WAN: the gateway shows online with WAN1's address and name; WAN1's row opens its detail. */
    @Test
    public void gatewayStatusAndWanDetail() throws Exception {
        DashboardDeviceDetailActivity_gateway a = openGateway();
        assertEquals(a.getString(R.string.Online), a.binding.errorText.getText().toString());
        assertEquals("203.0.113.10", a.binding.topBar.ipText.getText().toString());
        assertEquals("Fiber", a.binding.topBar.descText.getText().toString());

        a.binding.topBar.wanLayout.performClick();
        ZenvaRiaWanActivity wan = Robolectric.buildActivity(ZenvaRiaWanActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(a.getString(R.string.WAN) + "1", wan.binding.tvWan.getText().toString());
        assertEquals("203.0.113.10", wan.binding.tvPublicIp.getText().toString());
        assertEquals(a.getString(R.string.DHCP), wan.binding.tvConnection.getText().toString());
        assertEquals("1.1.1.1", wan.binding.tvPDns.getText().toString());
        assertEquals("1000 Mbps", wan.binding.tvDownload.getText().toString());
    }

    /** Traffic: the cloud's gateway throughput goes to the chart (WAN1 upload + download a point). */
    @Test
    public void gatewayTrafficReachesTheChart() throws Exception {
        DashboardDeviceDetailActivity_gateway a = openGateway();
        android.webkit.WebView chart = a.binding.helpWeb;
        waitFor(() -> shadowOf(chart).getWebViewClient() != null); // the traffic answer posts the chart's loading to the main thread
        shadowOf(chart).getWebViewClient().onPageFinished(chart, DashboardDeviceDetailActivity_gateway.trafficChartUrl);

        String sent = String.valueOf(shadowOf(chart).getLastEvaluatedJavascript());
        assertTrue(sent, sent.startsWith("javascript:reqListener(") && sent.contains("5900000"));
    }

    /** VPN: the gateway detail's VPN-client and VPN-peer rows open lists of what the cloud holds. */
    @Test
    public void gatewayVpnClientsAndPeersAreListed() throws Exception {
        DashboardDeviceDetailActivity_gateway a = openGateway();
        a.findViewById(R.id.ll_client_vpn).performClick();
        ZenvaRiaVpnClientActivity clients = Robolectric.buildActivity(ZenvaRiaVpnClientActivity.class, nextScreen(a)).setup().get();
        waitFor(() -> clients.adapter.getItemCount() > 0);
        assertEquals("alice", clients.adapter.getCurrentList().get(0).getName());
        assertEquals(View.GONE, clients.binding.emptyView.getVisibility());

        a.findViewById(R.id.ll_engenious_peer).performClick();
        ZenvaRiaEnGeniusPeerActivity peers = Robolectric.buildActivity(ZenvaRiaEnGeniusPeerActivity.class, nextScreen(a)).setup().get();
        waitFor(() -> peers.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, peers.binding.recyclerView.getAdapter().getItemCount());
    }

    /** Photos: the switch's "Photo" editor; a picture cropped on the crop screen gets a note and is uploaded to the switch's images (with the graphics the app starts with). */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void switchPhotoIsUploadedWithItsNote() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        waitFor(() -> a.binder.imagesLoaded);
        a.binder.binding.detailText5.performClick();
        OrgTabDetailPhotoEditActivity photos = Robolectric.buildActivity(OrgTabDetailPhotoEditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();

        java.io.File picture = new java.io.File(photos.getCacheDir(), "album.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent cropping = new Intent(photos, OrgTabDetailPhotoCropActivity.class).putExtra("uri", android.net.Uri.fromFile(picture).toString()); // as the album's pick starts it
        OrgTabDetailPhotoCropActivity crop = Robolectric.buildActivity(OrgTabDetailPhotoCropActivity.class, cropping).setup().get();
        crop.findViewById(R.id.tv_selectall).performClick();
        waitFor(crop::isFinishing);
        String timestamp = shadowOf(crop).getResultIntent().getStringExtra("timestamp");
        photos.onActivityResult(100, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        OrgTabDetailPhotoNoteEditActivity note = Robolectric.buildActivity(OrgTabDetailPhotoNoteEditActivity.class, shadowOf(photos).getNextStartedActivity()).setup().get();
        note.presenter.noteEditText.setText("Rack 2, top shelf");
        note.presenter.counterText.performClick();
        waitFor(note::isFinishing);

        assertTrue(note.isFinishing());
        String held = StandInServer.resource(N + "/devices/sw1/images").toString();
        assertTrue(held, held.contains("\"file_name\":\"" + timestamp + ".jpg\"") && held.contains("\"description\":\"Rack 2, top shelf\""));
    }

    /** Map location: the switch's marker dragged on the map (the Maps stand-in) to a new spot, whose address is applied. */
    @Test
    public void switchMapLocationIsApplied() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_location).performClick();
        OrgTabDetailMapActivity map = Robolectric.buildActivity(OrgTabDetailMapActivity.class, nextScreen(a)).setup().get();
        assertEquals("1 Main Street", map.address);
        waitFor(() -> map.googleMap != null);
        java.lang.reflect.Field markers = com.google.android.gms.maps.GoogleMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        // a spot the geocoder finds no address for leaves Apply off
        map.googleMap.dragMarker(((java.util.List<com.google.android.gms.maps.model.Marker>) markers.get(map.googleMap)).get(0),
                new com.google.android.gms.maps.model.LatLng(0.5, -160.0));
        assertFalse(map.applyButton.isEnabled());
        android.location.Address there = new android.location.Address(java.util.Locale.US);
        there.setAddressLine(0, "2 Market Street");
        shadowOf(map.geocoder).setFromLocation(java.util.Collections.singletonList(there));
        map.googleMap.dragMarker(((java.util.List<com.google.android.gms.maps.model.Marker>) markers.get(map.googleMap)).get(0),
                new com.google.android.gms.maps.model.LatLng(37.79, -122.40));
        map.applyButton.performClick();
        waitFor(map::isFinishing);

        JsonObject sw = StandInServer.resource(N + "/devices/switches/sw1").getAsJsonObject();
        assertEquals("2 Market Street", sw.get("address").getAsString());
        assertEquals(37.79, sw.getAsJsonObject("map").get("lat").getAsDouble(), 1e-6);
    }

    /** Switch diagnostics: the Activity entry's port page still lists the switch's ports after the screen turns (the activity is recreated). */
    @Test
    public void switchDiagnosticsPortPageOutlivesARotation() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_diagnostics).performClick();
        org.robolectric.android.controller.ActivityController<com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity> c =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity.class, nextScreen(a)).setup();
        waitFor(() -> c.get().findViewById(R.id.cl_activity) != null && c.get().findViewById(R.id.cl_activity).hasOnClickListeners());
        c.get().findViewById(R.id.cl_activity).performClick();
        waitFor(() -> c.get().findViewById(R.id.rv_port) != null && ((androidx.recyclerview.widget.RecyclerView) c.get().findViewById(R.id.rv_port)).getChildCount() > 0);
        int ports = ((androidx.recyclerview.widget.RecyclerView) c.get().findViewById(R.id.rv_port)).getAdapter().getItemCount();

        c.recreate();
        waitFor(() -> c.get().findViewById(R.id.rv_port) != null && ((androidx.recyclerview.widget.RecyclerView) c.get().findViewById(R.id.rv_port)).getChildCount() > 0);

        assertTrue(ports > 0);
        assertEquals(ports, ((androidx.recyclerview.widget.RecyclerView) c.get().findViewById(R.id.rv_port)).getAdapter().getItemCount());
        c.pause().stop().destroy(); // the screen is left (it unsubscribes its live topics)
    }
}
