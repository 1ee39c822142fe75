/*
 * Shows a speed test screen. onCreate inflates the layout, checks that each required view exists
 * and builds the binding, then ties the view model's loading, running, selected result and latest
 * record streams to UI observers, sets three click listeners and starts a test. The
 * ConnectivityViewModel is created lazily on the first getViewModel call, through a factory that
 * reads the network id and MAC from the intent extras, picks an auth token by sign-in type and
 * reuses or creates the shared DolphinClient and SseApi instances. The binding field is written
 * once in onCreate, and every later use checks it first.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.lorsara.telrotra.R;

import base.BaseActivity;

import binding.ActivityDolphinSpeedTestBinding;

import app.clicks.ClickDispatcher;

import app.connectivity.ConnectivityViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

import my.util.EzmConfigs;
import my.util.EzmUtils;

import app.sse2.NetworkRpcApi;

import app.signup.ClickHandler;

import app.sse.DolphinClient;
import app.sse.SseApi;

import ui.LatestSpeedObserver;
import ui.LoadingObserver;
import ui.SpeedTestRunningObserver;
import ui.SelectedResultObserver;


import viewmodels.SseViewModelFactory;

/**
 * Extends BaseActivity, which supplies setupToolbar; everything this screen does starts in
 * onCreate, as the constructor only prepares the lazy view model.
 */
public final class DolphinSpeedTestActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the views found in onCreate; it stays null until every lookup there succeeds, and each
     * read below checks it and throws UninitializedPropertyAccessException naming binding if it is
     * still null.
     */
    public ActivityDolphinSpeedTestBinding binding;

    /**
     * Defers creating the view model until getViewModel is first called, because the factory
     * producer reads getIntent and getApplication, which an activity only has once the system has
     * attached it, after this constructor has returned.
     */
    public final ViewModelLazy viewModelLazy;

    public DolphinSpeedTestActivity() {
        // Builds the view model factory from the intent extras and the signed-in account's token
        final class FactoryProducer extends Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * The zero passed to Lambda is the function's arity, matching Function0's invoke with
             * no arguments.
             */
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String networkId;

                Bundle extras;
                Intent intent = DolphinSpeedTestActivity.this.getIntent();
                // Falls back to an empty string when there is no intent, no extras bundle or no
                // networkId key, so the factory never receives null; for example, an intent
                // started with only a mac extra gives a networkId that is an empty string.
                if (intent == null || (extras = intent.getExtras()) == null || (networkId = extras.getString("networkId")) == null) {
                    networkId = "";
                }
                Intent intent2 = DolphinSpeedTestActivity.this.getIntent();
                Bundle extras2;
                String mac;
                // Reads the mac extra with the same fallback chain, so a missing intent, bundle or
                // key gives an empty MAC rather than null.
                if (intent2 == null || (extras2 = intent2.getExtras()) == null || (mac = extras2.getString("mac")) == null) {
                    mac = "";
                }
                EzmUtils.SigninType signinType = EzmUtils.getSigninType();
                // Picks the token matching the account's sign-in type: one getter for each of the
                // two social types, and the app's own auth token for any other type, including a
                // null type.
                String authToken = (signinType == EzmUtils.SigninType.Facebook)
                        ? EzmUtils.getFacebookSinginToken(DolphinSpeedTestActivity.this)
                        : ((signinType == EzmUtils.SigninType.Google)
                        ? EzmUtils.getGoogleSinginToken(DolphinSpeedTestActivity.this)
                        : EzmUtils.getAuthToken(DolphinSpeedTestActivity.this));
                String host = EzmConfigs.getDolphinHost();
                // checkNotNullExpressionValue throws NullPointerException with the given text if
                // the configured host is null, so the factory stops here instead of passing null
                // on.
                Intrinsics.checkNotNullExpressionValue(host, "getDolphinHost()");
                // The static base URL is overwritten on every run, even when the instance check
                // below finds a client already in place.
                DolphinClient.baseUrl = host;
                DolphinClient dolphinClient = DolphinClient.instance;
                // An existing shared client is reused as it is, so the host and token handed to
                // the constructor only take effect when no instance exists yet; the first screen
                // to build one fixes its token.
                if (dolphinClient == null) {
                    dolphinClient = new DolphinClient(host, authToken);
                    DolphinClient.instance = dolphinClient;
                }
                // The view model talks to the RPC service object held by that shared client, not
                // to a new one.
                NetworkRpcApi dolphinService = dolphinClient.service;
                // The host is read and checked again for the SSE side, with the same null rule as
                // above.
                String host2 = EzmConfigs.getDolphinHost();
                Intrinsics.checkNotNullExpressionValue(host2, "getDolphinHost()");
                SseApi sseApi = SseApi.instance;
                // Same reuse rule as the client above: the token passed here only matters when
                // SseApi has no instance yet.
                if (sseApi == null) {
                    sseApi = new SseApi(host2, authToken);
                    SseApi.instance = sseApi;
                }
                Application application = DolphinSpeedTestActivity.this.getApplication();
                // The check throws if the producer ever ran before the activity was attached, when
                // getApplication still returns null.
                Intrinsics.checkNotNullExpressionValue(application, "application");
                // The factory gets the MAC before the network id, the reverse of the order they
                // were read in.
                return new SseViewModelFactory(application, mac, networkId, dolphinService, sseApi);
            }
        }
        final FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order; it calls them on the first getValue and caches the resulting view model for this
        // activity instance.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class),
                new ViewModelStoreSupplier(this),
                factoryProducer,
                new CreationExtrasSupplier(this)
        );
    }

    /**
     * The first call runs the producers and gets the view model from the activity's store, which
     * keeps it across configuration changes; later calls return the cached instance, so onCreate
     * may call this repeatedly.
     */
    public final ConnectivityViewModel getViewModel() {
        return (ConnectivityViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflates without a parent and without attaching, so the root carries no parent layout
        // params until setContentView installs it below.
        View view = getLayoutInflater().inflate(R.layout.activity_dolphin_speed_test, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the first view
        // that was not found.
        int missingId = R.id.app_bar_layout;
        // Each lookup searches the inflated tree for one id; the nested ifs go on only while every
        // view is found, and any miss falls through to the exception at the end of the method.
        AppBarLayout app_bar_layout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (app_bar_layout != null) {
            missingId = R.id.cl_loading;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_loading);
            if (constraintLayout != null) {
                missingId = R.id.cl_server;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_server);
                if (constraintLayout2 != null) {
                    missingId = R.id.cv_layout;
                    CardView constraintLayout22 = (CardView) ViewBindings.findChildViewById(view, R.id.cv_layout);
                    if (constraintLayout22 != null) {
                        missingId = R.id.download;
                        TextView download = (TextView) ViewBindings.findChildViewById(view, R.id.download);
                        if (download != null) {
                            missingId = R.id.iv_country;
                            ImageView iv_country = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_country);
                            if (iv_country != null) {
                                missingId = R.id.iv_download;
                                ImageView iv_download = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download);
                                if (iv_download != null) {
                                    missingId = R.id.iv_server_option;
                                    ImageView iv_server_option = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_server_option);
                                    if (iv_server_option != null) {
                                        missingId = R.id.iv_upload;
                                        ImageView iv_upload = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_upload);
                                        if (iv_upload != null) {
                                            missingId = R.id.ll_run;
                                            LinearLayout ll_run = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_run);
                                            if (ll_run != null) {
                                                missingId = R.id.ll_speed_test;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_speed_test);
                                                if (linearLayout != null) {
                                                    missingId = R.id.pb_download;
                                                    ProgressBar pb_download = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_download);
                                                    if (pb_download != null) {
                                                        missingId = R.id.pb_run;
                                                        ProgressBar pb_run = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_run);
                                                        if (pb_run != null) {
                                                            missingId = R.id.pb_upload;
                                                            ProgressBar pb_upload = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_upload);
                                                            if (pb_upload != null) {
                                                                missingId = R.id.server;
                                                                TextView server = (TextView) ViewBindings.findChildViewById(view, R.id.server);
                                                                if (server != null) {
                                                                    missingId = R.id.title;
                                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                    if (title != null) {
                                                                        missingId = R.id.toolbar;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            missingId = R.id.tv_download;
                                                                            TextView tv_download = (TextView) ViewBindings.findChildViewById(view, R.id.tv_download);
                                                                            if (tv_download != null) {
                                                                                missingId = R.id.tv_last_update;
                                                                                TextView tv_last_update = (TextView) ViewBindings.findChildViewById(view, R.id.tv_last_update);
                                                                                if (tv_last_update != null) {
                                                                                    missingId = R.id.tv_server;
                                                                                    TextView tv_server = (TextView) ViewBindings.findChildViewById(view, R.id.tv_server);
                                                                                    if (tv_server != null) {
                                                                                        missingId = R.id.tv_upload;
                                                                                        TextView tv_upload = (TextView) ViewBindings.findChildViewById(view, R.id.tv_upload);
                                                                                        if (tv_upload != null) {
                                                                                            missingId = R.id.upload;
                                                                                            TextView upload = (TextView) ViewBindings.findChildViewById(view, R.id.upload);
                                                                                            if (upload != null) {
                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                // layout's top element must be one or this throws
                                                                                                // ClassCastException.
                                                                                                ActivityDolphinSpeedTestBinding speedTestBinding = new ActivityDolphinSpeedTestBinding(
                                                                                                        (ConstraintLayout) view,
                                                                                                        app_bar_layout,
                                                                                                        constraintLayout,
                                                                                                        constraintLayout2,
                                                                                                        iv_country,
                                                                                                        ll_run,
                                                                                                        pb_download,
                                                                                                        pb_run,
                                                                                                        pb_upload,
                                                                                                        toolbar,
                                                                                                        tv_download,
                                                                                                        tv_last_update,
                                                                                                        tv_server,
                                                                                                        tv_upload
                                                                                                );
                                                                                                // Stored before any reader below, and each of those
                                                                                                // reads the field again and checks it rather than
                                                                                                // using the local.
                                                                                                binding = speedTestBinding;
                                                                                                setContentView(view);

                                                                                                ActivityDolphinSpeedTestBinding speedTestBinding2 = binding;
                                                                                                if (speedTestBinding2 == null) {
                                                                                                    // This call always throws
                                                                                                    // UninitializedPropertyAccessException; the throw
                                                                                                    // after it only marks the branch as ending for Java,
                                                                                                    // and the same pattern repeats before each later use
                                                                                                    // of binding.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                setupToolbar(speedTestBinding2.appBarLayout, true);

                                                                                                // Each observer is built with this activity and
                                                                                                // wrapped in ObserverWrapper. With the activity as
                                                                                                // lifecycle owner, LiveData delivers values only
                                                                                                // while it is at least started and removes the
                                                                                                // observers when it is destroyed, so values set by
                                                                                                // startSpeedTest below are still delivered once the
                                                                                                // screen starts.
                                                                                                getViewModel().getLoadingStateLive().observe(this, new ObserverWrapper(new LoadingObserver(this)));
                                                                                                getViewModel().getSpeedTestRunningLive().observe(this, new ObserverWrapper(new SpeedTestRunningObserver(this)));
                                                                                                getViewModel().getSelectedResultLive().observe(this, new ObserverWrapper(new SelectedResultObserver(this)));
                                                                                                getViewModel().getLatestSpeedRecordLive().observe(this, new ObserverWrapper(new LatestSpeedObserver(this)));

                                                                                                ActivityDolphinSpeedTestBinding speedTestBinding3 = binding;
                                                                                                if (speedTestBinding3 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The navigation icon, the run row and the server
                                                                                                // row get three different click handler classes,
                                                                                                // each constructed with this activity and its own
                                                                                                // integer code.
                                                                                                speedTestBinding3.toolbar.setNavigationOnClickListener(new ClickHandler(19, this));
                                                                                                ActivityDolphinSpeedTestBinding speedTestBinding4 = binding;
                                                                                                if (speedTestBinding4 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                speedTestBinding4.llRun.setOnClickListener(new ClickDispatcher(19, this));
                                                                                                ActivityDolphinSpeedTestBinding speedTestBinding5 = binding;
                                                                                                if (speedTestBinding5 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                speedTestBinding5.clServer.setOnClickListener(new app.util.ClickHandler(22, this));

                                                                                                // Starts a test on every onCreate, so a recreated
                                                                                                // activity, for example after rotation, calls this
                                                                                                // again on the view model kept in the store.
                                                                                                getViewModel().startSpeedTest();
                                                                                                // Returns on success so only a failed lookup reaches
                                                                                                // the throw below.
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
        // missingId names the view whose lookup failed, and getResourceName turns the numeric id
        // into its full resource name for the message, so a layout lacking tv_server reports that
        // id rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
