/*
 * Hosts a multi-screen registration flow: onCreate inflates the layout, sets a navigation graph on
 * the nav host, ties the toolbar to it and installs back handling, while state lives in an
 * activity-scoped RegisterMainViewModel built from launch intent extras. Fragments drive the
 * activity through the RegisterCallbacks methods, chiefly navigate, setBusy and finishFlow, which
 * read or change fields of that shared view model. Camera permission gates entry to
 * registerMainFragment, and CreateNetworkActivity, started with request code 1000, answers through
 * onActivityResult. finishFlow and onActivityResult set the result returned to this activity's
 * caller, using the same close extra this activity treats as a reason to finish.
 */
package com.lorsara.telrotra.Registration;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import androidx.core.os.BundleKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.lorsara.telrotra.CreateNetworkActivity;
import com.lorsara.telrotra.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;

import app.binding.ActivityRegisterMainBinding;

import app.connectivity.DestinationChangedListener;


import app.network.ClickHandler;

import androidx.navigation.ui.NavigationUI;

import java.util.HashSet;

import util.ViewFinder;

import app.listeners2.ActionClickListener;


import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import androidx.navigation.ui.AppBarConfiguration;

import androidx.core.app.ActivityCompat;

import app.registration.BackPressCallback;
import app.registration.RegisterCallbacks;
import app.registration.RegisterData;
import app.registration.RegisterMainViewModel;
import app.registration.RegisterNavAction;

import androidx.core.content.ContextCompat;

import config.ApiConfig;

import solvoto.LambdaWrapper;

public final class RegisterMainActivity extends BaseActivity implements RegisterCallbacks {
    public static final int STABILITY = 0;
    /**
     * Set in onCreate; every read is preceded by a null check that throws an
     * uninitialized-property exception, so nothing may use it before onCreate.
     */
    public ActivityRegisterMainBinding binding;
    /**
     * Built in onCreate with the graph's start destination as the only top-level destination;
     * onSupportNavigateUp throws if called before that.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Resolved on the first getValue; because the instance is kept in the activity's
     * ViewModelStore, it survives configuration changes and the factory runs only when no instance
     * is stored yet.
     */
    public final ViewModelLazy viewModel;
    /**
     * Added in onResume and removed in onPause, so it hears destination changes only while the
     * activity is resumed.
     */
    public final DestinationChangedListener destinationListener;

    public RegisterMainActivity() {
        // builds the view model factory from the launch intent
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Missing org and HV ids become empty strings, while a missing network id stays
                // null when passed to the factory.
                String pendingOrgId = RegisterMainActivity.this.getIntent().getStringExtra("PARAMS_ORG_ID");
                if (pendingOrgId == null) {
                    pendingOrgId = "";
                }
                String pendingHvId = RegisterMainActivity.this.getIntent().getStringExtra("PARAMS_HV_ID");
                if (pendingHvId == null) {
                    pendingHvId = "";
                }
                String str = RegisterMainActivity.this.getIntent().getStringExtra("PARAMS_NETWORK_ID");
                // fromNetwork defaults to false when the extra is absent.
                boolean z = RegisterMainActivity.this.getIntent().getBooleanExtra("fromNetwork", false);
                RegistrationType.PrimaryType primaryType = RegistrationType.PrimaryType.INSTANCE;
                Application application = RegisterMainActivity.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                return new RegistrationViewModelFactory(primaryType, application, pendingOrgId, pendingHvId, str, null, z);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        // The factory producer calls getIntent, which has no launch intent during construction;
        // ViewModelLazy defers it to the first getViewModel call.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class),
                new ActivityViewModelStoreSupplier(this), factoryProducer, new ActivityCreationExtrasSupplier(this));
        destinationListener = new DestinationChangedListener(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.edgeToEdgeEnabled = true;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_register_main, null, false);
        // As in the fragment, id tracks the child being checked so the final exception names the
        // first missing view; app_bar_layout and top are only checked for presence, not kept.
        int id = R.id.app_bar_layout;
        if ((AppBarLayout) ViewFinder.findChildViewById(R.id.app_bar_layout, view) != null) {
            id = R.id.ll_cancel;
            LinearLayout cancelLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_cancel, view);
            if (cancelLayout != null) {
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostContainer = (FragmentContainerView) ViewFinder.findChildViewById(R.id.nav_host_fragment,
                        view);
                if (navHostContainer != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                    if (toolbar != null) {
                        id = R.id.top;
                        if (ViewFinder.findChildViewById(R.id.top, view) != null) {
                            id = R.id.tv_cancel;
                            TextView cancelText = (TextView) ViewFinder.findChildViewById(R.id.tv_cancel, view);
                            if (cancelText != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new ActivityRegisterMainBinding(root, cancelLayout, navHostContainer, toolbar, cancelText);
                                setContentView(root);
                                ActivityRegisterMainBinding activityRegisterMainBinding = binding;
                                if (activityRegisterMainBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The toolbar must be the support action bar before the nav
                                // controller is tied to it and getSupportActionBar is asked for
                                // the up button below.
                                setSupportActionBar(activityRegisterMainBinding.toolbar);
                                // creates the view model early
                                getViewModel();
                                ActivityRegisterMainBinding activityRegisterMainBinding2 = binding;
                                if (activityRegisterMainBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // getFragment returns the fragment inside the container view; the
                                // cast requires it to be a NavHostFragment.
                                NavHostFragment fragObj = (NavHostFragment) activityRegisterMainBinding2.navHostContainer.getFragment();
                                NavController nav = NavHostFragment.findNavController(fragObj);
                                // The graph is set in code from nav_register, with null start
                                // arguments.
                                nav.setGraph(nav.getNavInflater().inflate(R.navigation.nav_register), null);
                                NavController nav2 = NavHostFragment.findNavController(fragObj);
                                NavGraph graph = nav2.getGraph();
                                AlwaysFalseSupplier falseSupplier = AlwaysFalseSupplier.INSTANCE;
                                HashSet ids = new HashSet<>();
                                // Only the graph's start destination is top level, so the toolbar
                                // shows an up arrow on every other screen of the flow.
                                ids.add(NavGraph.Companion.findStartDestination(graph).getId());
                                LambdaWrapper upListener = new LambdaWrapper(falseSupplier, 1);
                                appBarConfiguration = new AppBarConfiguration.Builder(ids).setFallbackOnNavigateUpListener(upListener).build();
                                ApiConfig.setupActionBarWithNavController(this, nav2, appBarConfiguration);
                                ActionBar supportActionBar = getSupportActionBar();
                                if (supportActionBar != null) {
                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
                                // Bound to this activity's lifecycle and enabled at once, so while
                                // the activity is started, system back goes to BackPressCallback
                                // instead of the default back handling.
                                androidx.activity.OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new BackPressCallback(this));
                                ActivityRegisterMainBinding activityRegisterMainBinding3 = binding;
                                if (activityRegisterMainBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityRegisterMainBinding3.toolbar.setNavigationOnClickListener(new ClickHandler(5, this));
                                ActivityRegisterMainBinding activityRegisterMainBinding4 = binding;
                                if (activityRegisterMainBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityRegisterMainBinding4.cancelLayout.setOnClickListener(new ActionClickListener(14, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message names that view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Request code 1 is the camera request made in navigate. grantResults[0] == 0 means
        // PERMISSION_GRANTED. The length test avoids indexing the empty array Android delivers for
        // an interrupted request. A denial does nothing, so the current screen stays.
        if (requestCode == 1 && (true ^ (grantResults.length == 0)) && grantResults[0] == 0) {
            NavController navController = getNavController();
            Bundle bundle = getIntent().getExtras();
            // On a grant, repeats what navigate does after its permission check: open
            // registerMainFragment with the launch extras, or an empty bundle when there are none.
            navController.navigate(R.id.registerMainFragment, bundle == null ? BundleKt.bundleOf() : bundle, null);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.findNavController(this).addOnDestinationChangedListener(destinationListener);
    }

    @Override
    public final void onPause() {
        ViewFinder.findNavController(this).removeOnDestinationChangedListener(destinationListener);
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used for CreateNetworkActivity
        if (requestCode != 1000) {
            // Other request codes get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Success is passed to this activity's own caller, and the activity
        // closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        } else {
            // When the result is not OK, a close extra passes that same intent on as
            // RESULT_CANCELED and finishes. An another extra restarts the flow with new ids and
            // keeps the activity open. With neither extra, nothing happens.
            boolean shouldClose = data != null && data.hasExtra("close");
            if (!shouldClose) {
                if (data != null && data.hasExtra("another")) {
                    // Each returned id replaces the stored one, and absent extras become empty
                    // strings; e.g. a reply carrying only PARAMS_ORG_ID leaves hvId and parentId
                    // as "".
                    RegisterMainViewModel registerMainViewModel = getViewModel();
                    String stringExtra = data.getStringExtra("PARAMS_ORG_ID");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    registerMainViewModel.orgId = stringExtra;
                    RegisterMainViewModel registerMainViewModel2 = getViewModel();
                    String stringExtra2 = data.getStringExtra("PARAMS_HV_ID");
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    registerMainViewModel2.hvId = stringExtra2;
                    RegisterMainViewModel registerMainViewModel3 = getViewModel();
                    String str = data.getStringExtra("PARAMS_NETWORK_ID");
                    registerMainViewModel3.parentId = str != null ? str : "";
                    // Makes finishFlow report RESULT_OK later instead of a close result.
                    getViewModel().shouldNavigate = true;
                    getViewModel().clearResult();
                    ActivityRegisterMainBinding activityRegisterMainBinding = binding;
                    if (activityRegisterMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The follow-up is posted to the nav host's message queue, so it runs after
                    // onActivityResult has returned.
                    activityRegisterMainBinding.navHostContainer.post(new androidx.activity.ScreenActionRunnable(25, this));
                }
                // Returns without calling finish, so the activity stays on screen.
                return;
            }
            setResult(RESULT_CANCELED, data);
        }
        // Reached for RESULT_OK and for the close case.
        finish();
    }

    public final RegisterMainViewModel getViewModel() {
        return (RegisterMainViewModel) this.viewModel.getValue();
    }

    public final NavController getNavController() {
        return ViewFinder.findNavController(this);
    }

    @Override
    public final void setBusy(boolean busy) {
        // uiEvents is reset to None on every call, even when the call then returns without
        // navigating.
        RegisterMainViewModel registerMainViewModel = getViewModel();
        RegisterNavAction type = RegisterNavAction.None;
        Intrinsics.checkNotNullParameter(type, "type");
        registerMainViewModel.uiEvents.setValue(type);
        // A null destination skips the screen check and goes straight to navigate up; passing busy
        // as true also skips it, so a forced back leaves even the listed screens.
        NavDestination destination = getNavController().getCurrentDestination();
        Integer destinationId;
        if (destination != null) {
            destinationId = destination.getId();
        } else {
            destinationId = null;
        }
        // on these screens a non-forced back is ignored
        if (!busy && destinationId != null
                && (destinationId == R.id.registerPowerOnFragment
                || destinationId == R.id.registrationFragment
                || destinationId == R.id.registrationFailFragment
                || destinationId == R.id.registrationMapExtendFragment
                || destinationId == R.id.registrationSuccessFragment
                || destinationId == R.id.registrationMapInfoFragment
                || destinationId == R.id.registrationMapConnectingFragment
                || destinationId == R.id.registrationMapResultSuccessFragment
                || destinationId == R.id.registrationMapResultFail1Fragment
                || destinationId == R.id.registrationMapResultFail2Fragment)) {
            return;
        }
        // When nothing is left to go up to, the whole flow ends through finishFlow.
        if (!onSupportNavigateUp()) {
            finishFlow();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = getNavController();
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            // NavigationUI.navigateUp consults the configuration's fallback listener at a
            // top-level destination; if it and the default AppCompat handling both return false,
            // setBusy ends the flow.
            return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        throw null;
    }

    @Override
    public final void finishFlow() {
        // When shouldNavigate is false, the caller gets RESULT_CANCELED with a close extra, the
        // same extra onActivityResult here treats as a reason to finish.
        if (getViewModel().shouldNavigate) {
            setResult(RESULT_OK);
        } else {
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra("close", true);
            setResult(RESULT_CANCELED, broadcastIntent);
        }
        finish();
    }

    @Override
    public final String getNetworkId() {
        // The network id is held in the view model's parentId field, which onActivityResult can
        // replace.
        return getViewModel().parentId;
    }

    @Override
    public final String getHvId() {
        return getViewModel().hvId;
    }

    @Override
    public final String getOrgId() {
        return getViewModel().orgId;
    }

    @Override
    public final String getModel() {
        RegisterData data = getViewModel().registerResult.getValue();
        // Null when the view model holds no registration result yet.
        return data != null ? data.model : null;
    }

    @Override
    public final String getSerialNumber() {
        // The serial number is read from the view model's pendingRoute field.
        return getViewModel().pendingRoute;
    }

    @Override
    public final void navigate(int navId, RegisterNavAction type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only ResetData on the fail screen and BackToBegin on the success screen break out to
        // clearResult after the switch; every other path returns early.
        switch (navId) {
            case R.id.registerExtendOverAirFragment:
            case R.id.registerPowerOnFragment:
                {
                    boolean overAir = navId == R.id.registerExtendOverAirFragment;
                    // isMeshMode is true only for registerExtendOverAirFragment and is set before
                    // the permission check, so it already holds when access must first be granted.
                    getViewModel().isMeshMode = overAir;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when camera access is
                    // held; otherwise request code 1 is answered in onRequestPermissionsResult,
                    // which completes this navigation once access is granted.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
                        return;
                    }
                    NavController navController = ViewFinder.findNavController(this);
                    Bundle extras = getIntent().getExtras();
                    navController.navigate(R.id.registerMainFragment, extras == null ? BundleKt.bundleOf() : extras, null);
                    return;
                }
            case R.id.registrationFailFragment:
                if (type == RegisterNavAction.ResetData) {
                    break;
                }
                return;
            case R.id.registrationFragment:
                if (type == RegisterNavAction.GoCreateNetwork) {
                    Intent intent = new Intent(this, CreateNetworkActivity.class);
                    // The current registerResultView value is sent as JSON; the reply returns to
                    // onActivityResult under request code 1000.
                    intent.putExtra("PARAMS_DATA", new Gson().toJson(getViewModel().registerResultView.getValue()));
                    intent.putExtra("PARAMS_ORG_ID", getOrgId());
                    intent.putExtra("PARAMS_HV_ID", getHvId());
                    startActivityForResult(intent, 1000);
                }
                return;
            case R.id.registrationMapConnectingFragment:
                {
                    // Cancels the view model's pending job if one exists; with no job the call
                    // does nothing.
                    Job connectJob = getViewModel().pendingJob;
                    if (connectJob != null) {
                        connectJob.cancel(null);
                    }
                    return;
                }
            case R.id.registrationSuccessFragment:
                if (type == RegisterNavAction.BackToBegin) {
                    break;
                }
                return;
            default:
                return;
        }
        getViewModel().clearResult();
    }
}
