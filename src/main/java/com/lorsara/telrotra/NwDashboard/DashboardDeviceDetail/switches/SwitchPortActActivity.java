/*
 * Displays the ports of one switch: onCreate builds the screen's binding, attaches handlers to the
 * view model's LiveData, fills a RecyclerView with ports and loads two bundled pages into
 * WebViews. Port data comes from the "data" intent extra, parsed with Gson into a
 * NetworkDeviceSwitch and wrapped once in a PortDataHandler by a Kotlin lazy. The
 * SwitchActPortsViewModel comes from a ViewModelLazy whose factory reads the "networkId" and "mac"
 * extras and a sign-in-dependent token, and reuses one shared SseApi. onCreate must run before
 * binding or adapter is read; onPause stops the view model's updates and onResume restarts them
 * only when a stream job exists but is no longer active.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.lifecycle.ViewModelKt;

import app.ui.adapter.PortAdapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import base.BaseActivity;

import app.binding.SwitchPortBinding;

import app.clicks.ClickDispatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import viewmodels.DeviceType;
import viewmodels.DeviceDetailViewModelFactory;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import androidx.viewbinding.ViewBindings;

import app.signup.ClickHandler;

import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.util.PortDataHandler;


import app.sse.SseApi;

import solvoto.SwitchActPortsCountdownJob;
import solvoto.SwitchActPortsViewModel;

import app.switches.ui.PortActivityFinisher;
import app.switches.ui.PortBindingVisibilityUpdater;
import app.switches.ui.PortCrcWebViewClient;
import app.switches.ui.PortDataUpdater;
import app.switches.ui.PortMessageUpdater;
import app.switches.ui.PortPacketWebViewClient;
import app.switches.ui.PortSelectHandler;
import app.switches.ui.PortViewsVisibilityUpdater;


/**
 * The two lazy holders are created with the instance and resolved on first use, while adapter and
 * binding stay null until onCreate assigns them; every method here reaches the view model only
 * through getViewModel, so the first such call decides when the factory runs.
 */
public final class SwitchPortActActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreate right after the PortAdapter2 is built and read back just before it is
     * attached to the port list; it is null before onCreate and nothing shown here reassigns it.
     */
    public PortAdapter2 adapter;
    /**
     * Built by hand in onCreate once every required view is found. It keeps only the views handed
     * to the SwitchPortBinding constructor; views that onCreate merely checks for presence are not
     * reachable through it.
     */
    public SwitchPortBinding binding;

    /**
     * Parsing happens on the first getValue call and the same PortDataHandler is returned
     * afterwards, so the adapter and the one-row check in onCreate both work on one instance
     * parsed from one copy of the "data" extra.
     */
    public final Lazy portDataHandlerLazy;

    public final ViewModelLazy viewModelLazy;

    /**
     * Only builds the two lazy holders. The intent and the ViewModelStore are read inside the
     * providers, when each lazy is first read during onCreate, because neither is usable before
     * the activity is attached.
     */
    public SwitchPortActActivity() {
        // Zero-argument function for Kotlin's lazy: super(0) declares arity 0, and invoke runs at
        // most once per activity instance because the lazy caches its result.
        final class PortDataHandlerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public PortDataHandlerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Gson gson = new Gson();
                Intent intent = SwitchPortActActivity.this.getIntent();
                Bundle extras;
                // With no intent, no extras or no "data" key, the conditional passes null to
                // fromJson, which Gson answers with null, so the PortDataHandler is built with a
                // null NetworkDeviceSwitch instead of failing here. A malformed JSON string makes
                // fromJson throw JsonSyntaxException, which surfaces from whichever getValue call
                // first reads portDataHandlerLazy.
                NetworkDeviceSwitch network =
                        gson.fromJson(
                                (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getString(
                                        "data"
                                ), NetworkDeviceSwitch.class);
                PortDataHandler portDataHandler = new PortDataHandler(network);
                return portDataHandler;
            }
        }
        // LazyKt.lazy without a mode is synchronized, so even two threads reading the value
        // together run PortDataHandlerProvider once and share its result.
        portDataHandlerLazy = kotlin.LazyKt.lazy(new PortDataHandlerProvider());
        // Builds the factory for ViewModelLazy. ViewModelLazy calls this provider on the first
        // getViewModel call of each activity instance, but the factory only creates a view model
        // when the ViewModelStore holds none yet, so after recreation the surviving view model
        // keeps the networkId, mac and SseApi it was created with.
        final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                Bundle extras;
                String string;
                Bundle extras1;
                String string1;
                Intent intent2 = SwitchPortActActivity.this.getIntent();
                // A missing intent, missing extras or an absent "networkId" key all fall back to
                // the empty string; for example, an intent started without extras gives networkId
                // = "" rather than null, so the factory always receives a non-null String.
                String string2 =
                        (intent2 == null || (extras1 = intent2.getExtras()) == null || (string1 =
                                extras1.getString("networkId")) == null) ? "" : string1;
                Intent intent3 = SwitchPortActActivity.this.getIntent();
                // Same fallback for "mac": a null at any of intent, extras or key gives "".
                String string3 =
                        (intent3 == null || (extras = intent3.getExtras()) == null || (string = extras.getString("mac")) == null) ? "" : string;
                String authToken;
                // The token source follows the sign-in type: Facebook and Google each read their
                // own stored token, and every other value, null included, reads the generic auth
                // token. checkNotNullExpressionValue throws a NullPointerException in any branch
                // whose helper returns null, so the factory is never built with a null token.
                EzmUtils.SigninType signinType = EzmUtils.getSigninType();
                if (signinType == EzmUtils.SigninType.Facebook) {
                    authToken = EzmUtils.getFacebookSinginToken(SwitchPortActActivity.this);
                    Intrinsics.checkNotNullExpressionValue(authToken, "getFacebookSinginToken(this@SwitchPortActActivity)");
                } else if (signinType == EzmUtils.SigninType.Google) {
                    authToken = EzmUtils.getGoogleSinginToken(SwitchPortActActivity.this);
                    Intrinsics.checkNotNullExpressionValue(authToken, "getGoogleSinginToken(this@SwitchPortActActivity)");
                } else {
                    authToken = EzmUtils.getAuthToken(SwitchPortActActivity.this);
                    Intrinsics.checkNotNullExpressionValue(authToken, "getAuthToken(this@SwitchPortActActivity)");
                }
                // The host is null-checked the same way before it can reach a new SseApi.
                String dolphinHost = EzmConfigs.getDolphinHost();
                Intrinsics.checkNotNullExpressionValue(dolphinHost, "getDolphinHost()");

                // The API client is created once and shared afterwards
                SseApi sseApi = SseApi.instance;
                // The first factory build stores a new SseApi in the static SseApi.instance and
                // later builds reuse it. When an instance already exists, the host and token
                // computed above are not applied to it, so a token read after a different sign-in
                // does not reach the existing client through this path.
                if (sseApi == null) {
                    sseApi = new SseApi(dolphinHost, authToken);
                    SseApi.instance = sseApi;
                }
                // networkId is passed before mac; both are Strings, so swapping them would still
                // compile and give the view model the wrong values. The Application, not the
                // activity, is passed as the context.
                return new DeviceDetailViewModelFactory(DeviceType.SwitchActPorts.INSTANCE,
                        SwitchPortActActivity.this.getApplication(),
                        string2,
                        string3,
                        sseApi
                );
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider();
        // ViewModelLazy resolves the store through ViewModelStoreSupplier, the factory through the
        // provider above and the default CreationExtras through CreationExtrasSupplier, then
        // caches the view model after the first getValue. getViewModelStore throws
        // IllegalStateException while the activity is not yet attached to its Application, so
        // getViewModel must not run from the constructor.
        viewModelLazy =
                new ViewModelLazy(Reflection.getOrCreateKotlinClass(SwitchActPortsViewModel.class), new ViewModelStoreSupplier(this), viewModelFactoryProvider, new CreationExtrasSupplier(this));
    }

    /**
     * Order of work: inflate and bind the views, set the content and toolbar, observe five view
     * model LiveData streams, set the navigation and legend click listeners, start the 60-second
     * countdown unless isOrgApProfessional() is true, configure the port list, then load the two
     * WebViews. Any missing required view stops this before setContentView and ends in the
     * NullPointerException after the nested checks.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a null parent and attachToRoot false, inflate returns the layout's root view
        // itself, which is later passed to setContentView; because no parent is given, the root's
        // own layout_ attributes are not applied during inflation.
        View inflate = getLayoutInflater().inflate(com.lorsara.telrotra.R.layout.activity_switch_port_act, null, false);
        // missingId always holds the ID being looked up. When a lookup returns null, the final exception
        // names that first missing view.
        int missingId = R.id.app_bar_layout;
        // Every lookup sits inside the previous lookup's non-null branch, so the chain stops at
        // the first null view and skips all later lookups; the return at the innermost level is
        // the only normal exit, and every other path drops out of the nesting to the throw at the
        // end.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.cl_countdown;
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_countdown);
            if (constraintLayout != null) {
                missingId = R.id.crc;
                // crc, guideline4, imageView3, imageView4, iv_10g through iv_5g, iv_countdown,
                // iv_crc_error, ll_detail, ports and times are only checked for presence and never
                // stored; removing one from the layout still makes onCreate throw even though
                // nothing below reads it.
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.crc)) != null) {
                    missingId = R.id.guideline4;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4)) != null) {
                        missingId = R.id.imageView3;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3)) != null) {
                            missingId = R.id.imageView4;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView4)) != null) {
                                missingId = R.id.iv_10g;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_10g)) != null) {
                                    missingId = R.id.iv_10m;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_10m)) !=
                                            null) {
                                        missingId = R.id.iv_1g;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_1g)) !=
                                                null) {
                                            missingId = R.id.iv_25g;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_25g)) != null) {
                                                missingId = R.id.iv_5g;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_5g))
                                                        != null) {
                                                    missingId = R.id.iv_countdown;
                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_countdown)) != null) {
                                                        missingId = R.id.iv_crc_error;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_crc_error)) != null) {
                                                            missingId = R.id.iv_legend;
                                                            ImageView imageView =
                                                                    (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_legend);
                                                            if (imageView != null) {
                                                                missingId = R.id.ll_detail;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_detail)) != null) {
                                                                    missingId = R.id.ll_port_detail;
                                                                    CardView cardView =
                                                                            (CardView) ViewBindings.findChildViewById(inflate, R.id.ll_port_detail);
                                                                    if (cardView != null) {
                                                                        missingId = R.id.ll_port_legend;
                                                                        LinearLayout linearLayout =
                                                                                (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_port_legend);
                                                                        if (linearLayout != null) {
                                                                            missingId = R.id.ll_port_legend_info;
                                                                            LinearLayout linearLayout2 =
                                                                                    (LinearLayout) ViewBindings.findChildViewById(inflate,
                                                                                            R.id.ll_port_legend_info);
                                                                            if (linearLayout2 != null) {
                                                                                missingId = R.id.ports;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ports)) != null) {
                                                                                    missingId = R.id.rv_port;
                                                                                    RecyclerView recyclerView =
                                                                                            (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_port);
                                                                                    if (recyclerView != null) {
                                                                                        missingId = R.id.times;
                                                                                        if (((TextView)
                                                                                                ViewBindings.findChildViewById(inflate, R.id.times)) != null) {
                                                                                            missingId = R.id.toolbar;
                                                                                            MaterialToolbar materialToolbar =
                                                                                                    (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                            if (materialToolbar !=
                                                                                                    null) {
                                                                                                missingId = R.id.tv_countdown;
                                                                                                TextView textView2 =
                                                                                                        (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_countdown);
                                                                                                if (textView2 != null) {
                                                                                                    missingId = R.id.tv_crc_error_loading;
                                                                                                    TextView textView3 =
                                                                                                            (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                                    R.id.tv_crc_error_loading);
                                                                                                    if (textView3 != null) {
                                                                                                        missingId = R.id.tv_packet_loading;
                                                                                                        TextView textView4 =
                                                                                                                (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                                        R.id.tv_packet_loading);
                                                                                                        if (textView4 != null) {
                                                                                                            missingId = R.id.tv_packet_rx;
                                                                                                            TextView textView5 =
                                                                                                                    (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_packet_rx);
                                                                                                            if (textView5 !=
                                                                                                                    null) {
                                                                                                                missingId = R.id.tv_packet_tx;
                                                                                                                TextView textView6 =
                                                                                                                        (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                                                R.id.tv_packet_tx);
                                                                                                                if (textView6 != null) {
                                                                                                                    missingId = R.id.tv_port;
                                                                                                                    TextView textView7 =
                                                                                                                            (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_port);
                                                                                                                    if (textView7 != null) {
                                                                                                                        missingId = R.id.tv_times;
                                                                                                                        TextView textView8 =
                                                                                                                                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_times);
                                                                                                                        if (textView8 != null) {
                                                                                                                            missingId = R.id.wv_crc_error;
                                                                                                                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_crc_error);
                                                                                                                            if (webView != null) {
                                                                                                                                missingId = R.id.wv_packet;
                                                                                                                                WebView webView2 =
                                                                                                                                        (WebView) ViewBindings.findChildViewById(inflate,
                                                                                                                                                R.id.wv_packet);
                                                                                                                                if (webView2 != null) {
                                                                                                                                    // The argument order must match the
                                                                                                                                    // SwitchPortBinding constructor: inflated root,
                                                                                                                                    // app_bar_layout, cl_countdown, iv_legend,
                                                                                                                                    // ll_port_detail, ll_port_legend,
                                                                                                                                    // ll_port_legend_info, rv_port, toolbar, then seven
                                                                                                                                    // TextViews from tv_countdown to tv_times, then
                                                                                                                                    // wv_crc_error and wv_packet. Since the seven
                                                                                                                                    // TextViews share one type, swapping two of them
                                                                                                                                    // compiles and binds the wrong views without any
                                                                                                                                    // error.
                                                                                                                                    binding =
                                                                                                                                            new SwitchPortBinding((ConstraintLayout) inflate, appBarLayout,
                                                                                                                                                    constraintLayout, imageView, cardView, linearLayout,
                                                                                                                                                    linearLayout2, recyclerView, materialToolbar, textView2,
                                                                                                                                                    textView3, textView4, textView5, textView6, textView7,
                                                                                                                                                    textView8, webView, webView2);
                                                                                                                                    // setContentView runs only after every required view
                                                                                                                                    // was found, so a layout lacking one throws before
                                                                                                                                    // anything is shown.
                                                                                                                                    setContentView((ConstraintLayout) inflate);

                                                                                                                                    SwitchPortBinding switchPortBinding = binding;
                                                                                                                                    // Each later step rereads the field into a local. A
                                                                                                                                    // null value ends in Intrinsics.throwUninitializedPropertyAccessException followed by a thrown
                                                                                                                                    // exception.
                                                                                                                                    if (switchPortBinding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    setupToolbar(switchPortBinding.appBarLayout, true);
                                                                                                                                    // Each observer is tied to this activity's
                                                                                                                                    // lifecycle, so LiveData delivers values only while
                                                                                                                                    // the activity is at least STARTED and drops the
                                                                                                                                    // observer when it is destroyed; a recreated
                                                                                                                                    // activity subscribes afresh and the old one is not
                                                                                                                                    // kept alive. Every handler receives this activity
                                                                                                                                    // and is wrapped in a FunctionObserver to fit the
                                                                                                                                    // Observer interface.
                                                                                                                                    LiveData liveData = getViewModel().portViewsState;
                                                                                                                                    PortViewsVisibilityUpdater portViewsVisibilityUpdater = new PortViewsVisibilityUpdater(this);
                                                                                                                                    liveData.observe(this,
                                                                                                                                            new FunctionObserver(portViewsVisibilityUpdater));
                                                                                                                                    LiveData liveData2 = getViewModel().countdownRunning;
                                                                                                                                    PortBindingVisibilityUpdater portBindingVisibilityUpdater = new PortBindingVisibilityUpdater(this);
                                                                                                                                    liveData2.observe(this, new FunctionObserver(portBindingVisibilityUpdater));
                                                                                                                                    LiveData liveData3 = getViewModel().countdownSeconds;
                                                                                                                                    PortMessageUpdater portMessageUpdater = new PortMessageUpdater(this);
                                                                                                                                    liveData3.observe(this,
                                                                                                                                            new FunctionObserver(portMessageUpdater));
                                                                                                                                    LiveData liveData4 = getViewModel().countdownFinished;
                                                                                                                                    PortActivityFinisher portActivityFinisher = new PortActivityFinisher(this);
                                                                                                                                    liveData4.observe(this,
                                                                                                                                            new FunctionObserver(portActivityFinisher));
                                                                                                                                    // All five handlers are registered before adapter is
                                                                                                                                    // assigned and before the countdown values are
                                                                                                                                    // reset. LiveData first dispatches to a
                                                                                                                                    // lifecycle-bound observer when the activity reaches
                                                                                                                                    // STARTED, after onCreate returns, so a handler that
                                                                                                                                    // reads adapter or binding finds both set and
                                                                                                                                    // receives the latest values at that point.
                                                                                                                                    LiveData liveData5 = getViewModel().portData;
                                                                                                                                    PortDataUpdater portDataUpdater = new PortDataUpdater(this);
                                                                                                                                    liveData5.observe(this, new FunctionObserver(portDataUpdater));
                                                                                                                                    SwitchPortBinding switchPortBinding2 =
                                                                                                                                            binding;
                                                                                                                                    if (switchPortBinding2 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    switchPortBinding2.toolbar.setNavigationOnClickListener(new ClickHandler(
                                                                                                                                            27,
                                                                                                                                            this));
                                                                                                                                    // The adapter shares the single PortDataHandler with
                                                                                                                                    // the layout-manager choice below, takes the view
                                                                                                                                    // model's selectedIndex, and reports selections
                                                                                                                                    // through PortSelectHandler, which holds this
                                                                                                                                    // activity. This is the first read of
                                                                                                                                    // portDataHandlerLazy in this method, so a parsing
                                                                                                                                    // failure of the "data" extra is thrown here.
                                                                                                                                    PortAdapter2 portAdapter2 =
                                                                                                                                            new PortAdapter2((PortDataHandler) portDataHandlerLazy.getValue(),
                                                                                                                                                    getViewModel().selectedIndex,
                                                                                                                                                    new PortSelectHandler(this));
                                                                                                                                    this.adapter = portAdapter2;
                                                                                                                                    SwitchPortBinding switchPortBinding3 =
                                                                                                                                            binding;
                                                                                                                                    if (switchPortBinding3 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    switchPortBinding3.portLegend.setOnClickListener(new ClickDispatcher(
                                                                                                                                            29,
                                                                                                                                            this));
                                                                                                                                    // The countdown is reset and launched here only when
                                                                                                                                    // isOrgApProfessional() returns false; otherwise the
                                                                                                                                    // countdown LiveData keep whatever values the view
                                                                                                                                    // model already holds. Because onCreate runs again
                                                                                                                                    // when the activity is recreated while the view
                                                                                                                                    // model survives, each recreation cancels the
                                                                                                                                    // running countdown and starts over from 60.
                                                                                                                                    if (!EzmUtils.getNetworkIDInfo().isOrgApProfessional()) {
                                                                                                                                        SwitchActPortsViewModel viewModel =
                                                                                                                                                getViewModel();
                                                                                                                                        Job coroutineJob =
                                                                                                                                                viewModel.countdownJob;
                                                                                                                                        // Cancelling the stored job first keeps the replaced
                                                                                                                                        // countdown from running alongside the new one;
                                                                                                                                        // passing null cancels with the default
                                                                                                                                        // CancellationException.
                                                                                                                                        if (coroutineJob != null) {
                                                                                                                                            coroutineJob.cancel(null);
                                                                                                                                        }
                                                                                                                                        // The three values are written before launch, so the
                                                                                                                                        // task starts from running = true, finished = false
                                                                                                                                        // and 60 seconds, and observers see this reset state
                                                                                                                                        // even if an earlier countdown had finished.
                                                                                                                                        viewModel.countdownRunningData.setValue(Boolean.TRUE);
                                                                                                                                        viewModel.countdownFinishedData.setValue(Boolean.FALSE);
                                                                                                                                        viewModel.countdownSecondsData.setValue(60);
                                                                                                                                        // The task runs on Dispatchers.Default inside the
                                                                                                                                        // view model's scope, so it outlives activity
                                                                                                                                        // recreation and is cancelled when the view model is
                                                                                                                                        // cleared; CoroutineStart.DEFAULT schedules it
                                                                                                                                        // immediately, and the returned Job is stored so the
                                                                                                                                        // next reset can cancel it.
                                                                                                                                        viewModel.countdownJob =
                                                                                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                                                                                                                                                        Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                                                                                                                                                        viewModel.getCountdownTask());
                                                                                                                                    }
                                                                                                                                    SwitchPortBinding switchPortBinding4 =
                                                                                                                                            binding;
                                                                                                                                    if (switchPortBinding4 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    RecyclerView recyclerView2 =
                                                                                                                                            switchPortBinding4.portList;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(recyclerView2,
                                                                                                                                            "initValues$lambda$2");
                                                                                                                                    // Change animations are switched off only when the
                                                                                                                                    // current animator is a SimpleItemAnimator, as
                                                                                                                                    // RecyclerView's default DefaultItemAnimator is, so
                                                                                                                                    // items updated in place are redrawn without the
                                                                                                                                    // cross-fade; any other animator, or none, is left
                                                                                                                                    // as it is.
                                                                                                                                    RecyclerView.ItemAnimator itemAnimator =
                                                                                                                                            recyclerView2.getItemAnimator();
                                                                                                                                    SimpleItemAnimator simpleItemAnimator =
                                                                                                                                            itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
                                                                                                                                    if (simpleItemAnimator != null) {
                                                                                                                                        simpleItemAnimator.setSupportsChangeAnimations(false);
                                                                                                                                    }
                                                                                                                                    LinearLayoutManager layoutManager;
                                                                                                                                    // isOneRow picks a single horizontal row
                                                                                                                                    // (orientation 0 is RecyclerView.HORIZONTAL) or a
                                                                                                                                    // horizontal GridLayoutManager with spanCount 2,
                                                                                                                                    // where each span is a row. Example: 8 ports in grid
                                                                                                                                    // mode form 4 columns of 2, filled top then bottom
                                                                                                                                    // within each column, and the list scrolls sideways
                                                                                                                                    // in both modes.
                                                                                                                                    if (((PortDataHandler) portDataHandlerLazy.getValue()).isOneRow()) {
                                                                                                                                        layoutManager = new LinearLayoutManager(null, 0, false);
                                                                                                                                    } else {
                                                                                                                                        recyclerView2.getContext();
                                                                                                                                        layoutManager = new GridLayoutManager(recyclerView2.getContext(), 2, 0, false);
                                                                                                                                    }
                                                                                                                                    // The variable is typed LinearLayoutManager because
                                                                                                                                    // GridLayoutManager extends it, so one
                                                                                                                                    // setLayoutManager call covers both branches.
                                                                                                                                    recyclerView2.setLayoutManager(layoutManager);
                                                                                                                                    PortAdapter2 portAdapter22 =
                                                                                                                                            adapter;
                                                                                                                                    if (portAdapter22 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    recyclerView2.setAdapter(portAdapter22);

                                                                                                                                    Object lock = androidx.core.content.ContextCompat.class;
                                                                                                                                    // One color, resolved from background_layout through
                                                                                                                                    // ContextCompat.getColor against this activity's
                                                                                                                                    // theme, is applied to both WebViews so they match
                                                                                                                                    // the screen's background around the loaded pages.
                                                                                                                                    int a2 =
                                                                                                                                            androidx.core.content.ContextCompat.getColor(this, com.lorsara.telrotra.R.color.background_layout);

                                                                                                                                    SwitchPortBinding switchPortBinding5 =
                                                                                                                                            binding;
                                                                                                                                    if (switchPortBinding5 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    WebView webView3 = switchPortBinding5.throughputWebView;
                                                                                                                                    webView3.setBackgroundColor(a2);
                                                                                                                                    // JavaScript is enabled before loadUrl so the
                                                                                                                                    // setting is already in effect for the page being
                                                                                                                                    // loaded.
                                                                                                                                    webView3.getSettings().setJavaScriptEnabled(true);
                                                                                                                                    PortCrcWebViewClient portCrcWebViewClient =
                                                                                                                                            new PortCrcWebViewClient(this);
                                                                                                                                    // Installing the client before loadUrl means its
                                                                                                                                    // callbacks also cover the first page load; the
                                                                                                                                    // PortCrcWebViewClient holds this activity.
                                                                                                                                    webView3.setWebViewClient(portCrcWebViewClient);
                                                                                                                                    // The page comes from the app's bundled assets
                                                                                                                                    // folder, so loading it needs no network access of
                                                                                                                                    // its own.
                                                                                                                                    webView3.loadUrl("file:///android_asset/device_realtime_throughput.html");

                                                                                                                                    SwitchPortBinding switchPortBinding6 =
                                                                                                                                            binding;
                                                                                                                                    if (switchPortBinding6 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    WebView webView4 = switchPortBinding6.percentageWebView;
                                                                                                                                    webView4.setBackgroundColor(a2);
                                                                                                                                    webView4.getSettings().setJavaScriptEnabled(true);
                                                                                                                                    // Same background and JavaScript setup as the view
                                                                                                                                    // above, but with a PortPacketWebViewClient and its
                                                                                                                                    // own asset page; the client is again installed
                                                                                                                                    // before loadUrl.
                                                                                                                                    webView4.setWebViewClient(new PortPacketWebViewClient(this));
                                                                                                                                    webView4.loadUrl("file:///android_asset/device_realtime_percentage.html");
                                                                                                                                    // Reaching this return means every required view was
                                                                                                                                    // found, so the missing-view NullPointerException
                                                                                                                                    // after the nested blocks is skipped.
                                                                                                                                    return;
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
        }
        // Reached only when one of the required views is null. The message gives the resource name
        // of ID missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Every pause calls stopUpdates on the view model; resuming restarts updates only under the
     * streamJob condition in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        getViewModel().stopUpdates();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SwitchActPortsViewModel viewModel = getViewModel();
        kotlinx.coroutines.Job streamJob = viewModel.streamJob;
        // Updates restart only when streamJob is non-null and no longer active. With streamJob
        // null nothing is started here, and with an active job startUpdates is skipped, so a
        // resume without a preceding stop does not start a second stream from this method.
        if (streamJob != null && !streamJob.isActive()) {
            viewModel.startUpdates();
        }
    }

    /**
     * Every access to the view model goes through here. The first call on an activity instance
     * runs ViewModelFactoryProvider; later calls return the instance cached in viewModelLazy.
     */
    public final SwitchActPortsViewModel getViewModel() {
        return (SwitchActPortsViewModel) viewModelLazy.getValue();
    }
}
