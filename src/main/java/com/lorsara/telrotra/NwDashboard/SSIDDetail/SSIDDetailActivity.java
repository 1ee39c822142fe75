/*
 * Shows one SSID's settings and lets the user edit them. onCreate inflates the layout and requires
 * every listed view. It then builds a FormViews binding, wires listeners and LiveData observers,
 * seeds the view model from a JSON SsidDetails extra and starts a refresh coroutine. The view
 * model is created lazily through a factory that reads the network identity from EzmUtils and a
 * profileId extra. Child screens report back through onActivityResult, which parses their JSON,
 * merges one section into the SsidDetails the view model holds, then calls markUpdated.
 * onBackPressed reads toastView, hasUnsavedChanges and finishEventView to either show an
 * unsaved-changes dialog or finish, returning KEY_PARAM_IS_UPDATE when toastView or
 * finishEventView holds TRUE.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.ssid.FocusedTextWatcher;
import app.ssid.PortalUrlWatcher;
import app.ssid.RedirectUrlWatcher;
import app.ssid.SsidNameTextWatcher;
import app.ssid.SsidFieldTextWatcher;
import app.ssid.SsidEnableVisibilityCallback;
import app.ssid.SsidOptionVisibilityCallback;
import app.ssid.BackPressedHandler;
import app.ssid.VlanListHandler;
import app.ssid.PortalStyleUpdater;
import app.ssid.SsidDetailClickListener4;
import app.ssid.SsidDetailClickListener5;
import app.ssid.SsidDetailClickListener6;
import app.ssid.SsidDetailMenuClickListener2;
import app.ssid.SsidDetailActionListener;
import app.ssid.RadioCheckedListener;
import app.ssid.RefreshDataContinuation;
import app.ssid.SsidTextWatcher;
import app.ssid.CompoundButtonListener;
import app.ssid2.CheckedChangeDispatcher;
import app.client.SettingToggleListener;
import app.telrotra.ui.CheckedChangeListener;
import app.clicks.FocusHandler;
import app.dialogs.RegularDialog;
import app.binding.FormViews;

import util.ViewFinder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import base.BaseActivity;
import viewmodel.SsidViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.Objects;

import my.data.NetworkComponent;
import my.util.EzmUtils;

/***
 * class that is responsible for displaying all SSID Details data
 */
public final class SSIDDetailActivity extends BaseActivity {
    /**
     * Built on the first getValue through the factory lambda set up in the constructor. Every
     * getViewModel call then returns the one instance kept in this activity's ViewModelStore, so
     * the same view model survives configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * Casts the lazy value. The first call runs the factory producer, which reads getIntent and
     * getApplication, so it has to happen once the activity is attached, as in onCreate, and not
     * during construction.
     */
    public final SsidDetailViewModel getViewModel() {
        return (SsidDetailViewModel) this.viewModel.getValue();
    }

    /**
     * Puts TRUE into toastLiveData. LiveData.setValue must be called on the main thread, which
     * holds for onActivityResult, the caller shown here, after it merges a returned section.
     */
    public final void markUpdated() {
        getViewModel().toastLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Assigned only at the end of the successful lookup chain in onCreate. Listeners and observers
     * that read it depend on onCreate having reached that point.
     */
    public FormViews binding;
    public PickerDialog tooltipHelper;
    public RegularDialog passwordDialog;
    public RegularDialog sharedSecretDialog;
    public RegularDialog portalDialog;
    /**
     * Replaced with a fresh RegularDialog each time onBackPressed decides to warn. The field keeps
     * a reference to the most recent one shown.
     */
    public RegularDialog unsavedDialog;
    public RegularDialog mDeleteDialog;
    public RegularDialog mUnpairedDialog;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Only prepares the lazy view model. Nothing from the intent, the application or EzmUtils is
     * read until the first getViewModel call.
     */
    public SSIDDetailActivity() {
        // Runs once, on the first getValue of the lazy holder. It gathers the org, hv and id
        // values from the current network info and the profileId extra, which is null when the
        // caller left it out.
        Function0 factoryProducer = () -> {
            NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
            String profileId = getIntent().getStringExtra("profileId");
            SsidViewModelFactory.Source.Default source = SsidViewModelFactory.Source.Default.INSTANCE;
            Application application = getApplication();
            // The factory receives the negation of isAdmin. For an admin this argument is false,
            // and for any other user it is true.
            boolean isNotAdmin = !networkIDInfo.isAdmin();
            String orgId = networkIDInfo.getOrgId();
            String hvId = networkIDInfo.getHvId();
            String id = networkIDInfo.getId();
            // Arguments follow the factory's constructor order: source, application, the non-admin
            // flag, a fixed false, orgId, hvId, id, then profileId. Reordering them here would
            // silently pass the wrong strings.
            return new SsidViewModelFactory(source, application, isNotAdmin, false, orgId, hvId, id, profileId);
        };
        // The store and creation extras are passed as method references rather than values, so
        // they are read only when the view model is first requested, after the activity exists.
        viewModel = new ViewModelLazy<SsidDetailViewModel>(Reflection.getOrCreateKotlinClass(SsidDetailViewModel.class),
                this::getViewModelStore, factoryProducer, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first, as Activity requires, before any content view or view
        // model access.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView attaches binding.root further down.
        View binderObj = getLayoutInflater().inflate(R.layout.activity_ssiddetail, (ViewGroup) null, false);
        // Every view of the layout is looked up in turn; the first missing one ends in the exception below.
        int viewId = R.id.app_bar_layout;
        // The app bar is not among the FormViews arguments, so this lookup only makes its presence
        // in the layout a requirement for reaching the binding code.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (appBarLayout != null) {
        viewId = R.id.auth_type;
        TextView authType = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (authType != null) {
        // Like the app bar, some views checked in this chain, such as this barrier, the authType
        // text, editNameLayout and hideLayout, are required here without being passed to
        // FormViews.
        viewId = R.id.barrier2;
        Barrier barrier = (Barrier) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (barrier != null) {
        viewId = R.id.btn_delete;
        Button btnDelete = (Button) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (btnDelete != null) {
        viewId = R.id.cl_auth_type;
        ConstraintLayout authTypeLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (authTypeLayout != null) {
        viewId = R.id.cl_band_security;
        ConstraintLayout bandSecurityLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (bandSecurityLayout != null) {
        viewId = R.id.cl_edit_name;
        ConstraintLayout editNameLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (editNameLayout != null) {
        viewId = R.id.cl_external_url;
        ConstraintLayout externalUrlLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (externalUrlLayout != null) {
        viewId = R.id.cl_facebook_detail;
        ConstraintLayout facebookDetailLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (facebookDetailLayout != null) {
        viewId = R.id.cl_facebook_wifi;
        ConstraintLayout facebookWifiLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (facebookWifiLayout != null) {
        viewId = R.id.cl_guest_portal_template;
        ConstraintLayout guestPortalTemplateLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (guestPortalTemplateLayout != null) {
        viewId = R.id.cl_hide;
        ConstraintLayout hideLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (hideLayout != null) {
        viewId = R.id.cl_loading;
        ConstraintLayout loadingLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (loadingLayout != null) {
        viewId = R.id.cl_Portal_Advanced;
        ConstraintLayout portalAdvancedLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalAdvancedLayout != null) {
        viewId = R.id.cl_portal_template;
        ConstraintLayout portalTemplateLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTemplateLayout != null) {
        viewId = R.id.cl_portal_type;
        ConstraintLayout portalTypeLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTypeLayout != null) {
        viewId = R.id.cl_Radius_Advanced;
        ConstraintLayout radiusAdvancedLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusAdvancedLayout != null) {
        viewId = R.id.cl_redirect_specific_url;
        ConstraintLayout redirectSpecificUrlLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectSpecificUrlLayout != null) {
        viewId = R.id.cl_redirect_url;
        ConstraintLayout redirectUrlLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectUrlLayout != null) {
        viewId = R.id.cl_security_password;
        ConstraintLayout securityPasswordLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityPasswordLayout != null) {
        viewId = R.id.cl_security_portal_advanced;
        ConstraintLayout securityPortalAdvancedLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityPortalAdvancedLayout != null) {
        viewId = R.id.cl_security_type;
        ConstraintLayout securityTypeLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityTypeLayout != null) {
        viewId = R.id.cl_splash_page;
        ConstraintLayout splashPageLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (splashPageLayout != null) {
        viewId = R.id.cl_wifi_enhanced_open;
        ConstraintLayout wifiEnhancedOpenLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (wifiEnhancedOpenLayout != null) {
        viewId = R.id.cv_guest_portal;
        CardView guestPortalCard = (CardView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (guestPortalCard != null) {
        viewId = R.id.cv_radius_setting;
        CardView radiusSettingCard = (CardView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusSettingCard != null) {
        viewId = R.id.cv_tools;
        CardView toolsCard = (CardView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (toolsCard != null) {
        viewId = R.id.divider_1;
        // Divider lookups are not cast, so any view type with these ids passes. The typed lookups
        // elsewhere would throw ClassCastException if the layout used an incompatible view class
        // for that id.
        View divider1 = ViewFinder.findOptionalChildById(viewId, binderObj);
        if (divider1 != null) {
        viewId = R.id.divider_2;
        View divider2 = ViewFinder.findOptionalChildById(viewId, binderObj);
        if (divider2 != null) {
        viewId = R.id.divider_enhanced;
        View dividerEnhanced = ViewFinder.findOptionalChildById(viewId, binderObj);
        if (dividerEnhanced != null) {
        viewId = R.id.divider_security_message;
        View dividerSecurityMessage = ViewFinder.findOptionalChildById(viewId, binderObj);
        if (dividerSecurityMessage != null) {
        viewId = R.id.et_external_url;
        // Each EditText found here ends up in FormViews, and the text watchers and enable flags
        // set further down act on them.
        EditText externalUrlInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (externalUrlInput != null) {
        viewId = R.id.et_name;
        EditText nameInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nameInput != null) {
        viewId = R.id.et_password;
        EditText passwordInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (passwordInput != null) {
        viewId = R.id.et_radius_server_ip;
        EditText radiusServerIpInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusServerIpInput != null) {
        viewId = R.id.et_redirect_specific_url;
        EditText redirectSpecificUrlInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectSpecificUrlInput != null) {
        viewId = R.id.et_shared_secret;
        EditText sharedSecretInput = (EditText) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (sharedSecretInput != null) {
        viewId = R.id.external_url;
        TextView externalUrlText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (externalUrlText != null) {
        viewId = R.id.fb_wifi_page;
        TextView fbWifiPageText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbWifiPageText != null) {
        viewId = R.id.fb_wifi_page_icon;
        ImageView fbWifiPageIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbWifiPageIcon != null) {
        viewId = R.id.guest_portal_template;
        TextView guestPortalTemplateText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (guestPortalTemplateText != null) {
        viewId = R.id.hide;
        TextView hideText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (hideText != null) {
        viewId = R.id.im_more;
        ImageView moreIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (moreIcon != null) {
        viewId = R.id.iv_fb_direct;
        ImageView fbDirectIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbDirectIcon != null) {
        viewId = R.id.iv_fb_wifi_page_note;
        ImageView fbWifiPageNoteIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbWifiPageNoteIcon != null) {
        viewId = R.id.iv_icon;
        ImageView iconImage = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (iconImage != null) {
        viewId = R.id.iv_option;
        ImageView optionIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (optionIcon != null) {
        viewId = R.id.iv_password;
        ImageView passwordVisibilityIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (passwordVisibilityIcon != null) {
        viewId = R.id.iv_shared_secret;
        ImageView sharedSecretVisibilityIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (sharedSecretVisibilityIcon != null) {
        viewId = R.id.iv_tooltip;
        ImageView tooltipIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (tooltipIcon != null) {
        viewId = R.id.iv_wifi_enhanced_note;
        ImageView wifiEnhancedNoteIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (wifiEnhancedNoteIcon != null) {
        viewId = R.id.layout_more_options;
        LinearLayout moreOptionsLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (moreOptionsLayout != null) {
        viewId = R.id.layout_security_detail;
        ConstraintLayout securityDetailLayout = (ConstraintLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityDetailLayout != null) {
        viewId = R.id.ll;
        LinearLayout llRoot = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (llRoot != null) {
        viewId = R.id.ll_bandwidth_limit;
        LinearLayout bandwidthLimitLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (bandwidthLimitLayout != null) {
        viewId = R.id.ll_click_through;
        LinearLayout clickThroughLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (clickThroughLayout != null) {
        viewId = R.id.ll_more;
        LinearLayout moreLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (moreLayout != null) {
        viewId = R.id.ll_network_addressing;
        LinearLayout networkAddressingLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (networkAddressingLayout != null) {
        viewId = R.id.ll_vlan;
        LinearLayout vlanLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (vlanLayout != null) {
        viewId = R.id.ll_wifi_scheduling;
        LinearLayout wifiSchedulingLayout = (LinearLayout) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (wifiSchedulingLayout != null) {
        viewId = R.id.next_auth_type;
        ImageView nextAuthTypeIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextAuthTypeIcon != null) {
        viewId = R.id.next_guest_portal_template;
        ImageView nextGuestPortalTemplateIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextGuestPortalTemplateIcon != null) {
        viewId = R.id.next_portal_advance;
        ImageView nextPortalAdvanceIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextPortalAdvanceIcon != null) {
        viewId = R.id.next_portal_advance1;
        ImageView nextPortalAdvance1Icon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextPortalAdvance1Icon != null) {
        viewId = R.id.next_portal_template;
        ImageView nextPortalTemplateIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextPortalTemplateIcon != null) {
        viewId = R.id.next_portal_type;
        ImageView nextPortalTypeIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextPortalTypeIcon != null) {
        viewId = R.id.next_radio;
        ImageView nextRadioIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextRadioIcon != null) {
        viewId = R.id.next_radius_advanced;
        ImageView nextRadiusAdvancedIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextRadiusAdvancedIcon != null) {
        viewId = R.id.next_security_type;
        ImageView nextSecurityTypeIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextSecurityTypeIcon != null) {
        viewId = R.id.next_splash_page;
        ImageView nextSplashPageIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (nextSplashPageIcon != null) {
        viewId = R.id.password;
        TextView passwordText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (passwordText != null) {
        viewId = R.id.portal_advanced;
        TextView portalAdvancedText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalAdvancedText != null) {
        viewId = R.id.portal_template;
        TextView portalTemplateText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTemplateText != null) {
        viewId = R.id.portal_type;
        TextView portalTypeText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTypeText != null) {
        viewId = R.id.radio;
        TextView radioText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radioText != null) {
        viewId = R.id.radius_advanced;
        TextView radiusAdvancedText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusAdvancedText != null) {
        viewId = R.id.radius_server_ip;
        TextView radiusServerIpText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusServerIpText != null) {
        viewId = R.id.rb_open;
        // The three security radio buttons must be AppCompatRadioButton instances at runtime, or
        // the cast fails before the null check is reached.
        AppCompatRadioButton openRadio = (AppCompatRadioButton) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (openRadio != null) {
        viewId = R.id.rb_password;
        AppCompatRadioButton passwordRadio = (AppCompatRadioButton) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (passwordRadio != null) {
        viewId = R.id.rb_portal;
        AppCompatRadioButton portalRadio = (AppCompatRadioButton) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalRadio != null) {
        viewId = R.id.redirect_specific_url;
        TextView redirectSpecificUrlText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectSpecificUrlText != null) {
        viewId = R.id.redirect_url_enable;
        TextView redirectUrlEnableText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectUrlEnableText != null) {
        viewId = R.id.rg_security;
        // The RadioGroup holding those buttons is looked up separately, because its own
        // checked-change listener and enabled state are set apart from the buttons.
        RadioGroup securityRadioGroup = (RadioGroup) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityRadioGroup != null) {
        viewId = R.id.security;
        ImageView securityIcon = (ImageView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityIcon != null) {
        viewId = R.id.security_portal_advanced;
        TextView securityPortalAdvancedText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityPortalAdvancedText != null) {
        viewId = R.id.security_type;
        TextView securityTypeText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityTypeText != null) {
        viewId = R.id.security_type_title;
        TextView securityTypeTitleText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityTypeTitleText != null) {
        viewId = R.id.shared_secret;
        TextView sharedSecretText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (sharedSecretText != null) {
        viewId = R.id.splash_page;
        TextView splashPageText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (splashPageText != null) {
        viewId = R.id.sv;
        NestedScrollView svRoot = (NestedScrollView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (svRoot != null) {
        viewId = R.id.sw_hide;
        // All four switches are cast to SwitchCompat, and each later gets its own checked-change
        // listener class.
        SwitchCompat hideSwitch = (SwitchCompat) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (hideSwitch != null) {
        viewId = R.id.sw_redirect_url;
        SwitchCompat redirectUrlSwitch = (SwitchCompat) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (redirectUrlSwitch != null) {
        viewId = R.id.sw_ssid_enable;
        SwitchCompat ssidEnableSwitch = (SwitchCompat) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (ssidEnableSwitch != null) {
        viewId = R.id.sw_wifi_enhanced_open;
        SwitchCompat wifiEnhancedOpenSwitch = (SwitchCompat) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (wifiEnhancedOpenSwitch != null) {
        viewId = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (toolbar != null) {
        viewId = R.id.tv_auth_type;
        TextView tvAuthType = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (tvAuthType != null) {
        viewId = R.id.tv_fb_change;
        TextView fbChangeText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbChangeText != null) {
        viewId = R.id.tv_fb_setup;
        TextView fbSetupText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbSetupText != null) {
        viewId = R.id.tv_fb_unpair;
        TextView fbUnpairText = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbUnpairText != null) {
        viewId = R.id.tv_fb_wifi_page;
        TextView fbWifiPageTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (fbWifiPageTextView != null) {
        viewId = R.id.tv_guest_portal_template;
        TextView guestPortalTemplateTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (guestPortalTemplateTextView != null) {
        viewId = R.id.tv_guest_portal_title;
        TextView guestPortalTitleTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (guestPortalTitleTextView != null) {
        viewId = R.id.tv_option;
        TextView optionTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (optionTextView != null) {
        viewId = R.id.tv_portal_template;
        TextView portalTemplateTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTemplateTextView != null) {
        viewId = R.id.tv_portal_type;
        TextView portalTypeTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (portalTypeTextView != null) {
        viewId = R.id.tv_radio;
        TextView radioTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radioTextView != null) {
        viewId = R.id.tv_radius_title;
        TextView radiusTitleTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (radiusTitleTextView != null) {
        viewId = R.id.tv_save;
        TextView saveTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (saveTextView != null) {
        viewId = R.id.tv_security;
        TextView securityTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityTextView != null) {
        viewId = R.id.tv_security_message;
        TextView securityMessageTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityMessageTextView != null) {
        viewId = R.id.tv_security_note;
        TextView securityNoteTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityNoteTextView != null) {
        viewId = R.id.tv_security_type;
        TextView securityTypeTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (securityTypeTextView != null) {
        viewId = R.id.tv_splash_page;
        TextView splashPageTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (splashPageTextView != null) {
        viewId = R.id.tv_vlan;
        TextView vlanTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        if (vlanTextView != null) {
        viewId = R.id.wifi_enhanced_open;
        TextView wifiEnhancedOpenTextView = (TextView) ViewFinder.findOptionalChildById(viewId, binderObj);
        // Control reaches the body below only when every lookup above found its view. The body
        // ends in a return, so the exception after the closing braces runs only on a missing view.
        if (wifiEnhancedOpenTextView != null) {
            // The inflated root is cast to ConstraintLayout, so the layout's top element must be
            // one. The argument order has to match FormViews' constructor exactly, since several
            // neighbouring parameters share a type and a swap would still compile.
            this.binding = new FormViews((ConstraintLayout) binderObj, btnDelete, portalTypeLayout, portalAdvancedLayout,
                    portalTemplateLayout, guestPortalTemplateLayout, facebookWifiLayout, authTypeLayout, bandSecurityLayout,
                    splashPageLayout, securityPortalAdvancedLayout, wifiEnhancedOpenLayout, externalUrlLayout, securityTypeLayout,
                    securityPasswordLayout, radiusAdvancedLayout, loadingLayout, redirectSpecificUrlLayout,
                    guestPortalCard, radiusSettingCard, divider1, divider2, dividerEnhanced, dividerSecurityMessage,
                    externalUrlInput, radiusServerIpInput, passwordInput, redirectSpecificUrlInput, nameInput, sharedSecretInput,
                    moreIcon, fbDirectIcon, fbWifiPageNoteIcon, passwordVisibilityIcon, sharedSecretVisibilityIcon, tooltipIcon,
                    wifiEnhancedNoteIcon, moreOptionsLayout, moreLayout, clickThroughLayout, bandwidthLimitLayout,
                    networkAddressingLayout, vlanLayout, wifiSchedulingLayout, nextAuthTypeIcon, nextGuestPortalTemplateIcon,
                    nextPortalAdvanceIcon, nextPortalAdvance1Icon, nextPortalTemplateIcon, nextPortalTypeIcon, nextRadioIcon,
                    nextRadiusAdvancedIcon, nextSecurityTypeIcon, nextSplashPageIcon, portalRadio, passwordRadio, openRadio,
                    securityRadioGroup, securityIcon, hideSwitch, redirectUrlSwitch, ssidEnableSwitch, wifiEnhancedOpenSwitch,
                    toolbar, tvAuthType, securityMessageTextView, vlanTextView, radioTextView, saveTextView, securityNoteTextView,
                    radiusTitleTextView, splashPageTextView, securityTextView, fbChangeText, guestPortalTitleTextView,
                    fbWifiPageTextView, fbSetupText, securityTypeTextView, portalTemplateTextView, optionTextView,
                    portalTypeTextView, guestPortalTemplateTextView, fbUnpairText, guestPortalTemplateLayout);
            // binding.root becomes the content view here. Until this call the inflated tree was
            // not attached to the window.
            setContentView(binding.root);
            // Receives the root that was just set as content, together with a true flag.
            setupToolbar(binding.root, true);
            // Click listeners take the activity plus an integer. One listener class is reused on
            // several views with different integers, so instances of a class differ only in that
            // number.
            binding.addressText.setOnClickListener(new SsidDetailClickListener6(this, 0));
            binding.toolbar.setNavigationOnClickListener(new SsidDetailMenuClickListener2(this, 1));
            binding.infoIcon.setOnClickListener(new SsidDetailActionListener(this, 3));
            binding.checkIcon.setOnClickListener(new SsidDetailClickListener6(this, 4));
            binding.closeIcon.setOnClickListener(new SsidDetailMenuClickListener2(this, 4));
            // FocusHandler, RadioCheckedListener and the checked-change listeners take the integer
            // first and the activity second, the reverse of the click listeners' argument order.
            binding.phoneInput.setOnFocusChangeListener(new FocusHandler(2, this));
            // Each text field gets its own watcher class, built with just the activity. The
            // watchers fire on every edit, including text set from code once they are attached.
            binding.phoneInput.addTextChangedListener(new SsidNameTextWatcher(this));
            binding.emailInput.addTextChangedListener(new SsidFieldTextWatcher(this));
            binding.editIcon.setOnClickListener(new SsidDetailClickListener4(this, 5));
            binding.addressInput.addTextChangedListener(new SsidTextWatcher(this));
            binding.remarkInput.addTextChangedListener(new FocusedTextWatcher(this));
            binding.deleteIcon.setOnClickListener(new SsidDetailClickListener5(this, 6));
            binding.nameInput.addTextChangedListener(new PortalUrlWatcher(this));
            binding.noteInput.addTextChangedListener(new RedirectUrlWatcher(this));
            // Checked changes on the group come through its own listener. The buttons themselves
            // get no listener here.
            binding.genderGroup.setOnCheckedChangeListener(new RadioCheckedListener(0, this));
            binding.emailRow.setOnClickListener(new SsidDetailMenuClickListener2(this, 5));
            binding.phoneRow.setOnClickListener(new SsidDetailMenuClickListener2(this, 0));
            binding.deviceRow.setOnClickListener(new SsidDetailActionListener(this, 0));
            binding.bloodTypeRow.setOnClickListener(new SsidDetailClickListener4(this, 1));
            binding.statusRow.setOnClickListener(new SsidDetailClickListener5(this, 1));
            // The four switches use four different listener classes, each with its own integer.
            binding.syncSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(7, this));
            binding.autoSwitch.setOnCheckedChangeListener(new CompoundButtonListener(3, this));
            binding.notifySwitch.setOnCheckedChangeListener(new SettingToggleListener(3, this));
            binding.darkSwitch.setOnCheckedChangeListener(new CheckedChangeListener(5, this));
            binding.arrowIcon.setOnClickListener(new SsidDetailClickListener5(this, 2));
            binding.valueText.setOnClickListener(new SsidDetailClickListener6(this, 1));
            binding.subtitleText.setOnClickListener(new SsidDetailActionListener(this, 1));
            binding.labelText.setOnClickListener(new SsidDetailClickListener4(this, 2));
            binding.saveButton.setOnClickListener(new SsidDetailClickListener5(this, 3));
            // One instance serves both weightRow and birthdayRow, so a tap on either runs the same
            // handler with the same integer 2.
            SsidDetailClickListener6 ssidDetailClickListener6 = new SsidDetailClickListener6(this, 2);
            binding.weightRow.setOnClickListener(ssidDetailClickListener6);
            binding.birthdayRow.setOnClickListener(ssidDetailClickListener6);
            binding.heightRow.setOnClickListener(new SsidDetailMenuClickListener2(this, 2));
            binding.lengthRow.setOnClickListener(new SsidDetailActionListener(this, 2));
            binding.notesRow.setOnClickListener(new SsidDetailClickListener4(this, 3));
            binding.footerBar.setOnClickListener(new SsidDetailClickListener5(this, 4));
            binding.tabBar.setOnClickListener(new SsidDetailClickListener6(this, 3));
            binding.sectionBar.setOnClickListener(new SsidDetailMenuClickListener2(this, 3));
            binding.contentBar.setOnClickListener(new SsidDetailClickListener4(this, 4));
            binding.filterBar.setOnClickListener(new SsidDetailClickListener5(this, 5));
            // Every observer wraps a callback in LiveDataObserver and uses the activity as
            // lifecycle owner. Callbacks therefore run only while the activity is at least
            // started, the latest value is delivered when it starts, and observation ends when it
            // is destroyed.
            getViewModel().loadingView.observe(this, new LiveDataObserver(new SsidEnableVisibilityCallback(this)));
            getViewModel().toastView.observe(this, new LiveDataObserver(new SsidOptionVisibilityCallback(this)));
            getViewModel().finishEventView.observe(this, new LiveDataObserver(new BackPressedHandler(this)));
            getViewModel().vlanListView.observe(this, new LiveDataObserver(new VlanListHandler(this)));
            // Registered before loadSsidDetails further down, so details seeded during onCreate
            // reach SsidDetailsBinder once the activity starts.
            getViewModel().ssidDetailsView.observe(this, new LiveDataObserver(new SsidDetailsBinder(this)));
            getViewModel().templateView.observe(this, new LiveDataObserver(new PortalStyleUpdater(this)));
            // The Enter string is used as a format pattern with the Secret string as its only
            // argument. Arrays.copyOf of a one-element array to length 1 just yields an equal
            // array for the varargs.
            TextView remarkInput = binding.remarkInput;
            String hintFormat = getString(R.string.Enter);
            String hintText = String.format(hintFormat, Arrays.copyOf(new Object[]{getString(R.string.Secret)}, 1));
            remarkInput.setHint(hintText);
            // In edit mode notesRow and heightRow are
            // removed from the layout, not only hidden.
            binding.notesRow.setVisibility(getViewModel().isEditMode ? View.GONE : View.VISIBLE);
            binding.heightRow.setVisibility(getViewModel().isEditMode ? View.GONE : View.VISIBLE);
            // Fields are editable unless the view model is in create mode. For example,
            // isCreateMode true gives isFormEnabled false, which disables every control listed,
            // dims three rows to 0.5 alpha and removes the icons, footer bar and save button.
            boolean isFormEnabled = !getViewModel().isCreateMode;
            binding.phoneInput.setEnabled(isFormEnabled);
            binding.darkSwitch.setEnabled(isFormEnabled);
            binding.infoIcon.setEnabled(isFormEnabled);
            binding.closeIcon.setEnabled(isFormEnabled);
            binding.emailInput.setEnabled(isFormEnabled);
            binding.editIcon.setEnabled(isFormEnabled);
            binding.addressInput.setEnabled(isFormEnabled);
            binding.remarkInput.setEnabled(isFormEnabled);
            binding.deleteIcon.setEnabled(isFormEnabled);
            binding.nameInput.setEnabled(isFormEnabled);
            binding.noteInput.setEnabled(isFormEnabled);
            binding.genderGroup.setEnabled(isFormEnabled);
            binding.emailRow.setEnabled(isFormEnabled);
            binding.phoneRow.setEnabled(isFormEnabled);
            binding.deviceRow.setEnabled(isFormEnabled);
            binding.bloodTypeRow.setEnabled(isFormEnabled);
            binding.statusRow.setEnabled(isFormEnabled);
            binding.syncSwitch.setEnabled(isFormEnabled);
            binding.autoSwitch.setEnabled(isFormEnabled);
            binding.notifySwitch.setEnabled(isFormEnabled);
            binding.arrowIcon.setEnabled(isFormEnabled);
            binding.valueText.setEnabled(isFormEnabled);
            binding.subtitleText.setEnabled(isFormEnabled);
            binding.labelText.setEnabled(isFormEnabled);
            binding.weightRow.setEnabled(isFormEnabled);
            binding.birthdayRow.setEnabled(isFormEnabled);
            binding.heightRow.setEnabled(isFormEnabled);
            binding.lengthRow.setEnabled(isFormEnabled);
            binding.notesRow.setEnabled(isFormEnabled);
            // Disabling a RadioGroup in Android does not disable its child buttons, which is why
            // the three radio buttons are disabled one by one.
            binding.maleRadio.setEnabled(isFormEnabled);
            binding.femaleRadio.setEnabled(isFormEnabled);
            binding.otherRadio.setEnabled(isFormEnabled);
            View heightRow = binding.heightRow;
            // Enabled rows are fully opaque. Disabled rows are drawn at half opacity so they read
            // as inactive while staying in place.
            float heightAlpha = isFormEnabled ? 1.0f : 0.5f;
            heightRow.setAlpha(heightAlpha);
            binding.lengthRow.setAlpha(isFormEnabled ? 1.0f : 0.5f);
            binding.notesRow.setAlpha(isFormEnabled ? 1.0f : 0.5f);
            // GONE rather than INVISIBLE, so these views also give up their space when the form is
            // disabled.
            binding.moreIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.leftIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.starIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.backIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.rightIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.searchIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.lockIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.shareIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.statusIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.refreshIcon.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.footerBar.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            binding.saveButton.setVisibility(isFormEnabled ? View.VISIBLE : View.GONE);
            // The isSaving flag sets whether emailInput starts out masked, with editIcon as its
            // toggle. true shows plain text with the open-eye icon, and false masks it.
            boolean isPasswordShown = getViewModel().isSaving;
            ImageView ivPassword = binding.editIcon;
            EditText etPassword = binding.emailInput;
            togglePasswordVisibility(isPasswordShown, ivPassword, etPassword);
            // In the same way, isLoaded sets the starting state of remarkInput with deleteIcon as
            // its toggle.
            boolean isSecretShown = getViewModel().isLoaded;
            ImageView ivSharedSecret = binding.deleteIcon;
            EditText etSharedSecret = binding.remarkInput;
            togglePasswordVisibility(isSecretShown, ivSharedSecret, etSharedSecret);
            // The SSID arrives as JSON in the KEY_PARAM_SSID_DATA extra. When the extra is absent,
            // Gson's fromJson on a null string returns null, so loadSsidDetails then receives
            // null.
            String data = getIntent().getStringExtra("KEY_PARAM_SSID_DATA");
            SsidDetailViewModel viewModel = getViewModel();
            Object ssidDetails = new Gson().fromJson(data, SsidDetails.class);
            viewModel.loadSsidDetails((SsidDetails) ssidDetails);
            SsidDetailViewModel viewModel3 = getViewModel();
            // Launched in viewModelScope on the main dispatcher, so the refresh is cancelled when
            // the view model is cleared, not when the activity is recreated.
            // CoroutineStart.DEFAULT schedules it right away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new RefreshDataContinuation(viewModel3, null));
            // Leaves onCreate so the missing-view exception below is skipped.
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
        // Reached only when a lookup returned null. viewId still holds that view's id, so
        // getResourceName gives its full package:type/name for the message.
        String resourceName = binderObj.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Merges a child screen's JSON result into the view model. Request 1004 carries a
     * SplashPageTemplate, and every other code carries an SsidDetails from which only one section
     * is copied. Results that are not RESULT_OK, have null data or lack the KEY_PARAM_SSID_DATA
     * extra are ignored entirely, and for them the super call is skipped too.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object configAny;

        if (resultCode == RESULT_OK && data != null && data.hasExtra("KEY_PARAM_SSID_DATA")) {
            if (requestCode == 1004) {
                // The role is read before parsing and decides which template slot receives the
                // result.
                EzmUtils.SSIDRoleType selectedRole = this.getViewModel().ssidRole;

                SsidDetailViewModel viewModel = getViewModel();
                configAny = new Gson().fromJson(data.getStringExtra("KEY_PARAM_SSID_DATA"), SplashPageTemplate.class);
                SplashPageTemplate adapterTemplate = (SplashPageTemplate) configAny;
                // Only the STAFF role writes staffTemplate. Every other role, including a null
                // ssidRole, writes guestTemplate.
                if(selectedRole == EzmUtils.SSIDRoleType.STAFF) {
                    viewModel.staffTemplate = adapterTemplate;
                }
                else {
                    viewModel.guestTemplate = adapterTemplate;
                }

                // The template is posted to templateLiveData whichever slot stored it, so
                // observers see every accepted template.
                viewModel.templateLiveData.setValue(adapterTemplate);
            }
            else {
                // Parsed once for all remaining request codes. Each case reads only its own
                // section, so other sections present in the result leave the current details
                // unchanged.
                SsidDetails configItem = new Gson().fromJson(data.getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);

                switch (requestCode) {
                    case 1001:
                        SsidDetailViewModel viewModel6 = getViewModel();
                        String client_ip_assignment = configItem.client_ip_assignment;
                        SsidDetails.ClientCustomDnsServer configServer = configItem.clientCustomDnsServer;
                        // When current details exist but have no DNS holder, an empty one is
                        // created so the copy below has a target. When the current details are
                        // null, nothing in this case changes.
                        if (viewModel6.ssidDetailsLiveData.getValue() != null && viewModel6.ssidDetailsLiveData.getValue().clientCustomDnsServer == null) {
                            SsidDetails value6 = viewModel6.ssidDetailsLiveData.getValue();
                            if (value6 != null) {
                                value6.clientCustomDnsServer = new SsidDetails.ClientCustomDnsServer();
                            }
                        }
                        // client_ip_assignment is copied regardless of the DNS flag, even when the
                        // returned value is null.
                        SsidDetails value7 = viewModel6.ssidDetailsLiveData.getValue();
                        if (value7 != null) {
                            String safeClientIpAssignment = client_ip_assignment;
                            value7.client_ip_assignment = safeClientIpAssignment;
                        }
                        SsidDetails value8 = viewModel6.ssidDetailsLiveData.getValue();
                        if (value8 != null) {
                            SsidDetails.ClientCustomDnsServer clientCustomDnsServer = value8.clientCustomDnsServer;
                            if (clientCustomDnsServer != null) {
                                // The returned clientCustomDnsServer must be non-null, since its
                                // is_enable is read here. That flag must also be non-null, because
                                // the if below unboxes it.
                                clientCustomDnsServer.is_enable = (configServer.is_enable);
                                Boolean is_enable = configServer.is_enable;
                                // DNS addresses are copied only when enabled. With is_enable
                                // false, the old primary_dns and secondary_dns stay in place
                                // beside the false flag.
                                if(is_enable) {
                                    clientCustomDnsServer.primary_dns = configServer.primary_dns;
                                    clientCustomDnsServer.secondary_dns = configServer.secondary_dns;
                                }
                            }
                        }
                        break;
                    case 1002:
                        SsidDetailViewModel viewModel2 = getViewModel();
                        SsidDetails.TrafficShaping config = configItem.traffic_shaping;
                        // Same pattern as the DNS case: an empty TrafficShaping is created when
                        // the current details lack one, so the three flags below always have
                        // somewhere to go.
                        if (viewModel2.ssidDetailsLiveData.getValue() != null && viewModel2.ssidDetailsLiveData.getValue().traffic_shaping == null) {
                            SsidDetails value2 = viewModel2.ssidDetailsLiveData.getValue();
                            if (value2 != null) {
                                value2.traffic_shaping = new SsidDetails.TrafficShaping();
                            }
                        }
                        SsidDetails value3 = viewModel2.ssidDetailsLiveData.getValue();
                        if (value3 != null) {
                            SsidDetails.TrafficShaping trafficShaping = value3.traffic_shaping;
                            if (trafficShaping != null) {
                                // All three flags are copied first, then limits are copied only
                                // under them. Example: isEnable true, isSSIDEnable true and
                                // isClientEnable false copies the SSID download and upload limits
                                // but keeps the old client limits.
                                Boolean isEnable = config.isEnable;
                                trafficShaping.isEnable = isEnable;
                                trafficShaping.isSSIDEnable = (config.isSSIDEnable);
                                trafficShaping.isClientEnable = (config.isClientEnable);
                                if (isEnable) {
                                    // Reads the flag from the target after it was overwritten, so
                                    // it equals the returned isSSIDEnable.
                                    Boolean bool = trafficShaping.isSSIDEnable;
                                    if (bool) {
                                        trafficShaping.ssidDownloadLimit = (config.ssidDownloadLimit);
                                        trafficShaping.ssidUploadLimit = (config.ssidUploadLimit);
                                    }
                                    Boolean bool2 = trafficShaping.isClientEnable;
                                    if (bool2) {
                                        trafficShaping.clientUploadLimit = (config.clientUploadLimit);
                                        trafficShaping.clientDownloadLimit = (config.clientDownloadLimit);
                                    }
                                }
                            }
                        }
                        break;
                    case 1003:
                        SsidDetailViewModel viewModel3 = getViewModel();
                        SsidDetails.Scheduling config3 = configItem.scheduling;
                        // A missing Scheduling object is created the same way, so the enable flag
                        // can always be stored.
                        if (viewModel3.ssidDetailsLiveData.getValue() != null && viewModel3.ssidDetailsLiveData.getValue().scheduling == null) {
                            SsidDetails value4 = viewModel3.ssidDetailsLiveData.getValue();
                            if (value4 != null) {
                                value4.scheduling = new SsidDetails.Scheduling();
                            }
                        }
                        SsidDetails value5 = viewModel3.ssidDetailsLiveData.getValue();
                        if (value5 != null) {
                            SsidDetails.Scheduling scheduling = value5.scheduling;
                            if (scheduling != null) {
                                Boolean is_enable2 = config3.is_enable;
                                scheduling.is_enable = is_enable2;
                                // Schedules are replaced only when scheduling is enabled.
                                // Disabling keeps the previous schedules list on the object.
                                if (is_enable2) {
                                    scheduling.schedules = config3.schedules;
                                }
                            }
                        }
                        break;
                    case 1005:
                        SsidDetailViewModel viewModel4 = getViewModel();
                        // Unlike the other sections, a missing captive_portal is not created. When
                        // the current details have none, this result changes nothing.
                        SsidDetails.CaptivePortal config4 = configItem.captive_portal;
                        SsidDetails value10 = viewModel4.ssidDetailsLiveData.getValue();
                        if (value10 != null) {
                            SsidDetails.CaptivePortal captivePortal = value10.captive_portal;
                            if (captivePortal != null) {
                                // Walled garden, idle timeout and session timeout are copied as
                                // given, with no enable check.
                                captivePortal.walled_garden = (config4.walled_garden);
                                captivePortal.idle_timeout = config4.idle_timeout;
                                captivePortal.session_timeout = config4.session_timeout;
                            }
                        }
                        break;
                    case 1006:
                        SsidDetailViewModel viewModel5 = getViewModel();
                        SsidDetails value11 = viewModel5.ssidDetailsLiveData.getValue();
                        if (value11 != null) {

                            // The accounting flag is always copied. The radius setting and both
                            // servers are replaced only when the result carries them, so an
                            // omitted one keeps its current value.
                            value11.is_enable_accounting = (configItem.is_enable_accounting);
                            if (configItem.radiusSetting != null) {
                                value11.radiusSetting = (configItem.radiusSetting);
                            }
                            if (configItem.accounting_server != null) {
                                value11.accounting_server = (configItem.accounting_server);
                            }
                            if (configItem.radius_server != null) {
                                value11.radius_server = (configItem.radius_server);
                            }
                        }
                        break;
                    // Unknown request codes fall through with the parsed result discarded, yet
                    // markUpdated below still runs.
                    default:
                        break;
                }
            }
            // Runs for every accepted result, including request 1004 and unknown codes, before the
            // super call.
            this.markUpdated();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Compared with Objects.equals against TRUE, so a null or FALSE value counts the same as
        // not set.
        Object value = this.getViewModel().toastView.getValue();
        Boolean valueOf = Boolean.valueOf(true);
        // The dialog appears only when toastView is TRUE, hasUnsavedChanges is false and
        // finishEventView is not TRUE. For example, TRUE, false and null shows it, while TRUE,
        // true and null finishes with the update result instead.
        if (Objects.equals(value, valueOf) && !this.getViewModel().hasUnsavedChanges && !Objects.equals(this.getViewModel().finishEventView.getValue(), valueOf)) {
            String dialogTitle = this.getString(R.string.UnsavedTitle);
            String message = this.getString(R.string.UnsavedMessage);
            String positiveLabel = this.getString(R.string.Save);
            String negativeLabel = this.getString(R.string.Discard);
            // The dialog's positive and negative buttons run the integer-0 instances of the fourth
            // and fifth click listener classes.
            SsidDetailClickListener4 onPositiveClick = new SsidDetailClickListener4(this, 0);
            SsidDetailClickListener5 onNegativeClick = new SsidDetailClickListener5(this, 0);
            this.unsavedDialog = new RegularDialog(this, dialogTitle, message, positiveLabel, onPositiveClick, negativeLabel, onNegativeClick);
            RegularDialog alertDialog = this.unsavedDialog;
            // The back press is consumed here. The activity stays open until a dialog button's
            // handler acts.
            alertDialog.show();
        } else {
            // Either flag holding TRUE returns RESULT_OK with KEY_PARAM_IS_UPDATE true. Otherwise
            // no result is set here before finishing.
            if (Objects.equals(this.getViewModel().toastView.getValue(), valueOf) || Objects.equals(this.getViewModel().finishEventView.getValue(), valueOf)) {
                Intent data = new Intent();
                data.putExtra("KEY_PARAM_IS_UPDATE", true);
                setResult(RESULT_OK, data);
            }
            // Lets the default back handling close the activity once any result is in place.
            super.onBackPressed();
        }
    }

    /**
     * Method to toggle the password visibility
     */
    public final void togglePasswordVisibility(boolean isVisible, ImageView password, EditText passwordEdit) {
        PasswordTransformationMethod transformationMethod;
        // Visible gives the eye icon and a null transformation, so text shows as typed. Hidden
        // gives the no-eye icon and a new PasswordTransformationMethod that masks each character.
        if (isVisible) {
            Application mApplication1 = getApplication();
            // Drawables are loaded through the application context.
            password.setImageDrawable(ContextCompat.getDrawable(mApplication1, R.drawable.ic_signup_eye));
            transformationMethod = null;
        } else {
            Application mApplication2 = getApplication();
            password.setImageDrawable(ContextCompat.getDrawable(mApplication2, R.drawable.ic_signup_noeye));
            transformationMethod = new PasswordTransformationMethod();
        }
        // Applied after the icon, so icon and masking always change together for the pair passed
        // in.
        passwordEdit.setTransformationMethod(transformationMethod);
        // Changing the transformation can move the cursor, so it is placed after the last
        // character. For text of length 8, the selection goes to index 8.
        passwordEdit.setSelection(passwordEdit.getEditableText().toString().length());
    }

    /***
     * Returns the formatted detail label, or the Off text when disabled or no option is given
     */
    public static final String formatSettingLabel(SSIDDetailActivity activity, boolean isEnable, int value, String option) {
        String enableString;
        // Example: isEnable true, value 10 and option "Mbps" give "10 (Mbps)". isEnable false, or
        // a null option, gives the Off string whatever the value.
        if (!isEnable || option == null) {
            enableString = activity.getString(R.string.Off);
        } else {
            StringBuilder append = new StringBuilder().append(value).append(" (");
            enableString = append.append(option).append(')').toString();
        }
        return(enableString);
    }

    // Forwards every LiveData change to the wrapped callback.
    static final class LiveDataObserver implements Observer {

        /**
         * Called with each new value; whatever it returns is ignored.
         */
        private final Function1 function;

        LiveDataObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            // The Observer is raw, so the value arrives as Object and the wrapped callback must
            // accept the LiveData's actual element type.
            function.invoke(value);
        }
    }
}
