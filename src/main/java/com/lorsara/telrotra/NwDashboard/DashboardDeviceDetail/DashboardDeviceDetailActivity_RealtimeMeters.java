/*
 * Shows live CPU and memory charts for one device, identified by its MAC, and also 2.4G and 5G
 * throughput charts when the device is not a switch. onCreate puts one WebviewFetcher per topic
 * into the fetchers map and registers a local broadcast receiver. onStart binds
 * RealtimeSocketService with the MAC and switch flag, and onStop stops its monitoring and unbinds.
 * From then on the service's broadcasts drive the screen: socket-opened asks the service to start
 * polling, connecting shows per-topic hints, and each draw broadcast hands a value queue to that
 * topic's fetcher, prints the newest value and hides the hint. buildChartOption and formatBitRate
 * are static helpers that turn value lists into chart JSON and byte counts into bit-rate text.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.LongSparseArray;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.BaseActivity2;


import app.client.RealtimeMemoryFetcher;
import app.client.RealtimeMetersWebFetcher;
import app.client.RealtimeThroughputFetcher;
import app.client.ThroughputBasicColorFetcher;

import com.lorsara.telrotra.R;


import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import my.util.EzmUtils;
import my.util.WebviewFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.signup.ClickHandler;

public class DashboardDeviceDetailActivity_RealtimeMeters extends BaseActivity2 {

    /**
     * Read from the "isSwitch" extra. When true, both throughput panels are hidden and their draw
     * broadcasts are never registered, so only CPU and memory update.
     */
    public boolean isSwitch;
    /**
     * Taken from the "mac" extra, or "" when that extra is missing; it is sent to the service on
     * every bind.
     */
    public String mac;

    /**
     * Per-topic "connecting" overlays. A connecting broadcast shows one, and the next draw
     * broadcast of the same topic hides it.
     */
    public ConstraintLayout connectingCpu;
    public ConstraintLayout connectingMem;
    public ConstraintLayout connecting24g;
    public ConstraintLayout connecting5g;

    public TextView cpuUsageRatio;
    public TextView memUsageRatio;
    public TextView memCacheRatio;
    public TextView totalUp24g;
    public TextView totalDown24g;
    public TextView totalUp5g;
    public TextView totalDown5g;

    /**
     * Chart renderers keyed by the service's topic constants. The receiver looks up a draw
     * broadcast's fetcher by the same constant, so every topic it handles must be put here in
     * onCreate.
     */
    public final HashMap<String, WebviewFetcher> fetchers = new HashMap<>();

    /**
     * Set only in onServiceConnected; serviceBound tells onStop whether there is a binding to stop
     * and release.
     */
    public RealtimeSocketService service;
    public boolean serviceBound = false;
    public final MeterServiceConnection serviceConnection = new MeterServiceConnection();
    public final MeterBroadcastReceiver broadcastReceiver = new MeterBroadcastReceiver();

    public DashboardDeviceDetailActivity_RealtimeMeters() {
        new LongSparseArray<>();
    }

    /**
     * Builds chart JSON by loading the template asset named by filename, adding "config" with the
     * 60 labels "0" to "59", and storing the series as "data" in the object under
     * throughputKeys[0], and also under throughputKeys[1] when there are two series. With one
     * series each list entry is an Integer; with two, each is an Integer[2]. The list must hold at
     * least 60 entries, and any beyond 60 are ignored.
     */
    public static String buildChartOption(DashboardDeviceDetailActivity_RealtimeMeters demo, boolean hasMultipleSeries, String filename, List valueList, String[] throughputKeys) {
        if (valueList == null || valueList.isEmpty()) {
            // Fill 60 empty points when there is no data yet.
            if (!hasMultipleSeries) {
                Integer[] emptyValues = new Integer[60];
                Arrays.fill(emptyValues, null);
                valueList = Arrays.asList(emptyValues);
            } else {
                // Creates an Integer[60][2], so a two-series chart starts with 60 pairs of nulls
                // and both lines empty.
                Integer[][] emptyPairs = (Integer[][]) Array.newInstance(Integer.class, 60, 2);
                for (Integer[] emptyPair : emptyPairs) {
                    Arrays.fill(emptyPair, null);
                }
                valueList = Arrays.asList(emptyPairs);
            }
        }

        try {
            JSONArray labels = new JSONArray();
            JSONArray seriesUp = new JSONArray();
            JSONArray seriesDown = new JSONArray();
            for (int i = 0; i < 60; i++) {
                labels.put(String.valueOf(i));

                if (!hasMultipleSeries) {
                    seriesUp.put(valueList.get(i));
                } else {
                    // Pair order matters: [0] goes to seriesUp under throughputKeys[0], and [1]
                    // goes to seriesDown under throughputKeys[1].
                    Integer[] perSecond = (Integer[]) valueList.get(i);
                    seriesUp.put(perSecond[0]);
                    seriesDown.put(perSecond[1]);
                }
            }

            JSONObject configs = new JSONObject();
            configs.put("labels", labels);

            JSONObject option = new JSONObject(EzmUtils.loadJSONFromAsset(demo, filename));
            option.put("config", configs);
            // getJSONObject throws JSONException if the template lacks this key, which lands in
            // the catch and gives an empty result.
            option.put(throughputKeys[0], option.getJSONObject(throughputKeys[0]).put("data", seriesUp));
            if (hasMultipleSeries) {
                option.put(throughputKeys[1], option.getJSONObject(throughputKeys[1]).put("data", seriesDown));
            }

            return option.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Reached only when parsing the asset or building the JSON failed.
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard_device_detail_realtime_meters);

        // Intent Extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.isSwitch = bundle.getBoolean("isSwitch", false);
            this.mac = bundle.getString("mac", "");
        }

        // For a switch both throughput panels are set to GONE, which leaves only CPU and memory.
        if (this.isSwitch) {
            findViewById(R.id.layout_throughput_24g).setVisibility(View.GONE);
            findViewById(R.id.layout_throughput_5g).setVisibility(View.GONE);
        }

        // Connection hint.
        this.connectingCpu = (ConstraintLayout) findViewById(R.id.cl_connecting_cpu);
        this.connectingMem = (ConstraintLayout) findViewById(R.id.cl_connecting_mem);
        this.connecting24g = (ConstraintLayout) findViewById(R.id.cl_connecting_24g);
        this.connecting5g = (ConstraintLayout) findViewById(R.id.cl_connecting_5g);

        // TextViews show the ratio.
        this.cpuUsageRatio = (TextView) findViewById(R.id.tv_cpu_usage_ratio);
        this.memUsageRatio = (TextView) findViewById(R.id.tv_mem_usage_ratio);
        this.memCacheRatio = (TextView) findViewById(R.id.tv_mem_usage_cache_ratio);
        this.totalUp24g = (TextView) findViewById(R.id.tv_total_up_24g);
        this.totalDown24g = (TextView) findViewById(R.id.tv_total_down_24g);
        this.totalUp5g = (TextView) findViewById(R.id.tv_total_up_5g);
        this.totalDown5g = (TextView) findViewById(R.id.tv_total_down_5g);

        // Draw status.
        final WebView wvCpuUsage = (WebView) findViewById(R.id.wv_cpu_usage);
        final WebView wvMemoryUsage = (WebView) findViewById(R.id.wv_mem_usage);
        final WebView wvThroughput24g = (WebView) findViewById(R.id.wv_throughput_24g);
        final WebView wvThroughput5g = (WebView) findViewById(R.id.wv_throughput_5g);

        int bgColor = ContextCompat.getColor(this, com.lorsara.telrotra.R.color.background_layout);
        wvCpuUsage.setBackgroundColor(bgColor);
        fetchers.put(RealtimeSocketService.TOPIC_CPU, new RealtimeMetersWebFetcher(this, wvCpuUsage, this));

        wvMemoryUsage.setBackgroundColor(bgColor);
        fetchers.put(RealtimeSocketService.TOPIC_MEM, new RealtimeMemoryFetcher(this, wvMemoryUsage, this));

        wvThroughput24g.setBackgroundColor(bgColor);
        fetchers.put(RealtimeSocketService.TOPIC_24G, new RealtimeThroughputFetcher(this, wvThroughput24g, this));

        wvThroughput5g.setBackgroundColor(bgColor);
        fetchers.put(RealtimeSocketService.TOPIC_5G, new ThroughputBasicColorFetcher(this, wvThroughput5g, this));

        // Tool-bar.
        this.findViewById(R.id.btn_back).setOnClickListener(new ClickHandler(12,this));
        setupToolbar(this.findViewById(R.id.layout_header), false);

        // Register a broadcast receiver.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered here and removed only in onDestroy, so this one receiver instance stays
        // registered for the activity's whole life, across stop and restart.
        broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_SOCKET_OPENED_CALLBACK"));
        broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_DRAW_CPU"));
        broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_DRAW_MEM"));
        // The 2.4G and 5G draw filters are skipped for a switch, matching the hidden panels.
        if (!this.isSwitch) {
            broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_DRAW_24G"));
            broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_DRAW_5G"));
        }
        broadcastManager.registerReceiver(this.broadcastReceiver, new IntentFilter("BROADCAST_CONNECTING_UI"));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Create and bind service.
        Intent serviceIntent = new Intent(this, RealtimeSocketService.class);
        serviceIntent.putExtra("INTENT_EXTRA_MAC_ADDRESS", this.mac);
        serviceIntent.putExtra("INTENT_EXTRA_IS_SWITCH", this.isSwitch);
        this.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Keep screen alive.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onStop() {
        // Undoes the keep-screen-on flag added in onResume.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the connection has not been reported yet, service is unset and nothing is stopped or
        // unbound.
        if (this.serviceBound) {
            this.serviceBound = false;

            // Stop the service's monitoring and unbind.
            this.service.stopMonitoring(true);
            this.unbindService(this.serviceConnection);
        }

        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // One call removes this receiver from every filter it was registered with in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Connects bindService to the activity's service and serviceBound fields.
     */
    private class MeterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            RealtimeSocketService.LocalBinder binder = (RealtimeSocketService.LocalBinder) iBinder;
            service = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is reset; service keeps the last reference.
            serviceBound = false;
        }
    }

    /**
     * Handles every action registered in onCreate and updates the matching panel.
     */
    private class MeterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;

            final String action = intent.getAction();
            switch (action) {
                case "BROADCAST_CONNECTING_UI":
                    // The extra lists topic constants that are connecting, and only those panels
                    // get their overlay. The 2.4G and 5G overlays are never shown for a switch.
                    ArrayList<String> topics = intent.getStringArrayListExtra("INTENT_EXTRA_ARRAY");
                    if (topics.contains(RealtimeSocketService.TOPIC_CPU)) {
                        connectingCpu.setVisibility(View.VISIBLE);
                    }
                    if (topics.contains(RealtimeSocketService.TOPIC_MEM)) {
                        connectingMem.setVisibility(View.VISIBLE);
                    }
                    if (!isSwitch) {
                        if (topics.contains(RealtimeSocketService.TOPIC_24G)) {
                            connecting24g.setVisibility(View.VISIBLE);
                        }
                        if (topics.contains(RealtimeSocketService.TOPIC_5G)) {
                            connecting5g.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case "BROADCAST_SOCKET_OPENED_CALLBACK":
                    // Polling starts only after the socket reports open, and it uses the service
                    // set by onServiceConnected.
                    service.startPolling();
                    break;

                case "BROADCAST_DRAW_CPU":
                    ArrayList<Integer> cpuData = intent.getIntegerArrayListExtra("INTENT_EXTRA_QUEUE");
                    // The whole queue goes to the chart fetcher, but the text shows only its last
                    // entry; a null last entry prints a bare "%".
                    fetchers.get(RealtimeSocketService.TOPIC_CPU).loadData(cpuData, null);

                    Integer cpuRatio = cpuData.get(cpuData.size() - 1);
                    if (cpuRatio == null) {
                        cpuUsageRatio.setText("%");
                    } else {
                        cpuUsageRatio.setText(cpuRatio + "%");
                    }
                    if (connectingCpu.getVisibility() == View.VISIBLE) {
                        connectingCpu.setVisibility(View.GONE);
                    }
                    break;
                case "BROADCAST_DRAW_MEM":
                    // Memory entries are Integer[2]: [0] is printed as usage and [1] as cache,
                    // each followed by "%".
                    ArrayList<Integer[]> memData = (ArrayList<Integer[]>) intent.getSerializableExtra("INTENT_EXTRA_QUEUE");
                    fetchers.get(RealtimeSocketService.TOPIC_MEM).loadData(memData, null);

                    Integer[] memUsageRatio = memData.get(memData.size() - 1);
                    if (memUsageRatio == null) {
                        DashboardDeviceDetailActivity_RealtimeMeters.this.memUsageRatio.setText("%");
                        memCacheRatio.setText("%");
                    } else {
                        DashboardDeviceDetailActivity_RealtimeMeters.this.memUsageRatio.setText(memUsageRatio[0] + "%");
                        memCacheRatio.setText(memUsageRatio[1] + "%");
                    }
                    if (connectingMem.getVisibility() == View.VISIBLE) {
                        connectingMem.setVisibility(View.GONE);
                    }
                    break;

                case "BROADCAST_DRAW_24G":
                    ArrayList<Integer[]> data24g = (ArrayList<Integer[]>) intent.getSerializableExtra("INTENT_EXTRA_QUEUE");
                    fetchers.get(RealtimeSocketService.TOPIC_24G).loadData(data24g, null);

                    // For throughput pairs, [0] is shown as the down total and [1] as the up
                    // total, both through formatBitRate. A null last entry shows "K" in both
                    // fields.
                    Integer[] lastData24g = data24g.get(data24g.size() - 1);
                    if (lastData24g == null) {
                        totalDown24g.setText("K");
                        totalUp24g.setText("K");
                    } else {
                        totalDown24g.setText(formatBitRate(DashboardDeviceDetailActivity_RealtimeMeters.this, lastData24g[0]));
                        totalUp24g.setText(formatBitRate(DashboardDeviceDetailActivity_RealtimeMeters.this, lastData24g[1]));
                    }
                    if (connecting24g.getVisibility() == View.VISIBLE) {
                        connecting24g.setVisibility(View.GONE);
                    }
                    break;
                case "BROADCAST_DRAW_5G":
                    ArrayList<Integer[]> data5g = (ArrayList<Integer[]>) intent.getSerializableExtra("INTENT_EXTRA_QUEUE");
                    fetchers.get(RealtimeSocketService.TOPIC_5G).loadData(data5g, null);

                    Integer[] lastData5g = data5g.get(data5g.size() - 1);
                    if (lastData5g == null) {
                        totalDown5g.setText("K");
                        totalUp5g.setText("K");
                    } else {
                        totalDown5g.setText(formatBitRate(DashboardDeviceDetailActivity_RealtimeMeters.this, lastData5g[0]));
                        totalUp5g.setText(formatBitRate(DashboardDeviceDetailActivity_RealtimeMeters.this, lastData5g[1]));
                    }
                    if (connecting5g.getVisibility() == View.VISIBLE) {
                        connecting5g.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Turns a byte count into bit-rate text. The byte count times 8 gives bits, and below
     * EzmUtils.BitePerSecondUnit the bare number is returned. Otherwise bits are divided by the
     * unit and truncated to two decimals with a "K" suffix, and if that is still at least one
     * unit, it is divided again with an "M" suffix. For example, usage 100 gives "800" when 800 is
     * below the unit, and bits/unit of 3.14159 gives "3.14K".
     */
    public static String formatBitRate(DashboardDeviceDetailActivity_RealtimeMeters demo, Integer usage) {
        String format = "";
        try {
            // A null usage fails to unbox here, so the catch returns "".
            Integer convert = usage * 8;
            if (convert < EzmUtils.BitePerSecondUnit) {
                format = convert.toString();
            } else {
                double unitValue = EzmUtils.BitePerSecondUnit;
                float unit = (float) unitValue;
                // Two decimals, truncated.
                float kilo = (int) (convert / unit * 100.0F) / 100.0F;
                if (kilo < unitValue) {
                    format = kilo + "K";
                } else {
                    format = ((int) (kilo / unit * 100.0F) / 100.0F) + "M";
                }
            }
        } catch (Exception exception) {
            // Leave the result empty on failure.
        }
        return format;
    }
}
