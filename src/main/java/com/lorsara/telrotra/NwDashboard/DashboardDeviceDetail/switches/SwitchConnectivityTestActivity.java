/*
 * Sets up the DolphinClient and SseApi singletons with the sign-in token and obtains a
 * ConnectivityViewModel from SseViewModelFactory. The view model's host list and selected-index
 * LiveData reach the adapter through PingListUpdate and PingSelectionUpdate. The subscription is
 * stopped in onPause, and onResume restarts pinging only if the view model was subscribed. Tapping
 * a row or the new-ping text opens a bottom sheet, and the sheet reports back through a
 * HostEditListener.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity$HostTextWatcher;
import com.lorsara.telrotra.R;

import app.binding.CalendarBinding;
import app.connectivity.ConnectivityViewModel;
import app.signup.ClickRouter;
import app.sse.DolphinClient;
import app.sse.SseApi;
import app.switches.ui.ActionClickListener;
import app.switches.ui.ClickDispatcher;
import app.switches.ui.HostAliasClickListener;
import app.switches.ui.PingListUpdate;
import app.switches.ui.PingSelectionUpdate;
import app.ui.DismissDialogClickListener;
import app.ui.adapter.PingListAdapter;
import base.BaseActivity;
import my.data.PingInformation;
import my.util.EzmConfigs;
import my.util.EzmUtils;
import viewmodels.SseViewModelFactory;

/**
 * Ping hosts from a switch: the switch twin of the access point connectivity test, started from
 * the switch detail screen with "networkId" and "mac".
 */
public final class SwitchConnectivityTestActivity extends BaseActivity implements PingListAdapter.OnPingClickListener {
    public static final int NO_POSITION = -1;
    public CalendarBinding binding;
    public PingListAdapter pingAdapter;
    private ConnectivityViewModel viewModel;

    /** Callbacks of the add/edit host sheet. */
    public interface HostEditListener {
        void onHostCreated(String name, String host);

        void onAliasChanged(String name);

        void onHostDeleted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String networkId = getIntent().getStringExtra("networkId");
        String mac = getIntent().getStringExtra("mac");
        EzmUtils.SigninType signinType = EzmUtils.getSigninType();
        // The check order differs from the cable test, but it still falls back to the auth token
        // for any other sign-in type.
        String token = signinType == EzmUtils.SigninType.Facebook ? EzmUtils.getFacebookSinginToken(this)
                : signinType == EzmUtils.SigninType.Google ? EzmUtils.getGoogleSinginToken(this) : EzmUtils.getAuthToken(this);
        // baseUrl is reassigned on every create. The client instances are built only once, so an
        // existing instance keeps its original token.
        DolphinClient.baseUrl = EzmConfigs.getDolphinHost();
        if (DolphinClient.instance == null) DolphinClient.instance = new DolphinClient(EzmConfigs.getDolphinHost(), token);
        if (SseApi.instance == null) SseApi.instance = new SseApi(EzmConfigs.getDolphinHost(), token);
        // This factory takes mac before networkId, the reverse of the cable test factory, so the
        // argument order must match SseViewModelFactory's parameters.
        viewModel = new ViewModelProvider(this, new SseViewModelFactory(getApplication(), mac == null ? "" : mac,
                networkId == null ? "" : networkId, DolphinClient.instance.service, SseApi.instance)).get(ConnectivityViewModel.class);

        View view = getLayoutInflater().inflate(R.layout.activity_dolphin_connectivity_test, null, false);
        // The binding takes views in constructor order: maskMonth is app_bar_layout, tvMonth is
        // rv_ping, tvWeek is the toolbar and tvDay is tv_new_ping.
        binding = new CalendarBinding((ConstraintLayout) view, (AppBarLayout) view.findViewById(R.id.app_bar_layout),
                (ConstraintLayout) view.findViewById(R.id.cl_loading), (RecyclerView) view.findViewById(R.id.rv_ping),
                (MaterialToolbar) view.findViewById(R.id.toolbar), (TextView) view.findViewById(R.id.tv_new_ping));
        setContentView(binding.getRoot());
        setupToolbar((AppBarLayout) binding.maskMonth, true);
        ((MaterialToolbar) binding.tvWeek).setNavigationOnClickListener(new ActionClickListener(1, this));
        // The new-ping text uses ClickRouter selector 28.
        binding.tvDay.setOnClickListener(new ClickRouter(28, this));
        pingAdapter = new PingListAdapter(this);
        RecyclerView list = (RecyclerView) binding.tvMonth;
        list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        list.setAdapter(pingAdapter);

        PingListUpdate hostsUpdate = new PingListUpdate(this);
        viewModel.getPingHostsLive().observe(this, hostsUpdate::invoke);
        PingSelectionUpdate statusUpdate = new PingSelectionUpdate(this);
        viewModel.getSelectedIndexLive().observe(this, statusUpdate::invoke);
        // The defaults are requested once per onCreate. The list reaches the adapter only through
        // the hosts observer above.
        viewModel.loadDefaultPingHosts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so pinging does not continue while the screen is paused.
        viewModel.stopSubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.restartPingIfSubscribed();
    }

    public final ConnectivityViewModel getViewModel() {
        return viewModel;
    }

    /** A tapped row opens the sheet in edit mode: rename the alias or delete the host. */
    @Override
    public void onPingClick(int index, PingInformation information) {
        // Edit-mode listener: creating a host is a no-op because the sheet edits an existing row.
        // index and information are captured at tap time.
        showHostDialog(new HostEditListener() {
            @Override
            public void onHostCreated(String name, String host) {
            }

            @Override
            public void onAliasChanged(String name) {
                // The adapter row is renamed immediately, but the view model renames by host
                // string rather than by position.
                pingAdapter.updateHostName(index, name);
                viewModel.renamePingHost(information.getHost(), name);
            }

            @Override
            public void onHostDeleted() {
                // Deletion is by the position captured when the row was tapped.
                viewModel.deletePingHost(index);
            }
        }, information);
    }

    /** A null information opens the sheet to add a host; otherwise the host is shown read-only. */
    public final void showHostDialog(HostEditListener listener, PingInformation information) {
        // Add mode (null information) leaves the host editable. Edit mode locks the host and
        // allows only the alias to change.
        boolean hostMode = information == null;
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetRoundDialog);
        dialog.setContentView(R.layout.dialog_add_host);
        TextView title = dialog.findViewById(R.id.tv_title);
        // Each view lookup is null-checked because the dialog's findViewById returns null for ids
        // missing from dialog_add_host.
        if (title != null) title.setText(getString(hostMode ? R.string.New_Ping : R.string.Edit_Ping));
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        if (cancel != null) cancel.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        TextView positive = dialog.findViewById(R.id.tv_positive);
        EditText etHost = dialog.findViewById(R.id.et_address);
        EditText etAlias = dialog.findViewById(R.id.et_alias);
        // Without both fields the method returns before dialog.show(), so no sheet appears.
        if (etHost == null || etAlias == null) return;
        etHost.setEnabled(hostMode);
        // The watcher receives positive even when that view is null.
        etHost.addTextChangedListener(new DolphinConnectivityTestActivity$HostTextWatcher(etHost, positive));
        if (information != null) {
            etHost.setText(information.getHost());
            etAlias.setText(information.getHostName());
            View delete = dialog.findViewById(R.id.ll_delete);
            // The delete row is shown only in edit mode.
            if (delete != null) delete.setVisibility(View.VISIBLE);
        }
        if (positive != null) {
            positive.setText(getString(hostMode ? R.string.Apply : R.string.Save));
            // The click listener gets the mode, both fields, the caller's listener and the dialog.
            positive.setOnClickListener(new HostAliasClickListener(hostMode, etHost, etAlias, listener, dialog));
        }
        View deleteButton = dialog.findViewById(R.id.btn_delete);
        // This is the app.switches.ui ClickDispatcher, which takes the listener and the dialog.
        if (deleteButton != null) deleteButton.setOnClickListener(new ClickDispatcher(0, listener, dialog));
        dialog.show();
    }
}
