/*
 * Turns a notification, passed as JSON in the launch intent, into navigation to the dashboard or
 * to two-factor setup. When the activity stays open, it shows a refreshable list of alerts.
 * handleIntent parses the "notificationData" extra, looks up the network, and picks a target
 * activity and its extras from the notification's destination tag. onCreate runs that routing
 * first and then binds the views. It wires the back button, swipe-to-refresh and observers to the
 * shared AlertsViewModel, starts a load, and attaches the list adapter. The view model is created
 * lazily from intent extras through AlertsViewModelFactory and the store and extras providers.
 */
package com.lorsara.telrotra.NetworkTab;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.AlertListAdapter;
import base.BaseActivity;
import app.binding.ViewVariantBinding;
import factories.NetworkViewModelFactory;
import app.telrotra.ui.AlertClickListener;
import app.telrotra.ui.AlertsListObserver;
import app.telrotra.ui.AlertsRefreshObserver;
import app.telrotra.ui.AlertsViewModel;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NotificationList;

import androidx.viewbinding.ViewBindings;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import my.data.NetworkComponent;
import my.util.EzmUtils;

public final class AlertsActivity extends BaseActivity {

    /**
     * Set once in onCreate. The later casts on its fields rely on which constructor slot each view
     * was given at creation.
     */
    public ViewVariantBinding binding;
    /**
     * Built after the first refresh request. It uses the view model's time zone, so the view model
     * must already exist.
     */
    public AlertListAdapter adapter;


    /**
     * No view model exists until the first getValue. That call goes through the store provider,
     * this activity's factory and the default creation extras, so the factory reads the intent
     * extras at that moment.
     */
    public final ViewModelLazy<AlertsViewModel> viewModel = new ViewModelLazy<AlertsViewModel>(Reflection.getOrCreateKotlinClass(AlertsViewModel.class), new ViewModelStoreProvider(this), new AlertsViewModelFactory(), new CreationExtrasProvider(this));

    @Override
    public final void onNewIntent(Intent str) {
        super.onNewIntent(str);
        handleIntent(str);
    }


    /**
     * Gson returns null for a null string, so a missing extra or a null intent skips all routing
     * and leaves the activity open. Only a parsed log leads to navigation and to finishing.
     */
    public final void handleIntent(Intent intent) {
        // 將Json轉為NotificationLog

        String data = intent!=null?intent.getStringExtra("notificationData"):null;
        Gson gson = new Gson();
        NotificationList.NotificationLog setting = gson.fromJson(data, NotificationList.NotificationLog.class);
        if (setting != null) {
            Intent intent1 = new Intent();
            Bundle bundle = new Bundle();
            // An unknown network id starts nothing, but the activity still finishes at the end of
            // the parsed branch.
            NetworkComponent networkComponent = EzmUtils.getNetworkIDInfo(setting.data.network_id);
            if(networkComponent != null) {
                String username = EzmUtils.getAccountInfo(this).first;
                // True only for a non-empty account name. It is forwarded to the dashboard as
                // "setPrefer".
                boolean setPrefer = (username != null && username.length() > 0);
                // A network that requires two-factor authentication, while none is set up, sends
                // the user to the setup overview instead of the dashboard. None of the destination
                // extras are passed.
                if(networkComponent.isTFAEnable() && !EzmUtils.hasTFA()){
                    intent1.setClass(this, TFAOverviewActivity.class);
                    startActivity(intent1);
                }else {
                    intent1.setClass(this, DashboardActivity.class);
                    bundle.putString("app_destination", setting.data.app_destination);
                    bundle.putString("orgId", setting.data.org_id);
                    bundle.putString("hvId", setting.data.hierarchy_view_id);
                    bundle.putString("networkId", setting.data.network_id);
                    bundle.putBoolean("setPrefer", setPrefer);
                    //notificationDirect :　是否直接從通知進入
                    EzmUtils.NotificationType notificationType = EzmUtils.getEnumItemByTag(EzmUtils.NotificationType.class, setting.data.app_destination);

                    // A destination tag that matches no enum item, or is missing, is treated as a
                    // plain network notification.
                    if(notificationType == null){
                        notificationType = EzmUtils.NotificationType.Network;
                    }

                    // Every handled case sets "notificationDirect". Device types add the device id
                    // and MAC, and SSID adds the profile name. For example, a Device_Switch tag
                    // yields networkId, deviceId, mac and notificationDirect=true.
                    switch (notificationType){
                        case Device_AP:
                        case Device_Switch:
                        case Device_Gateway:
                        case Device_Switch_Ext:
                            bundle.putBoolean("notificationDirect", true);
                            bundle.putString("deviceId", setting.data.device_id);
                            bundle.putString("mac", setting.data.mac);
                            break;
                        case SSID:
                            bundle.putBoolean("notificationDirect", true);
                            bundle.putString("ssid", setting.data.ssid_profile_name);
                            break;
                        case Network:
                            bundle.putBoolean("notificationDirect", true);
                            break;
                    }

                    intent1.putExtras(bundle);

                    AlertsActivity.this.startActivity(intent1);

                    AlertsActivity.this.finish();
                }
            }


            // Reached for every parsed log, whichever branch ran. This includes the TFA branch and
            // the unknown-network case.
            AlertsActivity.this.finish();
        }


    }

    @Override
    public final void onCreate(Bundle str) {
        super.onCreate(str);
        // Routing runs before inflation. Even when it finishes the activity, the rest of onCreate
        // still builds the views and starts a load.
        handleIntent(getIntent());

        // bind the views of activity_alerts, reporting the first missing one by its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_alerts, null, false);
        CardView noDataCard = null;
        ImageView backImage = null;
        ImageView iconImage = null;
        RecyclerView recyclerView = null;
        SwipeRefreshLayout swipeRefreshLayout = null;
        ConstraintLayout toolbar = null;
        TextView noAlertText = null;
        TextView titleText = null;
        // Zero means every required view was found. Each lookup stops at the first missing ID, so
        // only that one is reported.
        int missingId = 0;
        // cl_back is only checked for presence; it is not stored in the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_back) == null) {
            missingId = R.id.cl_back;
        } else if ((noDataCard = (CardView) ViewBindings.findChildViewById(root, R.id.cv_no_data)) == null) {
            missingId = R.id.cv_no_data;
        } else if ((backImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back)) == null) {
            missingId = R.id.iv_back;
        } else if ((iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon)) == null) {
            missingId = R.id.iv_icon;
        } else if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv)) == null) {
            missingId = R.id.rv;
        } else if ((swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swp)) == null) {
            missingId = R.id.swp;
        } else if ((toolbar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.toolbar)) == null) {
            missingId = R.id.toolbar;
        } else if ((noAlertText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_no_alert)) == null) {
            missingId = R.id.tv_no_alert;
        } else if ((titleText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title)) == null) {
            missingId = R.id.tv_title;
        }
        if (missingId != 0) {
            // Fails early with the resource name, for example "…:id/rv", instead of crashing later
            // on a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = new ViewVariantBinding((ConstraintLayout) root, noDataCard, backImage, iconImage, recyclerView,
                swipeRefreshLayout, toolbar, noAlertText, titleText);
        setContentView(binding.getRoot());

        // Every later line casts a generic binding field back to its view type. Changing the
        // constructor argument order at 159 would break these casts.
        setupToolbar((ConstraintLayout) binding.leftView, true);
        ((ImageView) binding.middleView).setOnClickListener(view->finish());
        ((SwipeRefreshLayout) binding.extraView).setOnRefreshListener(()->getAlertViewModel().refreshNotificationList());

        // Both observers are wrapped so that LiveData compares and hashes them by the wrapped
        // function.
        getAlertViewModel().alertList.observe(this, new ChangeObserver(new AlertsListObserver(this)));
        getAlertViewModel().loading.observe(this, new ChangeObserver(new AlertsRefreshObserver(this)));

        getAlertViewModel().refreshNotificationList();

        adapter = new AlertListAdapter(getAlertViewModel().timeZone, new AlertClickListener(this));

        ((RecyclerView) binding.topView).setLayoutManager(new LinearLayoutManager(getBaseContext()));
        ((RecyclerView) binding.topView).setAdapter(adapter);
    }

    /**
     * The first call creates the view model through the factory. Later calls return the same
     * instance held by the activity's store.
     */
    public final AlertsViewModel getAlertViewModel() {
        return viewModel.getValue();
    }

    // builds the view model factory from the org, hierarchy view and network ids of the intent
    private final class AlertsViewModelFactory extends Lambda implements Function0 {
        /**
         * Arity 0, matching Function0.invoke with no arguments.
         */
        AlertsViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Missing extras become empty strings before reaching the factory, so no id argument
            // is ever null. The device's default time zone is captured when the view model is
            // created.
            String orgId = getIntent().getStringExtra("PARAMS_ORG_ID");
            String hvId = getIntent().getStringExtra("PARAMS_HV_ID");
            String networkId = getIntent().getStringExtra("PARAMS_NETWORK_ID");
            TimeZone timeZone = TimeZone.getDefault();
            NetworkViewModelFactory.Type.Alerts type = NetworkViewModelFactory.Type.Alerts.INSTANCE;
            Application application = getApplication();
            // 64: the last constructor parameter takes its default value
            return new NetworkViewModelFactory(type, application, orgId == null ? "" : orgId,
                    hvId == null ? "" : hvId, networkId == null ? "" : networkId, timeZone, 64);
        }
    }
}
