/*
 * Drives the real-time meters screen end to end in Robolectric. Each test signs in, opens an AP's
 * or a switch's detail, taps its Real-time meters row, and builds the meters screen from the
 * intent that tap started. It then waits for the chart labels to fill from socket reports and
 * reads the subscriptions back from the requests StandInServer records. The ScriptRunningWebView
 * shadow, installed for the whole class through @Config, lets asset pages loaded into a WebView
 * run their scripts and answer evaluateJavascript. leaveScreen resets the screen, the
 * bindRealServices property and the recorded requests after each test.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RealtimeMeters;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** Real-time meters over the stand-in WAMP websocket, subscriptions signed by the app's AWS4 page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeMetersJobTest.ScriptRunningWebView.class)
public class RealtimeMetersJobTest extends StandInTest {

    /**
     * Robolectric's WebView runs no JavaScript. This one does what a browser does for a page of the
     * app's assets whose scripts are all inline: runs them (Rhino, no DOM), reports onPageFinished, and
     * answers evaluateJavascript with the JSON of the value. Other pages stay as Robolectric leaves them.
     */
    @Implements(WebView.class)
    public static class ScriptRunningWebView extends ShadowWebView {
        /**
         * Robolectric injects the WebView this shadow belongs to; its context opens the app's
         * assets.
         */
        @RealObject private WebView realView;
        /**
         * The Rhino scope left by the last load's scripts. It stays null when the last load was
         * not a readable asset page with inline scripts only, or when one of its scripts threw,
         * and evaluateJavascript then answers nothing of its own.
         */
        private Scriptable page;

        @Implementation
        protected void loadUrl(String url) {
            // Robolectric's own handling of the load runs first, so what its shadow records about
            // the URL stays as before.
            super.loadUrl(url);
            // Cleared before any check, so a later non-asset or failing load can't leave the
            // previous page's scope answering scripts.
            page = null;
            if (!url.startsWith("file:///android_asset/")) return;
            String html;
            try (InputStream in = realView.getContext().getAssets().open(url.replace("file:///android_asset/", ""))) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return;
            }
            // A script tag with a src attribute would have to be fetched, so such a page is left
            // as Robolectric loads it, with no scope.
            if (Pattern.compile("<script[^>]*\\ssrc=").matcher(html).find()) return;
            // Rhino binds a Context to the current thread; each enter here is paired with the exit
            // in finally, so a throwing script still releases it.
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                Scriptable scope = cx.initStandardObjects();
                // (?s) lets . cross line breaks and the lazy .*? stops at the first closing tag,
                // so each inline script block is one match, taken in page order and run in one
                // shared scope.
                Matcher script = Pattern.compile("(?s)<script[^>]*>(.*?)</script>").matcher(html);
                while (script.find()) cx.evaluateString(scope, script.group(1), url, 1, null);
                // Set only after every block has run, so a later block that throws leaves page
                // null.
                page = scope;
            } catch (RhinoException e) {
                // A script error ends the load: the return skips the onPageFinished post below.
                return;
            } finally {
                org.mozilla.javascript.Context.exit();
            }
            WebViewClient client = getWebViewClient();
            // Posted to the main looper rather than called here, so the client hears of the
            // finished page after loadUrl has returned; with no client set nothing is posted.
            if (client != null) new Handler(Looper.getMainLooper()).post(() -> client.onPageFinished(realView, url));
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Robolectric's own handling first; the answer below is added only for pages whose
            // scripts ran.
            super.evaluateJavascript(script, callback);
            // Without a scope or a callback there is nothing to answer.
            if (page == null || callback == null) return;
            Object json;
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                // The script runs in the page's scope, so it sees the functions and globals the
                // page defined; JSON.stringify turns its value into text, e.g. the string abc
                // comes back as "abc" with quotes.
                json = NativeJSON.stringify(cx, page, cx.evaluateString(page, script, "evaluateJavascript", 1, null), null, null);
            } catch (RhinoException e) {
                json = null;
            } finally {
                org.mozilla.javascript.Context.exit();
            }
            // stringify gives no String for a value JSON can't express, such as undefined or a
            // function; those, and a script that threw, answer the text null.
            String value = json instanceof String ? (String) json : "null";
            // Delivered through the main looper, so the callback runs after evaluateJavascript
            // returns, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
        }
    }

    /**
     * Kept so leaveScreen can take the meters screen down after each test; it stays null if a test
     * fails before building it.
     */
    private ActivityController<DashboardDeviceDetailActivity_RealtimeMeters> screen;

    @After
    public void leaveScreen() {
        // Takes the meters screen through pause, stop and destroy so none of it runs on into the
        // next test.
        if (screen != null) screen.pause().stop().destroy();
        // Cleared so later tests build activities with Robolectric's default of not binding real
        // services.
        System.clearProperty("robolectric.bindRealServices");
        StandInServer.clearRequests(); // each test counts its own subscriptions
    }

    /** The user opens the AP's detail (the extras DeviceListFragment.openDeviceDetail passes) and taps its Real-time meters row. */
    @Test
    public void metersShowTheReportsOfTheSignedSubscriptions() throws Exception {
        signIn();
        // Built from the extras apDetail() returns; hasNoPendingTasks marks the detail's loads as
        // done before its row is tapped.
        DashboardDeviceDetailActivity detail = Robolectric.buildActivity(DashboardDeviceDetailActivity.class, apDetail()).setup().get();
        waitFor(detail::hasNoPendingTasks);
        detail.findViewById(R.id.ll_realtime_meters).performClick();
        // nextScreen returns the intent the detail screen started; the meters activity is built
        // from it, so it gets the same extras as in the app.
        Intent intent = nextScreen(detail);
        // Set only after the detail screen is up, just before the meters screen is built.
        System.setProperty("robolectric.bindRealServices", "true"); // the system creates the bound RealtimeSocketService
        screen = Robolectric.buildActivity(DashboardDeviceDetailActivity_RealtimeMeters.class, intent).setup();
        DashboardDeviceDetailActivity_RealtimeMeters meters = screen.get();

        // CPU and memory must read as whole percentages such as 12%, and the 5 GHz download total
        // must be neither empty nor a bare K, before anything is compared.
        waitFor(() -> meters.cpuUsageRatio.getText().toString().matches("\\d+%")
                && meters.memCacheRatio.getText().toString().matches("\\d+%")
                && !meters.totalDown5g.getText().toString().matches("K?"));
        // In the WAMP protocol a message starting [32, is a SUBSCRIBE, so this keeps the screen's
        // subscriptions in recorded order.
        List<String> subscribes = StandInServer.requests().stream().filter(r -> r.startsWith("WAMP [32,")).collect(Collectors.toList());
        // Four subscriptions for an AP; a switch gets two in the test below.
        assertEquals(4, subscribes.size());
        // The first subscription names the AP's MAC with each colon URL-encoded as %3A and carries
        // a Signature parameter; the request itself is the failure message.
        assertTrue(subscribes.get(0), subscribes.get(0).contains("mac=88%3Adc%3A96%3A00%3A00%3A01") && subscribes.get(0).contains("Signature="));
        int cpu = Integer.parseInt(meters.cpuUsageRatio.getText().toString().replace("%", ""));
        assertTrue(meters.cpuUsageRatio.getText() + "", cpu >= 5 && cpu < 45); // the stand-in's CPU load range
        // The label shows the newest value in the service's CPU queue, e.g. a last entry of 23
        // reads 23%.
        assertEquals(meters.service.cpuQueue.getLast() + "%", meters.cpuUsageRatio.getText().toString());

        // the user leaves the screen for a moment and comes back: the meters subscribe again and go on
        screen.pause().stop();
        // Cleared between leaving and coming back, so the count below holds only the subscriptions
        // made on returning.
        StandInServer.clearRequests();
        // The same activity comes back through restart and resume, so meters below still refers to
        // it.
        screen.restart().resume();
        // Waits until the screen holds its service again and that service has a CPU value, before
        // the counts are compared.
        waitFor(() -> meters.serviceBound && meters.service.cpuQueue.getLast() != null);
        // Four SUBSCRIBE messages again on return, as on first opening.
        assertEquals(4, StandInServer.requests().stream().filter(r -> r.startsWith("WAMP [32,")).count());
        assertEquals(meters.service.cpuQueue.getLast() + "%", meters.cpuUsageRatio.getText().toString());
    }

    /** From the switch's detail, the meters show its CPU and memory only: two subscriptions, no radio charts. */
    @Test
    public void switchMetersShowCpuAndMemoryOnly() throws Exception {
        signIn();
        DashboardDeviceDetailActivity_switch detail = Robolectric.buildActivity(DashboardDeviceDetailActivity_switch.class, switchDetail()).setup().get();
        // The switch detail is ready once it has no current task or that task has finished.
        waitFor(() -> detail.currentTask == null || detail.currentTask.isFinished());
        detail.findViewById(R.id.ll_realtime_meters).performClick();
        Intent intent = nextScreen(detail);
        System.setProperty("robolectric.bindRealServices", "true");
        screen = Robolectric.buildActivity(DashboardDeviceDetailActivity_RealtimeMeters.class, intent).setup();
        DashboardDeviceDetailActivity_RealtimeMeters meters = screen.get();

        waitFor(() -> meters.cpuUsageRatio.getText().toString().matches("\\d+%") && meters.memCacheRatio.getText().toString().matches("\\d+%"));
        List<String> subscribes = StandInServer.requests().stream().filter(r -> r.startsWith("WAMP [32,")).collect(Collectors.toList());
        // Two subscriptions for the switch instead of the AP's four.
        assertEquals(2, subscribes.size());
        // The switch's MAC, URL-encoded, ends in 02 where the AP's ended in 01.
        assertTrue(subscribes.get(0), subscribes.get(0).contains("mac=88%3Adc%3A96%3A00%3A00%3A02"));
        // GONE, not INVISIBLE: the 2.4 GHz throughput chart takes no room on the switch's screen.
        assertEquals(View.GONE, meters.findViewById(R.id.layout_throughput_24g).getVisibility());
        assertTrue(meters.cpuUsageRatio.getText().toString().matches("\\d+%"));
    }
}
