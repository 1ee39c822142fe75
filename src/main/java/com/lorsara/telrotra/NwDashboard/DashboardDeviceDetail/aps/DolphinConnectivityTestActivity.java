/*
 * Shows a device's list of ping hosts and lets the user rename or delete one through a
 * bottom-sheet dialog. The view model is resolved lazily through ViewModelLazy, whose factory
 * reads the networkId and mac extras and a sign-in token, so the intent is only read on first use.
 * onCreate binds the layout, observes the host-list and selected-index LiveData, wires the list
 * adapter and then asks the view model for default hosts. A row click opens showPingDialog in edit
 * mode, and the dialog's callbacks go back to the adapter and view model. The ping subscription
 * stops on pause and may restart on resume.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import android.app.Application;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.telrotra.ui.MultiActionClickListener;
import app.ui.adapter.PingListAdapter;
import base.BaseActivity;
import app.clicks.ClickDispatcher;
import app.connectivity.ConnectivityViewModel;
import databinding.ConnectivityTestBinding;
import app.sse.DolphinClient;
import app.sse2.NetworkRpcApi;
import app.signup.ClickHandler;
import app.ui.ConfirmHostClickListener;
import app.ui.DismissDialogClickListener;
import app.ui.PingListUpdater;
import app.ui.PingResultNotifier;
import app.sse.SseApi;
import util.ViewFinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import my.data.PingInformation;
import my.util.EzmConfigs;
import my.util.EzmUtils;

import viewmodels.SseViewModelFactory;

public final class DolphinConnectivityTestActivity extends BaseActivity implements PingListAdapter.OnPingClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned once in onCreate after every required view has been found.
     */
    public ConnectivityTestBinding binding;

    /**
     * Created in onCreate; the rename callback in onPingClick reads it and fails if it was never
     * set.
     */
    public PingListAdapter pingAdapter;
    /**
     * Built in the constructor but resolved only on the first getViewModel call, when the activity
     * has its intent and application.
     */
    public final ViewModelLazy viewModelDelegate;

    /** Callbacks of the add/edit host dialog. */
    public interface HostDialogListener {
        void onHostSaved(String name, String host);

        /**
         * In onPingClick this renames the row at the clicked index in the adapter and the host in
         * the view model, keyed by its address.
         */
        void onAliasChanged(String name);

        /**
         * In onPingClick this deletes the host by the clicked row's index.
         */
        void onDeleteRequested();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater()
                .inflate(com.lorsara.telrotra.R.layout.activity_dolphin_connectivity_test, null, false);
        // missingId always holds the ID being looked up, so if a lookup returns null the exception
        // below names that view. For example, a layout without cv_layout stops the chain there and
        // reports cv_layout.
        int missingId = com.lorsara.telrotra.R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.app_bar_layout, view);
        if (appBarLayout != null) {
            missingId = com.lorsara.telrotra.R.id.cl_loading;
            ConstraintLayout clLoading = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_loading, view);
            if (clLoading != null) {
                missingId = com.lorsara.telrotra.R.id.cv_layout;
                CardView cvLayout = (CardView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cv_layout, view);
                if (cvLayout != null) {
                    missingId = com.lorsara.telrotra.R.id.rv_ping;
                    RecyclerView rvPing = (RecyclerView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rv_ping, view);
                    if (rvPing != null) {
                        missingId = com.lorsara.telrotra.R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.toolbar, view);
                        if (toolbar != null) {
                            missingId = com.lorsara.telrotra.R.id.tv_new_ping;
                            TextView tvNewPing = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_new_ping, view);
                            if (tvNewPing != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                // The last argument 1 is passed as given to the binding
                                // constructor.
                                final ConnectivityTestBinding connectivityTestBinding = new ConnectivityTestBinding(
                                        rootLayout, appBarLayout, clLoading, cvLayout, rvPing, toolbar, tvNewPing, 1);
                                this.binding = connectivityTestBinding;
                                setContentView(connectivityTestBinding.getRoot());

                                setupToolbar(connectivityTestBinding.appBarLayout, true);

                                final ConnectivityViewModel viewModel = getViewModel();
                                DolphinConnectivityTestActivity$FunctionObserver pingHostsObserver =
                                        new DolphinConnectivityTestActivity$FunctionObserver(new PingListUpdater(this));
                                // Both observers are tied to this activity's lifecycle, so they
                                // receive values only while it is started.
                                viewModel.getPingHostsLive().observe(this, pingHostsObserver);
                                LiveData selectedIndex = getViewModel().getSelectedIndexLive();
                                DolphinConnectivityTestActivity$FunctionObserver functionObserver =
                                        new DolphinConnectivityTestActivity$FunctionObserver(new PingResultNotifier(this));
                                selectedIndex.observe(this, functionObserver);
                                connectivityTestBinding.toolbar.setNavigationOnClickListener(new ClickHandler(17, this));

                                // The "new ping" view and the toolbar navigation both get
                                // listeners built with code 17 and this activity.
                                connectivityTestBinding.tvNewPing.setOnClickListener(new ClickDispatcher(17, this));
                                pingAdapter = new PingListAdapter(this);
                                RecyclerView recycleView = connectivityTestBinding.rvPing;
                                // Uses the base context for the layout manager, giving a vertical
                                // list.
                                recycleView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                                PingListAdapter adapter = pingAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
                                    throw null;
                                }
                                recycleView.setAdapter(adapter);
                                // Runs last, after the observers and the adapter are in place.
                                getViewModel().loadDefaultPingHosts();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopped on every pause, so no subscription keeps running while the screen is in the
        // background.
        getViewModel().stopSubscribe();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; whether anything restarts
        // is decided by the view model.
        getViewModel().restartPingIfSubscribed();
    }


    /**
     * Only wires the lazy view model here, because the intent and application are not available
     * until the activity is attached.
     */
    public DolphinConnectivityTestActivity() {
        // Builds the view model factory from the intent extras and the token of the current sign-in type
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            /**
             * Runs only when the store has no ConnectivityViewModel yet, so a later call with the
             * same store reuses the existing view model without reading the extras again.
             */
            @Override
            public final Object invoke() {
                Intent intent = DolphinConnectivityTestActivity.this.getIntent();
                BaseBundle extras;
                String networkId;
                // A null intent, missing extras or a missing "networkId" key all fall back to an
                // empty string; "mac" below follows the same rule.
                if (intent == null || (extras = intent.getExtras()) == null
                        || (networkId = extras.getString("networkId")) == null) {
                    networkId = "";
                }
                Intent macIntent = DolphinConnectivityTestActivity.this.getIntent();
                BaseBundle macExtras;
                String mac;
                if (macIntent == null || (macExtras = macIntent.getExtras()) == null
                        || (mac = macExtras.getString("mac")) == null) {
                    mac = "";
                }
                // Facebook and Google sign-ins use their own stored tokens; any other sign-in type
                // uses the app auth token.
                EzmUtils.SigninType signinType = EzmUtils.getSigninType();
                String authToken;
                String expression;
                if (signinType == EzmUtils.SigninType.Facebook) {
                    authToken = EzmUtils.getFacebookSinginToken(DolphinConnectivityTestActivity.this);
                    expression = "getFacebookSinginToken(t\u2026ConnectivityTestActivity)";
                } else if (signinType == EzmUtils.SigninType.Google) {
                    authToken = EzmUtils.getGoogleSinginToken(DolphinConnectivityTestActivity.this);
                    expression = "getGoogleSinginToken(thi\u2026ConnectivityTestActivity)";
                } else {
                    authToken = EzmUtils.getAuthToken(DolphinConnectivityTestActivity.this);
                    expression = "getAuthToken(this@DolphinConnectivityTestActivity)";
                }
                // A null token fails here, with the matching expression text as the message.
                Intrinsics.checkNotNullExpressionValue(authToken, expression);
                String dolphinHost = EzmConfigs.getDolphinHost();
                Intrinsics.checkNotNullExpressionValue(dolphinHost, "getDolphinHost()");
                // The base URL is overwritten on every call, but an existing client is reused as
                // is, so the token is used only when no instance exists yet.
                DolphinClient.baseUrl = dolphinHost;
                DolphinClient client = DolphinClient.instance;
                if (client == null) {
                    client = new DolphinClient(dolphinHost, authToken);
                    DolphinClient.instance = client;
                }
                NetworkRpcApi api = client.service;
                String rpcHost = EzmConfigs.getDolphinHost();
                Intrinsics.checkNotNullExpressionValue(rpcHost, "getDolphinHost()");
                // SseApi follows the same single-instance rule, with the host read again from the
                // configuration.
                SseApi rpcApi = SseApi.instance;
                if (rpcApi == null) {
                    rpcApi = new SseApi(rpcHost, authToken);
                    SseApi.instance = rpcApi;
                }
                Application application = DolphinConnectivityTestActivity.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                // The factory receives the device's mac and networkId together with both API
                // objects; with missing extras these are empty strings.
                return new SseViewModelFactory(application, mac, networkId, api, rpcApi);
            }
        }
        Function0 factoryProducer = new FactoryProducer();
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class),
                new DolphinConnectivityTestActivity$ViewModelStoreProvider(this),
                factoryProducer,
                new DolphinConnectivityTestActivity$CreationExtrasProvider(this)
        );
    }

    /**
     * The first call creates or fetches the view model through the store, factory and extras
     * providers; later calls return the cached instance.
     */
    public final ConnectivityViewModel getViewModel() {
        return (ConnectivityViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onPingClick(int index, PingInformation information) {
        Intrinsics.checkNotNullParameter(information, "information");
        showPingDialog(new HostDialogListener() {
            @Override
            public void onHostSaved(String name, String host) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(host, "host");
            }

            @Override
            public void onAliasChanged(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                PingListAdapter pingListAdapter = pingAdapter;
                if (pingListAdapter != null) {
                    pingListAdapter.updateHostName(index, name);
                    // The view model entry is found by the host address from the clicked
                    // information, while the adapter row is found by index.
                    getViewModel().renamePingHost(information.getHost(), name);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");

            }

            @Override
            public void onDeleteRequested() {
                getViewModel().deletePingHost(index);
            }
        }, information);
    }

    /**
     * A null information opens the dialog in insert mode, with an editable address field and the
     * New_Ping and Apply labels. Otherwise it opens in edit mode, with a read-only address field,
     * the Edit_Ping and Save labels, and a visible delete row.
     */
    public final void showPingDialog(HostDialogListener hostDialogListener, PingInformation information) {
        boolean isInsertMode = information == null;

        BottomSheetDialog dialog = new BottomSheetDialog(this, com.lorsara.telrotra.R.style.BottomSheetRoundDialog);
        dialog.setContentView(com.lorsara.telrotra.R.layout.dialog_add_host);
        // Any failure while styling the window is printed and skipped, and the dialog is still
        // built and shown.
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            // The soft input mode is
            // SOFT_INPUT_ADJUST_RESIZE, so the keyboard resizes the sheet instead of covering the
            // fields.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = com.lorsara.telrotra.R.style.Animation_bottom_top;
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvTitle = (TextView) dialog.findViewById(com.lorsara.telrotra.R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(getString(isInsertMode ? com.lorsara.telrotra.R.string.New_Ping : com.lorsara.telrotra.R.string.Edit_Ping));
        }

        TextView tvCancel = (TextView) dialog.findViewById(com.lorsara.telrotra.R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        }
        TextView tvPositive = (TextView) dialog.findViewById(com.lorsara.telrotra.R.id.tv_positive);
        if (tvPositive != null) {
            tvPositive.setText(getString(isInsertMode ? com.lorsara.telrotra.R.string.Apply : com.lorsara.telrotra.R.string.Save));
        }
        EditText editText = (EditText) dialog.findViewById(com.lorsara.telrotra.R.id.et_address);
        if (editText == null) {
            // If either text field is missing from the dialog layout, the method returns before
            // show, so no dialog appears.
            return;
        }
        EditText editText2 = (EditText) dialog.findViewById(com.lorsara.telrotra.R.id.et_alias);
        if (editText2 == null) {
            return;
        }
        // In edit mode the address is fixed; removing its background and horizontal padding makes
        // it read as plain text while keeping its vertical padding.
        editText.setEnabled(isInsertMode);
        if (!isInsertMode) {
            editText.setBackground(null);
            editText.setPadding(0, editText.getPaddingTop(), 0, editText.getPaddingBottom());
        }

        // The watcher is attached before setText, so filling in the host in edit mode runs it once
        // and sets the positive button's state; in insert mode it first runs on the first edit.
        editText.addTextChangedListener(new DolphinConnectivityTestActivity$HostTextWatcher(editText, tvPositive));
        if (information != null) {
            editText.setText(information.getHost());
            editText2.setText(information.getHostName());

        }
        if (tvPositive != null) {
            // The confirm listener gets the mode, both fields, the callbacks and the dialog.
            tvPositive.setOnClickListener(new ConfirmHostClickListener(isInsertMode, editText, editText2, hostDialogListener, dialog, 0));
        }

        if (!isInsertMode) {
            LinearLayout llDelete = (LinearLayout) dialog.findViewById(com.lorsara.telrotra.R.id.ll_delete);

            if (llDelete != null) {
                // The delete row is only revealed in edit mode, but the delete
                // button below gets its listener in both modes.
                llDelete.setVisibility(View.VISIBLE);
            }

        }

        Button btnDelete = (Button) dialog.findViewById(com.lorsara.telrotra.R.id.btn_delete);
        if (btnDelete != null) {
            btnDelete.setOnClickListener(new MultiActionClickListener(3, hostDialogListener, dialog));
        }
        // Shown only after every listener and text value is set.
        dialog.show();
    }


}
