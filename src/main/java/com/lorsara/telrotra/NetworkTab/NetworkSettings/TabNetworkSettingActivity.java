/*
 * Hosts a set of network settings screens inside a navigation graph, with a toolbar and a Save
 * action. onCreate reads the organisation, hvId and network ids from the launching intent, binds
 * the views by hand and wires navigation; the lazily created view model is then built from those
 * ids. Child screens report through notifyResult, which turns each report into a SettingsEvent
 * posted on the view model, and handleEvent turns events into UI changes such as showing Save,
 * opening dialogs or finishing with a result. The latest event value also decides whether leaving
 * first asks about unsaved changes.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings;

import androidx.navigation.ui.NavigationUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.TabNetworkSettingBinding;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.ViewFinder;

import java.util.HashSet;
import java.util.Set;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import my.util.EzmUtils;

import app.signup.ClickHandler;
import app.signup.ClickRouter;

import app.dialogs.RegularDialog;

import androidx.appcompat.app.ActionBar;
import popup.KeyboardHideTask;

import app.network.settings.ActionDelegate;
import app.network.settings.ActivityTabCallback;
import app.network.settings.NetworkActionClickListener2;
import app.network.settings.NetworkSettingClickListener;
import app.network.settings.NetworkSettingsHost;
import app.network.settings.NetworkSettingsListener;
import app.network.settings.NetworkSettingsViewModel;
import app.network.settings.SaveResult;
import app.network.settings.SettingDestinationListener;
import app.network.settings.SettingsEvent;

import androidx.navigation.ui.AppBarConfiguration;

import config.ApiConfig;

import viewmodels.NetworkSettingsViewModelFactory;

import base.BaseActivity;


public final class TabNetworkSettingActivity extends BaseActivity implements NetworkSettingsHost {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public AppBarConfiguration appBarConfiguration;
    public TabNetworkSettingBinding binding;
    /**
     * True only when the current network info marks the user as owner; set once in onCreate.
     */
    public boolean editable;
    public String hvId;
    /**
     * Holds the most recently shown dialog; each ShowCompleted or ShowUnSaved event replaces it.
     */
    public RegularDialog dialog;
    /**
     * orgId, hvId and networkId come from the launching intent's extras, with an empty string when
     * an extra is absent. They stay null if the activity has no intent, and creating the view
     * model then throws.
     */
    public String orgId;
    public String networkId;
    /**
     * Assigned in onCreate; the lifecycle and navigation methods below throw if it is still null.
     */
    public NavController navController;
    public NetworkStatInfo.Role role = NetworkStatInfo.Role.None;
    @SuppressLint("ResourceAsColor")
    public final SettingDestinationListener destinationListener = new SettingDestinationListener(this);
    /**
     * Built on the first getValue call, not at construction. At that point the store, factory and
     * extras callbacks run, and the factory reads orgId, hvId and networkId. The first
     * getViewModel call must therefore come after onCreate has set them.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NetworkSettingsViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactory(), new CreationExtrasSupplier(this));

    @Override
    public final void onBackPressed() {
        // OnDataChanged as the last event means an edit has not been saved, so back shows the
        // unsaved-changes prompt instead of leaving; any other value leaves directly.
        if (this.getViewModel().events.getValue() == SettingsEvent.OnDataChanged) {
            this.getViewModel().postEvent(SettingsEvent.ShowUnSaved);
        } else {
            this.exitScreen(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read from the current network info once, at creation, and are not
        // refreshed later in this class.
        this.editable = EzmUtils.getNetworkIDInfo().isOwner();
        this.role = EzmUtils.getNetworkIDInfo().getRole();
        Intent intent = this.getIntent();
        // Each extra falls back to an empty string, so a present intent always leaves the three
        // ids non-null, even when its extras are missing.
        if (intent != null) {
            String string = null;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                string = extras.getString("orgId");
            }
            if (string == null) {
                string = "";
            }

            this.orgId = string;
            extras = intent.getExtras();
            String hvIdExtra;
            if (extras != null) {
                hvIdExtra = extras.getString("hvId");
            } else {
                hvIdExtra = null;
            }

            if (hvIdExtra == null) {
                hvIdExtra = "";
            }

            this.hvId = hvIdExtra;
            extras = intent.getExtras();
            String networkIdExtra;
            if (extras != null) {
                networkIdExtra = extras.getString("networkId");
            } else {
                networkIdExtra = null;
            }

            if (networkIdExtra == null) {
                networkIdExtra = "";
            }

            this.networkId = networkIdExtra;
        }

        View view = this.getLayoutInflater().inflate(R.layout.activity_tab_network_setting, null, false);
        // Remembers which required view was looked up last, for the error message
        int id = R.id.app_bar_layout;
        // The required views are looked up in order, with id advanced before each lookup. If, say,
        // the toolbar is missing, id is R.id.toolbar when control falls through to the exception,
        // which then names that resource.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.app_bar_layout, view);
        if (appBarLayout != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
            if (toolbar != null) {
                id = R.id.tv_save;
                TextView tvSave = (TextView) ViewFinder.findChildViewById(R.id.tv_save, view);
                if (tvSave != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new TabNetworkSettingBinding(root, appBarLayout, toolbar, tvSave, 2);

                    this.setContentView(root);
                    // The toolbar becomes the support action bar here so that getSupportActionBar
                    // below returns it.
                    this.setSupportActionBar((MaterialToolbar) this.binding.toolbar);
                    this.setupToolbar((AppBarLayout) this.binding.appBarLayout, true);
                    NavGraph graph = (this.navController = ViewFinder.findNavController(this)).getGraph();
                    FalseSupplier falseSupplier = FalseSupplier.INSTANCE;
                    // Only the graph's start destination is top level, so every other destination
                    // shows an up arrow and navigateUp pops back toward the start.
                    Set topLevelDestinations = new HashSet();
                    topLevelDestinations.add(NavGraph.Companion.findStartDestination(graph).getId());
                    // The fallback listener for navigating up is built around FalseSupplier, which
                    // always answers false.
                    ActionDelegate action = new ActionDelegate(falseSupplier);
                    AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(action).build();
                    this.appBarConfiguration = appBarConfiguration;
                    NavController navController = this.navController;
                    if (navController != null) {
                        ApiConfig.setupActionBarWithNavController(this, navController, appBarConfiguration);
                        ActionBar supportActionBar = this.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }

                        ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(new ClickHandler(6, this));
                        // This is the first getViewModel call on this path, so the view model is
                        // created here from the ids read above. The observer is tied to this
                        // activity's lifecycle.
                        this.getViewModel().events.observe(this, new LiveDataObserver(new ActivityTabCallback(this)));
                        ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(new NetworkSettingClickListener(this, 1));
                        ((TextView) this.binding.tvSave).setOnClickListener(new NetworkActionClickListener2(this, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the three views is missing; id holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final NetworkStatInfo.Role getRole() {
        return this.role;
    }

    @Override
    public final String getHvId() {
        return this.hvId;
    }

    @Override
    public final String getNetworkId() {
        return this.networkId;
    }

    @Override
    public final String getOrgId() {
        return this.orgId;
    }

    @Override
    public final boolean isEditable() {
        return this.editable;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1003 is handled here: with RESULT_OK it reloads the current child
        // screen through BackAndUpdate, and any other result code is ignored. Other request codes
        // go to the superclass.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                this.handleEvent(SettingsEvent.BackAndUpdate);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPause() {
        // Removal mirrors the add in onResume, so the listener is not called while the activity is
        // paused.
        NavController navController = this.navController;
        if (navController != null) {
            navController.removeOnDestinationChangedListener(this.destinationListener);
            super.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavController navController = this.navController;
        if (navController != null) {
            navController.addOnDestinationChangedListener(this.destinationListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        // Returns true when the navigation controller popped a destination; otherwise the
        // superclass decides. exitScreen finishes the activity when both return false.
        if (navController != null) {
            AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
            if (appBarConfiguration != null) {
                return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
            }
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override  // app.network.settings.NetworkSettingsHost
    public final void notifyResult(int destination, SaveResult type, String value) {
        Intrinsics.checkNotNullParameter(type, "type");
        String key;
        switch (destination) {
            case R.id.tabNetworkCounrtyFragment:
            case R.id.tabNetworkTimeZoneFragment:
                switch (type) {
                    case Cancel:
                        this.getViewModel().postEvent(SettingsEvent.HideButton);
                        break;
                    case Edit:
                        this.getViewModel().postEvent(SettingsEvent.OnDataChanged);
                        break;
                    case Done:
                        // Done writes the value into the saved state of the previous back-stack entry (the settings page)
                        // before leaving. With no previous entry nothing is written, but the screen
                        // still exits.
                        key = destination == R.id.tabNetworkCounrtyFragment ? "country" : "timezone";
                        NavController navController = this.navController;
                        if (navController != null) {
                            NavBackStackEntry navBackStackEntry = navController.getPreviousBackStackEntry();
                            if (navBackStackEntry != null) {
                                SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                                if (savedStateHandle != null) {
                                    savedStateHandle.set(key, value);
                                }
                            }
                            this.exitScreen(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                }
                return;
            case R.id.tabNetworkFwUpgradeFragment:
                switch (type) {
                    case Cancel:
                        this.getViewModel().postEvent(SettingsEvent.ShowUnSaved);
                        break;
                    case Edit:
                        this.getViewModel().postEvent(SettingsEvent.OnDataChanged);
                        break;
                    case Success:
                        this.getViewModel().postEvent(SettingsEvent.ShowCompleted);
                        break;
                }
                return;
            case R.id.tabNetworkSettingsFragment:
                switch (type) {
                    case Cancel:
                        this.getViewModel().postEvent(SettingsEvent.ShowUnSaved);
                        break;
                    case Edit:
                        this.getViewModel().postEvent(SettingsEvent.OnDataChanged);
                        break;
                    // Delete is routed only from the settings screen.
                    case Delete:
                        this.getViewModel().postEvent(SettingsEvent.Deleted);
                        break;
                    case Success:
                        this.getViewModel().postEvent(SettingsEvent.ShowCompleted);
                        break;
                }
                return;
            default:
        }
    }

    public final void exitScreen(boolean focus) {
        // Resetting the event to None first means a later back press sees no pending change and
        // will not prompt again.
        this.getViewModel().postEvent(SettingsEvent.None);
        // Pops one destination when possible; when neither navigateUp nor the superclass handles
        // it, the activity finishes instead.
        if (!this.onSupportNavigateUp()) {
            this.finish();
        }

        if (focus) {
            ((MaterialToolbar) this.binding.toolbar).postDelayed((Runnable) (new KeyboardHideTask(7, this)), 500L);
        }
    }

    public final NetworkSettingsViewModel getViewModel() {
        // Creates the view model on the first call and returns the same instance afterwards.
        return (NetworkSettingsViewModel) this.viewModel.getValue();
    }

    public final void setSaveVisible(boolean visible) {
        TextView saveButton = (TextView) this.binding.tvSave;
        // GONE rather than INVISIBLE, so the hidden Save button takes no layout space.
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void handleEvent(SettingsEvent event) {
        // Maps each event to a UI change; None does nothing, and no event is posted back to the
        // view model from here.
        switch (event) {
            case OnDataChanged:
                this.setSaveVisible(true);
                return;
            case ShowCompleted:
                this.setSaveVisible(false);
                // Save is hidden because the changes are now applied; the dialog's OK button is
                // handled by ClickRouter.
                this.dialog = new RegularDialog(this, this.getString(R.string.Success), this.getString(R.string.AppliedMessage), this.getString(R.string.OK), new ClickRouter(8, this));
                this.dialog.show();
                return;
            case Deleted:
                // The flags tell the caller to finish and refresh its
                // network list; this ends the activity without navigating up.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("finish", true);
                resultIntent.putExtra("isRefreshNetworkList", true);
                this.setResult(RESULT_OK, resultIntent);
                this.finish();
                return;
            case HideButton:
                this.setSaveVisible(false);
                return;
            case BackAndUpdate:
                // The nav host's primary navigation fragment is the screen currently shown, and it
                // must implement NetworkSettingsListener or the cast throws ClassCastException.
                // With no host or no primary fragment, nothing is reloaded.
                Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    Fragment it = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (it != null) {
                        ((NetworkSettingsListener) it).onLoaded();
                    }
                }
                return;
            case None:
                return;
            case ShowUnSaved:
                // Builds the unsaved-changes dialog. Save is handled by
                // NetworkSettingClickListener and Discard by NetworkActionClickListener2, both
                // constructed with 0.
                String title = this.getString(R.string.UnsavedTitle);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.UnsavedTitle)");
                String message = this.getString(R.string.UnsavedMessage);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.UnsavedMessage)");
                String saveText = this.getString(R.string.Save);
                Intrinsics.checkNotNullExpressionValue(saveText, "getString(R.string.Save)");
                String discardText = this.getString(R.string.Discard);
                Intrinsics.checkNotNullExpressionValue(discardText, "getString(R.string.Discard)");
                this.dialog = new RegularDialog(this, title, message, saveText, new NetworkSettingClickListener(this, 0), discardText, new NetworkActionClickListener2(this, 0));
                this.dialog.show();
        }

    }

    /**
     * Builds the factory that ViewModelLazy uses on first access. Each id must already be set by
     * onCreate; otherwise this throws UninitializedPropertyAccessException naming the missing
     * field.
     */
    final class ViewModelFactory extends Lambda implements Function0 {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            NetworkSettingsViewModelFactory.Kind.Provider provider = NetworkSettingsViewModelFactory.Kind.Provider.INSTANCE;
            Application application = TabNetworkSettingActivity.this.getApplication();

            Intrinsics.checkNotNullExpressionValue(application, "application");
            String orgId = TabNetworkSettingActivity.this.orgId;
            if (orgId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orgId");
                throw null;
            }
            String hvId = TabNetworkSettingActivity.this.hvId;
            if (hvId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hvId");
                throw null;
            }

            String networkId = TabNetworkSettingActivity.this.networkId;
            if (networkId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkId");
                throw null;
            }

            return new NetworkSettingsViewModelFactory(provider, application, orgId, hvId, networkId);
        }
    }
}
