/*
 * Shows the devices and ports of one VLAN in a sectioned list and keeps the screen in step with a
 * DeviceAndPortViewModel. Construction only wires up a lazy view model whose factory reads four
 * string IDs and an admin flag from the intent. onCreate inflates the layout, checks every
 * required child view and builds the binding. It then subscribes five LiveData streams to small
 * callback classes and seeds the view model with the LAN and VLAN list decoded from JSON extras.
 * The list adapter and layout manager are attached last.
 */
package com.lorsara.telrotra.NwDashboard.wiredDetail;

import app.ui.adapter.SectionListAdapter;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.binding.BarcodeScanBinding;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLan;

import androidx.viewbinding.ViewBindings;

import on.ViewModelFactory;

import java.lang.reflect.Type;
import java.util.List;

import app.listeners2.ActionClickListener;


import app.vlan.DeviceAndPortClickListener;
import app.vlan.DeviceAndPortErrorHandler;
import app.vlan.DeviceAndPortLayoutVisibility;
import app.vlan.DeviceAndPortListSubmitter;
import app.vlan.DeviceAndPortMessageUpdater;
import app.vlan.DeviceAndPortViewModel;
import app.vlan.GatewayTypeHandler;
import app.vlan.VlanListResult;

public final class VlanDetailDeviceAndPortActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Lazy holder: the DeviceAndPortViewModel is created on the first getValue, using the
     * producers wired up in the constructor.
     */
    public final ViewModelLazy viewModel;
    public SectionListAdapter vlanListAdapter;
    /**
     * Assigned in onCreate once every required view is found. Reads before that hit the
     * uninitialized-property checks used below.
     */
    public BarcodeScanBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public VlanDetailDeviceAndPortActivity() {
        // Builds the view model factory from the intent extras
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String stringExtra = VlanDetailDeviceAndPortActivity.this.getIntent().getStringExtra("PARAMS_ORG_ID");
                String orgId = stringExtra == null ? "" : stringExtra;
                String stringExtra1 = VlanDetailDeviceAndPortActivity.this.getIntent().getStringExtra("PARAMS_HV_ID");
                String hvId = stringExtra1 == null ? "" : stringExtra1;
                String stringExtra2 = VlanDetailDeviceAndPortActivity.this.getIntent()
                        .getStringExtra("PARAMS_NETWORK_ID");
                String networkId = stringExtra2 == null ? "" : stringExtra2;
                String stringExtra3 = VlanDetailDeviceAndPortActivity.this.getIntent().getStringExtra("PARAMS_VLAN_ID");
                String vlanId = stringExtra3 == null ? "" : stringExtra3;
                // The admin flag defaults to false and reaches the factory negated: a missing or
                // false flag passes true, and a true flag passes false.
                boolean isAdmin = VlanDetailDeviceAndPortActivity.this.getIntent()
                        .getBooleanExtra("PARAMS_IS_ADMIN", false);
                ViewModelFactory.Target.VlanDeviceAndPort kind = ViewModelFactory.Target.VlanDeviceAndPort.INSTANCE;
                Application application = VlanDetailDeviceAndPortActivity.this.getApplication();
                // Kotlin null check that throws, naming "application", if getApplication returned
                // null.
                Intrinsics.checkNotNullExpressionValue(application, "application");
                return new ViewModelFactory(kind, application, orgId, hvId, networkId, vlanId, !isAdmin);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes the view model class and then producers for the store, the factory
        // and the creation extras. None of them runs until the lazy value is first read, so the
        // factory reads the intent at first use and not while this constructor runs.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceAndPortViewModel.class), new ViewModelStoreGetter(this), factoryProducer, new CreationExtrasGetter(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. The root is later cast to ConstraintLayout, so the layout's
        // root must be one, and it becomes the content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_vlan_detail_device_and_port, null, false);
        // viewId always holds the ID currently being looked up, so when a lookup fails the throw
        // after the nested checks names that view. Example: if the divider is missing, the
        // exception message carries the resource name of R.id.divider.
        int viewId = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back);
        if (imageView != null) {
            viewId = R.id.btn_save;
            // The save button and the title text view must exist for the checks to pass, but
            // neither is handed to the binding.
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_save);
            if (button != null) {
                viewId = R.id.cl_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_content);
                if (linearLayout != null) {
                    viewId = R.id.divider;
                    View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
                    if (divider != null) {
                        viewId = R.id.layout_back;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_back);
                        if (relativeLayout != null) {
                            viewId = R.id.layout_cancel;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_cancel);
                            if (relativeLayout2 != null) {
                                viewId = R.id.layout_loading;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_loading);
                                if (relativeLayout3 != null) {
                                    viewId = R.id.layout_title;
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_title);
                                    if (relativeLayout4 != null) {
                                        viewId = R.id.padding_topview;
                                        View paddingTopView = ViewBindings.findChildViewById(inflate, R.id.padding_topview);
                                        if (paddingTopView != null) {
                                            viewId = R.id.recyclerview;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview);
                                            if (recyclerView != null) {
                                                viewId = R.id.textview_title;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textview_title);
                                                if (textView != null) {
                                                    viewId = R.id.tv_message;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                                                    if (textView2 != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        this.binding = new BarcodeScanBinding(constraintLayout, linearLayout, divider, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, paddingTopView, recyclerView, textView2);
                                                        setContentView(constraintLayout);
                                                        BarcodeScanBinding barcodeScanBinding = this.binding;
                                                        // This check cannot fail here, because binding was
                                                        // assigned just above on the same thread.
                                                        if (barcodeScanBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        setupToolbar(barcodeScanBinding.paddingTopView, false);
                                                        BarcodeScanBinding barcodeScanBinding2 = this.binding;
                                                        if (barcodeScanBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        barcodeScanBinding2.layoutBack.setOnClickListener(new ActionClickListener(6, this));
                                                        // Each LiveData is observed with this activity as
                                                        // the lifecycle owner, so updates arrive only while
                                                        // the activity is active and stop when it is
                                                        // destroyed. Each new value goes to a one-argument
                                                        // callback that holds this activity.
                                                        getViewModel().vlanListData.observe(this, new LiveDataObserver(new DeviceAndPortMessageUpdater(this)));
                                                        getViewModel().ports.observe(this, new LiveDataObserver(new DeviceAndPortListSubmitter(this)));
                                                        getViewModel().loading.observe(this, new LiveDataObserver(new DeviceAndPortLayoutVisibility(this)));
                                                        getViewModel().applying.observe(this, new LiveDataObserver(new DeviceAndPortErrorHandler(this)));
                                                        getViewModel().deviceType.observe(this, new LiveDataObserver(new GatewayTypeHandler(this)));
                                                        // A missing PARAMS_LAN or PARAMS_VLAN_LIST extra
                                                        // falls back to an empty string.
                                                        String str = "";
                                                        String stringExtra = getIntent().getStringExtra("PARAMS_LAN");
                                                        if (stringExtra == null) {
                                                            stringExtra = str;
                                                        }
                                                        String str2 = getIntent().getStringExtra("PARAMS_VLAN_LIST");
                                                        if (str2 != null) {
                                                            str = str2;
                                                        }
                                                        DeviceAndPortViewModel viewModel = getViewModel();
                                                        // inFlight counts pending work. Loading is posted
                                                        // true before each step and posted false only when
                                                        // the counter drops back to zero, so overlapping
                                                        // steps keep the loading state on.
                                                        viewModel.inFlight++;
                                                        viewModel.mutableLoading.postValue(true);
                                                        // Gson returns null for empty input, so a missing
                                                        // PARAMS_LAN leaves gatewayLan null.
                                                        viewModel.gatewayLan = new Gson().fromJson(stringExtra, GatewayLan.class);
                                                        viewModel.inFlight--;
                                                        if (viewModel.inFlight == 0) {
                                                            viewModel.mutableLoading.postValue(false);
                                                        }
                                                        DeviceAndPortViewModel viewModel2 = getViewModel();
                                                        viewModel2.inFlight++;
                                                        viewModel2.mutableLoading.postValue(true);
                                                        // VlanListResult supplies the generic Type that Gson
                                                        // uses to build the list, and the result is then
                                                        // cast to List.
                                                        Type type = new VlanListResult().getType();
                                                        List list = (List) new Gson().fromJson(str, type);
                                                        // A null result falls back to EmptyList.INSTANCE, so
                                                        // mutableVlanList is never given null.
                                                        if (list == null) {
                                                            list = EmptyList.INSTANCE;
                                                        }
                                                        // postValue hands the list to the main thread, where
                                                        // the vlanListData observer registered above can
                                                        // receive it.
                                                        viewModel2.mutableVlanList.postValue(list);
                                                        viewModel2.inFlight--;
                                                        if (viewModel2.inFlight == 0) {
                                                            viewModel2.mutableLoading.postValue(false);
                                                        }
                                                        // Clicks on list items go to a
                                                        // DeviceAndPortClickListener that holds this
                                                        // activity.
                                                        SectionListAdapter sectionListAdapter = new SectionListAdapter(new DeviceAndPortClickListener(this));
                                                        this.vlanListAdapter = sectionListAdapter;
                                                        BarcodeScanBinding barcodeScanBinding3 = this.binding;
                                                        if (barcodeScanBinding3 != null) {
                                                            RecyclerView recyclerView2 = barcodeScanBinding3.recyclerView;
                                                            recyclerView2.setAdapter(sectionListAdapter);
                                                            // Orientation 1 is vertical, so sections and rows
                                                            // stack top to bottom.
                                                            recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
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
        // Reached only when some required child lookup returned null. getResourceName turns the
        // numeric viewId into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * The first call creates the view model through the factory, and later calls return the same
     * cached instance from the activity's ViewModelStore.
     */
    public final DeviceAndPortViewModel getViewModel() {
        return (DeviceAndPortViewModel) viewModel.getValue();
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model is kept in that store and survives
     * configuration changes along with it.
     */
    public static final class ViewModelStoreGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreGetter(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default CreationExtras to the view model creation, next to the
     * custom factory.
     */
    public static final class CreationExtrasGetter extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasGetter(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. Equality and the hash both come from the
     * wrapped function, so two wrappers around an equal function count as the same observer.
     */
    public static final class LiveDataObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserver(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final void onChanged(Object obj) {
            // Passes each new LiveData value straight to the wrapped function, unchanged.
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Only objects that are both Observer and FunctionAdapter can be equal. The comparison is between
            // this.function and the other object's getFunctionDelegate().
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final kotlin.Function<?> getFunctionDelegate() {
            // Exposes the wrapped function so that equals on another adapter can compare against
            // it.
            return this.function;
        }

        @Override
        public final int hashCode() {
            // The hash is taken from the wrapped function alone, which keeps it consistent with
            // equals.
            return this.function.hashCode();
        }
    }
}
