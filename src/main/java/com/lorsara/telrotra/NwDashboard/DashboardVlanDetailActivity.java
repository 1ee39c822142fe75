/*
 * Shows and edits one VLAN's details. Its view model is created lazily from the PARAMS_ORG_ID,
 * PARAMS_HV_ID, PARAMS_NETWORK_ID, PARAMS_VLAN_ID and PARAMS_IS_ADMIN extras the first time
 * getViewModel is called. onCreate inflates the layout, checks the required views and builds the
 * binding. It then wires the click, switch and text listeners and subscribes to the view model's
 * LiveData, so the binding exists before any of these callbacks or setLoadingVisible run. The view
 * model's read-only flag and whether the VLAN id is "1" decide which controls are enabled and
 * shown. The caller gets RESULT_OK on a refresh extra, on back while saving, or after a successful
 * 10001 result.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.lifecycle.ViewModelKt;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;

import app.ssid2.CheckedChangeDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.switches.ui.ActionClickListener;

import com.lorsara.telrotra.R;

import app.dashboard.DispatchingClickListener;
import app.dashboard.LanSubnetBinder;
import app.dashboard.PolicyLanCoroutine;
import app.dashboard.FetchSsidListJob;
import app.dashboard.VisibilitySetter;
import app.dashboard.VlanBackCallback;
import app.dashboard.VlanDetailClickListener;
import app.dashboard.VlanDetailViewModel;
import app.dashboard.VlanErrorCallback;
import app.dashboard.VlanIsolationCounter;
import app.dashboard.VlanMatchCallback;
import app.dashboard.VlanNameWatcher;
import app.dashboard.VlanToggleCallback;
import app.dashboard.VlanValidationCallback;
import app.dashboard.ViewClickListener;
import app.dashboard.VoiceVlanCheckBinder;

import app.binding.VlanDetailBinding;

import app.dialogs.RegularDialog;

import androidx.viewbinding.ViewBindings;


import viewmodel.VlanDetailViewModelFactory;

public final class DashboardVlanDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int stable = 0;
    public VlanDetailBinding binding;
    /**
     * Creating the view model waits until getViewModel first reads this; the store supplier,
     * factory producer and extras supplier all run at that moment, not in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    
    public DashboardVlanDetailActivity() {
        super();
        // Builds the view model factory from the intent extras.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public VlanDetailViewModelFactory invoke() {
                // Each string extra falls back to the empty string when absent, so the factory
                // never receives a null id.
                String orgId = DashboardVlanDetailActivity.this.getIntent().getStringExtra("PARAMS_ORG_ID");
                String orgId2 = "";
                if (orgId == null) {
                    orgId = orgId2;
                }
                String hvId = DashboardVlanDetailActivity.this.getIntent().getStringExtra("PARAMS_HV_ID");
                if (hvId == null) {
                    hvId = orgId2;
                }
                String networkId = DashboardVlanDetailActivity.this.getIntent().getStringExtra("PARAMS_NETWORK_ID");
                if (networkId == null) {
                    networkId = orgId2;
                }
                // A missing VLAN id becomes -1 and is passed on as the string "-1"; an extra of 20
                // becomes "20".
                int vlanId = DashboardVlanDetailActivity.this.getIntent().getIntExtra("PARAMS_VLAN_ID", -1);
                boolean isAdmin = DashboardVlanDetailActivity.this.getIntent().getBooleanExtra("PARAMS_IS_ADMIN", false);
                VlanDetailViewModelFactory.Source.Default defaultSource = VlanDetailViewModelFactory.Source.Default.INSTANCE;
                Application application = DashboardVlanDetailActivity.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                String vlanIdString = String.valueOf(vlanId);

                // The last argument is the inverse of the admin flag: a non-admin or a missing
                // flag gives true, an admin gives false.
                return new VlanDetailViewModelFactory(defaultSource, application, orgId, hvId, networkId, vlanIdString, !isAdmin);
            }
        }
        // The producers run at the first getValue, which happens in onCreate after super.onCreate,
        // so the intent extras are read then rather than during construction.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VlanDetailViewModel.class), new ViewModelStoreSupplier(this),
                new ViewModelFactoryProducer(), new CreationExtrasSupplier(this));
    }
    
    public final VlanDetailViewModel getViewModel() {
        // Every call after the first returns the same instance, held in the activity's
        // ViewModelStore.
        return (VlanDetailViewModel) this.viewModelLazy.getValue();
    }
    
    public final void showMessageDialog(String title, String message) {
        // Shows a dialog with the given title and message and a single button labelled with the OK
        // string resource.
        RegularDialog rd = new RegularDialog(this, title, message, getString(R.string.OK));
        rd.show();
    }
    
    /**
     * Takes the activity explicitly and throws an uninitialized-property exception if called
     * before onCreate has set the binding.
     */
    public static final void setLoadingVisible(DashboardVlanDetailActivity activity, boolean isVisible) {
        VlanDetailBinding vlanDetailBinding = activity.binding;
        if (vlanDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hiding uses GONE, so the loading overlay takes no layout space while it is not shown.
        vlanDetailBinding.layoutLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Looks up a required child view; a missing one fails with its resource name.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name, so a missing et_name
            // produces a message ending in something like "...:id/et_name".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For 10001 with RESULT_OK, it sets loading, launches FetchSsidListJob on the view model's
        // scope with the IO dispatcher, and reports OK to this activity's caller; any other result
        // code for this request is ignored.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                VlanDetailViewModel viewModel = getViewModel();
                // postValue hands the value to observers later on the main thread, so it can be
                // called from any thread.
                viewModel.loadingMutable.postValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchSsidListJob(viewModel, null));
                setResult(RESULT_OK);
            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                VlanDetailViewModel viewModel2 = getViewModel();
                viewModel2.loadingMutable.postValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PolicyLanCoroutine(viewModel2, null));
            }
        } else {
            // Only request codes not handled above reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public final void onBackPressed() {
        VlanDetailViewModel viewModel = getViewModel();
        Boolean bool = Boolean.TRUE;
        // areEqual is null-safe, so an unset saving value counts as not saving; when it is true,
        // the caller gets RESULT_OK before the activity finishes.
        if (Intrinsics.areEqual(viewModel.saving.getValue(), bool)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard_vlan_detail, null, false);
        // Every required view is looked up before the binding is built, including views that are
        // not kept, so a layout missing any of them fails here with a NullPointerException naming
        // the id.
        requireView(view, R.id.btn_back);
        Button btnDeleteNetwork = (Button) requireView(view, R.id.btn_delete_network);
        Button btnSave = (Button) requireView(view, R.id.btn_save);
        requireView(view, R.id.cv_info);
        requireView(view, R.id.cv_vlan_assignment);
        CardView cvVoiceVlan = (CardView) requireView(view, R.id.cv_voice_vlan);
        requireView(view, R.id.dhcp);
        EditText etName = (EditText) requireView(view, R.id.et_name);
        requireView(view, R.id.ip_subnet);
        requireView(view, R.id.iv_icon);
        RelativeLayout layoutBack = (RelativeLayout) requireView(view, R.id.layout_back);
        requireView(view, R.id.layout_cancel);
        requireView(view, R.id.layout_info);
        RelativeLayout layoutLoading = (RelativeLayout) requireView(view, R.id.layout_loading);
        requireView(view, R.id.layout_title);
        LinearLayout llDelete = (LinearLayout) requireView(view, R.id.ll_delete);
        LinearLayout llDevicePort = (LinearLayout) requireView(view, R.id.ll_device_port);
        requireView(view, R.id.ll_icon);
        LinearLayout llWifiSsid = (LinearLayout) requireView(view, R.id.ll_wifi_ssid);
        View paddingTopview = requireView(view, R.id.padding_topview);
        SwitchCompat swVoiceVlan = (SwitchCompat) requireView(view, R.id.sw_voice_vlan);
        requireView(view, R.id.textview_title);
        TextView tvDhcp = (TextView) requireView(view, R.id.tv_dhcp);
        TextView tvIp = (TextView) requireView(view, R.id.tv_ip);
        TextView tvSsidCount = (TextView) requireView(view, R.id.tv_ssid_count);
        TextView tvVlanId = (TextView) requireView(view, R.id.tv_vlan_id);
        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.binding = new VlanDetailBinding(constraintLayout, btnDeleteNetwork, btnSave, cvVoiceVlan, etName, layoutBack,
                layoutLoading, llDelete, llDevicePort, llWifiSsid, paddingTopview, swVoiceVlan, tvDhcp, tvIp, tvSsidCount,
                tvVlanId);
        // The binding is assigned before setContentView and before any listener or observer is
        // registered, so callbacks that read it find it set.
        setContentView(constraintLayout);
        VlanDetailBinding vlanDetailBinding = this.binding;
        // If binding were unset, each of these checks would throw an uninitialized-property
        // exception instead of a plain NullPointerException.
        if (vlanDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setupToolbar(vlanDetailBinding.paddingTopview, false);
        VlanDetailBinding vlanDetailBinding1 = this.binding;
        if (vlanDetailBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // VlanDetailClickListener serves both this back row and the Wi-Fi SSID row below, told
        // apart by the integer argument 0 or 1.
        vlanDetailBinding1.layoutBack.setOnClickListener(new VlanDetailClickListener(this, 0));
        VlanDetailBinding vlanDetailBinding3 = this.binding;
        if (vlanDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding3.btnSave.setOnClickListener(new ActionClickListener(5, this));
        VlanDetailBinding vlanDetailBinding4 = this.binding;
        if (vlanDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding4.swVoiceVlan.setOnCheckedChangeListener(new CheckedChangeDispatcher(3, this));
        VlanDetailBinding vlanDetailBinding5 = this.binding;
        if (vlanDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding5.btnDeleteNetwork.setOnClickListener(new ViewClickListener(0, this));
        VlanDetailBinding vlanDetailBinding6 = this.binding;
        if (vlanDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding6.etName.addTextChangedListener(new VlanNameWatcher(this));
        VlanDetailBinding vlanDetailBinding7 = this.binding;
        if (vlanDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding7.llDevicePort.setOnClickListener(new DispatchingClickListener(0, this));
        VlanDetailBinding vlanDetailBinding8 = this.binding;
        if (vlanDetailBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding8.llWifiSsid.setOnClickListener(new VlanDetailClickListener(this, 1));
        // Each observer is tied to this activity's lifecycle, so LiveData delivers values only
        // while the activity is started, removes the observer on destroy, and delivers any value
        // it already holds once the activity becomes active.
        getViewModel().vlanList.observe(this, new LiveDataObserverWrapper(new VlanMatchCallback(this)));
        getViewModel().switchSetting.observe(this, new LiveDataObserverWrapper(new VoiceVlanCheckBinder(this)));
        getViewModel().gatewayLans.observe(this, new LiveDataObserverWrapper(new LanSubnetBinder(this)));
        getViewModel().ssidList.observe(this, new LiveDataObserverWrapper(new VlanIsolationCounter(this)));
        getViewModel().dirty.observe(this, new LiveDataObserverWrapper(new VisibilitySetter(this)));
        getViewModel().loading.observe(this, new LiveDataObserverWrapper(new VlanToggleCallback(this)));
        getViewModel().failed.observe(this, new LiveDataObserverWrapper(new VlanValidationCallback(this)));
        getViewModel().busy.observe(this, new LiveDataObserverWrapper(new VlanErrorCallback(this)));
        getViewModel().saving.observe(this, new LiveDataObserverWrapper(new VlanBackCallback(this)));
        // A true PARAMS_REFRESH extra sets the result to OK at once, so the caller gets RESULT_OK
        // even if the user leaves without changes; a null intent counts as false.
        if (getIntent() != null ? getIntent().getBooleanExtra("PARAMS_REFRESH", false) : false) {
            setResult(RESULT_OK);
        }
        // Read-only state is applied once, at creation, and turns off name editing, the voice-VLAN
        // switch and the delete button.
        boolean currentReadOnly = getViewModel().readOnly;
        VlanDetailBinding vlanDetailBinding9 = this.binding;
        if (vlanDetailBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding9.etName.setEnabled(!currentReadOnly);
        VlanDetailBinding vlanDetailBinding10 = this.binding;
        if (vlanDetailBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding10.swVoiceVlan.setEnabled(!currentReadOnly);
        VlanDetailBinding vlanDetailBinding11 = this.binding;
        if (vlanDetailBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding11.btnDeleteNetwork.setEnabled(!currentReadOnly);
        VlanDetailBinding vlanDetailBinding12 = this.binding;
        if (vlanDetailBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A read-only view dims the delete button to alpha 0.5; otherwise it stays at 1.0.
        vlanDetailBinding12.btnDeleteNetwork.setAlpha(currentReadOnly ? 0.5f : 1.0f);
        // This is an exact string comparison: a vlanIdArg of "1" counts, while "10" or "-1" does
        // not.
        boolean isDefaultVlan = Intrinsics.areEqual(getViewModel().vlanIdArg, "1");
        VlanDetailBinding vlanDetailBinding13 = this.binding;
        if (vlanDetailBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For that VLAN, both the delete row and the voice-VLAN card are removed from the layout
        // with GONE.
        vlanDetailBinding13.llDelete.setVisibility(isDefaultVlan ? View.GONE : View.VISIBLE);
        VlanDetailBinding vlanDetailBinding14 = this.binding;
        if (vlanDetailBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vlanDetailBinding14.cvVoiceVlan.setVisibility(isDefaultVlan ? View.GONE : View.VISIBLE);
    }
}
