/*
 * Hosts a Navigation-component settings screen for one network gateway, reading org, hypervisor,
 * network and device ids plus an optional start page from the launching intent in onCreate. It
 * binds its views by hand and wires the toolbar, Apply bar and Add bar. Back presses go through a
 * shared GatewaySettingViewModel, whose GatewayEvent state decides whether to leave at once or to
 * cancel first. Pages report events through onResult and read ids through the SettingsView
 * getters. onCreate must run before any method that reads binding, viewModel or
 * appBarConfiguration, since those throw while unset.
 */
package com.lorsara.telrotra.NwDashboard.general;

import base.BaseActivity;
import binding.NetworkGatewaySettingBinding;
import app.dashboard.ClickActionDispatcher;
import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dialogs.RegularDialog;
import app.gateway.events.GatewayEvent;
import app.gateway.events.SettingsView;
import app.gateway.events.UiCallbacks;
import general.BackPressHandler;
import general.ConnectivityListener;
import general.FallbackListener;
import general.NetworkGatewayDialogListener;
import general.StateChangeHandler;
import app.switches.ui.ActionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.Navigation;

import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import my.data.NetworkComponent;
import my.util.EzmUtils;

import viewmodel.GatewaySettingViewModel;

public final class NetworkGatewaySettingActivity extends BaseActivity implements SettingsView {
    /**
     * Sentinel for "no redirect page". It is the getInt default for the redirect extra, it is
     * turned into null there, and it is the action id used when a redirect matches none of the
     * three known pages.
     */
    public static final int DEFAULT_VALUE = -1;
    /**
     * Built once in the constructor, so onResume and onPause add and remove the very same listener
     * instance on the NavController.
     */
    public final ConnectivityListener destinationListener;
    /**
     * Destination id to open directly instead of the overview, or null when the intent carried
     * none; both onCreate and navigateBack branch on it.
     */
    public Integer redirectId;
    /**
     * Holds the most recently shown dialog; each show method replaces it.
     */
    public RegularDialog dialog;
    public String deviceId;
    public String networkId;
    public String hvId;
    public String orgId;
    /**
     * Set in onCreate from the network info and returned by isEnabled.
     */
    public boolean isAdmin;
    public final String tag;
    public GatewaySettingViewModel viewModel;
    public AppBarConfiguration appBarConfiguration;
    public NetworkGatewaySettingBinding binding;

    public NetworkGatewaySettingActivity() {
        tag = "NeworkGwAct";
        destinationListener = new ConnectivityListener(this);
    }

    /**
     * Hides the Apply bar first, then shows a one-button success dialog whose OK runs a
     * NetworkGatewayDialogListener built with the update flag and 0 (showUnsavedDialog passes 1
     * instead).
     */
    public static final void showAppliedDialog(NetworkGatewaySettingActivity activity, boolean update) {
        activity.updateApplyButton(false);
        activity.dialog = new RegularDialog(activity, activity.getString(R.string.Success), activity.getString(R.string.AppliedMessage), activity.getString(R.string.OK), new NetworkGatewayDialogListener(activity, update, 0));
        RegularDialog regularDialog = activity.dialog;
        regularDialog.show();
    }

    /**
     * Resets the bar label to Apply before toggling it. GONE, not INVISIBLE, is used, so a hidden
     * bar takes no layout space. It throws if onCreate has not yet built the binding.
     */
    public final void updateApplyButton(boolean visible) {
        NetworkGatewaySettingBinding networkGatewaySettingBinding = this.binding;
        if (networkGatewaySettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        networkGatewaySettingBinding.tvPositive.setText(getText(R.string.Apply));
        NetworkGatewaySettingBinding networkGatewaySettingBinding2 = this.binding;
        if (networkGatewaySettingBinding2 != null) {
            networkGatewaySettingBinding2.llApply.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final NavHostFragment getNavHostFragment() {
        // The lookup yields null when no fragment is attached under nav_host_fragment.
        return (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * A page with its own add action (port forwarding) shows the activity's add bar.
     */
    @Override
    public final void onInterfaceShown() {
        // Reads binding directly with no uninitialized check, so onCreate must have run first.
        binding.llAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the state to None, then either closes the activity or goes up one navigation level.
     * When garbage is true, it afterwards sets BackAndUpdate so that observers see it; this
     * happens even when finish was just requested.
     */
    public final void navigateBack(boolean garbage) {
        GatewaySettingViewModel gatewaySettingViewModel = this.viewModel;
        if (gatewaySettingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        gatewaySettingViewModel.setState(GatewayEvent.None);
        // When opened straight on a page, leaving that page closes the activity
        if (redirectId != null) {
            // Three lookups cover the three pages onCreate can open directly. Any other current
            // page falls through to normal up navigation below, even when a redirect was given.
            NavDestination navDestination = getState().getCurrentDestination();
            if (navDestination != null && navDestination.getId() == R.id.clientVpnFragment) {
                finish();
                return;
            }
            NavDestination navDestination2 = getState().getCurrentDestination();
            if (navDestination2 != null && navDestination2.getId() == R.id.interfaceWanFragment) {
                finish();
                return;
            }
            NavDestination navDestination3 = getState().getCurrentDestination();
            if (navDestination3 != null && navDestination3.getId() == R.id.siteToSiteVpnFragment) {
                finish();
                return;
            }
        }
        // When neither NavigationUI nor the superclass handles up, the activity closes instead.
        if (!onSupportNavigateUp()) {
            finish();
        }
        if (garbage) {
            GatewaySettingViewModel gatewaySettingViewModel2 = this.viewModel;
            if (gatewaySettingViewModel2 != null) {
                gatewaySettingViewModel2.setState(GatewayEvent.BackAndUpdate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final NavController getState() {
        // Looks the NavController up from the host view on every call; it is not cached.
        return Navigation.findNavController(this, R.id.nav_host_fragment);
    }

    /**
     * Shows a two-button dialog. Save runs a ClickDispatcher built with 16 and this activity;
     * Discard runs a NetworkGatewayDialogListener built with the update flag and 1. Each
     * checkNotNull throws if a string resource resolves to null.
     */
    public static final void showUnsavedDialog(NetworkGatewaySettingActivity activity, boolean update) {
        String str = activity.getString(R.string.UnsavedTitle);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.UnsavedTitle)");
        String message = activity.getString(R.string.UnsavedMessage);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.UnsavedMessage)");
        String saveText = activity.getString(R.string.Save);
        Intrinsics.checkNotNullExpressionValue(saveText, "getString(R.string.Save)");
        String discardText = activity.getString(R.string.Discard);
        Intrinsics.checkNotNullExpressionValue(discardText, "getString(R.string.Discard)");
        ClickDispatcher save = new ClickDispatcher(16, activity);
        activity.dialog = new RegularDialog(activity, str, message, saveText, save, discardText, new NetworkGatewayDialogListener(activity, update, 1));
        RegularDialog regularDialog = activity.dialog;
        regularDialog.show();
    }

    @Override
    public final String getMessage() {
        // May be null, because the device id is the one extra read without an empty-string
        // default, and it also stays null when there was no intent.
        return deviceId;
    }

    @Override
    public final boolean isEnabled() {
        return isAdmin;
    }

    @Override
    public final String getSubtitle() {
        // onCreate stores an empty string here when the extra is missing, so this throws only if
        // the activity started with no intent.
        String _subtitle = hvId;
        if (_subtitle != null) {
            return _subtitle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hvId");
        throw null;
    }

    @Override
    public final String getHint() {
        // Same rule as getSubtitle: empty when the extra is absent, and it throws only when there
        // was no intent.
        String _hint = orgId;
        if (_hint != null) {
            return _hint;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orgId");
        throw null;
    }

    @Override
    public final String getNetworkId() {
        // Same rule as getSubtitle for the network id.
        String _title = networkId;
        if (_title != null) {
            return _title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkId");
        throw null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // NavigationUI pops the back stack, or on the top-level start page asks the fallback
        // listener, which returns false. Only then does the superclass handler run; its result
        // decides whether navigateBack closes the activity.
        NavController _navController = getState();
        AppBarConfiguration _appBarConfig = appBarConfiguration;
        if (_appBarConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
        return androidx.navigation.ui.NavigationUI.navigateUp(_navController, _appBarConfig) || super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        Log.d(tag, "onBackPressed");
        GatewaySettingViewModel gatewaySettingViewModel = this.viewModel;
        if (gatewaySettingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only the two data-changed states stop an immediate exit. For example, state None calls
        // navigateBack(false), while OnDataChangedTemp sets Cancel and leaves any navigation to
        // whatever observes the state.
        if (gatewaySettingViewModel.state.getValue() != GatewayEvent.OnDataChanged) {
            GatewaySettingViewModel gatewaySettingViewModel2 = this.viewModel;
            if (gatewaySettingViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (gatewaySettingViewModel2.state.getValue() != GatewayEvent.OnDataChangedTemp) {
                navigateBack(false);
                return;
            }
        }
        GatewaySettingViewModel gatewaySettingViewModel3 = this.viewModel;
        if (gatewaySettingViewModel3 != null) {
            gatewaySettingViewModel3.setState(GatewayEvent.Cancel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Removed before super.onPause, mirroring onResume, which adds after super.onResume, so
        // the listener fires only while the activity is resumed.
        Navigation.findNavController(this, R.id.nav_host_fragment).removeOnDestinationChangedListener(destinationListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Navigation.findNavController(this, R.id.nav_host_fragment).addOnDestinationChangedListener(destinationListener);
    }

    @Override
    public final void onResult(int viewId, GatewayEvent result) {
        Intrinsics.checkNotNullParameter(result, "type");
        // Forwards a page's event to the view model only when the reporting id is one of these six
        // pages; events from any other id are dropped.
        if (viewId == R.id.clientVpnFragment || viewId == R.id.interfaceWanFragment || viewId == R.id.manageVpnUsersFragment || viewId == R.id.siteToSiteLocalNetworkFragment || viewId == R.id.siteToSiteVpnFragment || viewId == R.id.virtualServerFragment) {
            GatewaySettingViewModel gatewaySettingViewModel = this.viewModel;
            if (gatewaySettingViewModel != null) {
                gatewaySettingViewModel.setState(result);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Asks the page currently shown inside the nav host to save, then clears the state to None. It
     * does nothing when there is no host fragment or no primary page.
     */
    public final void resetNavHostFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (fragment != null) {
            Fragment currentFragment = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (currentFragment != null) {
                ((UiCallbacks) currentFragment).onSave();
                GatewaySettingViewModel gatewaySettingViewModel = this.viewModel;
                if (gatewaySettingViewModel != null) {
                    gatewaySettingViewModel.setState(GatewayEvent.None);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
        if (networkIDInfo != null) {
            networkIDInfo.isOrgGatewayProfessional();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Objects.toString turns a missing extra or missing bundle into an empty string, so
            // later getters do not throw for a launch with an intent.
            orgId = Objects.toString(extras != null ? extras.getString("PARAMS_ORG_ID") : null, "");
            Bundle extras2 = intent.getExtras();
            hvId = Objects.toString(extras2 != null ? extras2.getString("PARAMS_HV_ID") : null, "");
            Bundle extras3 = intent.getExtras();
            networkId = Objects.toString(extras3 != null ? extras3.getString("PARAMS_NETWORK_ID") : null, "");
            Bundle extras4 = intent.getExtras();
            deviceId = extras4 != null ? extras4.getString("PARAMS_DEVICE_ID") : null;
            Bundle extras5 = intent.getExtras();
            // Example: a missing extra gives DEFAULT_VALUE (-1), which the check below turns into
            // null. A page id such as clientVpnFragment passes through unchanged. With no extras
            // bundle the value is already null.
            Integer valueOf = extras5 != null ? Integer.valueOf(extras5.getInt("PARAMS_REDIRECT_GATEWAY", DEFAULT_VALUE)) : null;
            Log.d(tag, "redirect is : " + valueOf);
            if (valueOf != null && valueOf.intValue() == DEFAULT_VALUE) {
                valueOf = null;
            }
            redirectId = valueOf;
        }
        NetworkComponent networkComponent = EzmUtils.getNetworkIDInfo();
        // Like the earlier check, this allows network info to be absent; isAdmin is then false.
        isAdmin = networkComponent != null && networkComponent.isAdmin();
        // Inflates with no parent and checks each required child in turn. missingId always holds
        // the id being checked, so the exception names the first child that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_network_gateway_setting, null, false);
        int missingId = R.id.app_bar_layout;
        ConstraintLayout root = null;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.ll_add;
            LinearLayout llAdd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add);
            if (llAdd != null) {
                missingId = R.id.ll_apply;
                LinearLayout llApply = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_apply);
                if (llApply != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.tv_positvie;
                        TextView tvPositive = (TextView) ViewBindings.findChildViewById(view, R.id.tv_positvie);
                        if (tvPositive != null) {
                            // root is set only when all five children were found, so the null
                            // check below catches any missing one.
                            root = (ConstraintLayout) view;
                            binding = new NetworkGatewaySettingBinding(root, appBarLayout, llAdd, llApply, toolbar, tvPositive);
                        }
                    }
                }
            }
        }
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        // The activity-scoped provider returns the instance kept for this activity across
        // recreation, so the state survives configuration changes.
        GatewaySettingViewModel gatewaySettingViewModel = new ViewModelProvider(this).get(GatewaySettingViewModel.class);
        viewModel = gatewaySettingViewModel;
        NetworkGatewaySettingBinding networkGatewaySettingBinding2 = binding;
        if (networkGatewaySettingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar must become the support action bar before setupActionBarWithNavController
        // below, which drives its title and up arrow.
        setSupportActionBar(networkGatewaySettingBinding2.toolbar);
        NetworkGatewaySettingBinding networkGatewaySettingBinding3 = binding;
        if (networkGatewaySettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setupToolbar(networkGatewaySettingBinding3.appBarLayout, true);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Number number = redirectId;
        // Open the requested page directly, removing the overview from the back stack
        if (number != null) {
            int num = number.intValue();
            // Arguments: singleTop false, restoreState false, pop up to OverviewFragment
            // inclusive, popUpToSaveState false, and -1 for all four animations.
            NavOptions options = new NavOptions(false, false, R.id.OverviewFragment, true, false, -1, -1, -1, -1);
            int action;
            if (num == R.id.clientVpnFragment) {
                action = R.id.action_OverviewFragment_to_clientVpnFragment;
            } else if (num == R.id.interfaceWanFragment) {
                action = R.id.action_OverviewFragment_to_interfaceWanFragment;
            } else {
                // Example: redirect siteToSiteVpnFragment picks its overview action; any other id
                // yields DEFAULT_VALUE, which is passed on to navigate as the action id.
                action = num == R.id.siteToSiteVpnFragment ? R.id.action_OverviewFragment_to_siteToSiteVpnFragment : DEFAULT_VALUE;
            }
            navController.navigate(action, androidx.core.os.BundleKt.bundleOf(), options);
        }
        // Only the graph's start destination counts as top level, so every other page shows an up
        // arrow, and up from the start page reaches the fallback listener.
        NavGraph graph = navController.getGraph();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(NavGraph.findStartDestination(graph).getId());
        // The fallback always answers false, so onSupportNavigateUp then defers to the superclass.
        FallbackListener fallbackListener = new FallbackListener(AlwaysFalseSupplier.INSTANCE);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallbackListener).build();
        this.appBarConfiguration = appBarConfiguration;
        androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Turns on the up arrow for the page shown when setup finishes.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "onBackPressedDispatcher");
        BackPressHandler call = new BackPressHandler(this);
        // The callback is enabled from the start and tied to this activity's lifecycle, so it is
        // active only while the activity is at least started and is removed when it is destroyed.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, call);
        NetworkGatewaySettingBinding networkGatewaySettingBinding4 = binding;
        if (networkGatewaySettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Toolbar up clicks go to a DispatchingClickListener built with 15 and this activity, not
        // straight to onSupportNavigateUp.
        networkGatewaySettingBinding4.toolbar.setNavigationOnClickListener(new DispatchingClickListener(15, this));
        NetworkGatewaySettingBinding networkGatewaySettingBinding5 = binding;
        if (networkGatewaySettingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The Apply bar click goes to a ClickActionDispatcher built with 16 and this activity.
        networkGatewaySettingBinding5.llApply.setOnClickListener(new ClickActionDispatcher(16, this));
        NetworkGatewaySettingBinding networkGatewaySettingBinding6 = binding;
        if (networkGatewaySettingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The Add bar, shown through onInterfaceShown, clicks into an ActionClickListener built
        // with 20 and this activity.
        networkGatewaySettingBinding6.llAdd.setOnClickListener(new ActionClickListener(20, this));
        GatewaySettingViewModel gatewaySettingViewModel2 = this.viewModel;
        if (gatewaySettingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData<GatewayEvent> liveData = gatewaySettingViewModel2.state;
        StateChangeHandler stateChangeHandler = new StateChangeHandler(this);
        // Observed with this activity as lifecycle owner, so GatewayEvent changes reach the
        // handler only while the activity is started, and the observer is removed on destroy.
        liveData.observe(this, new ChangeObserver(stateChangeHandler));
    }
}
