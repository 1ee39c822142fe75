package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchArpTableFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchActListActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.connectivity.DiagViewModel;
import app.connectivity.ServerEntry;
import app.diag.DiagRequest;
import app.diag.StatThroughputRequest;
import app.listeners.SpeedTestSseListener;
import app.results.SpeedResult;
import app.binding.ConfigBaseBinding;
import app.binding.MainContentBindingBase;
import app.sse.SseApi;
import app.sse2.SseListener;
import events.SseEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import model.RouteHop;
import my.data.SpeedTestRecord;
import my.data.TracerouteRecord;
import my.util.EzmUtils;
import my.view.ChannelUtilization;
import my.view.ChannelUtilizationBand24View;
import standin.server.StandInServer;

/** Live diagnostics through their screens, over the stand-in live-data host (SSE topics and RPC). */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsJobsTest extends StandInTest {

    private static final String AP_MAC = "88:DC:96:00:00:01";
    private static final String SWITCH_MAC = "88:DC:96:00:00:02";

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The user leaves each screen at the end of a test (it unsubscribes its live topics). */
    @After
    public void leaveScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        System.clearProperty("standin.sse.interval.ms"); // the stand-in's realtime-meter socket also ticks at this pace: other classes get its own
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The AP as the dashboard's device list loads it, opened with the extras DeviceListFragment.openDeviceDetail passes. */
    private static DashboardDeviceDetailActivity openApDetail() throws Exception {
        DashboardDeviceDetailActivity a = open(DashboardDeviceDetailActivity.class, apDetail());
        waitFor(a::hasNoPendingTasks);
        return a;
    }

    /** The user signs in, opens the AP's detail and taps one of its tool rows; returns the screen that row starts. */
    private static <T extends Activity> T openApTool(Class<T> screen, Function<ConfigBaseBinding, View> row) throws Exception {
        signIn();
        DashboardDeviceDetailActivity detail = openApDetail();
        return tap(detail, row.apply(detail.dashboardView.binding), screen);
    }

    /** Taps a row the user sees on from and opens the screen it starts, with the intent it built. */
    private static <T extends Activity> T tap(Activity from, View row, Class<T> screen) {
        assertTrue(row.isShown());
        row.performClick();
        Intent next = nextScreen(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** DiagActivity: the AP detail's Diagnostics row (tools card) starts it. */
    private static DiagActivity openApDiagnostics() throws Exception {
        return openApTool(DiagActivity.class, b -> b.getRoot().findViewById(R.id.ll_diagnostics));
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The connectivity test pings the three default hosts from the AP; each row shows its reply time. */
    @Test
    public void connectivityTestShowsAReplyTimeForEachDefaultHost() throws Exception {
        System.setProperty("standin.sse.interval.ms", "300");
        DolphinConnectivityTestActivity screen = openApTool(DolphinConnectivityTestActivity.class, b -> b.llReBackup);
        RecyclerView rows = screen.findViewById(R.id.rv_ping);

        waitFor(() -> rows.getAdapter().getItemCount() == 3 && allRowsAnswered(rows));

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), allRowsAnswered(rows));
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("GET /api/v1/networks/net1/topics/")));
        assertFalse("no unlabelled field that nothing reads", screen.findViewById(R.id.serial_input).isShown());
    }

    /** Check: a new ping host can be applied only once its address field holds text; then it is pinged as a fourth row. */
    @Test
    public void newPingHostNeedsAnAddress() throws Exception {
        System.setProperty("standin.sse.interval.ms", "100");
        DolphinConnectivityTestActivity screen = openApTool(DolphinConnectivityTestActivity.class, b -> b.llReBackup);
        RecyclerView rows = screen.findViewById(R.id.rv_ping);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        screen.findViewById(R.id.tv_new_ping).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView apply = dialog.findViewById(R.id.tv_positive);
        EditText address = dialog.findViewById(R.id.et_address);
        assertEquals(screen.getString(R.string.Apply), apply.getText().toString());
        assertFalse(apply.isEnabled());
        address.setText("   ");
        assertFalse(apply.isEnabled());
        address.setText("example.org");
        assertTrue(apply.isEnabled());
        apply.performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertFalse(dialog.isShowing());

        // a host typed as a web address (scheme, www., path) is listed as its own row too
        screen.findViewById(R.id.tv_new_ping).performClick();
        Dialog web = ShadowDialog.getLatestDialog();
        ((EditText) web.findViewById(R.id.et_address)).setText("https://www.example.org/status");
        web.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        rows.scrollToPosition(4);
        waitFor(() -> rows.findViewHolderForAdapterPosition(4) != null);
        assertTrue("the new row is shown", rows.findViewHolderForAdapterPosition(4) != null);
    }

    private static boolean allRowsAnswered(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView reply = rows.getChildAt(i).findViewById(R.id.tv_response);
            try { if (Float.parseFloat(reply.getText().toString()) <= 0f) return false; } catch (NumberFormatException e) { return false; }
        }
        return rows.getChildCount() > 0;
    }

    /** The speed test lists the AP's servers, Run measures download and upload, shows them and keeps the result. */
    @Test
    public void speedTestRunShowsAndKeepsDownloadAndUploadSpeeds() throws Exception {
        System.setProperty("standin.sse.interval.ms", "20");
        DolphinSpeedTestActivity screen = openApTool(DolphinSpeedTestActivity.class, b -> b.llRowAaaServerType);
        TextView server = screen.findViewById(R.id.tv_server);
        waitFor(() -> server.getText().length() > 0);
        assertFalse("a server is chosen " + StandInServer.requests(), server.getText().toString().isEmpty());

        screen.findViewById(R.id.ll_run).performClick();
        TextView download = screen.findViewById(R.id.tv_download);
        TextView upload = screen.findViewById(R.id.tv_upload);
        waitFor(() -> EzmUtils.getSpeedTestRecord(screen, AP_MAC, ((ServerEntry) screen.getViewModel().getSelectedResultLive().getValue()).getUrl()) != null);

        SpeedTestRecord saved = EzmUtils.getSpeedTestRecord(screen, AP_MAC, ((ServerEntry) screen.getViewModel().getSelectedResultLive().getValue()).getUrl());
        assertTrue(saved.getDownload() > 0f && saved.getUpload() > 0f);
        assertTrue(download.getText().toString(), download.getText().toString().endsWith("Mbps") && !download.getText().toString().startsWith("0 "));
        assertTrue(upload.getText().toString(), upload.getText().toString().endsWith("Mbps") && !upload.getText().toString().startsWith("0 "));
        assertEquals(screen.getString(R.string.Download), ((TextView) screen.findViewById(R.id.download)).getText().toString()); // each reading's label
        assertEquals(screen.getString(R.string.Upload), ((TextView) screen.findViewById(R.id.upload)).getText().toString());
        // The kept record holds the last readings, the ones the screen shows.
        assertEquals(download.getText().toString(), screen.getViewModel().formatSpeedText(saved.getDownload()).toString());
        assertEquals(upload.getText().toString(), screen.getViewModel().formatSpeedText(saved.getUpload()).toString());
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/v1/networks/net1/rpc")));
    }

    /** Live clients lists the clients of the AP from the client_list topic and shows their count. */
    @Test
    public void liveClientsListsTheApsClients() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        DolphinLiveClientsActivity screen = openApTool(DolphinLiveClientsActivity.class, b -> b.llAdvanced);
        RecyclerView rows = screen.findViewById(R.id.rv_client);
        TextView count = screen.findViewById(R.id.client_count_text);

        TextView live = screen.findViewById(R.id.empty_view); // shown while the stream is connected

        waitFor(() -> rows.getAdapter().getItemCount() == 2 && live.isShown());

        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("2 "));
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("alice-laptop") || shown.contains("guest-phone"));
        assertFalse("no 'no clients' note above the listed clients", live.getText().toString().equals(screen.getString(R.string.No_Wireless_Clients)));
    }

    /** Filter: choosing "Android" in Filter by keeps only the AP's Android clients. */
    @Test
    public void liveClientsFilterByPlatform() throws Exception {
        System.setProperty("standin.sse.interval.ms", "100");
        DolphinLiveClientsActivity screen = openApTool(DolphinLiveClientsActivity.class, b -> b.llAdvanced);
        RecyclerView rows = screen.findViewById(R.id.rv_client);
        TextView count = screen.findViewById(R.id.client_count_text);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.ll_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        options.getChildAt(0).performClick(); // "Android"
        dialog.findViewById(R.id.tv_positive).performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("1 "));
        assertTrue(texts(rows).toString(), texts(rows).contains("guest-phone"));
    }

    /** The AP activity screen shows the AP's live CPU load, throughput and channel, also after the hub's activity page; on a basic licence the 60-second countdown is shown. */
    @Test
    public void apActivityShowsLiveCpuAndTheBasicLicenceCountdown() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        DiagActivity hub = openApDiagnostics();
        waitFor(() -> hub.findViewById(R.id.cl_activity) != null && hub.findViewById(R.id.cl_activity).hasOnClickListeners());
        hub.findViewById(R.id.cl_activity).performClick();
        waitFor(() -> hub.findViewById(R.id.tv_cpu) != null && ((TextView) hub.findViewById(R.id.tv_cpu)).getText().toString().endsWith("%"));
        leaveScreens();
        DashboardDeviceDetailActivity detail = openApDetail();
        DolphinActActivity screen = tap(detail, detail.dashboardView.binding.llAddIpd, DolphinActActivity.class);
        TextView cpu = screen.findViewById(R.id.cpu_usage_text);
        TextView countdown = screen.findViewById(R.id.basic_message_text);
        TextView throughput = screen.findViewById(R.id.total_throughput_text);
        TextView channel = screen.findViewById(R.id.channel_text);

        waitFor(() -> cpu.getText().toString().endsWith("%") && throughput.length() > 0 && channel.length() > 0);

        assertTrue(throughput.getText().toString(), throughput.length() > 0);
        assertTrue(channel.getText().toString(), channel.getText().toString().matches("Ch\\d+"));

        assertTrue(cpu.getText().toString(), cpu.getText().toString().matches("\\d+%") && !"0%".contentEquals(cpu.getText()));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches(".*stop in (60|59|58|57|56|55) seconds.*"));
    }

    /** Hub: from the AP diagnostics list, a traceroute to a host shows its hops and is kept as the AP's last trace. */
    @Test
    public void diagnosticsHubTracesARouteFromTheAp() throws Exception {
        System.setProperty("standin.sse.interval.ms", "20");
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_traceroute) != null);
        screen.findViewById(R.id.cl_traceroute).performClick();
        waitFor(() -> screen.findViewById(R.id.et_host) != null);
        EditText host = screen.findViewById(R.id.et_host);
        assertTrue(host.requestFocus()); // typed by the user: the field has focus
        host.setText("example.com");
        screen.findViewById(R.id.ll_trace).performClick();

        waitFor(() -> EzmUtils.getTracerouteRecord(screen, AP_MAC) != null && screen.findViewById(R.id.ll_trace).isEnabled());

        TracerouteRecord saved = EzmUtils.getTracerouteRecord(screen, AP_MAC);
        assertEquals("example.com", saved.getHost());
        assertFalse(saved.getRouteList().isEmpty());
        for (RouteHop hop : saved.getRouteList()) assertEquals(hop.getHop() + ": " + hop.getTraceRoute(), 1, hop.getTraceRoute().size());
        assertFalse(((TextView) screen.findViewById(R.id.tv_last_update)).getText().toString().isEmpty());
    }

    /** Hub: the list's Activity entry shows the AP's live CPU load; on a basic licence the hub counts down. */
    @Test
    public void diagnosticsHubActivityShowsLiveCpuAndTheCountdown() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_activity) != null && screen.findViewById(R.id.cl_activity).hasOnClickListeners());
        screen.findViewById(R.id.cl_activity).performClick();

        waitFor(() -> screen.findViewById(R.id.tv_cpu) != null && ((TextView) screen.findViewById(R.id.tv_cpu)).getText().toString().matches("[1-9]\\d*%"));

        assertTrue(((TextView) screen.findViewById(R.id.tv_cpu)).getText().toString().matches("[1-9]\\d*%"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_countdown)).getText().toString().matches(".*stops? in \\d+ seconds.*"));
        assertTrue(screen.findViewById(R.id.tv_countdown).isShown());

        endCountdown(screen.viewModel); // the page closes back to the hub list, and the banner with it
        waitFor(() -> screen.findViewById(R.id.cl_activity) != null && screen.findViewById(R.id.cl_activity).isShown());
        assertTrue(screen.findViewById(R.id.cl_activity).isShown());
        assertFalse(screen.findViewById(R.id.tv_countdown).isShown());
    }

    /** The basic licence's 60 seconds pass: the counter is put at its end (again, should a tick still pending overwrite it) until the countdown finishes. */
    private static void endCountdown(DiagViewModel vm) {
        waitFor(() -> {
            if (!Boolean.TRUE.equals(vm.countdownFinished.getValue())) ((MutableLiveData<Integer>) vm.secondsRemaining).setValue(0);
            return Boolean.TRUE.equals(vm.countdownFinished.getValue());
        });
    }

    /** In the hub: the Connectivity entry pings the three default hosts from the AP; each row shows its reply time. */
    @Test
    public void diagnosticsHubPingsTheDefaultHosts() throws Exception {
        System.setProperty("standin.sse.interval.ms", "300");
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_connectivity) != null && screen.findViewById(R.id.cl_connectivity).hasOnClickListeners());
        screen.findViewById(R.id.cl_connectivity).performClick();
        waitFor(() -> screen.findViewById(R.id.rv_ping) != null);
        RecyclerView rows = screen.findViewById(R.id.rv_ping);

        waitFor(() -> rows.getAdapter().getItemCount() == 3 && allRowsAnswered(rows));

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), allRowsAnswered(rows));
    }

    /** In the hub: the Live clients entry lists the AP's clients. */
    @Test
    public void diagnosticsHubListsTheApsClients() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_live_clients) != null && screen.findViewById(R.id.cl_live_clients).hasOnClickListeners());
        screen.findViewById(R.id.cl_live_clients).performClick();
        waitFor(() -> screen.findViewById(R.id.rv_client) != null);
        RecyclerView rows = screen.findViewById(R.id.rv_client);

        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), texts(rows).contains("alice-laptop") || texts(rows).contains("guest-phone"));
    }

    /** Hub: a channel scan (after its note) shows when it ran and is kept as the AP's channel record; a tapped channel's popup shows its figures (laid out with real text sizes). */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void diagnosticsHubScansTheApsChannels() throws Exception {
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_all_channel_utilization) != null);
        assertTrue("the network's owner (an admin) sees the scan row", screen.findViewById(R.id.cl_all_channel_utilization).isShown());
        screen.findViewById(R.id.cl_all_channel_utilization).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_scan) != null);
        screen.findViewById(R.id.ll_scan).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.Continue), ((TextView) note.findViewById(R.id.tv_positive)).getText().toString());
        note.findViewById(R.id.tv_positive).performClick();

        waitFor(() -> EzmUtils.getChannelUtilizationRecord(screen, AP_MAC) != null);

        assertFalse(EzmUtils.getChannelUtilizationRecord(screen, AP_MAC).getRadio24Band20List().isEmpty());
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/v1/networks/net1/rpc") && q.contains("all_chan_util")));

        // The user taps channel 6's 20 MHz bar: its popup shows the channel, width, frequency and the scan's figures.
        ChannelUtilizationBand24View chart = screen.findViewById(R.id.band24);
        ChannelUtilization ch6 = EzmUtils.getChannelUtilizationRecord(screen, AP_MAC).getRadio24Band20List().get(5);
        waitFor(() -> chart.items20.contains(ch6) && chart.getWidth() > 0);
        app.net.ui.Point bar = chart.position20(5);
        float x = bar.x + chart.spanStart / 2, y = bar.y + chart.chartHeight / 2;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the popup lays out and points its arrow
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("6", ((TextView) popup.findViewById(R.id.tv_channel)).getText().toString());
        assertEquals("20 MHz", ((TextView) popup.findViewById(R.id.tv_channel_width)).getText().toString());
        assertEquals("2426 - 2448 MHz", ((TextView) popup.findViewById(R.id.tv_frequency)).getText().toString());
        assertEquals((ch6.totalUtilization - ch6.nonWifiUtilization) + "%", ((TextView) popup.findViewById(R.id.tv_wifi)).getText().toString());
        assertEquals(ch6.nonWifiUtilization + "%", ((TextView) popup.findViewById(R.id.tv_non_wifi)).getText().toString());
        assertEquals(ch6.totalUtilization + "%", ((TextView) popup.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(popup.findViewById(R.id.tv_total).isShown() && popup.findViewById(R.id.tv_total).getHeight() > 0);

        popup.dismiss();
        screen.findViewById(R.id.rb_5).performClick(); // the 5 GHz band's chart takes the 2.4 GHz one's place
        assertTrue(screen.findViewById(R.id.band5).isShown());
        assertFalse(chart.isShown());
    }

    /** The user signs in and opens the switch's detail (the extras DeviceListFragment.openDeviceDetail passes). */
    private static DashboardDeviceDetailActivity_switch openSwitchDetail() throws Exception {
        signIn();
        DashboardDeviceDetailActivity_switch a = open(DashboardDeviceDetailActivity_switch.class, switchDetail());
        waitFor(() -> a.currentTask == null || a.currentTask.isFinished());
        return a;
    }

    /** A tap on one of the switch detail's tool rows; returns the screen it starts. */
    private static <T extends Activity> T openSwitchTool(Class<T> screen, Function<MainContentBindingBase, View> row) throws Exception {
        DashboardDeviceDetailActivity_switch detail = openSwitchDetail();
        return tap(detail, row.apply(detail.binder.binding), screen);
    }

    /** The switch detail's Activity row opens the activity list; its entry (port activity or real-time meter) is tapped. */
    private static <T extends Activity> T openSwitchActivity(Class<T> screen, int entry) throws Exception {
        SwitchActListActivity list = openSwitchTool(SwitchActListActivity.class, b -> b.rowLayoutD);
        return tap(list, list.findViewById(entry), screen);
    }

    /** SolvoToActivity: the switch detail's Diagnostics row (tools card) starts it. */
    private static SolvoToActivity openSwitchDiagnostics() throws Exception {
        return openSwitchTool(SolvoToActivity.class, b -> b.getRoot().findViewById(R.id.ll_diagnostics));
    }

    /** FDB clients: the switch's forwarding table is listed as its wired clients, with their count. */
    @Test
    public void switchClientsListTheForwardingTable() throws Exception {
        SwitchFdbClientActivity screen = openSwitchTool(SwitchFdbClientActivity.class, b -> b.rowLayoutB);
        RecyclerView rows = screen.findViewById(R.id.rv_client);
        TextView count = screen.findViewById(R.id.count_text);

        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        int n = rows.getAdapter().getItemCount();
        assertTrue(n > 0);
        assertEquals(n + " " + screen.getString(R.string.Live_Clients_Unit), count.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_text).getVisibility());
    }

    /** FDB filter: a VLAN outside 1-4096 can't be applied; VLAN 20 keeps only that VLAN's clients. */
    @Test
    public void switchClientsFilterByVlan() throws Exception {
        SwitchFdbClientActivity screen = openSwitchTool(SwitchFdbClientActivity.class, b -> b.rowLayoutB);
        RecyclerView rows = screen.findViewById(R.id.rv_client);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        screen.findViewById(R.id.iv_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText vlan = dialog.findViewById(R.id.et_vlan);
        TextView apply = dialog.findViewById(R.id.tv_positive);
        vlan.setText("5000");
        assertFalse(apply.isEnabled());
        vlan.setText("20");
        assertTrue(apply.isEnabled());
        apply.performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("20", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_vlan)).getText().toString());
    }

    /** Port activity: the switch's ports stream in; a tapped port shows its counters; a basic licence shows the countdown. */
    @Test
    public void switchPortActivityShowsTheTappedPortAndTheCountdown() throws Exception {
        System.setProperty("standin.sse.interval.ms", "100");
        SwitchPortActActivity screen = openSwitchActivity(SwitchPortActActivity.class, R.id.tv_port);
        RecyclerView ports = screen.findViewById(R.id.rv_port);
        waitFor(() -> ports.getChildCount() > 0);
        ports.getChildAt(0).findViewById(R.id.item_port).performClick();
        TextView packets = screen.findViewById(R.id.packet_text);

        waitFor(() -> packets.getText().length() > 0);

        assertEquals(screen.getString(R.string.Port) + " 1", ((TextView) screen.findViewById(R.id.tv_port)).getText().toString());
        assertFalse(packets.getText().toString().isEmpty());
        assertEquals(screen.getString(R.string.Port_Rx), ((TextView) ((ViewGroup) packets.getParent()).getChildAt(0)).getText().toString()); // the value's label
        assertTrue(((TextView) screen.findViewById(R.id.tv_countdown)).getText().toString().matches(".*stops? in \\d+ seconds.*"));
        assertTrue(screen.findViewById(R.id.tv_countdown).isShown());
    }

    /** Real-time meter: the switch's live CPU load is shown; a basic licence shows the countdown. */
    @Test
    public void switchRealTimeMeterShowsLiveCpu() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        SwitchRealTimeMeterActivity screen = openSwitchActivity(SwitchRealTimeMeterActivity.class, R.id.tv_cpu);
        TextView cpu = screen.findViewById(R.id.tv_cpu);

        waitFor(() -> cpu.getText().toString().matches("[1-9]\\d*%"));

        assertTrue(cpu.getText().toString(), cpu.getText().toString().matches("[1-9]\\d*%"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_countdown)).getText().toString().matches(".*stops? in \\d+ seconds.*"));
    }

    /** Hub: from the switch diagnostics list, the ARP table lists the switch's IP/MAC entries. */
    @Test
    public void switchDiagnosticsListTheArpTable() throws Exception {
        SolvoToActivity screen = openSwitchDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_arp_table) != null && screen.findViewById(R.id.cl_arp_table).hasOnClickListeners());
        screen.findViewById(R.id.cl_arp_table).performClick();
        waitFor(() -> screen.findViewById(R.id.rv_client) != null);
        RecyclerView rows = screen.findViewById(R.id.rv_client);

        waitFor(() -> rows.getAdapter().getItemCount() > 0);

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), texts(rows).contains("A4:83:E7:11:22:01"));

        // The toolbar's search opens the filter: a MAC keeps that entry only.
        shadowOf(screen).clickMenuItem(R.id.search);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_mac)).setText("A4:83:E7:11:22:01");
        filter.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());

        // the unfiltered stream has stopped: the table's next readings are the filtered ones only
        List<Integer> sizes = new ArrayList<>();
        androidx.lifecycle.Observer<List<model.ArpEntry>> recorder = l -> sizes.add(l.size());
        SwitchArpTableFragment arp = androidx.fragment.app.FragmentManager.findFragment(rows);
        arp.getViewModel().getArpEntries().observeForever(recorder);
        waitFor(() -> sizes.size() >= 4);
        arp.getViewModel().getArpEntries().removeObserver(recorder);
        assertEquals(List.of(1, 1, 1, 1), sizes.subList(0, 4));
    }

    /** Connectivity: from the switch detail, the switch pings the three default hosts; each row shows its reply time. */
    @Test
    public void switchConnectivityTestShowsAReplyTimeForEachDefaultHost() throws Exception {
        System.setProperty("standin.sse.interval.ms", "300");
        SwitchConnectivityTestActivity screen = openSwitchTool(SwitchConnectivityTestActivity.class, b -> b.listLayoutA);
        RecyclerView rows = screen.findViewById(R.id.rv_ping);

        waitFor(() -> rows.getAdapter().getItemCount() == 3 && allRowsAnswered(rows));

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), allRowsAnswered(rows));

        // A new host: Apply is enabled once its address is typed; it is pinged as a fourth row.
        screen.findViewById(R.id.tv_new_ping).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView apply = dialog.findViewById(R.id.tv_positive);
        assertFalse(apply.isEnabled());
        ((EditText) dialog.findViewById(R.id.et_address)).setText("example.org");
        assertTrue(apply.isEnabled());
        apply.performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /**
     * Cable test: from the switch detail, two picked ports are tested (at the stand-in's pace) and each port's four pairs
     * stay shown after the run, also when the dashboard the user came from stops its client-list stream during the run.
     */
    @Test
    public void switchCableTestShowsThePairsOfThePickedPorts() throws Exception {
        System.setProperty("standin.sse.interval.ms", "2000");
        com.lorsara.telrotra.NwDashboard.DashboardActivity dash = open(com.lorsara.telrotra.NwDashboard.DashboardActivity.class, signIn());
        waitFor(() -> dash.apiClient.subscriptions.contains(DiagRequest.Topic.ClientListTopic.INSTANCE));
        DashboardDeviceDetailActivity_switch detail = open(DashboardDeviceDetailActivity_switch.class, switchDetail());
        waitFor(() -> detail.currentTask == null || detail.currentTask.isFinished());
        SwitchCableTestActivity screen = tap(detail, detail.binder.binding.frameContainer, SwitchCableTestActivity.class);
        RecyclerView ports = screen.findViewById(R.id.recycler_view);
        waitFor(() -> ports.getChildCount() > 0);
        assertEquals("each port shows", ports.getAdapter().getItemCount(), ports.getChildCount());
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < ports.getAdapter().getItemCount() && picked.size() < 2; i++) {
            ports.scrollToPosition(i); // the user swipes the port row to the next port
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View port = ports.findViewHolderForAdapterPosition(i).itemView;
            if (!port.isEnabled() || !port.isShown()) continue;
            port.performClick();
            picked.add(((TextView) port.findViewById(R.id.tv_index)).getText().toString());
        }
        screen.binding.runButton.performClick();
        RecyclerView results = screen.findViewById(R.id.rv_result);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the dashboard's stream stops

        // the run has ended (its stream closed) with both results shown
        waitFor(() -> results.getAdapter().getItemCount() == 2 && !screen.getViewModel().getSseClient().isSubscribed(DiagRequest.Topic.CableDiagTopic.INSTANCE));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(2, results.getAdapter().getItemCount());
        for (int r = 0; r < 2; r++) {
            results.scrollToPosition(r);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = results.findViewHolderForAdapterPosition(r).itemView;
            assertEquals(picked.get(r), ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
            for (int id : new int[]{R.id.tv_pair_a, R.id.tv_pair_b, R.id.tv_pair_c, R.id.tv_pair_d}) {
                assertFalse(((TextView) row.findViewById(id)).getText().toString().isEmpty());
            }
        }
    }

    /** Hub traceroute: from the switch diagnostics list, a trace to a host lists its hops and is kept as the switch's last trace. */
    @Test
    public void switchDiagnosticsTracesARoute() throws Exception {
        System.setProperty("standin.sse.interval.ms", "20");
        SolvoToActivity screen = openSwitchDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_traceroute) != null && screen.findViewById(R.id.cl_traceroute).hasOnClickListeners());
        screen.findViewById(R.id.cl_traceroute).performClick();
        waitFor(() -> screen.findViewById(R.id.et_host) != null);
        ((EditText) screen.findViewById(R.id.et_host)).setText("example.com");
        screen.findViewById(R.id.ll_trace).performClick();

        waitFor(() -> EzmUtils.getTracerouteRecord(screen, SWITCH_MAC) != null && screen.findViewById(R.id.ll_trace).isEnabled());

        TracerouteRecord saved = EzmUtils.getTracerouteRecord(screen, SWITCH_MAC);
        assertEquals("example.com", saved.getHost());
        assertFalse(saved.getRouteList().isEmpty());
        assertFalse(((TextView) screen.findViewById(R.id.tv_last_update)).getText().toString().isEmpty());
        // the first hop's address stands under "Hop IP", its name under "Hop name"
        SwitchTraceRouteFragment trace = androidx.fragment.app.FragmentManager.findFragment(screen.findViewById(R.id.table_view));
        assertEquals(List.of(screen.getString(R.string.hop_ip), screen.getString(R.string.hop_name)), trace.mAdapter.getColumnHeaderItems().subList(0, 2));
        assertEquals(List.of("192.168.1.1", "gateway.local"), ((List<?>) trace.mAdapter.getCellItems().get(0)).subList(0, 2));

        // scrolled down to the last hops, each row still stands beside its hop number
        ViewGroup body = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.table_view)).getChildAt(0)).getChildAt(1);
        RecyclerView hops = (RecyclerView) body.getChildAt(0), rows = (RecyclerView) body.getChildAt(1);
        rows.scrollBy(0, 10000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = rows.getChildAt(rows.getChildCount() - 1);
        int hop = rows.getChildAdapterPosition(last);
        assertTrue(hop > 5);
        RecyclerView.ViewHolder number = hops.findViewHolderForAdapterPosition(hop);
        assertTrue("no hop number beside row " + hop, number != null && number.itemView.getTop() == last.getTop());
        assertEquals(String.valueOf(trace.mAdapter.getRowHeaderItems().get(hop)), ((TextView) number.itemView.findViewById(R.id.tv_row)).getText().toString());
    }

    /** Topology: the AP diagnostics list shows the AP and the switch it hangs from, with their addresses. */
    @Test
    public void diagnosticsHubShowsTheApAndItsUplinkSwitch() throws Exception {
        DiagActivity screen = openApDiagnostics();
        waitFor(() -> screen.findViewById(R.id.tv_parent_switch_ip) != null && ((TextView) screen.findViewById(R.id.tv_parent_switch_ip)).length() > 0);

        assertEquals("Lobby AP", ((TextView) screen.findViewById(R.id.tv_ap)).getText().toString());
        assertEquals("192.168.1.10", ((TextView) screen.findViewById(R.id.tv_ap_ip)).getText().toString());
        assertEquals("Core Switch", ((TextView) screen.findViewById(R.id.tv_parent_switch)).getText().toString());
        assertEquals("192.168.1.11", ((TextView) screen.findViewById(R.id.tv_parent_switch_ip)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_parent_switch).getVisibility());
    }

    /** Hub activity: the CPU tab of the switch's Activity entry shows its live CPU load; a basic licence counts down. */
    @Test
    public void switchDiagnosticsActivityShowsLiveCpu() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        SolvoToActivity screen = openSwitchDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_activity) != null && screen.findViewById(R.id.cl_activity).hasOnClickListeners());
        screen.findViewById(R.id.cl_activity).performClick();
        waitFor(() -> screen.findViewById(R.id.rv_port) != null && ((RecyclerView) screen.findViewById(R.id.rv_port)).getChildCount() > 0);
        RecyclerView ports = screen.findViewById(R.id.rv_port); // the Port info tab
        assertEquals("each port shows", ports.getAdapter().getItemCount(), ports.getChildCount());
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab)).getTabAt(1).select();

        waitFor(() -> screen.findViewById(R.id.tv_cpu) != null && ((TextView) screen.findViewById(R.id.tv_cpu)).getText().toString().matches("[1-9]\\d*%"));

        assertTrue(((TextView) screen.findViewById(R.id.tv_cpu)).getText().toString().matches("[1-9]\\d*%"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_countdown)).getText().toString().matches(".*stops? in \\d+ seconds.*"));
        assertTrue(screen.findViewById(R.id.tv_countdown).isShown());

        endCountdown(screen.viewModel); // back to the hub list, and the banner goes
        waitFor(() -> screen.findViewById(R.id.cl_activity) != null && screen.findViewById(R.id.cl_activity).isShown());
        assertTrue(screen.findViewById(R.id.cl_activity).isShown());
        assertFalse(screen.findViewById(R.id.tv_countdown).isShown());
    }

    /** Hub clients: the switch's Live clients entry lists its forwarding table. */
    @Test
    public void switchDiagnosticsListTheClients() throws Exception {
        SolvoToActivity screen = openSwitchDiagnostics();
        waitFor(() -> screen.findViewById(R.id.cl_live_clients) != null && screen.findViewById(R.id.cl_live_clients).hasOnClickListeners());
        assertTrue("the network's owner (an admin) may open live clients", screen.findViewById(R.id.cl_live_clients).isEnabled());
        screen.findViewById(R.id.cl_live_clients).performClick();
        waitFor(() -> screen.findViewById(R.id.rv_client) != null);
        RecyclerView rows = screen.findViewById(R.id.rv_client);

        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), texts(rows).stream().anyMatch(t -> t.contains(":")));
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** The auth_token /user/auth hands out; the live host takes it as access_token. */
    private static String token() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/user/auth").openConnection();
        c.setRequestProperty("email", "demo@example.com");
        c.setRequestProperty("password", "Demo1234");
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("auth_token").getAsString();
        }
    }

    private static final class Recorder implements SpeedTestSseListener {
        final List<String> calls = new ArrayList<>();
        final List<SpeedResult> results = new ArrayList<>();

        @Override public void onConnect() { calls.add("connect"); }
        @Override public void onDisconnect() { calls.add("disconnect"); }
        @Override public void onError(String message) { calls.add("error " + message); }
        @Override public void onResult(SpeedResult result) { results.add(result); }
    }

    private static void runSpeedTest(SseApi api, Recorder recorder) throws Exception {
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> api.runSpeedTest("net1", AP_MAC, "auto", recorder, cont));
    }

    /**
     * Two streams of one topic on one client (a band change, or a screen opened after another): the
     * earlier stream's end leaves the newer one streaming to its end.
     */
    @Test
    public void aTopicsNewerStreamOutlivesTheEarlierOnesEnd() throws Exception {
        System.setProperty("standin.sse.interval.ms", "100");
        SseApi api = new SseApi(StandInServer.baseUrl(), token());
        int[] events = new int[2];
        Thread[] streams = new Thread[2];
        try {
            for (int i = 0; i < 2; i++) {
                int n = i;
                System.setProperty("standin.sse.count", i == 0 ? "3" : "10"); // read when the stream is asked for
                SseListener counter = new SseListener() {
                    @Override public void onConnect() { }
                    @Override public Object awaitConnected(Continuation c) { return Unit.INSTANCE; }
                    @Override public Object onMessage(SseEvent e, Continuation<? super Unit> c) {
                        if (e instanceof SseEvent.PublishEvent) events[n]++;
                        return Unit.INSTANCE;
                    }
                };
                streams[i] = new Thread(() -> {
                    try {
                        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> api.publish(new StatThroughputRequest(true, true, false), "net1", AP_MAC, counter, cont));
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                });
                streams[i].start();
                Thread.sleep(150);
            }
            for (Thread t : streams) t.join(10000);
        } finally {
            System.clearProperty("standin.sse.count");
        }

        assertEquals(6, events[0]); // throughput and channel_utilization, 3 readings each
        assertEquals(20, events[1]);
    }

    /** A token the live host does not know gets no readings: the stream is refused and the listener hears the disconnect. */
    @Test
    public void speedTestWithAnUnknownTokenGivesNoReadings() throws Exception {
        SseApi api = new SseApi(StandInServer.baseUrl(), "not-a-token");
        Recorder recorder = new Recorder();

        runSpeedTest(api, recorder);

        assertTrue(recorder.results.isEmpty());
        assertEquals("disconnect", recorder.calls.get(recorder.calls.size() - 1));
        assertFalse(api.isSubscribed(DiagRequest.Topic.SpeedTestTopic.INSTANCE));
    }
}
