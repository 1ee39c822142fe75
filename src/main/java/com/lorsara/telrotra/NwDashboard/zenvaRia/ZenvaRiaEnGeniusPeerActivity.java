/*
 * Displays peers in a list backed by GatewayPeerViewModel. onCreate inflates the layout, checks
 * each required view with requireView, wraps them in ZenvaRiaPeerBinding, attaches click
 * listeners, subscribes to the view model's peersView and loadingView LiveData, then sets up the
 * RecyclerView with an EnginePeerAdapter. The view model is created lazily through viewModelLazy,
 * whose producers read this activity's store, creation extras and intent extras, and indication is
 * the access point that triggers that creation.
 */
package com.lorsara.telrotra.NwDashboard.zenvaRia;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import com.lorsara.telrotra.R;

import util.ViewFinder;

import app.zenvaria.GatewayPeerViewModel;
import app.zenvaria.PeerListObserver;
import app.zenvaria.PeerProgressObserver;

import base.BaseActivity;

import app.ui.adapter.EnginePeerAdapter;

import app.repository.PeerRepository;

import app.binding.ZenvaRiaPeerBinding;

import app.dashboard.ClickDispatcher;
import app.dashboard.ViewClickListener;

public final class ZenvaRiaEnGeniusPeerActivity extends BaseActivity {

    public final ViewModelLazy viewModelLazy;
    public static final int NO_FLAGS = 0;
    public ZenvaRiaPeerBinding binding;
    public EnginePeerAdapter peerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_gateway_detail_en_genius_peer, null, false);
        // Views that are only required to be present in the layout
        ImageView btnBack = (ImageView) requireView(R.id.btn_back, view);
        Button btnSettings = (Button) requireView(R.id.btn_settings, view);
        ConstraintLayout clNoData = (ConstraintLayout) requireView(R.id.cl_no_data, view);
        requireView(R.id.divider, view);
        RelativeLayout layoutBack = (RelativeLayout) requireView(R.id.layout_back, view);
        RelativeLayout layoutLoading = (RelativeLayout) requireView(R.id.layout_loading, view);
        RelativeLayout layoutTitle = (RelativeLayout) requireView(R.id.layout_title, view);
        View paddingTopview = requireView(R.id.padding_topview, view);
        RecyclerView peerRecyclerView = (RecyclerView) requireView(R.id.recyclerview, view);
        TextView textviewTitle = (TextView) requireView(R.id.textview_title, view);
        TextView tvNoData = (TextView) requireView(R.id.tv_no_data, view);
        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ZenvaRiaPeerBinding(root, btnSettings, layoutBack, layoutLoading, paddingTopview,
                peerRecyclerView, tvNoData);
        setContentView(root);

        showLoading(binding.layoutLoading,false);
        binding.btnSettings.setOnClickListener(new ClickDispatcher(15, this));
        binding.layoutBack.setOnClickListener(new ViewClickListener(11,this));

        // Both observers are tied to this activity's lifecycle, and this first indication call is
        // what creates the view model, by which time the intent is available.
        indication().peersView.observe(this, new LiveDataObserverWrapper(new PeerListObserver(this)));
        indication().loadingView.observe(this, new LiveDataObserverWrapper(new PeerProgressObserver(this)));
        EnginePeerAdapter  enginePeerAdapter = new EnginePeerAdapter();
        peerAdapter = enginePeerAdapter;

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(enginePeerAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather
        // than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
    }

    // Finds a child view of the inflated layout, failing when it is missing
    private static View requireView(int id, View root) {
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            // getResourceName gives the package, type and entry name, so the message shows which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    public ZenvaRiaEnGeniusPeerActivity() {
        // The producers run only when the value is first requested, which is why the repository
        // lambda can call getIntent even though it is built in the constructor, before the
        // activity has its intent.
        viewModelLazy = new ViewModelLazy<GatewayPeerViewModel>(
                Reflection.getOrCreateKotlinClass(GatewayPeerViewModel.class),
                new ViewModelStoreProvider(this),
                new Function0<PeerRepository>() {
                    public final PeerRepository invoke() {
                        String orgId;
                        // Each missing string extra falls back to the empty string, so the
                        // repository never receives a null ID; an intent without PARAMS_HV_ID
                        // yields hvId "".
                        String empty = "";
                        String orgIdExtra = getIntent().getStringExtra("PARAMS_ORG_ID");
                        if (orgIdExtra == null) {
                            orgId = empty;
                        } else {
                            orgId = orgIdExtra;
                        }
                        String hvId = getIntent().getStringExtra("PARAMS_HV_ID");
                        if (hvId == null) {
                            hvId = empty;
                        }
                        String networkId = getIntent().getStringExtra("PARAMS_NETWORK_ID");
                        if (networkId == null) {
                            networkId = empty;
                        }
                        String deviceIdExtra = getIntent().getStringExtra("PARAMS_DEVICE_ID");
                        String deviceId = deviceIdExtra;
                        if (deviceIdExtra == null) {
                            deviceId = empty;
                        }
                        // A missing PARAMS_IS_ADMIN flag counts as false, and the repository
                        // receives its negation, so by default it gets true.
                        boolean isAdmin = getIntent().getBooleanExtra("PARAMS_IS_ADMIN", false);
                        PeerRepository.Source background = PeerRepository.Source.DEFAULT;
                        Application application = getApplication();
                        // ViewModelLazy uses what this returns as its factory when it builds the
                        // GatewayPeerViewModel.
                        return new PeerRepository(
                                background, application, orgId, hvId, networkId, deviceId, !isAdmin);
                    }
                },
                new ViewModelExtrasProvider(this)
        );
    }

    /**
     * ViewModelLazy caches the instance after the first call and the ViewModelStore keeps it
     * across configuration changes, so repeated calls return the same view model.
     */
    public final GatewayPeerViewModel indication(){
        return (GatewayPeerViewModel) viewModelLazy.getValue();
    }

    public final GatewayPeerViewModel getPeerViewModel() {
        return indication();
    }
}
