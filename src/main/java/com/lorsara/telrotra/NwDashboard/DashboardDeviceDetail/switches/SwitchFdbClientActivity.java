/*
 * Builds a screen that lists the clients of one network switch: onCreate inflates and checks the
 * layout, builds a FdbClientBinding, and attaches observers, each made with this activity, to the
 * loading and clients LiveData of SwitchClientViewModel. The view model comes from ViewModelLazy,
 * whose three providers supply the store, the creation extras and a factory. That factory is built
 * from the launching Intent's networkId and mac extras, a sign-in token and a shared SseApi. The
 * Intent's data extra, parsed from JSON into a NetworkDeviceSwitch, yields the port count and the
 * trunk and fiber group ids for buildFilterOptions. A ClientOptionDialog over the view model's
 * clientFilters is made lazily, and onCreate ends by calling refresh.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ClientListAdapter;
import base.BaseActivity;
import app.binding.FdbClientBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.clicks.ClickHandler;
import app.net.ui.ClientOptionDialog;
import app.switches.ui.ActionClickListener;
import app.switches.ui.FdbClientsUpdater;
import app.switches.ui.FdbLoadingVisibility;
import views.RecyclerViewHelper;
import app.signup.ClickRouter;
import app.sse.SseApi;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.util.PortDataHandler;


import solvoto.SwitchClientViewModel;

import viewmodels.DeviceDetailViewModelFactory;
import viewmodels.DeviceType;

public final class SwitchFdbClientActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once in onCreate; each later read goes through a check that throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public FdbClientBinding binding;
    public ClientListAdapter mAdapter;
    /**
     * Creates the view model on the first viewModel() call from the store, factory and extras
     * providers, and later calls return the cached instance. If the store already holds a
     * SwitchClientViewModel, that instance is reused and the factory is not called.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SwitchClientViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(), new CreationExtrasProvider(this));
    /**
     * The ClientOptionDialog is built on the first getValue, not in onCreate, so it reads
     * clientFilters as the view model holds them at that moment.
     */
    public final Lazy portAdapter$delegate = LazyKt.lazy(new PortAdapterProvider());

    /**
     * Builds the DeviceDetailViewModelFactory; ViewModelLazy invokes it only when the store has no
     * SwitchClientViewModel yet.
     */
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {

        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Intent intent = SwitchFdbClientActivity.this.getIntent();
            Bundle bundle;
            String strValueOf;
            // A missing Intent, extras bundle or networkId key each fall back to the empty string,
            // as does the mac lookup below; for example, an Intent carrying only mac yields
            // networkId "".
            if (intent == null || (bundle = intent.getExtras()) == null
                    || (strValueOf = bundle.getString("networkId")) == null) {
                strValueOf = "";
            }
            Intent intent2 = SwitchFdbClientActivity.this.getIntent();
            Bundle extras;
            String stringExtra;
            if (intent2 == null || (extras = intent2.getExtras()) == null
                    || (stringExtra = extras.getString("mac")) == null) {
                stringExtra = "";
            }
            // The token source follows the sign-in type: Facebook and Google read their own stored
            // tokens, and any other type, null included, falls through to getAuthToken.
            EzmUtils.SigninType signinType = EzmUtils.getSigninType();
            String authToken;
            String tokenExpression;
            if (signinType == EzmUtils.SigninType.Facebook) {
                authToken = EzmUtils.getFacebookSinginToken(SwitchFdbClientActivity.this);
                tokenExpression = "getFacebookSinginToken(t\u2026@SwitchFdbClientActivity)";
            } else if (signinType == EzmUtils.SigninType.Google) {
                authToken = EzmUtils.getGoogleSinginToken(SwitchFdbClientActivity.this);
                tokenExpression = "getGoogleSinginToken(this@SwitchFdbClientActivity)";
            } else {
                authToken = EzmUtils.getAuthToken(SwitchFdbClientActivity.this);
                tokenExpression = "getAuthToken(this@SwitchFdbClientActivity)";
            }
            // tokenExpression only labels the failure message; a null token from the chosen branch
            // throws here, before any SseApi or factory is built.
            Intrinsics.checkNotNullExpressionValue(authToken, tokenExpression);
            String dolphinHost = EzmConfigs.getDolphinHost();
            Intrinsics.checkNotNullExpressionValue(dolphinHost, "getDolphinHost()");
            SseApi sseApi;
            // SseApi.instance is a static shared across the process. The first factory run creates
            // it from the current host and token, and while it stays set, later runs reuse it
            // unchanged even if the token has changed since.
            SseApi companion = SseApi.instance;
            if (companion != null) {
                sseApi = companion;
            } else {
                SseApi sseApi2 = new SseApi(dolphinHost, authToken);
                SseApi.instance = sseApi2;
                sseApi = sseApi2;
            }
            DeviceType.SwitchClient deviceType = DeviceType.SwitchClient.INSTANCE;
            Application applicationContext = SwitchFdbClientActivity.this.getApplication();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application");
            // Both Intent strings are plain Strings in networkId, mac order, so swapping them
            // would still compile.
            return new DeviceDetailViewModelFactory(deviceType, applicationContext, strValueOf, stringExtra, sseApi);
        }
    }

    /**
     * Builds the ClientOptionDialog behind portAdapter$delegate from this activity, a
     * FdbClientListener and the view model's clientFilters.
     */
    private final class PortAdapterProvider extends Lambda implements Function0 {

        public PortAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SwitchFdbClientActivity switchFdbClientActivity = SwitchFdbClientActivity.this;
            List<String> portList = switchFdbClientActivity.viewModel().clientFilters;
            // A null clientFilters at first use throws UninitializedPropertyAccessException naming
            // portList; the lazy holder then stays unset, so a later access runs this again.
            if (portList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("portList");
                throw null;
            }
            return new ClientOptionDialog(switchFdbClientActivity, new FdbClientListener(switchFdbClientActivity), portList);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView below attaches the root.
        View view = getLayoutInflater().inflate(R.layout.activity_switch_fdb_client, null, false);
        // Every view of the layout must be present, even those the binding does not keep.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout == null) {
            throw missingView(view, R.id.app_bar_layout);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_info) == null) {
            throw missingView(view, R.id.cl_info);
        }
        ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_loading);
        if (clLoading == null) {
            throw missingView(view, R.id.cl_loading);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_mac) == null) {
            throw missingView(view, R.id.cl_mac);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_port) == null) {
            throw missingView(view, R.id.cl_port);
        }
        CardView cvDetail = (CardView) ViewBindings.findChildViewById(view, R.id.cv_detail);
        if (cvDetail == null) {
            throw missingView(view, R.id.cv_detail);
        }
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_mac) == null) {
            throw missingView(view, R.id.guideline_mac);
        }
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_filter) == null) {
            throw missingView(view, R.id.iv_filter);
        }
        ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_search);
        if (ivSearch == null) {
            throw missingView(view, R.id.iv_search);
        }
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort) == null) {
            throw missingView(view, R.id.iv_sort);
        }
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_filter) == null) {
            throw missingView(view, R.id.ll_filter);
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_client);
        if (recyclerView == null) {
            throw missingView(view, R.id.rv_client);
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar == null) {
            throw missingView(view, R.id.toolbar);
        }
        TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_filter);
        if (tvFilter == null) {
            throw missingView(view, R.id.tv_filter);
        }
        TextView tvLastUpdate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_last_update);
        if (tvLastUpdate == null) {
            throw missingView(view, R.id.tv_last_update);
        }
        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_mac) == null) {
            throw missingView(view, R.id.tv_mac);
        }
        TextView tvNoData = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data);
        if (tvNoData == null) {
            throw missingView(view, R.id.tv_no_data);
        }
        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_port) == null) {
            throw missingView(view, R.id.tv_port);
        }
        TextView tvRefresh = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refresh);
        if (tvRefresh == null) {
            throw missingView(view, R.id.tv_refresh);
        }
        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_vlan) == null) {
            throw missingView(view, R.id.tv_vlan);
        }
        // The layout's root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new FdbClientBinding(root, appBarLayout, clLoading, cvDetail, ivSearch, recyclerView, toolbar,
                tvFilter, tvLastUpdate, tvNoData, tvRefresh);
        setContentView(root);
        FdbClientBinding fdbClientBinding = this.binding;
        if (fdbClientBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setupToolbar(fdbClientBinding.root, true);
        // First viewModel() call, so the ViewModelLazy providers run here. Both observers are
        // bound to this activity's lifecycle: LiveData delivers only while it is at least started
        // and drops them when it is destroyed, so no removal is needed.
        LiveData liveData = viewModel().getLoading();
        FdbLoadingVisibility loadingObserver = new FdbLoadingVisibility(this);
        liveData.observe(this, new ChangeObserver(loadingObserver));
        LiveData liveData2 = viewModel().getClients();
        FdbClientsUpdater fdbClientsObserver = new FdbClientsUpdater(this);
        liveData2.observe(this, new ChangeObserver(fdbClientsObserver));
        FdbClientBinding fdbClientBinding2 = this.binding;
        if (fdbClientBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fdbClientBinding2.toolbar.setNavigationOnClickListener(new ActionClickListener(2, this));
        FdbClientBinding fdbClientBinding3 = this.binding;
        if (fdbClientBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fdbClientBinding3.ivSearch.setOnClickListener(new ClickRouter(29, this));
        FdbClientBinding fdbClientBinding4 = this.binding;
        if (fdbClientBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fdbClientBinding4.tvRefresh.setOnClickListener(new ClickHandler(27, this));
        Gson gson = new Gson();
        Intent intent = getIntent();
        Bundle extras;
        String data;
        // With no extras or no data key, data stays null. Gson.fromJson returns null for null
        // input, so PortDataHandler then receives a null NetworkDeviceSwitch.
        if (intent != null && (extras = intent.getExtras()) != null) {
            data = extras.getString("data");
        } else {
            data = null;
        }
        PortDataHandler portDataHandler = new PortDataHandler(gson.fromJson(data, NetworkDeviceSwitch.class));
        SwitchClientViewModel switchClientViewModelViewModel = viewModel();
        int totalPortQuantity = portDataHandler.getTotalPortQuantity();
        String trunkGroupId = portDataHandler.getTrunkGroupId();
        // Both group ids must be non-null; a null from PortDataHandler throws here, before
        // buildFilterOptions runs.
        Intrinsics.checkNotNullExpressionValue(trunkGroupId, "portsDataHandler.trunkGroupId");
        String fiberGroupId = portDataHandler.getFiberGroupId();
        Intrinsics.checkNotNullExpressionValue(fiberGroupId, "portsDataHandler.fiberGroupId");
        // Filter options are built from the port count and the two group ids before the adapter is
        // attached and before refresh is called.
        switchClientViewModelViewModel.buildFilterOptions(totalPortQuantity, trunkGroupId, fiberGroupId);
        ClientListAdapter clientListAdapter = new ClientListAdapter();
        this.mAdapter = clientListAdapter;
        FdbClientBinding fdbClientBinding5 = this.binding;
        if (fdbClientBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvClient = fdbClientBinding5.rvClient;
        RecyclerViewHelper.setup(1, rvClient);
        if (clientListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        rvClient.setAdapter(clientListAdapter);
        // Final step of onCreate, called after the observers, filter options and adapter are all
        // in place.
        viewModel().refresh();
    }

    /**
     * The message names the resource in package:type/entry form, for example "Missing required
     * view with ID: com.lorsara.telrotra:id/tv_vlan".
     */
    private static NullPointerException missingView(View view, int id) {
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources, so the intended NullPointerException is then never built.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The store provider needs an attached activity, so the first call must come after
     * super.onCreate.
     */
    public final SwitchClientViewModel viewModel() {
        return (SwitchClientViewModel) this.viewModel$delegate.getValue();
    }

}
