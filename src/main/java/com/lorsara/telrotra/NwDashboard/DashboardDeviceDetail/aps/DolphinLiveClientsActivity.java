/*
 * Shows the live clients of one network device, using a view model that the activity obtains
 * lazily through a factory built from the intent's networkId and mac extras and the current
 * sign-in token. onCreate inflates the layout and checks every required view. It then routes three
 * LiveData streams to UI handlers, attaches click, query and focus listeners, and installs a
 * vertical list adapter. The view model's subscription is restarted in every onResume and stopped
 * in every onPause. The filter popup is built on first use from the view model's static list of OS
 * names.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.ScreenFocusListener;
import com.lorsara.telrotra.R;

import app.ui.adapter.LiveClientAdapter;
import base.BaseActivity;
import app.ui.ClientListUpdater;
import callbacks.SearchBarVisibility;
import app.ui.LiveClientsEmptyVisibility;
import app.ui.LiveClientsQueryListener;
import app.signup.ClickHandler;
import app.connectivity.LiveClientsViewModel;
import app.binding.ItemVirtualServerBinding;
import app.dialogs.OptionDialog;
import app.ssid.LiveDataObserver;
import app.clicks.ClickDispatcher;
import app.sse.SseApi;
import viewmodels.DeviceDetailViewModelFactory;
import viewmodels.DeviceType;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import my.util.EzmConfigs;
import my.util.EzmUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DolphinLiveClientsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once in onCreate; each later read checks for null and throws an uninitialized-property
     * exception naming binding, so code that touches views must not run before onCreate has built
     * it.
     */
    public ItemVirtualServerBinding binding;
    /**
     * Created in onCreate and attached to rv_client; a read before then throws, reporting the name
     * mAdapter.
     */
    public LiveClientAdapter adapter;

    /**
     * Resolves LiveClientsViewModel on the first getValue from this activity's store; the factory
     * runs only if the store holds no instance yet, so a view model kept across a configuration
     * change is reused and the intent extras are not read again.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts true, so onCreate first shows the toolbar with a raised app bar.
     */
    public boolean toolbarVisible;

    /**
     * Built by FilterPopupProvider on the first getValue and cached after that.
     */
    public final Lazy filterPopup;

    public DolphinLiveClientsActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory();
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(this);
        // The three providers run only when the view model is first read, so building them here in
        // the constructor reads neither the intent nor the store.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LiveClientsViewModel.class), viewModelStoreProvider, viewModelFactory, extrasProducer);
        this.toolbarVisible = true;
        this.filterPopup = LazyKt.lazy(new FilterPopupProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_dolphin_live_clients, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.cl_loading;
            ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_loading);
            if (clLoading != null) {
                id = R.id.cl_search;
                ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_search);
                if (clSearch != null) {
                    id = R.id.iv_filter;
                    // iv_filter must be present, but only its presence is checked and it is not
                    // kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.iv_filter) != null) {
                        id = R.id.iv_search;
                        ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_search);
                        if (ivSearch != null) {
                            id = R.id.ll_filter;
                            LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_filter);
                            if (llFilter != null) {
                                id = R.id.rv_client;
                                RecyclerView rvClient = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_client);
                                if (rvClient != null) {
                                    id = R.id.search_view;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.search_view);
                                    if (searchView != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.tv_close;
                                            TextView tvClose = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
                                            if (tvClose != null) {
                                                id = R.id.tv_filter;
                                                TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_filter);
                                                if (tvFilter != null) {
                                                    // Reached only after every lookup succeeded; the
                                                    // binding holds the root plus ten views.
                                                    ItemVirtualServerBinding binding_ = new ItemVirtualServerBinding((ConstraintLayout) view, appBarLayout, clLoading, clSearch, ivSearch, llFilter, rvClient, searchView, toolbar, tvClose, tvFilter);
                                                    this.binding = binding_;
                                                    setContentView(binding_.getRoot());
                                                    ItemVirtualServerBinding itemVirtualServerBinding2 = this.binding;
                                                    if (itemVirtualServerBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding2 = null;
                                                    }
                                                    setupToolbar(itemVirtualServerBinding2.appBarLayout, true);
                                                    // Applies the initial state, which is true by
                                                    // default: toolbar visible and app bar elevated.
                                                    updateToolbarVisibility(this.toolbarVisible);
                                                    // This first getViewModel call creates the view
                                                    // model through ViewModelFactory; each observer is
                                                    // tied to this activity's lifecycle, so values are
                                                    // delivered only while it is started, and the
                                                    // observer is removed on destroy.
                                                    LiveData state = getViewModel().getConnectedState();
                                                    LiveClientsEmptyVisibility liveClientsEmptyVisibility = new LiveClientsEmptyVisibility(this);
                                                    state.observe(this, new LiveDataObserver(liveClientsEmptyVisibility));
                                                    LiveData state2 = getViewModel().getFilteredClientsState();
                                                    ClientListUpdater clientListUpdater = new ClientListUpdater(this);
                                                    state2.observe(this, new LiveDataObserver(clientListUpdater));
                                                    LiveData stateVar = getViewModel().getFilterActiveState();
                                                    SearchBarVisibility searchBarVisibility = new SearchBarVisibility(this);
                                                    stateVar.observe(this, new LiveDataObserver(searchBarVisibility));
                                                    ItemVirtualServerBinding itemVirtualServerBinding3 = this.binding;
                                                    if (itemVirtualServerBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding3 = null;
                                                    }
                                                    itemVirtualServerBinding3.toolbar.setNavigationOnClickListener(new ClickHandler(18, this));
                                                    ItemVirtualServerBinding itemVirtualServerBinding4 = this.binding;
                                                    if (itemVirtualServerBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding4 = null;
                                                    }
                                                    itemVirtualServerBinding4.llFilter.setOnClickListener(new ClickDispatcher(18, this));
                                                    ItemVirtualServerBinding itemVirtualServerBinding5 = this.binding;
                                                    if (itemVirtualServerBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding5 = null;
                                                    }
                                                    itemVirtualServerBinding5.tvClose.setOnClickListener(new app.util.ClickHandler(21, this));
                                                    ItemVirtualServerBinding itemVirtualServerBinding6 = this.binding;
                                                    if (itemVirtualServerBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding6 = null;
                                                    }
                                                    // Text changes and focus changes on the search view
                                                    // go to two separate listeners.
                                                    itemVirtualServerBinding6.searchView.setOnQueryTextListener(new LiveClientsQueryListener(this));
                                                    ItemVirtualServerBinding itemVirtualServerBinding7 = this.binding;
                                                    if (itemVirtualServerBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding7 = null;
                                                    }
                                                    itemVirtualServerBinding7.searchView.setOnQueryTextFocusChangeListener(new ScreenFocusListener(2, this));
                                                    ItemVirtualServerBinding itemVirtualServerBinding8 = this.binding;
                                                    if (itemVirtualServerBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding8 = null;
                                                    }
                                                    itemVirtualServerBinding8.ivSearch.setOnClickListener(new app.clicks.ClickHandler(18, this));
                                                    // Created after the observers are registered; this
                                                    // order holds because LiveData delivers values only
                                                    // once the activity is started, which happens after
                                                    // onCreate returns.
                                                    this.adapter = new LiveClientAdapter(false);
                                                    ItemVirtualServerBinding itemVirtualServerBinding9 = this.binding;
                                                    if (itemVirtualServerBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        itemVirtualServerBinding9 = null;
                                                    }
                                                    RecyclerView recyclerView = itemVirtualServerBinding9.rvClient;
                                                    // Orientation 1 is vertical, and false keeps items
                                                    // in normal, unreversed order; the context argument
                                                    // is passed as null.
                                                    recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                                                    LiveClientAdapter liveClientAdapter = this.adapter;
                                                    if (liveClientAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                        liveClientAdapter = null;
                                                    }
                                                    recyclerView.setAdapter(liveClientAdapter);
                                                    // Returning here skips the missing-view exception
                                                    // below.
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
        // Reached only when a lookup failed, and id still holds that view's id; for example, if
        // rv_client is absent, id was last set to R.id.rv_client, so its resource name ends the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every call goes through the lazy delegate; only the first creates or fetches the instance.
     */
    public final LiveClientsViewModel getViewModel() {
        return (LiveClientsViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume restarts the view model's subscription, and every onPause stops it.
        getViewModel().restartSubscription();
    }

    @Override
    public final void onPause() {
        super.onPause();
        getViewModel().stopSubscription();
    }

    /**
     * Shows the toolbar and raises the app bar by 8 dp, converted to pixels for this screen, or
     * hides the toolbar with GONE so it takes no space and sets the elevation to zero; it reads
     * binding, so call it only after onCreate has set it.
     */
    public final void updateToolbarVisibility(boolean visible) {
        ItemVirtualServerBinding itemVirtualServerBinding = null;
        if (visible) {
            ItemVirtualServerBinding itemVirtualServerBinding2 = this.binding;
            if (itemVirtualServerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemVirtualServerBinding2 = null;
            }
            itemVirtualServerBinding2.toolbar.setVisibility(View.VISIBLE);
            ItemVirtualServerBinding itemVirtualServerBinding3 = this.binding;
            if (itemVirtualServerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                itemVirtualServerBinding = itemVirtualServerBinding3;
            }
            itemVirtualServerBinding.appBarLayout.setElevation(EzmUtils.convertDPtoPixel(this, 8.0f));
            return;
        }
        ItemVirtualServerBinding itemVirtualServerBinding4 = this.binding;
        if (itemVirtualServerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemVirtualServerBinding4 = null;
        }
        itemVirtualServerBinding4.toolbar.setVisibility(View.GONE);
        ItemVirtualServerBinding itemVirtualServerBinding5 = this.binding;
        if (itemVirtualServerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemVirtualServerBinding = itemVirtualServerBinding5;
        }
        itemVirtualServerBinding.appBarLayout.setElevation(0.0f);
    }

    /**
     * Builds the filter dialog when filterPopup is first read; its title is the Filter_by string,
     * its options are the OS names, and a LiveClientsListener bound to this activity receives the
     * choice.
     */
    final class FilterPopupProvider extends Lambda implements Function0 {
        FilterPopupProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            String string = DolphinLiveClientsActivity.this.getString(R.string.Filter_by);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Filter_by)");
            DolphinLiveClientsActivity activity = DolphinLiveClientsActivity.this;
            LiveClientsListener listener = new LiveClientsListener(activity);
            // This call creates the view model if it doesn't exist yet; the option list itself
            // comes from the static osNames field.
            activity.getViewModel();
            List<String> osNames = LiveClientsViewModel.osNames;
            return new OptionDialog(activity, listener, true, osNames, string);
        }
    }

    // Supplies the factory that builds the view model from the intent extras and the signed-in token
    final class ViewModelFactory extends Lambda implements Function0 {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle extras;
            Bundle extras2;
            Intent intent = DolphinLiveClientsActivity.this.getIntent();
            String string = null;
            // A missing intent, extras bundle or key each yields null, which becomes an empty
            // string; for example, an intent carrying only networkId gives an empty mac.
            String string2 = (intent == null || (extras2 = intent.getExtras()) == null) ? null : extras2.getString("networkId");
            if (string2 == null) {
                string2 = "";
            }
            Intent intent2 = DolphinLiveClientsActivity.this.getIntent();
            if (intent2 != null && (extras = intent2.getExtras()) != null) {
                string = extras.getString("mac");
            }
            if (string == null) {
                string = "";
            }
            // The token source follows the sign-in type: Facebook and Google use their stored
            // sign-in tokens, and any other type uses the app's auth token.
            EzmUtils.SigninType signinType = EzmUtils.getSigninType();
            String signinToken;
            if (signinType == EzmUtils.SigninType.Facebook) {
                signinToken = EzmUtils.getFacebookSinginToken(DolphinLiveClientsActivity.this);
                Intrinsics.checkNotNullExpressionValue(signinToken, "getFacebookSinginToken(t\u2026lphinLiveClientsActivity)");
            } else if (signinType == EzmUtils.SigninType.Google) {
                signinToken = EzmUtils.getGoogleSinginToken(DolphinLiveClientsActivity.this);
                Intrinsics.checkNotNullExpressionValue(signinToken, "getGoogleSinginToken(thi\u2026lphinLiveClientsActivity)");
            } else {
                signinToken = EzmUtils.getAuthToken(DolphinLiveClientsActivity.this);
                Intrinsics.checkNotNullExpressionValue(signinToken, "getAuthToken(this@DolphinLiveClientsActivity)");
            }
            String dolphinHost = EzmConfigs.getDolphinHost();
            Intrinsics.checkNotNullExpressionValue(dolphinHost, "getDolphinHost()");
            // The API client is created once and shared
            SseApi sseApi = SseApi.instance;
            // Only the first factory run supplies the host and token; later runs reuse that same
            // instance with the values it was built with.
            if (sseApi == null) {
                sseApi = new SseApi(dolphinHost, signinToken);
                SseApi.instance = sseApi;
            }
            DeviceType.LiveClients deviceType = DeviceType.LiveClients.INSTANCE;
            Application application = DolphinLiveClientsActivity.this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // The factory receives the LiveClients device type, then the network id and mac in
            // that order, and the shared API client.
            return new DeviceDetailViewModelFactory(deviceType, application, string2, string, sseApi);
        }
    }
}
