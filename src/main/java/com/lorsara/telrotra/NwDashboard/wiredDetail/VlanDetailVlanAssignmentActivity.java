/*
 * Screen that edits which SSIDs are assigned to a VLAN, backed by a VlanAssignmentViewModel that
 * is created lazily. The constructor only builds suppliers for the store, the factory and the
 * creation extras, and ViewModelLazy calls them on first access. onCreate inflates the layout and
 * checks each required child view, failing with the name of the first missing one. It then builds
 * the binding, wires the click handlers and six LiveData observers, and parses the VLAN and SSID
 * lists from JSON intent extras into the view model. Finally it fills a RecyclerView adapter with
 * the parsed VLAN list.
 */
package com.lorsara.telrotra.NwDashboard.wiredDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.VlanSsidAdapter;

import base.BaseActivity;

import app.binding.SolvoToBinding;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;

import repository.VlanAssignmentViewModelFactory;

import util.ViewFinder;

import app.vlan.NetworkVlanListType;
import app.vlan.SsidDetailsListType;
import app.vlan.VlanAssignmentButtonVisibility;
import app.vlan.VlanAssignmentConfirmListener;
import app.vlan.VlanAssignmentErrorHandler;
import app.vlan.VlanAssignmentLayoutVisibility;
import app.vlan.VlanAssignmentListSubmitter;
import app.vlan.VlanAssignmentMessageUpdater;
import app.vlan.VlanAssignmentResultSetter;
import app.vlan.VlanAssignmentViewModel;

public final class VlanDetailVlanAssignmentActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Resolved on the first getValue call and cached afterwards, so every getViewModel call
     * returns the same instance.
     */
    public final ViewModelLazy viewModelLazy;
    public RegularDialog extra;
    /**
     * Null until onCreate has found every required view.
     */
    public SolvoToBinding binding;
    /**
     * Assigned once in onCreate, holding the VLAN list parsed from the intent.
     */
    public VlanSsidAdapter adapter;

    /**
     * Runs before the activity has an intent or an application, so it only creates suppliers; none
     * of them is invoked until the view model is first requested.
     */
    public VlanDetailVlanAssignmentActivity() {
        // Builds the view model factory from the intent extras
        final class $viewModelParamsProvider extends Lambda implements Function0 {
            $viewModelParamsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String networkId;
                String vlanId;
                String ssidId;
                String orgId;
                orgId = getIntent().getStringExtra("PARAMS_ORG_ID");
                // Each absent string extra is replaced by an empty string, so the factory never
                // receives null.
                if (orgId == null)
                    orgId = "";
                ssidId = getIntent().getStringExtra("PARAMS_HV_ID");
                if (ssidId == null)
                    ssidId = "";
                networkId = getIntent().getStringExtra("PARAMS_NETWORK_ID");
                if (networkId == null)
                    networkId = "";
                vlanId = getIntent().getStringExtra("PARAMS_VLAN_ID");
                if (vlanId == null)
                    vlanId = "";
                // The last argument is the negation of PARAMS_IS_ADMIN, which defaults to false;
                // with the extra absent, getBooleanExtra gives false and the factory receives
                // true.
                return new VlanAssignmentViewModelFactory(VlanAssignmentViewModelFactory.Mode.Vlan.INSTANCE, getApplication(),
                        orgId, ssidId, networkId, vlanId, !getIntent()
                        .getBooleanExtra("PARAMS_IS_ADMIN", false));
            }
        }

        $viewModelParamsProvider mViewModelParamsProvider = new $viewModelParamsProvider();
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(this);
        // Reflection converts the Java class to the KClass that ViewModelLazy requires; the
        // suppliers follow in the order store, factory, extras.
        this.viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(VlanAssignmentViewModel.class),
                viewModelStoreProvider,
                mViewModelParamsProvider,
                creationExtrasProvider
        );

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root becomes the content view only after
        // every required child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_vlan_detail_vlan_assignment, null, false);
        // id always holds the view currently being looked up, so the failure path after the nested
        // checks can report which view was missing.
        int id = R.id.btn_back;
        // The back image and the title text only need to exist; unlike the views passed to the
        // binding, they are not kept.
        if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.btn_save;
            Button save = (Button) ViewFinder.findChildViewById(id, view);
            if (save != null) {
                id = R.id.cl_content;
                LinearLayout body = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (body != null) {
                    id = R.id.cv_list;
                    CardView cvList = (CardView) ViewFinder.findChildViewById(id, view);
                    if (cvList != null) {
                        id = R.id.divider;
                        View divider = ViewFinder.findChildViewById(id, view);
                        if (divider != null) {
                            id = R.id.layout_back;
                            RelativeLayout layoutBack = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                            if (layoutBack != null) {
                                id = R.id.layout_cancel;
                                RelativeLayout layoutCancel = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                if (layoutCancel != null) {
                                    id = R.id.layout_loading;
                                    RelativeLayout loading = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                    if (loading != null) {
                                        id = R.id.layout_title;
                                        RelativeLayout layoutTitle = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                        if (layoutTitle != null) {
                                            id = R.id.padding_topview;
                                            View topView = ViewFinder.findChildViewById(id, view);
                                            if (topView != null) {
                                                id = R.id.recyclerview;
                                                RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                if (recyclerview != null) {
                                                    id = R.id.textview_title;
                                                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                        id = R.id.tv_message;
                                                        TextView message = (TextView) ViewFinder.findChildViewById(id, view);
                                                        if (message != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be of that type.
                                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                                            // The constructor arguments follow the order of the
                                                            // views found above, minus the two that are checked
                                                            // but not kept.
                                                            binding = new SolvoToBinding(rootView, save, body, cvList, divider,
                                                                    layoutBack, layoutCancel, loading, layoutTitle, topView,
                                                                    recyclerview, message);
                                                            setContentView(rootView);
                                                            setupToolbar(binding.paddingTopview, false);
                                                            binding.layoutBack
                                                                    .setOnClickListener(new ClickDispatcher2(5, this));
                                                            binding.btnSave
                                                                    .setOnClickListener(new ClickDispatcher(4, this));

                                                            // This is the first view model access, so the
                                                            // factory supplier runs here and reads the intent
                                                            // extras.
                                                            LiveData vlanList = getViewModel().vlanList;
                                                            VlanAssignmentMessageUpdater messageUpdater = new VlanAssignmentMessageUpdater(this);
                                                            // Each of the six LiveData fields gets its own
                                                            // handler, wrapped by ObserverCallback and bound to
                                                            // this activity's lifecycle, so it receives values
                                                            // only while the activity is at least started and is
                                                            // removed when it is destroyed.
                                                            vlanList.observe(this, new ObserverCallback(messageUpdater));
                                                            LiveData ssidList = getViewModel().ssidList;
                                                            VlanAssignmentListSubmitter listSubmitter = new VlanAssignmentListSubmitter(this);
                                                            ssidList.observe(this, new ObserverCallback(listSubmitter));
                                                            LiveData dirty = getViewModel().dirty;
                                                            VlanAssignmentButtonVisibility buttonVisibility = new VlanAssignmentButtonVisibility(this);
                                                            dirty.observe(this, new ObserverCallback(buttonVisibility));
                                                            LiveData ssidLoading = getViewModel().ssidLoading;
                                                            VlanAssignmentLayoutVisibility layoutVisibility = new VlanAssignmentLayoutVisibility(this);
                                                            ssidLoading.observe(this, new ObserverCallback(layoutVisibility));
                                                            LiveData saving = getViewModel().saving;
                                                            VlanAssignmentErrorHandler errorHandler = new VlanAssignmentErrorHandler(this);
                                                            saving.observe(this, new ObserverCallback(errorHandler));
                                                            LiveData vlanLoading = getViewModel().vlanLoading;
                                                            VlanAssignmentResultSetter resultSetter = new VlanAssignmentResultSetter(this);
                                                            vlanLoading.observe(this, new ObserverCallback(resultSetter));

                                                            // An absent list extra becomes an empty string; a
                                                            // null parse result is handled below.
                                                            String vlanListJson = getIntent().getStringExtra("PARAMS_VLAN_LIST");
                                                            if (vlanListJson == null) {
                                                                vlanListJson = "";
                                                            }

                                                            String ssidListJson = getIntent().getStringExtra("PARAMS_SSID_LIST");
                                                            if (ssidListJson == null) {
                                                                ssidListJson = "";
                                                            }

                                                            // The loading flag stays on while any parse is pending
                                                            VlanAssignmentViewModel viewModel = getViewModel();
                                                            viewModel.loadingCount++;
                                                            viewModel.loadingState.postValue(Boolean.TRUE);
                                                            List vlans = (List) new Gson()
                                                                    .fromJson(vlanListJson, new NetworkVlanListType().getType());
                                                            // A null parse result is posted as an empty list, so
                                                            // observers of the VLAN data never receive null.
                                                            viewModel.vlanListData.postValue(vlans == null ? EmptyList.INSTANCE : vlans);
                                                            viewModel.loadingCount--;
                                                            if (viewModel.loadingCount == 0) {
                                                                viewModel.loadingState.postValue(Boolean.FALSE);
                                                            }
                                                            // The same fallback is applied to the local copy so
                                                            // the adapter below also gets a non-null list.
                                                            if (vlans == null) {
                                                                vlans = EmptyList.INSTANCE;
                                                            }

                                                            // This returns the cached instance, the same one
                                                            // used for the VLAN list above.
                                                            VlanAssignmentViewModel ssidViewModel = getViewModel();
                                                            ssidViewModel.loadingCount++;
                                                            ssidViewModel.loadingState.postValue(Boolean.TRUE);
                                                            List ssids = (List) new Gson()
                                                                    .fromJson(ssidListJson, new SsidDetailsListType().getType());
                                                            // Unlike the VLAN list, the SSID result is posted as
                                                            // parsed, so observers may receive null.
                                                            ssidViewModel.ssidListData.postValue(ssids);
                                                            ssidViewModel.loadingCount--;
                                                            if (ssidViewModel.loadingCount == 0) {
                                                                ssidViewModel.loadingState.postValue(Boolean.FALSE);
                                                            }

                                                            String vlanId = getViewModel().vlanId;
                                                            VlanAssignmentConfirmListener confirmListener = new VlanAssignmentConfirmListener(this);
                                                            // The adapter is built from the local VLAN list
                                                            // rather than from the LiveData, and it is also
                                                            // stored in the field for later use.
                                                            VlanSsidAdapter vlanSsidAdapter = this.adapter = new VlanSsidAdapter(vlanId, vlans, confirmListener);
                                                            RecyclerView list = binding.recyclerview;
                                                            list.setAdapter(vlanSsidAdapter);
                                                            // 1 is the vertical orientation and false means the
                                                            // items are not laid out in reverse.
                                                            list.setLayoutManager(new LinearLayoutManager(null, 1, false));
                                                            // Returning here skips the missing-view error that
                                                            // follows the nested checks.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, so if btn_save
        // is absent the message names btn_save.
        String missingId = view.getResources().getResourceName(id);
        // Failing here stops the screen before a partial binding or any observers are set up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The first call builds the view model through the factory supplier and the activity's store;
     * later calls return the same instance.
     */
    public final VlanAssignmentViewModel getViewModel() {
        return (VlanAssignmentViewModel) this.viewModelLazy.getValue();
    }
}
