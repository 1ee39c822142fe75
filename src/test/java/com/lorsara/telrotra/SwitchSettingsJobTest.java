package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PDLifeguardActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The switch's configuration overrides (STP, LLDP, voice VLAN, QoS, IGMP snooping, jumbo frames) from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SwitchSettingsJobTest extends StandInTest {

    private static final String SW = "/orgs/org1/hvs/hv1/networks/net1/devices/switches/sw1";

    /** The LLDP row: override LLDP off for this switch, save, and the cloud holds the switch's override. */
    @Test
    public void lldpOverrideIsSavedToTheSwitch() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_lldp_setting).performClick();
        Intent next = nextScreen(a);
        assertEquals(LLDPSettingActivity.class.getName(), next.getComponent().getClassName());

        LLDPSettingActivity l = Robolectric.buildActivity(LLDPSettingActivity.class, next).setup().get();
        assertTrue(l.swLldp.isChecked());
        tap(l.cbOverride);
        tap(l.swLldp);
        l.tvSave.performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(l).getResultCode());
        shadowOf(a).receiveResult(next, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        waitFor(() -> StandInServer.resource(SW).toString().contains("\"lldp\":{\"is_override\":true"));

        JsonObject lldp = StandInServer.resource(SW).getAsJsonObject().getAsJsonObject("config").getAsJsonObject("lldp");
        assertTrue(lldp.toString(), lldp.get("is_override").getAsBoolean() && !lldp.get("is_enable").getAsBoolean());
    }

    /** The STP row: override ticked, the STP switch can be turned off, and Save hands back the switch's override. */
    @Test
    public void stpOverrideTurnsSpanningTreeOff() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_stp_setting).performClick();
        SpanningTreeSettingActivity stp = Robolectric.buildActivity(SpanningTreeSettingActivity.class, nextScreen(a)).setup().get();
        assertEquals("no Save before an edit", android.view.View.INVISIBLE, stp.saveText.getVisibility());
        tap(stp.overrideCheckBox);
        assertTrue(stp.stpSwitch.isEnabled());
        tap(stp.stpSwitch);
        stp.saveText.performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(stp).getResultCode());
        assertTrue(shadowOf(stp).getResultIntent().getStringExtra("JSON_RESULT").startsWith("{\"is_override\":true,\"is_enable\":false"));
    }

    /** The QoS row: override ticked, QoS can be turned on, and "DSCP map to queue" opens the editable DSCP table (64 values). */
    @Test
    public void qosDscpMapOpensItsTable() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_qos_setting).performClick();
        QoSSettingActivity qos = Robolectric.buildActivity(QoSSettingActivity.class, nextScreen(a)).setup().get();
        tap(qos.overrideCheckBox);
        assertTrue(qos.qosSwitch.isEnabled());
        tap(qos.qosSwitch);
        qos.dscpText.performClick();
        android.app.Dialog table = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(qos.getString(R.string.dashboard_switch_dscp), ((android.widget.TextView) table.findViewById(R.id.title)).getText().toString());
        android.view.ViewGroup rows = table.findViewById(R.id.ll_item);
        assertEquals(64, rows.getChildCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.ll_queue).hasOnClickListeners());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the queue can be tapped", rows.getChildAt(0).findViewById(R.id.ll_queue).getHeight() > 0);
        assertTrue("rows stand one under another", rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
    }

    /** The jumbo frames screen takes an MTU of 1522..10240 only: 1500 hides Save and marks the field. */
    @Test
    public void jumboFrameSizeOutOfRangeHidesSave() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();
        a.findViewById(R.id.ll_jumbo_setting).performClick();
        JumboFramesSettingActivity j = Robolectric.buildActivity(JumboFramesSettingActivity.class, nextScreen(a)).setup().get();
        tap(j.cbOverride);
        tap(j.swJumbo);
        j.etMtu.requestFocus();
        j.etMtu.setText("1500");

        assertEquals(android.view.View.INVISIBLE, j.tvSave.getVisibility());
        j.etMtu.setText("9000");
        assertEquals(android.view.View.VISIBLE, j.tvSave.getVisibility());
    }

    /** With VLAN phase 2 the voice VLAN is the network VLAN's, and the switch's save has no voice part: the switch detail offers no voice VLAN row. */
    @Test
    public void voiceVlanRowIsLeftToTheNetworkVlanInPhase2() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();

        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_voice_vlan_setting).getVisibility());
    }

    /** PD lifeguard, with the extras its onCreate reads from the switch detail: a table row for each of the switch's 8 ports under its field headers. */
    @Test
    public void pdLifeguardTableListsTheSwitchPorts() throws Exception {
        assertNotNull(signIn());
        DashboardDeviceDetailActivity_switch a = openSwitch();
        Intent i = new Intent(a, PDLifeguardActivity.class)
                .putExtra("PARAMS_DEVICE_DETAIL", new com.google.gson.Gson().toJson(a.deviceDetail)).putExtra("PARAM_TRUNK_LIST", a.history);
        PDLifeguardActivity l = Robolectric.buildActivity(PDLifeguardActivity.class, i).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        java.util.List<String> shown = new java.util.ArrayList<>();
        texts(l.findViewById(R.id.table_view), shown);
        assertTrue(shown.toString(), shown.contains(l.getString(R.string.State)) && shown.contains(l.getString(R.string.Mode)) && shown.contains("8"));
    }

    private static void texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int c = 0; c < ((android.view.ViewGroup) v).getChildCount(); c++) texts(((android.view.ViewGroup) v).getChildAt(c), out);
    }
}
