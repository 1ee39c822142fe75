/*
 * Shows the user's networks in a pull-to-refresh list backed by a NetworkListViewModel that is
 * built lazily from intent extras. onCreate binds the layout views by id, wires the toolbar,
 * buttons and refresh gesture, observes the view model's network, loading and selected-id LiveData
 * through ChangeObserver, and attaches the list adapter. Results for request codes 10000 and 10002
 * either leave the screen through onBackPressed or reload the networks, and onResume redraws the
 * list when the app-wide selected network differs from the view model's value. onBackPressed
 * counts EzmApplication.activityRefs to choose a fade-out transition.
 */
package com.lorsara.telrotra;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

import app.clicks.ClickDispatcher;

import my.util.EzmUtils;

import app.network.ui.AdapterRefreshObserver;
import app.network.ui.NetworkItemClickHandler;
import app.network.ui.NetworkListUpdater;
import app.network.ui.NetworkListViewModel;
import app.network.ui.RefreshObserver;

import app.ui.adapter.NetworkListAdapter;

import app.signup.ClickHandler;
import app.signup.ClickRouter;

import app.binding.NetworkListBinding;

import app.tensor.ActionDispatcher;

import app.factory.NetworkListViewModelFactory;

import base.BaseActivity;

public final class NetworkListActivity extends BaseActivity {
public NetworkListBinding binding;

public NetworkListAdapter mAdapter;

public final ViewModelLazy viewModel;

/**
 * Taken from the popup extra of the launching intent or of a 10000 result.
 */
public boolean showPopup;

public static final int defaultValue = 0;

public static final int CLASS_INIT = 0;

@Override
public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
// A 10000 result leaves this screen when it reports logout, deletion or a system-settings change;
// any other non-null result falls through to reload the networks, while a null intent returns
// without reloading.
if (requestCode == 10000) {
if (intent == null)
return;

if (intent.getBooleanExtra("isLogout", false) || intent.getBooleanExtra("isDelete", false)) {
onBackPressed();
return;
}

if (intent.getExtras() != null && intent.getExtras().getBoolean("PARAM_IS_SYSTEM_SETTINGS_CHANGED", false)) {
onBackPressed();
return;
}

if (intent.getExtras() != null) {
showPopup = intent.getBooleanExtra("popup", false);
intent.getBooleanExtra("setPrefer", false);
}
} else if (requestCode == 10002) {
// 10002 reloads only on RESULT_OK; every other request code goes to the superclass and skips the
// reload.
if (resultCode != RESULT_OK)
return;
}
else {
super.onActivityResult(requestCode, resultCode, intent);
return;
}
getViewModel().loadNetworks();
}

@Override
public final void onBackPressed() {
super.onBackPressed();
int count;
synchronized (EzmApplication.activityRefs) {
count = EzmApplication.activityRefs.size();
}
// The list still holds this activity, since it is removed only once destroyed; with exactly two
// entries the fade-out animation replaces the default exit.
if (count == 2) {
this.overridePendingTransition(0, R.anim.layout_fade_out);
}
}

@Override
public final void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

LayoutInflater layoutInflater = getLayoutInflater();
View root = layoutInflater.inflate(R.layout.activity_network_list, null, false);
// id of the view that was looked up last, reported if it is missing
int missingId;
// Any absent view breaks out of this block to the throw after it; getting through the block
// returns from onCreate.
bindViews:
{
missingId = R.id.btn_setup;
Button btnSetup = (Button) ViewBindings.findChildViewById(root, R.id.btn_setup);
if (btnSetup == null)
break bindViews;
missingId = R.id.cv_no_network;
CardView cvNoNetwork = (CardView) ViewBindings.findChildViewById(root, R.id.cv_no_network);
if (cvNoNetwork == null)
break bindViews;
missingId = R.id.iv_cancel;
ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_cancel);
if (ivCancel == null)
break bindViews;
missingId = R.id.iv_new;
ImageView ivNew = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_new);
if (ivNew == null)
break bindViews;
missingId = R.id.layout_title;
LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_title);
if (layoutTitle == null)
break bindViews;
missingId = R.id.recyclerview;
RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerview);
if (recyclerView == null)
break bindViews;
missingId = R.id.swiperefreshlayout;
SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swiperefreshlayout);
if (swipeRefreshLayout == null)
break bindViews;
missingId = R.id.tv_icon;
// These three views must exist but are not kept in the binding.
if ((ImageView) ViewBindings.findChildViewById(root, R.id.tv_icon) == null)
break bindViews;
missingId = R.id.tv_message;
if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_message) == null)
break bindViews;
missingId = R.id.tv_no_network;
if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_no_network) == null)
break bindViews;

ConstraintLayout rootLayout = (ConstraintLayout) root;
binding = new NetworkListBinding(rootLayout, btnSetup, cvNoNetwork, ivCancel, ivNew, layoutTitle, recyclerView, swipeRefreshLayout);
setContentView(rootLayout);

NetworkListBinding currentBinding = binding;
// binding was assigned a constructed object just above, so this guard cannot fire here.
if (currentBinding == null) {
Intrinsics.throwUninitializedPropertyAccessException("binding");
throw null;
}
this.setupToolbar(currentBinding.layoutTitle, true);

binding.ivCancel.setOnClickListener(new ClickHandler(2, this));
binding.ivNew.setOnClickListener(new ClickDispatcher(2, this));
binding.swiperefreshlayout.setOnRefreshListener(new ActionDispatcher(6, this));

binding.btnSetup.setOnClickListener(new ClickRouter(2, this));
// A new network site in the org and hierarchy view of the network marked as owner, as the set-up
// screen takes them (ClickDispatcher case 2); like it, a created one reloads the list (10002).
root.findViewById(R.id.tv_network_site).setOnClickListener(v -> {
Intent site = new Intent(this, my.dialog.NetworkSiteActivity.class);
// Uses the first network flagged as owner; with none, or before networks are loaded, the site
// screen opens without org or hierarchy extras.
java.util.List<com.lorsara.util.ezmcloud.model.NetworkStatInfo> networks = getViewModel().networks.getValue();
for (int i = 0; networks != null && i < networks.size(); i++) {
if (networks.get(i).isOwner()) {
site.putExtra("PARAMS_ORG_ID", networks.get(i).getOrgId()).putExtra("PARAMS_HV_ID", networks.get(i).getHvId());
break;
}
}
startActivityForResult(site, 10002);
});

// Each observer is tied to this activity's lifecycle, so its callbacks stop when the activity is
// destroyed.
LiveData liveData = getViewModel().networksView;
NetworkListUpdater networkListUpdater = new NetworkListUpdater(this);
liveData.observe(this, new ChangeObserver(networkListUpdater));

liveData = getViewModel().loadingView;
RefreshObserver refreshObserver = new RefreshObserver(this);
liveData.observe(this, new ChangeObserver(refreshObserver));

liveData = getViewModel().selectedNetworkIdView;
AdapterRefreshObserver adapterRefreshObserver = new AdapterRefreshObserver(this);
liveData.observe(this, new ChangeObserver(adapterRefreshObserver));

this.showPopup = false;
// The launching intent's popup extra replaces the false default when present.
Bundle extras = this.getIntent().getExtras();
if (extras != null) {
this.showPopup = extras.getBoolean("popup", false);
}

NetworkItemClickHandler clickHandler = new NetworkItemClickHandler(this);
this.mAdapter = new NetworkListAdapter(clickHandler);
currentBinding = this.binding;
if (currentBinding == null) {
Intrinsics.throwUninitializedPropertyAccessException("binding");
throw null;
} else {
RecyclerView listView = currentBinding.recyclerview;
this.getBaseContext();
// Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
listView.setLayoutManager(new LinearLayoutManager(this.getBaseContext(), 1, false));
currentBinding = this.binding;
if (currentBinding == null) {
Intrinsics.throwUninitializedPropertyAccessException("binding");
throw null;
} else {
listView = currentBinding.recyclerview;
NetworkListAdapter adapter = this.mAdapter;
if (adapter == null) {
Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
throw null;
} else {
listView.setAdapter(adapter);
}

}
}
return;
}
// Reached only through a break from bindViews; getResourceName turns the recorded id into its
// resource name for the message.
throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
}

@Override
public final void onResume() {
super.onResume();

// If the app-wide selected network differs from the view model's value, the whole list is redrawn.
if (!Intrinsics.areEqual(getViewModel().selectedNetworkIdView.getValue(), EzmUtils.getNetworkIDSelected()))
this.mAdapter.notifyDataSetChanged();
}

public NetworkListActivity() {
// Called by ViewModelLazy when it needs a factory; missing string extras become empty strings so
// the factory never receives null ids.
final class ViewModelFactorySupplier extends Lambda implements kotlin.jvm.functions.Function0 {
public ViewModelFactorySupplier() {
super(0);
}

@Override
public final Object invoke() {
String orgId = getIntent().getStringExtra("orgId");
if (orgId == null) {
orgId = "";
}

String hvId = getIntent().getStringExtra("hvId");
if (hvId == null) {
hvId = "";
}

String networkId = getIntent().getStringExtra("networkId");
if (networkId == null) {
networkId = "";
}

boolean isAdmin = getIntent().getBooleanExtra("isAdmin", false);
boolean setPrefer = getIntent().getBooleanExtra("setPrefer", false);

Application application = getApplication();
return new NetworkListViewModelFactory(application, orgId, hvId, networkId, setPrefer);
}
}
// Built in the constructor, but getIntent and getApplication are only reached later, when
// getViewModel first runs on the attached activity.
viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NetworkListViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(), new CreationExtrasSupplier(this));
}

public final NetworkListViewModel getViewModel() {
// The first call creates the view model or fetches it from this activity's store; later calls
// return the cached instance.
return (NetworkListViewModel) viewModel.getValue();
}

}
