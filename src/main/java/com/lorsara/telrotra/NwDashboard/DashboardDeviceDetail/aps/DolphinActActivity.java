/*
 * Shows live charts for one access point. The layout is inflated by hand, the toolbar and band
 * labels are wired up, and the activity then observes ApStatusViewModel, whose state holders feed
 * four WebView chart pages. The view model is built lazily by a factory lambda that reads the
 * networkId and mac extras and picks an auth token by sign-in type. Streaming follows the
 * lifecycle: onResume starts the SSE updates on the selected bands and onPause stops them, so data
 * flows only while the screen is resumed.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import com.lorsara.telrotra.R;

import app.binding.DashboardBinding3;
import app.clicks.ClickDispatcher;
import app.signup.ActivityObserver;
import app.signup.ClickHandler;
import app.sse.SseApi;
import app.ui.BasicMessageAction;
import app.ui.ChannelUpdater;
import app.ui.ChannelWebViewClient;
import app.ui.CpuChartUpdater;
import app.ui.CpuWebViewClient;
import app.ui.FinishOnTrueAction;
import app.ui.MemoryChartUpdater;
import app.ui.MemoryWebViewClient;
import app.ui.ThroughputUpdater;
import app.ui.ThroughputWebViewClient;
import app.ui.ToggleVisibilityAction;
import app.ui.VisibilityToggleAction;
import base.BaseActivity;
import my.util.EzmConfigs;
import my.util.EzmUtils;
import viewmodels.DeviceDetailViewModelFactory;
import viewmodels.DeviceType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The AP "Activity" screen: live CPU, memory, throughput and channel charts of one access point
 * (extras networkId, mac). Basic-licence networks get the 60-second countdown.
 */
public final class DolphinActActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public DashboardBinding3 binding;
    /**
     * The view model is created on its first getValue through this activity's ViewModelStore, so
     * the same instance is returned across configuration changes.
     */
    public final ViewModelLazy viewModelLazy;

    public DolphinActActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApStatusViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactory(), new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. The same view then feeds both the binding and
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_dolphin_act, null, false);
        this.binding = new DashboardBinding3(view);
        setContentView(view);
        setupToolbar(view.findViewById(R.id.app_bar_layout), true);
        ((MaterialToolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(new app.clicks.ClickHandler(17, this));
        // band1Label shows the throughput band (band24), band2Label the channel band (band5).
        binding.band1Label.setOnClickListener(new ClickHandler(16, this));
        binding.band2Label.setOnClickListener(new ClickDispatcher(16, this));

        // The first getViewModel call runs ViewModelFactory, so the intent extras and token are
        // read at this point.
        ApStatusViewModel viewModel = getViewModel();
        // contentVisible is the view model's loading flag, meterVisible its countdown-completed
        // flag, and message carries the countdown's seconds left. Observing with this activity as
        // owner delivers values only while it is started and drops the observers on destroy.
        viewModel.contentVisible.observe(this, new LiveDataObserver(new ToggleVisibilityAction(this)));
        viewModel.message.observe(this, new LiveDataObserver(new BasicMessageAction(this)));
        viewModel.finishActivity.observe(this, new LiveDataObserver(new FinishOnTrueAction(this)));
        viewModel.meterVisible.observe(this, new LiveDataObserver(new VisibilityToggleAction(this)));
        viewModel.cpuState.observe(this, new LiveDataObserver(new CpuChartUpdater(this)));
        viewModel.memoryState.observe(this, new LiveDataObserver(new MemoryChartUpdater(this)));
        viewModel.throughputState.observe(this, new LiveDataObserver(new ThroughputUpdater(this)));
        viewModel.channelState.observe(this, new LiveDataObserver(new ChannelUpdater(this)));
        // One observer on both band flags: it redraws the band labels and restarts the topics.
        ActivityObserver bandObserver = new ActivityObserver(this, 2);
        // Both flags start as true, so once the activity starts the shared observer runs once for
        // each flag.
        viewModel.band24.observe(this, bandObserver);
        viewModel.band5.observe(this, bandObserver);
        // The countdown runs only when the current network is not an org AP professional one.
        if (!EzmUtils.getNetworkIDInfo().isOrgApProfessional()) {
            // startCountdown sets message to 60, posts one less each second, and runs its
            // completion step on the main thread at zero.
            viewModel.startCountdown();
        }

        // The colour is resolved once and given to all four charts as their WebView background.
        int background = ContextCompat.getColor(getBaseContext(), R.color.background_layout);
        // Each chart loads its own page bundled in the app's assets and gets its own
        // WebViewClient.
        loadChart(binding.cpuChart, background, new CpuWebViewClient(this), "file:///android_asset/device_realtime_percentage.html");
        loadChart(binding.memoryChart, background, new MemoryWebViewClient(this), "file:///android_asset/device_realtime_memory.html");
        loadChart(binding.throughputChart, background, new ThroughputWebViewClient(this), "file:///android_asset/device_realtime_throughput.html");
        loadChart(binding.channelChart, background, new ChannelWebViewClient(this), "file:///android_asset/device_realtime_channel.html");
    }

    // The observers push data by calling reqListener in the page, so JavaScript must be on.
    private static void loadChart(WebView webView, int background, WebViewClient client, String url) {
        webView.setBackgroundColor(background);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that it receives the page's load callbacks.
        webView.setWebViewClient(client);
        webView.loadUrl(url);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ApStatusViewModel viewModel = getViewModel();
        // A flag with no value counts as true (2.4 GHz), because only an explicit false is
        // negated. For example, band24 true and band5 false stream throughput on 2.4 GHz and
        // channel data on 5 GHz. statMode false restarts the band streams as well, and the stat
        // stream restarts because onPause cleared its job.
        viewModel.startUsageUpdates(!Boolean.FALSE.equals(viewModel.band24.getValue()), !Boolean.FALSE.equals(viewModel.band5.getValue()), false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This cancels both stream jobs and unsubscribes the throughput topic on both clients.
        getViewModel().stopUsageUpdates();
    }

    public final ApStatusViewModel getViewModel() {
        return (ApStatusViewModel) this.viewModelLazy.getValue();
    }

    // Builds the view model from the intent extras and the signed-in token
    final class ViewModelFactory extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0.
         */
        ViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            // Missing extras become empty strings, never null.
            String networkId = extras != null ? extras.getString("networkId", "") : "";
            String mac = extras != null ? extras.getString("mac", "") : "";
            EzmUtils.SigninType signinType = EzmUtils.getSigninType();
            String token;
            if (signinType == EzmUtils.SigninType.Facebook) {
                token = EzmUtils.getFacebookSinginToken(DolphinActActivity.this);
            } else if (signinType == EzmUtils.SigninType.Google) {
                token = EzmUtils.getGoogleSinginToken(DolphinActActivity.this);
            } else {
                token = EzmUtils.getAuthToken(DolphinActActivity.this);
            }
            // The API client is created once and shared
            SseApi sseApi = SseApi.instance;
            // Only the first screen to get here builds the shared client with its token. Later
            // screens reuse the stored client.
            if (sseApi == null) {
                sseApi = new SseApi(EzmConfigs.getDolphinHost(), token);
                SseApi.instance = sseApi;
            }
            Application application = getApplication();
            return new DeviceDetailViewModelFactory(DeviceType.ApStatus.INSTANCE, application, networkId, mac, sseApi);
        }
    }
}
