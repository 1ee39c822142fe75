/*
 * Hosts the AP diagnostics navigation screens. onCreate reads the network id and mac from the
 * launching intent and picks a sign-in token. It then creates or reuses the shared DolphinClient
 * and SseApi, checks every required view in the layout, ties the toolbar to the navigation
 * controller and observes the countdown LiveData of DiagViewModel. Fragments read the ids, role
 * and clients through the DiagEventListener getters. A destination listener is attached only
 * between onResume and onPause, and onDestinationChanged starts the countdown when a
 * non-professional network enters one of three diagnostic screens.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import callbacks.DiagEventListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import diagnostics.CountdownFinishedHandler;
import diagnostics.CountdownTextHandler;
import app.connectivity.DestinationChangedListener;
import app.connectivity.DiagViewModel;
import solvoto.LambdaWrapper;
import diagnostics.ToolbarVisibilityHandler;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.Navigation;

import java.util.HashSet;

import app.signup.ClickRouter;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import my.util.EzmConfigs;
import my.util.EzmUtils;

import app.sse2.NetworkRpcApi;

import app.sse.DolphinClient;
import app.sse.SseApi;

import app.binding.CalendarBinding;

public final class DiagActivity extends BaseActivity implements DiagEventListener {

    /**
     * Set in onCreate only after every required view is found; setToolbarVisible relies on it.
     */
    public CalendarBinding binding;

    /**
     * Empty string when the intent lacks the extra; stays null when getIntent returned null.
     */
    public String networkId;

    public String mac;

    public boolean isProfessional;

    /**
     * Defaults to None until onCreate reads the network's role.
     */
    public NetworkStatInfo.Role role = NetworkStatInfo.Role.None;

    /**
     * Both clients stay null when onCreate received no intent.
     */
    public NetworkRpcApi dolphinService;

    public SseApi sseApi;

    /**
     * Saved so onSupportNavigateUp uses the same top-level destinations as the action bar.
     */
    public androidx.navigation.ui.AppBarConfiguration appBarConfiguration;

    public DiagViewModel viewModel;

    /**
     * One fixed object, so the remove in onPause matches the add in onResume.
     */
    public final DestinationChangedListener backListener =
            new DestinationChangedListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once at creation; later changes to the network info do not reach isProfessional or
        // role here.
        isProfessional = EzmUtils.getNetworkIDInfo().isOrgApProfessional();
        role = EzmUtils.getNetworkIDInfo().getRole();

        Intent intent = getIntent();
        if (intent != null) {
            // getExtras may be null, so each extra is guarded separately.
            String hvId = intent.getExtras() != null ? intent.getExtras().getString("hvId") : null;
            String networkIdExtra = intent.getExtras() != null ? intent.getExtras().getString("networkId") : null;
            // Missing extras become empty strings rather than null.
            networkId = networkIdExtra == null ? "" : networkIdExtra;
            String deviceId = intent.getExtras() != null ? intent.getExtras().getString("deviceId") : null;
            String macExtra = intent.getExtras() != null ? intent.getExtras().getString("mac") : null;
            mac = macExtra == null ? "" : macExtra;

            String token;
            // Google and Facebook sign-ins have their own tokens; a null or any other sign-in type
            // falls back to the auth token.
            EzmUtils.SigninType signinType = EzmUtils.getSigninType();
            if (signinType == null) {
                token = EzmUtils.getAuthToken(this);
            } else {
                switch (signinType) {
                    case Google:
                        token = EzmUtils.getGoogleSinginToken(this);
                        break;
                    case Facebook:
                        token = EzmUtils.getFacebookSinginToken(this);
                        break;
                    default:
                        token = EzmUtils.getAuthToken(this);
                        break;
                }
            }

            // Shared clients are created on first use and reused afterwards
            String dolphinHost = EzmConfigs.getDolphinHost();
            // baseUrl is updated on every creation, but an existing client keeps the token it was
            // built with; the token read here is used only when no instance exists yet.
            DolphinClient.baseUrl = dolphinHost;
            DolphinClient client = DolphinClient.instance;
            if (client == null) {
                client = new DolphinClient(dolphinHost, token);
                DolphinClient.instance = client;
            }
            dolphinService = client.service;

            // The SSE client reads the same host as the RPC client.
            String sseHost = EzmConfigs.getDolphinHost();
            SseApi sseInstance = SseApi.instance;
            if (sseInstance == null) {
                sseInstance = new SseApi(sseHost, token);
                SseApi.instance = sseInstance;
            }
            sseApi = sseInstance;
        }

        // Inflated without a parent so the root can be checked before it is set as content.
        View view = getLayoutInflater().inflate(R.layout.activity_diag, null, false);
        // missingId always holds the id about to be looked up and advances after each successful
        // lookup, so the exception names the first view that is absent.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.cl_countdown;
            ConstraintLayout countdownLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_countdown);
            if (countdownLayout != null) {
                missingId = R.id.iv_countdown;
                // This view is checked for presence but not kept.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_countdown) != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.tv_countdown;
                        TextView countdownText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown);
                        if (countdownText != null) {
                            missingId = R.id.tv_countdown_note;
                            TextView countdownNoteText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_note);
                            if (countdownNoteText != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new CalendarBinding(root, appBarLayout, countdownLayout, toolbar,
                                        countdownText, countdownNoteText);
                                setContentView(root);

                                // Scoped to this activity through ViewModelProvider, so the
                                // countdown state survives configuration changes.
                                viewModel = new ViewModelProvider(this).get(DiagViewModel.class);

                                // The casts show binding.tvWeek holds the toolbar and
                                // binding.maskMonth the app bar layout.
                                setSupportActionBar((MaterialToolbar) binding.tvWeek);
                                setupToolbar((AppBarLayout) binding.maskMonth, true);

                                // The graph's start destination is the only top-level destination
                                NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
                                NavGraph graph = navController.getGraph();
                                // The fallback wraps AlwaysFalseProvider, whose invoke always
                                // returns false.
                                AlwaysFalseProvider fallback = AlwaysFalseProvider.INSTANCE;
                                HashSet topLevelDestinations = new HashSet<>();
                                topLevelDestinations.add(NavGraph.Companion.findStartDestination(graph).getId());
                                LambdaWrapper fallbackListener = new LambdaWrapper(fallback, 0);
                                // The built configuration is stored so onSupportNavigateUp uses it
                                // too.
                                androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, navController,
                                        appBarConfiguration = new androidx.navigation.ui.AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallbackListener).build());

                                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }

                                ((MaterialToolbar) binding.tvWeek).setNavigationOnClickListener(new ClickRouter(20, this));

                                // Each observer follows this activity's lifecycle and routes
                                // values through ObserverWrapper to a handler given this activity.
                                LiveData countingDown = viewModel.countingDown;
                                countingDown.observe(this, new ObserverWrapper(new ToolbarVisibilityHandler(this)));
                                LiveData secondsRemaining = viewModel.secondsRemaining;
                                secondsRemaining.observe(this, new ObserverWrapper(new CountdownTextHandler(this)));
                                LiveData countdownFinished = viewModel.countdownFinished;
                                countdownFinished.observe(this, new ObserverWrapper(new CountdownFinishedHandler(this)));
                                // Returning here on success keeps control from reaching the throw
                                // below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final String getNetworkId() {
        return networkId;
    }

    @Override
    public final String getMac() {
        return mac;
    }

    @Override
    public final boolean isProfessional() {
        return isProfessional;
    }

    @Override
    public final NetworkStatInfo.Role getRole() {
        return role;
    }

    @Override
    public final NetworkRpcApi getDolphinService() {
        return dolphinService;
    }

    @Override
    public final SseApi getSseApi() {
        return sseApi;
    }

    @Override
    public final void setToolbarVisible(boolean visible) {
        // Hiding uses GONE so the toolbar gives up its space, and the app bar elevation drops from
        // 8 dp, converted to pixels, to zero.
        if (visible) {
            binding.tvWeek.setVisibility(View.VISIBLE);
            binding.maskMonth.setElevation(EzmUtils.convertDPtoPixel(this, 8f));
        } else {
            binding.tvWeek.setVisibility(View.GONE);
            binding.maskMonth.setElevation(0f);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The add here and the remove in onPause pair up, so the listener is active only while the
        // screen is resumed and never stacks across resumes.
        Navigation.findNavController(this, R.id.nav_host_fragment).addOnDestinationChangedListener(backListener);
    }

    @Override
    public final void onPause() {
        Navigation.findNavController(this, R.id.nav_host_fragment).removeOnDestinationChangedListener(backListener);
        super.onPause();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Navigation handles Up first with the saved configuration; only when it declines does the
        // default behaviour run.
        return androidx.navigation.ui.NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public final void onDestinationChanged(int destinationId) {
        // The diagnostics list screen never starts a countdown.
        if (destinationId == R.id.diagListFragment) {
            return;
        }

        boolean isDiagnosticFragment = destinationId == R.id.diagActivityFragment
                || destinationId == R.id.diagConnectivityFragment
                || destinationId == R.id.diagLiveClientsFragment;

        // This method never starts the countdown for professional networks; for others it calls
        // startCountdown on each entry to any of the three diagnostic screens.
        if (!isProfessional && isDiagnosticFragment) {
            viewModel.startCountdown();
        }
    }
}
