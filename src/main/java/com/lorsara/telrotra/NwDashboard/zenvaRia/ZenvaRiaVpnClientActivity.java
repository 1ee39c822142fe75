/*
 * Builds a screen that lists the view model's clients in a RecyclerView. onCreate inflates the
 * layout, checks that each required child view exists, and builds the binding from seven of them.
 * It then wires two click handlers, observes the view model's client list and loading state, and
 * attaches a vertical list adapter. The view model is created lazily by ViewModelLazy from three
 * deferred parts: the activity's store, a factory built from intent extras, and the default
 * creation extras. getViewModel is first called only after super.onCreate.
 */
package com.lorsara.telrotra.NwDashboard.zenvaRia;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.zenvaria.ClientVpnListObserver;
import app.zenvaria.ClientVpnProgressObserver;
import app.zenvaria.GatewayClientVpnViewModel;
import app.binding.ActivityZenvaRiaVpnClientBinding;
import app.dashboard.ClickActionDispatcher;
import app.dashboard.DispatchingClickListener;
import app.ui.adapter.VpnClientAdapter;

import util.ViewFinder;

import base.BaseActivity;
import app.repository.PeerRepository;

public final class ZenvaRiaVpnClientActivity extends BaseActivity {

    /**
     * Nothing is built here. The store, factory and extras are each fetched on the first getValue,
     * and the resulting view model is kept in the store, so later calls reuse it.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(GatewayClientVpnViewModel.class),
            new ActivityViewModelStoreProvider(this), new ViewModelFactoryProducer(),
            new ActivityCreationExtrasProvider(this));
    public static final int DEFAULT_VALUE = 0;
    public static final int NO_FLAGS = 0;
    public static final int DEFAULT_INT = 0;
    /**
     * Set only in onCreate, after every required view is found.
     */
    public ActivityZenvaRiaVpnClientBinding binding;
    /**
     * Created in onCreate before any observer callback can run, because LiveData delivers values
     * only once the activity is started.
     */
    public VpnClientAdapter adapter;

    /** Builds the view model factory from the ids and admin flag passed in the intent. */
    private final class ViewModelFactoryProducer extends Lambda implements Function0 {
        ViewModelFactoryProducer() {
            super(0);
        }

        @Override
        public PeerRepository invoke() {
            // A missing id extra is replaced by an empty string, so the repository never receives
            // a null id.
            String orgIdExtra = ZenvaRiaVpnClientActivity.this.getIntent().getStringExtra("PARAMS_ORG_ID");
            String orgId = orgIdExtra == null ? "" : orgIdExtra;
            String hvIdExtra = ZenvaRiaVpnClientActivity.this.getIntent().getStringExtra("PARAMS_HV_ID");
            String hvId = hvIdExtra == null ? "" : hvIdExtra;
            String networkIdExtra = ZenvaRiaVpnClientActivity.this.getIntent().getStringExtra("PARAMS_NETWORK_ID");
            String networkId = networkIdExtra == null ? "" : networkIdExtra;
            String deviceIdExtra = ZenvaRiaVpnClientActivity.this.getIntent().getStringExtra("PARAMS_DEVICE_ID");
            String deviceId = deviceIdExtra == null ? "" : deviceIdExtra;

            // Defaults to false when the extra is absent. The repository's last argument gets the
            // negation, so a non-admin intent, or one without the flag, passes true.
            final boolean isAdmin = ZenvaRiaVpnClientActivity.this.getIntent().getBooleanExtra("PARAMS_IS_ADMIN", false);

            final PeerRepository.Source source = PeerRepository.Source.DEFAULT;
            final Application application = ZenvaRiaVpnClientActivity.this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");

            // The returned repository is what ViewModelLazy uses as the factory for
            // GatewayClientVpnViewModel.
            return new PeerRepository(source, application, orgId, hvId, networkId, deviceId, !isAdmin);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first, because getViewModel and observe below need the attached activity's
        // ViewModelStore and lifecycle.
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(R.layout.activity_gateway_detail_vpn_client, null, false);
        // Every required child view is looked up in turn; the first missing one is reported by name.
        int id = R.id.btn_back;
        // Each lookup first records its id, so a break leaves id naming the missing view. For
        // example, if tv_no_data is absent, id is R.id.tv_no_data and the throw after the block
        // reports that name.
        bind:
        {
            // btn_back, cl_no_data, divider, layout_title and textview_title are only checked for
            // presence; they are not stored in the binding.
            if (ViewFinder.findChildViewById(R.id.btn_back, view) == null) break bind;
            id = R.id.btn_settings;
            Button btnSettings = (Button) ViewFinder.findChildViewById(R.id.btn_settings, view);
            if (btnSettings == null) break bind;
            id = R.id.cl_no_data;
            if (ViewFinder.findChildViewById(R.id.cl_no_data, view) == null) break bind;
            id = R.id.divider;
            if (ViewFinder.findChildViewById(R.id.divider, view) == null) break bind;
            id = R.id.layout_back;
            RelativeLayout layoutBack = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_back, view);
            if (layoutBack == null) break bind;
            id = R.id.layout_loading;
            RelativeLayout layoutLoading = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_loading, view);
            if (layoutLoading == null) break bind;
            id = R.id.layout_title;
            if (ViewFinder.findChildViewById(R.id.layout_title, view) == null) break bind;
            id = R.id.padding_topview;
            View paddingTopview = ViewFinder.findChildViewById(R.id.padding_topview, view);
            if (paddingTopview == null) break bind;
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerview, view);
            if (recyclerview == null) break bind;
            id = R.id.textview_title;
            if (ViewFinder.findChildViewById(R.id.textview_title, view) == null) break bind;
            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewFinder.findChildViewById(R.id.tv_no_data, view);
            if (tvNoData == null) break bind;

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ActivityZenvaRiaVpnClientBinding(root, btnSettings, layoutBack, layoutLoading,
                    paddingTopview, recyclerview, tvNoData);
            setContentView(root);

            // Each read of the field goes through a local copy and a null check that throws an
            // uninitialized-property exception if the field is null.
            ActivityZenvaRiaVpnClientBinding activityZenvaRiaVpnClientBinding = binding;
            if (activityZenvaRiaVpnClientBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            showLoading(activityZenvaRiaVpnClientBinding.layoutLoading, false);

            ActivityZenvaRiaVpnClientBinding activityZenvaRiaVpnClientBinding2 = binding;
            if (activityZenvaRiaVpnClientBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityZenvaRiaVpnClientBinding2.btnSettings.setOnClickListener(new DispatchingClickListener(14, this));
            ActivityZenvaRiaVpnClientBinding activityZenvaRiaVpnClientBinding3 = binding;
            if (activityZenvaRiaVpnClientBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityZenvaRiaVpnClientBinding3.layoutBack.setOnClickListener(new ClickActionDispatcher(15, this));
            // Both observers are tied to this activity's lifecycle, so they receive values only
            // while it is started and are removed when it is destroyed. The first getViewModel
            // call here creates the view model.
            getViewModel().clientsView.observe(this, new FunctionObserver(new ClientVpnListObserver(this)));
            getViewModel().loadingView.observe(this, new FunctionObserver(new ClientVpnProgressObserver(this)));

            VpnClientAdapter vpnClientAdapter = new VpnClientAdapter();
            adapter = vpnClientAdapter;
            ActivityZenvaRiaVpnClientBinding activityZenvaRiaVpnClientBinding5 = binding;
            if (activityZenvaRiaVpnClientBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = activityZenvaRiaVpnClientBinding5.recyclerview;
            recyclerView.setAdapter(vpnClientAdapter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
            // Returning here skips the throw below, which is reached only through a break.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates the view model on the first call, so it must not run before the activity is
     * attached; each later call returns the same instance.
     */
    public final GatewayClientVpnViewModel getViewModel() {
        return (GatewayClientVpnViewModel) viewModelLazy.getValue();
    }
}
