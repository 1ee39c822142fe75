/*
 * Shows live CPU and memory usage for a device on two WebView gauge pages, driven by an
 * ApStatusViewModel that is built lazily. Its factory is made from the intent's network id and
 * MAC, the current sign-in token and a shared SSE client. onCreate binds the views, attaches the
 * view model's LiveData streams to UI updaters, runs a first usage load, starts a countdown for
 * non-professional organizations and loads both gauge pages. onResume starts usage updates and
 * onPause stops them, so updates run only while the screen is in the foreground.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import com.lorsara.telrotra.R;

import databinding.ActivitySwitchRealTimeMeterBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import my.util.EzmConfigs;
import my.util.EzmUtils;

import app.sse.SseApi;

import app.switches.ui.ActionClickListener;
import app.switches.ui.CpuUsageUpdate;
import app.switches.ui.MemoryUsageUpdate;
import app.switches.ui.MeterActivityFinisher;
import app.switches.ui.MeterBindingVisibilityUpdater;
import app.switches.ui.MeterCpuWebViewClient;
import app.switches.ui.MeterMemoryWebViewClient;
import app.switches.ui.MeterMessageUpdater;
import app.switches.ui.MeterVisibilityToggle;

import viewmodels.DeviceDetailViewModelFactory;
import viewmodels.DeviceType;

public final class SwitchRealTimeMeterActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolves the ApStatusViewModel on the first getValue, using the store, factory and extras
     * providers passed in the constructor; later calls return the same instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Assigned in onCreate only after every required child view is found. Each later read checks
     * it and throws an uninitialized-property exception naming binding if it is null.
     */
    public ActivitySwitchRealTimeMeterBinding binding;

    /** Builds the view model factory from the intent extras and the token of the current sign-in type. */
    public class ViewModelFactoryProducer extends Lambda implements Function0 {
        public ViewModelFactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            String stringExtra;
            String sx4Token;
            // The intent is read with a null check, so a missing intent, missing extras or a
            // missing networkId all give the empty string. The factory never receives null here.
            Intent intent = SwitchRealTimeMeterActivity.this.getIntent();
            String str = "";
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras == null || (stringExtra = extras.getString("networkId")) == null) {
                    stringExtra = str;
                }
            } else {
                stringExtra = str;
            }
            // The MAC is read the same way. str already holds the empty string, so with an intent
            // but no extras it stays empty, and a null getString result is also replaced by empty.
            Intent intent2 = SwitchRealTimeMeterActivity.this.getIntent();
            if (intent2 != null) {
                Bundle extras2 = intent2.getExtras();
                if (extras2 != null) {
                    str = extras2.getString("mac");
                    if (str == null) {
                        str = "";
                    }
                }
            } else {
                str = "";
            }
            // The token source follows the sign-in type. Facebook and Google sign-ins use their
            // own tokens, and every other type falls back to the app auth token.
            EzmUtils.SigninType sigininType = EzmUtils.getSigninType();
            if (sigininType == EzmUtils.SigninType.Facebook) {
                sx4Token = EzmUtils.getFacebookSinginToken(SwitchRealTimeMeterActivity.this);
                Intrinsics.checkNotNullExpressionValue(sx4Token, "getFacebookSinginToken(t\u2026tchRealTimeMeterActivity)");
            } else if (sigininType == EzmUtils.SigninType.Google) {
                sx4Token = EzmUtils.getGoogleSinginToken(SwitchRealTimeMeterActivity.this);
                Intrinsics.checkNotNullExpressionValue(sx4Token, "getGoogleSinginToken(thi\u2026tchRealTimeMeterActivity)");
            } else {
                sx4Token = EzmUtils.getAuthToken(SwitchRealTimeMeterActivity.this);
                Intrinsics.checkNotNullExpressionValue(sx4Token, "getAuthToken(this@SwitchRealTimeMeterActivity)");
            }
            String str2 = sx4Token;
            String dolphinHost = EzmConfigs.getDolphinHost();
            Intrinsics.checkNotNullExpressionValue(dolphinHost, "getDolphinHost()");
            // SseApi.instance is shared across screens and created only when absent. The host and
            // token read here are used only by whichever caller creates it first; later screens
            // reuse that client even if the token read now differs.
            SseApi sse = SseApi.instance;
            if (sse == null) {
                sse = new SseApi(dolphinHost, str2);
                SseApi.instance = sse;
            }
            // The factory is built for the ApStatus device type, which matches the
            // ApStatusViewModel class requested in the constructor.
            DeviceType.ApStatus deviceType = DeviceType.ApStatus.INSTANCE;
            Application application = SwitchRealTimeMeterActivity.this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // Network id and MAC may be empty strings at this point, and the SSE client is the
            // shared instance from above.
            return new DeviceDetailViewModelFactory(deviceType, application, stringExtra, str, sse);
        }
    }

    /**
     * This only wires the lazy. Nothing is created until getViewModel is first called, by which
     * point getIntent and getApplication are available to the factory producer.
     */
    public SwitchRealTimeMeterActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ApStatusViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent, so the root is not attached until setContentView
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_switch_real_time_meter, null, false);
        // missingId always holds the id of the view being looked up. On the first null lookup, control
        // falls through every nested if to the final throw, which names that id.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.cache;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cache);
            if (textView != null) {
                missingId = R.id.cl_countdown;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_countdown);
                if (constraintLayout != null) {
                    missingId = R.id.cpu;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cpu);
                    if (textView2 != null) {
                        missingId = R.id.iv_countdown;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_countdown);
                        if (imageView != null) {
                            missingId = R.id.memory;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.memory);
                            if (textView3 != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (materialToolbar != null) {
                                    missingId = R.id.tv_cache;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cache);
                                    if (textView4 != null) {
                                        missingId = R.id.tv_countdown;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_countdown);
                                        if (textView5 != null) {
                                            missingId = R.id.tv_cpu;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cpu);
                                            if (textView6 != null) {
                                                missingId = R.id.tv_cpu_loading;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cpu_loading);
                                                if (textView7 != null) {
                                                    missingId = R.id.tv_memory;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_memory);
                                                    if (textView8 != null) {
                                                        missingId = R.id.tv_memory_loading;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_memory_loading);
                                                        if (textView9 != null) {
                                                            missingId = R.id.wv_cpu;
                                                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_cpu);
                                                            if (webView != null) {
                                                                missingId = R.id.wv_memory;
                                                                WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_memory);
                                                                if (webView2 != null) {
                                                                    // The cache, cpu, iv_countdown and memory views must
                                                                    // exist but are not kept in the binding. The root is
                                                                    // cast to ConstraintLayout, so the layout's root
                                                                    // must be one or the cast throws.
                                                                    this.binding = new ActivitySwitchRealTimeMeterBinding((ConstraintLayout) inflate, appBarLayout, constraintLayout, materialToolbar, textView4, textView5, textView6, textView7, textView8, textView9, webView, webView2);
                                                                    setContentView(inflate);
                                                                    ActivitySwitchRealTimeMeterBinding activitySwitchRealTimeMeterBinding = this.binding;
                                                                    if (activitySwitchRealTimeMeterBinding != null) {
                                                                        setupToolbar(activitySwitchRealTimeMeterBinding.appBarLayout, true);
                                                                        // Each observer is tied to this activity's
                                                                        // lifecycle, so its updater runs only while the
                                                                        // activity is at least started and is dropped on
                                                                        // destroy. Each of the six streams gets its own
                                                                        // updater, which is given this activity.
                                                                        getViewModel().contentVisible.observe(this, new LiveDataObserver(new MeterBindingVisibilityUpdater(this)));
                                                                        getViewModel().message.observe(this, new LiveDataObserver(new MeterMessageUpdater(this)));
                                                                        getViewModel().finishActivity.observe(this, new LiveDataObserver(new MeterActivityFinisher(this)));
                                                                        getViewModel().meterVisible.observe(this, new LiveDataObserver(new MeterVisibilityToggle(this)));
                                                                        getViewModel().cpuUsage.observe(this, new LiveDataObserver(new CpuUsageUpdate(this)));
                                                                        getViewModel().memoryUsage.observe(this, new LiveDataObserver(new MemoryUsageUpdate(this)));
                                                                        ActivitySwitchRealTimeMeterBinding activitySwitchRealTimeMeterBinding2 = this.binding;
                                                                        if (activitySwitchRealTimeMeterBinding2 != null) {
                                                                            activitySwitchRealTimeMeterBinding2.toolbar.setNavigationOnClickListener(new ActionClickListener(3, this));
                                                                            ApStatusViewModel viewModel = getViewModel();
                                                                            // Unset enabled flags count as false. For example,
                                                                            // if cpuEnabled holds true and memoryEnabled has no
                                                                            // value yet, the call becomes loadUsage(true, false,
                                                                            // true).
                                                                            Boolean bool = Boolean.FALSE;
                                                                            Boolean bool2 = getViewModel().cpuEnabled.getValue();
                                                                            if (bool2 == null) {
                                                                                bool2 = bool;
                                                                            }
                                                                            Boolean bool3 = getViewModel().memoryEnabled.getValue();
                                                                            if (bool3 != null) {
                                                                                bool = bool3;
                                                                            }
                                                                            // This first load runs in onCreate, before onResume
                                                                            // starts usage updates with the same defaulted
                                                                            // flags.
                                                                            viewModel.loadUsage(bool2.booleanValue(), bool.booleanValue(), true);
                                                                            // The countdown starts only when the current network
                                                                            // info reports that the organization is not AP
                                                                            // professional.
                                                                            if (!EzmUtils.getNetworkIDInfo().isOrgApProfessional()) {
                                                                                getViewModel().startCountdown();
                                                                            }
                                                                            Context baseContext = getBaseContext();
                                                                            int i2 = R.color.background_layout;
                                                                            // Both WebViews share this one background color,
                                                                            // which is resolved from the base context.
                                                                            int a2 = ContextCompat.getColor(baseContext, i2);
                                                                            ActivitySwitchRealTimeMeterBinding activitySwitchRealTimeMeterBinding3 = this.binding;
                                                                            if (activitySwitchRealTimeMeterBinding3 != null) {
                                                                                WebView webView3 = activitySwitchRealTimeMeterBinding3.wvCpu;
                                                                                webView3.setBackgroundColor(a2);
                                                                                // JavaScript is enabled and the client is set before
                                                                                // loadUrl, so the client receives this page's load
                                                                                // callbacks from the start.
                                                                                webView3.getSettings().setJavaScriptEnabled(true);
                                                                                webView3.setWebViewClient(new MeterCpuWebViewClient(this));
                                                                                webView3.loadUrl("file:///android_asset/device_realtime_percentage.html");
                                                                                ActivitySwitchRealTimeMeterBinding activitySwitchRealTimeMeterBinding4 = this.binding;
                                                                                if (activitySwitchRealTimeMeterBinding4 != null) {
                                                                                    WebView webView4 = activitySwitchRealTimeMeterBinding4.wvMemory;
                                                                                    webView4.setBackgroundColor(a2);
                                                                                    webView4.getSettings().setJavaScriptEnabled(true);
                                                                                    // The memory gauge follows the same order as the CPU
                                                                                    // gauge, with its own client and local asset page.
                                                                                    webView4.setWebViewClient(new MeterMemoryWebViewClient(this));
                                                                                    webView4.loadUrl("file:///android_asset/device_realtime_memory.html");
                                                                                    return;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Every re-read of binding is checked, so a null
                                                                    // value fails with an exception naming binding
                                                                    // rather than a plain null dereference.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns missingId into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        // Stops usage updates whenever the screen leaves the foreground, pairing with the start in
        // onResume.
        super.onPause();
        getViewModel().stopUsageUpdates();
    }

    @Override
    public final void onResume() {
        // Restarts updates using the same defaulting as onCreate, where missing enabled flags
        // count as false. On first launch, onCreate's loadUsage runs first and this start follows
        // it.
        super.onResume();
        ApStatusViewModel viewModel = getViewModel();
        Boolean bool = Boolean.FALSE;
        Boolean bool2 = getViewModel().cpuEnabled.getValue();
        if (bool2 == null) {
            bool2 = bool;
        }
        Boolean bool3 = getViewModel().memoryEnabled.getValue();
        if (bool3 != null) {
            bool = bool3;
        }
        viewModel.startUsageUpdates(bool2.booleanValue(), bool.booleanValue(), true);
    }

    /**
     * The first call creates the view model through the factory producer, and the activity's
     * ViewModelStore keeps it. Observers, lifecycle methods and onCreate therefore all share one
     * instance.
     */
    public final ApStatusViewModel getViewModel() {
        return (ApStatusViewModel) this.viewModelLazy.getValue();
    }
}
