package com.lorsara.telrotra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import androidx.lifecycle.ViewModelProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import standin.server.StandInServer;

/** Base of the app's tests: the stand-in server on a free localhost port, and the app's clients pointed at it. */
public abstract class StandInTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start(0);
        System.setProperty("telrotra.host", StandInServer.baseUrl());
    }

    /** Starts the stand-in again from a copy of the seed that change edits. */
    public static void startServerWith(java.util.function.Consumer<com.google.gson.JsonObject> change) throws IOException {
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/standin/server/seed.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        java.io.File f = java.io.File.createTempFile("seed", ".json");
        f.deleteOnExit();
        java.nio.file.Files.write(f.toPath(), seed.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StandInServer.stop();
        StandInServer.start(0, f);
        System.setProperty("telrotra.host", StandInServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
        System.clearProperty("telrotra.host");
    }

    /**
     * Robolectric makes a new Application for each test, but AndroidViewModelFactory keeps the first one
     * (robolectric/robolectric#6251): drop it so each test's view models get this test's Application.
     */
    @Before
    public void forgetOldApplication() throws ReflectiveOperationException {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until done holds (cloud tasks run on their own threads), for up to 10 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in as a user would on the login screen; returns the intent of the screen the app opens next. */
    public static Intent signIn(String email, String password) {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the splash animation
        login.binding.usernameInput.setText(email);
        login.binding.passwordInput.setText(password);
        login.binding.signinButton.performClick();
        return nextScreen(login);
    }

    /** Waits for the screen that activity starts next and returns its intent (null when none starts in 10 s). */
    public static Intent nextScreen(android.app.Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A user's tap: pressed while the click runs (the app's switch and check-box listeners act on touched clicks only). */
    public static void tap(android.view.View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** signIn as the seeded user demo@example.com. */
    public static Intent signIn() {
        return signIn("demo@example.com", "Demo1234");
    }

    /** The intent DeviceListFragment.openDeviceDetail builds for the network's first AP, as the device list loads it. */
    public static Intent apDetail() throws Exception {
        NetworkDeviceAp ap = ((ApNetworkList) EzmGsonUtils.parseJsonResult(ApNetworkList.class,
                EzmUtils.getEzmClient().listAps("org1", "hv1", "net1", 0, 30, null, null, null))).aps.get(0);
        return deviceDetail(DashboardDeviceDetailActivity.class, ap.id, ap.mac, "aps").putExtra("data", ap);
    }

    /** The same for the network's first switch (the listed switch as JSON). */
    public static Intent switchDetail() throws Exception {
        NetworkDeviceSwitch sw = ((SwitchProfileList) EzmGsonUtils.parseJsonResult(SwitchProfileList.class,
                EzmUtils.getEzmClient().listSwitchDevices("org1", "hv1", "net1", "switches", 0, 30, null, null, null))).switches.get(0);
        return deviceDetail(DashboardDeviceDetailActivity_switch.class, sw.id, sw.mac, "switches").putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(sw));
    }

    /** The same for the network's first gateway (the listed gateway as JSON). */
    public static Intent gatewayDetail() throws Exception {
        GatewayDevice gw = EzmGsonUtils.parseJsonResult(GatewayDeviceList.class,
                EzmUtils.getEzmClient().listGateways("org1", "hv1", "net1", 0, 30, null, null, null)).gateways.get(0);
        return deviceDetail(DashboardDeviceDetailActivity_gateway.class, gw.id, gw.mac, "gateways").putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(gw));
    }

    /** The switch detail as the device list opens it, once its first load has ended. */
    public static DashboardDeviceDetailActivity_switch openSwitch() throws Exception {
        DashboardDeviceDetailActivity_switch a = Robolectric.buildActivity(DashboardDeviceDetailActivity_switch.class, switchDetail()).setup().get();
        waitFor(() -> a.currentTask == null || a.currentTask.isFinished());
        return a;
    }

    /** The gateway detail as the device list opens it, once its first load has ended. */
    public static DashboardDeviceDetailActivity_gateway openGateway() throws Exception {
        DashboardDeviceDetailActivity_gateway a = Robolectric.buildActivity(DashboardDeviceDetailActivity_gateway.class, gatewayDetail()).setup().get();
        waitFor(() -> !a.isBusy && a.viewModel.tasks.isEmpty());
        return a;
    }

    private static Intent deviceDetail(Class<?> screen, String deviceId, String mac, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1").putExtra("PARAMS_NETWORK_ID", "net1")
                .putExtra("PARAMS_DEVICE_ID", deviceId).putExtra("PARAMS_DEVICE_MAC", mac).putExtra("type", type)
                .putExtra("PARAMS_TIMESTAMP", "America/Los_Angeles");
    }

    /** Runs the screen start while the stand-in holds its replies (a slow network), then lets them go. */
    public static <T> T withSlowServer(java.util.function.Supplier<T> step) throws Exception {
        java.lang.reflect.Field f = StandInServer.class.getDeclaredField("cloud");
        f.setAccessible(true);
        Object cloud = f.get(null);
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1), release = new java.util.concurrent.CountDownLatch(1);
        Thread t = new Thread(() -> {
            synchronized (cloud) {
                held.countDown();
                try { release.await(); } catch (InterruptedException ignored) { }
            }
        });
        t.start();
        held.await();
        try {
            T result = step.get();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return result;
        } finally {
            release.countDown();
        }
    }
}
