/*
 * Reads "networkId", "mac" and the switch JSON from the intent, wraps the switch in a
 * PortDataHandler, and creates the shared SseApi client on first use. The view model comes from
 * DeviceDetailViewModelFactory with the SwitchCableTest type. The activity then builds a port
 * picker and a results list and observes three LiveData streams: loading state, test results and
 * selected ports. On destroy it stores the selected ports under the view model's mac.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import app.binding.SwitchCableTestBinding;
import app.clicks.ClickDispatcher;
import app.sse.SseApi;
import app.switches.ui.CableTestStateUpdate;
import app.switches.ui.ClientListUpdate;
import app.switches.ui.PortCheckChangeListener;
import app.switches.ui.SelectionCountUpdate;
import app.ui.adapter.CableTestAdapter;
import app.ui.adapter.PortAdapter3;
import base.BaseActivity;
import my.util.EzmConfigs;
import my.util.EzmUtils;
import my.util.PortDataHandler;
import solvoto.SwitchCableTestViewModel;
import viewmodels.DeviceDetailViewModelFactory;
import viewmodels.DeviceType;

/**
 * Cable test of one switch, started from the switch detail screen with "networkId", "mac" and the
 * switch as JSON in "data": pick ports, run the test, list the pair results.
 */
public final class SwitchCableTestActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Public and assigned in onCreate, so these are null until onCreate has run.
     */
    public SwitchCableTestBinding binding;
    public CableTestAdapter mAdapter;
    public PortAdapter3 mAdapterPort;
    private SwitchCableTestViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String networkId = getIntent().getStringExtra("networkId");
        String mac = getIntent().getStringExtra("mac");
        PortDataHandler ports = new PortDataHandler(new Gson().fromJson(getIntent().getStringExtra("data"), NetworkDeviceSwitch.class));
        EzmUtils.SigninType signinType = EzmUtils.getSigninType();
        // Any sign-in type other than Google or Facebook falls back to the stored auth token.
        String token = signinType == EzmUtils.SigninType.Google ? EzmUtils.getGoogleSinginToken(this)
                : signinType == EzmUtils.SigninType.Facebook ? EzmUtils.getFacebookSinginToken(this) : EzmUtils.getAuthToken(this);
        // SseApi.instance is created only when it is null, so an existing client keeps whatever
        // token it was built with and the token computed here goes unused.
        if (SseApi.instance == null) SseApi.instance = new SseApi(EzmConfigs.getDolphinHost(), token);
        // Null extras become empty strings, so the factory never receives null ids.
        // ViewModelProvider hands back the same view model for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this, new DeviceDetailViewModelFactory(DeviceType.SwitchCableTest.INSTANCE, getApplication(),
                networkId == null ? "" : networkId, mac == null ? "" : mac, SseApi.instance, ports)).get(SwitchCableTestViewModel.class);

        // The view is inflated without a parent and then bound, and binding.root becomes the
        // content view.
        binding = SwitchCableTestBinding.bind(getLayoutInflater().inflate(R.layout.fragment_switch_cable_test, null, false));
        setContentView(binding.root);
        mAdapterPort = new PortAdapter3(ports, viewModel.getSelectedPorts(), new PortCheckChangeListener(this));
        RecyclerView portList = binding.root.findViewById(R.id.recycler_view);
        // HORIZONTAL with span 2 lays the ports out as two rows that scroll sideways. isOneRow
        // switches to a single horizontal strip.
        portList.setLayoutManager(ports.isOneRow() ? new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                : new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        portList.setAdapter(mAdapterPort);
        mAdapter = new CableTestAdapter();
        RecyclerView results = binding.root.findViewById(R.id.rv_result);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(mAdapter);
        // The run button goes through ClickDispatcher selector 28, which is the app.clicks class,
        // not the app.switches.ui one.
        binding.runButton.setOnClickListener(new ClickDispatcher(28, this));

        CableTestStateUpdate stateUpdate = new CableTestStateUpdate(this);
        // Observers are tied to this activity's lifecycle, so updates stop after destroy. Each
        // update object holds the activity to reach its binding and adapters.
        viewModel.getLoading().observe(this, stateUpdate::invoke);
        ClientListUpdate listUpdate = new ClientListUpdate(this);
        viewModel.getCableTestResults().observe(this, listUpdate::invoke);
        SelectionCountUpdate countUpdate = new SelectionCountUpdate(this);
        viewModel.getSelectedPortsData().observe(this, countUpdate::invoke);
    }

    @Override
    protected void onDestroy() {
        // The chosen ports are kept per switch for the next test, as the diagnostics page does.
        EzmUtils.setDefaultCableTestPorts(this, viewModel.getMac(), viewModel.getSelectedPorts());
        // The ports are stored before super.onDestroy.
        super.onDestroy();
    }

    public final SwitchCableTestViewModel getViewModel() {
        return viewModel;
    }
}
