/*
 * Shows channel and traffic statistics for one device. onCreate inflates the layout, caches the
 * text views, web view and card in public fields, and reads the org, hv, network and device IDs
 * and the client count from the launching Intent. It then shows the loading overlay and builds a
 * TrafficFetchTask with this activity, the shared static Handler and a ChannelTrafficListener. All
 * view and ID fields are assigned before the task is created.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.APChannel;
import com.lorsara.util.ezmcloud.model.APTraffic;
import com.lorsara.util.ezmcloud.model.APTrafficSummary;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.client.ChannelTrafficListener;
import app.client.TrafficFetchTask;

public class ChannelStatisticsActivity extends BaseActivity {
    /**
     * One Handler is shared by every instance of this activity and passed to each
     * TrafficFetchTask; it is created when the class loads, so it binds to the Looper of the
     * thread that loads the class.
     */
    public static final Handler handler = new Handler();
    public String hvId;
    public String networkId;
    public String deviceId;
    public  int clientCount;

    public ConstraintLayout backLayout;
    public ConstraintLayout loadingLayout;

    public TextView clientsText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView timeText;
    public TextView statusText;
    public TextView issuesText;
    public TextView throughput24gText;
    public TextView throughput5gText;
    public TextView channel24gText;
    public TextView channel5gText;
    public  WebView throughputWebView;
    public    CardView infoCard;

    /**
     * Both lists start empty rather than null, so code that reads them before any data arrives
     * sees zero entries.
     */
    public List<APTraffic> trafficList =  new ArrayList<>();
    public  List<APChannel> channelList =  new ArrayList<>();
    public String orgId;
    /**
     * Stays null until something assigns it; onCreate does not.
     */
    public APTrafficSummary summary;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_statistics);

        // Setup toolbar
        setupToolbar(findViewById(R.id.toolbar), true);

        backLayout = findViewById(R.id.cl_back);
        loadingLayout = findViewById(R.id.cl_loading);
        NestedScrollView nestedScrollView = findViewById(R.id.sv);
        clientsText = findViewById(R.id.tv_realtime_client);
        downloadText = findViewById(R.id.tv_realtime_download);
        uploadText = findViewById(R.id.tv_realtime_upload);
        throughputWebView = findViewById(R.id.wb_throughput);
        infoCard = findViewById(R.id.cv_information);
        timeText = findViewById(R.id.tv_time);
        statusText= findViewById(R.id.tv_status);
        issuesText = findViewById(R.id.tv_issues);
        throughput24gText = findViewById(R.id.tv_throughput_24g);
        throughput5gText = findViewById(R.id.tv_throughput_5g);
        channel24gText = findViewById(R.id.tv_channel24g);
        channel5gText = findViewById(R.id.tv_channel_5g);

        // Taps on the back area go through ClickDispatcher with code 11 and this activity.
        backLayout.setOnClickListener(new ClickDispatcher(11, this));

        Intent intent = getIntent();
        // getStringExtra gives null for any ID missing from the Intent, and a missing client count
        // falls back to 0.
        orgId = intent.getStringExtra("org_id");
        hvId = intent.getStringExtra("hv_id");
        networkId = intent.getStringExtra("network_id");
        deviceId = intent.getStringExtra("device_id");
        clientCount = intent.getIntExtra("clients",0);
        throughputWebView.setBackgroundColor(ContextCompat.getColor(this,R.color.background_layout));
        // The overlay is shown before the task is created, so the screen is covered while data is
        // pending.
        setLoadingVisible(true);

        ChannelTrafficListener channelTrafficListener = new ChannelTrafficListener(this);
        // The task object is not kept in a field; it is only constructed here with the activity,
        // the shared handler and the listener.
        new TrafficFetchTask(this,handler,channelTrafficListener);
    }

    /**
     * true shows the loading overlay; false makes it INVISIBLE, which hides it but keeps its
     * layout space, unlike GONE.
     */
    public final void setLoadingVisible(boolean b) {
        if (b) {
            loadingLayout.setVisibility(View.VISIBLE);

        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }
}
