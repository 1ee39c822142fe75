package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.connectivity.ConnectivityViewModel;
import app.connectivity.ServerEntry;
import app.connectivity.SpeedTestRunner;
import app.diag.DiagRequest;
import app.sse.DolphinClient;
import com.lorsara.sse.network.data.PingResponse;
import kotlinx.coroutines.CoroutineStart;
import my.data.SpeedTestRecord;
import app.model.ClientData;
import solvoto.SwitchClientViewModel;
import app.connectivity.ChannelUtilizationLoader;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ChannelUtilizationViewModel;
import my.data.ChannelUtilizationRecord;
import my.util.EzmUtils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import java.util.function.BooleanSupplier;
import app.listeners.SpeedTestSseListener;
import app.results.SpeedResult;
import app.sse.SseApi;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.server.StandInServer;

/**
 * Live diagnostics over the live-data host (SSE topics). EzmApplication is not in the build yet, so
 * these run on a plain Application and test the topic stream the diagnostic screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiagnosticsJobsTest extends StandInTest {

    private static final String AP_MAC = "88:DC:96:00:00:01";

    /** The auth_token /user/auth hands out; the live host takes it as access_token. */
    private static String signIn(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/user/auth").openConnection();
        c.setRequestProperty("email", email);
        c.setRequestProperty("password", password);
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

    /** J44: the speedtest topic gives download readings, then upload readings, in Mbps, and ends with a disconnect. */
    @Test
    public void speedTestStreamsDownloadThenUploadSpeeds() throws Exception {
        System.setProperty("standin.sse.interval.ms", "10");
        SseApi api = new SseApi(StandInServer.baseUrl(), signIn("demo@example.com", "Demo1234"));
        Recorder recorder = new Recorder();

        runSpeedTest(api, recorder);

        assertEquals(10, recorder.results.size());
        for (int i = 0; i < 10; i++) {
            SpeedResult r = recorder.results.get(i);
            assertTrue("reading " + i, i < 5 ? r instanceof SpeedResult.Download : r instanceof SpeedResult.Upload);
            assertTrue(r.getValue() > 0f);
        }
        assertEquals("connect", recorder.calls.get(0));
        assertEquals("disconnect", recorder.calls.get(recorder.calls.size() - 1));
        assertFalse(api.isSubscribed(DiagRequest.Topic.SpeedTestTopic.INSTANCE));
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("GET /api/v1/networks/net1/topics/")));
    }

    /** A user outside the network gets no readings: the stream is refused and the listener hears the disconnect. */
    @Test
    public void speedTestOfAnotherUsersNetworkGivesNoReadings() throws Exception {
        SseApi api = new SseApi(StandInServer.baseUrl(), "not-a-token");
        Recorder recorder = new Recorder();

        runSpeedTest(api, recorder);

        assertTrue(recorder.results.isEmpty());
        assertEquals("disconnect", recorder.calls.get(recorder.calls.size() - 1));
    }
    /** Runs the main looper (LiveData posts, viewModelScope) until the condition holds or 20 s pass. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConnectivityViewModel connectivityViewModel() throws Exception {
        String token = signIn("demo@example.com", "Demo1234");
        Application app = RuntimeEnvironment.getApplication();
        return new ConnectivityViewModel(app, AP_MAC, "net1",
                new DolphinClient(StandInServer.baseUrl(), token).service, new SseApi(StandInServer.baseUrl(), token));
    }

    /** J44 through the view model: the AP's servers load (RPC), a run fills both speeds and the result is saved for that server. */
    @Test
    public void speedTestViewModelLoadsServersRunsAndSavesTheResult() throws Exception {
        System.setProperty("standin.sse.interval.ms", "100");
        ConnectivityViewModel viewModel = connectivityViewModel();

        viewModel.startSpeedTest();
        waitFor(() -> viewModel.getSelectedResultLive().getValue() != null);
        ServerEntry server = (ServerEntry) viewModel.getSelectedResultLive().getValue();
        assertNotNull(server);
        assertFalse(viewModel.getSpeedResultsLive().getValue().isEmpty());

        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new SpeedTestRunner(viewModel, null));
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> EzmUtils.getSpeedTestRecord(app, AP_MAC, server.getUrl()) != null);

        SpeedTestRecord saved = EzmUtils.getSpeedTestRecord(app, AP_MAC, server.getUrl());
        assertNotNull(saved);
        assertTrue(saved.getDownload() > 0f && saved.getUpload() > 0f);
        assertEquals(Boolean.FALSE, viewModel.getPingRunningLive().getValue());
        assertTrue(StandInServer.requests().stream().anyMatch(q -> q.startsWith("POST /api/v1/networks/net1/rpc")));
    }

    /** J43 through the view model: with no saved hosts the default three are pinged and each row gets a reply time. */
    @Test
    public void connectivityViewModelPingsTheDefaultHosts() throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        ConnectivityViewModel viewModel = connectivityViewModel();

        viewModel.loadDefaultPingHosts();
        waitFor(() -> viewModel.getPingStatusesLive().getValue().stream().allMatch(s -> s != null));

        assertEquals(3, viewModel.getPingHostsLive().getValue().size());
        for (Object status : viewModel.getPingStatusesLive().getValue()) {
            assertTrue(status instanceof PingResponse);
            assertTrue(Float.parseFloat(((PingResponse) status).time) > 0f);
        }
        viewModel.stopSubscribe();
    }
    /** J47 FDB clients: the switch's forwarding table comes in as wired clients; a VLAN filter keeps only that VLAN. */
    @Test
    public void switchClientsListTheForwardingTableAndFilterByVlan() throws Exception {
        String token = signIn("demo@example.com", "Demo1234");
        Application app = RuntimeEnvironment.getApplication();
        SwitchClientViewModel viewModel = new SwitchClientViewModel(app, "net1", "88:DC:96:00:00:02",
                new SseApi(StandInServer.baseUrl(), token));

        viewModel.refresh();
        waitFor(() -> !viewModel.getClients().getValue().isEmpty() && Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        List<ClientData> all = new ArrayList<>(viewModel.getClients().getValue());
        assertFalse(all.isEmpty());
        for (ClientData c : all) {
            assertEquals("88:DC:96:00:00:02", c.connectedMac);
            assertTrue(c.port != null && c.port > 0);
        }

        viewModel.vlanId = 4094;
        viewModel.refresh();
        waitFor(() -> viewModel.getClients().getValue().isEmpty() && Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        assertTrue(viewModel.getClients().getValue().isEmpty());
    }
    /** J46 channel use: the AP's channel scan (RPC all_chan_util) becomes a record that is shown and saved for the AP. */
    @Test
    public void channelScanIsRecordedForTheAp() throws Exception {
        String token = signIn("demo@example.com", "Demo1234");
        Application app = RuntimeEnvironment.getApplication();
        ChannelUtilizationViewModel viewModel = new ChannelUtilizationViewModel(app, "net1", AP_MAC,
                new DolphinClient(StandInServer.baseUrl(), token).service);

        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> new ChannelUtilizationLoader(viewModel).load(cont));
        waitFor(() -> viewModel.channelRecordBacking.getValue() != null);

        ChannelUtilizationRecord record = viewModel.channelRecordBacking.getValue();
        assertNotNull(record);
        assertFalse(record.getRadio24Band20List().isEmpty());
        assertNotNull(EzmUtils.getChannelUtilizationRecord(app, AP_MAC));
        assertEquals(Boolean.FALSE, viewModel.loadingBacking.getValue());
    }
}
