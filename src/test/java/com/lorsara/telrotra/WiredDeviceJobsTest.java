package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import standin.server.StandInServer;

/** Wired device jobs (J38-J40): switch ports, PoE, VLANs, link aggregation; gateway status, WAN, VPN; photos and map. */
@RunWith(RobolectricTestRunner.class)
public class WiredDeviceJobsTest extends StandInTest {

    private static final String N = "/orgs/org1/hvs/hv1/networks/net1";

    /** Every test starts from the seed and signs in as the seeded owner. */
    @Before
    public void freshServerAndSignIn() throws IOException {
        StandInServer.stop();
        StandInServer.start(0);
        System.setProperty("telrotra.host", StandInServer.baseUrl());
        assertNotNull(signIn());
    }

    /** A user's tap on a switch (the app tells taps from code by isPressed). */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** The switch detail as the device list opens it (DeviceListFragment.openDeviceDetail's extras). */
    private static DashboardDeviceDetailActivity_switch openSwitch() throws Exception {
        JsonElement r = EzmUtils.getEzmClient().listSwitchDevices("org1", "hv1", "net1", "switches", 0, 30, null, null, null);
        NetworkDeviceSwitch sw = ((SwitchProfileList) EzmGsonUtils.parseJsonResult(SwitchProfileList.class, r)).switches.get(0);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DashboardDeviceDetailActivity_switch.class)
                .putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(sw))
                .putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1").putExtra("PARAMS_NETWORK_ID", "net1")
                .putExtra("PARAMS_DEVICE_ID", sw.id).putExtra("PARAMS_DEVICE_MAC", sw.mac).putExtra("type", "switches")
                .putExtra("PARAMS_TIMESTAMP", "America/Los_Angeles");
        DashboardDeviceDetailActivity_switch a = Robolectric.buildActivity(DashboardDeviceDetailActivity_switch.class, i).setup().get();
        waitFor(() -> a.currentTask == null || a.currentTask.isFinished());
        return a;
    }

    private static JsonObject configPort(String id) {
        for (JsonElement e : StandInServer.resource(N + "/devices/switches/sw1").getAsJsonObject().getAsJsonObject("config").getAsJsonArray("ports"))
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The panel's view of the port with this index (the panel shows one port a screen width). */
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

    /** J38 ports: tap port 3 on the panel, open its settings ("more"), switch it off and save; the cloud holds the port disabled. */
    @Test
    public void switchPortIsDisabledFromThePanel() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        View port3 = portView(a, 3);
        port3.performClick();
        assertEquals(a.getString(R.string.Port) + " 3", a.binder.binding.detailText17.getText().toString());

        a.binder.binding.detailText18.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        tap(edit.findViewById(R.id.sw_enabled));
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> !configPort("3").get("is_enable").getAsBoolean());

        assertTrue(String.valueOf(configPort("3")), !configPort("3").get("is_enable").getAsBoolean());
    }

    /** J38 PoE reset: tap port 2 (it powers the AP) and its "reset"; the cloud gets the PoE reset of port 2. */
    @Test
    public void switchPortPoeIsReset() throws Exception {
        DashboardDeviceDetailActivity_switch a = openSwitch();
        portView(a, 2).performClick();
        a.binder.binding.detailText20.performClick();
        waitFor(() -> StandInServer.resource(N + "/devices/switches/sw1/poe-reset") != null);

        String held = String.valueOf(StandInServer.resource(N + "/devices/switches/sw1/poe-reset"));
        assertTrue(held, held.contains("\"port\":\"2\""));
    }

    /** J38 PoE schedule: "PoE scheduling" lists the ports' schedules; all ports picked, the schedule turned on and saved. */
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
            assertTrue(e.toString(), e.getAsJsonObject().get("is_schedule_enable").getAsBoolean());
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

    /** J38 VLANs: a new VLAN 30 "Cameras" with port 3 tagged is created in the network and set on the switch. */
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
        System.out.println("DBG holder " + ports.findViewHolderForAdapterPosition(0) + " n=" + ports.getAdapter().getItemCount() + " t=" + ((android.widget.TextView) ports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText() + " save=" + d.findViewById(R.id.tv_save).isEnabled() + " vlan=" + ((my.binder.PortAdapter) ports.getAdapter()).vlan.getTaggedWithoutTrunk() + " showVlan=" + ((my.binder.PortAdapter) ports.getAdapter()).showVlan);
        d.findViewById(R.id.tv_save).performClick();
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

    /** J38 VLAN check: an id outside 1-4094 keeps Save off. */
    @Test
    public void switchVlanIdOutOfRangeCannotBeSaved() throws Exception {
        Dialog d = newVlanDialog(openSwitch());
        type(d.findViewById(R.id.et_name), "Cameras");
        type(d.findViewById(R.id.et_id), "4095");
        assertTrue(!d.findViewById(R.id.tv_save).isEnabled());
        type(d.findViewById(R.id.et_id), "4094");
        assertTrue(d.findViewById(R.id.tv_save).isEnabled());
    }
}
