package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.connectivity.ServerEntry;
import app.diag.DiagRequest;
import app.listeners.SpeedTestSseListener;
import app.results.SpeedResult;
import app.sse.SseApi;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import my.data.SpeedTestRecord;
import my.util.EzmUtils;
import standin.server.StandInServer;

/** Live diagnostics (J43-J48) through their screens, over the stand-in live-data host and websocket. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsJobsTest extends StandInTest {

    private static final String AP_MAC = "88:DC:96:00:00:01";
    private static final String SWITCH_MAC = "88:DC:96:00:00:02";

    /** The extras the AP detail screen passes to its tool screens. */
    private static <T extends Activity> T openApTool(Class<T> screen) {
        signIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("hvId", "hv1");
        intent.putExtra("networkId", "net1");
        intent.putExtra("deviceId", "ap1");
        intent.putExtra("mac", AP_MAC);
        intent.putExtra("isSwitch", false);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** J43: the connectivity test pings the three default hosts from the AP; each row shows its reply time. */
    @Test
    public void connectivityTestShowsAReplyTimeForEachDefaultHost() {
        System.setProperty("standin.sse.interval.ms", "50");
        DolphinConnectivityTestActivity screen = openApTool(DolphinConnectivityTestActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_ping);

        waitFor(() -> rows.getAdapter().getItemCount() == 3 && allRowsAnswered(rows));

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), allRowsAnswered(rows));
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("GET /api/v1/networks/net1/topics/")));
    }

    private static boolean allRowsAnswered(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView reply = rows.getChildAt(i).findViewById(R.id.tv_response);
            try { if (Float.parseFloat(reply.getText().toString()) <= 0f) return false; } catch (NumberFormatException e) { return false; }
        }
        return rows.getChildCount() > 0;
    }

    /** J44: the speed test lists the AP's servers, Run measures download and upload, shows them and keeps the result. */
    @Test
    public void speedTestRunShowsAndKeepsDownloadAndUploadSpeeds() {
        System.setProperty("standin.sse.interval.ms", "20");
        DolphinSpeedTestActivity screen = openApTool(DolphinSpeedTestActivity.class);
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
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/v1/networks/net1/rpc")));
    }

    /** J45: live clients lists the clients of the AP from the client_list topic and shows their count. */
    @Test
    public void liveClientsListsTheApsClients() {
        System.setProperty("standin.sse.interval.ms", "50");
        DolphinLiveClientsActivity screen = openApTool(DolphinLiveClientsActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_client);
        TextView count = screen.findViewById(R.id.client_count_text);

        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("3 "));
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("alice-laptop") || shown.contains("guest-phone") || shown.contains("printer"));
    }

    /** J46: the AP activity screen shows the AP's live CPU load; on a basic licence the 60-second countdown is shown. */
    @Test
    public void apActivityShowsLiveCpuAndTheBasicLicenceCountdown() {
        System.setProperty("standin.sse.interval.ms", "50");
        DolphinActActivity screen = openApTool(DolphinActActivity.class);
        TextView cpu = screen.findViewById(R.id.cpu_usage_text);
        TextView countdown = screen.findViewById(R.id.basic_message_text);

        waitFor(() -> cpu.getText().toString().endsWith("%"));

        assertTrue(cpu.getText().toString(), cpu.getText().toString().matches("\\d+%") && !"0%".contentEquals(cpu.getText()));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches(".*stop in (60|59|58|57|56|55) seconds.*"));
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
