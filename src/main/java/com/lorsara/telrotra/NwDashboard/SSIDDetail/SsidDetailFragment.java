/*
 * Builds and runs a form for editing one SSID's settings, backed by an SsidDetailViewModel that
 * lives in this fragment's own ViewModelStore. onCreateView inflates the layout and fails with a
 * NullPointerException naming the first required view it cannot find. It then binds the rest,
 * wires listeners, restores field state from the view model, and either seeds the view model from
 * a bundled JSON asset or re-posts its held details. onViewCreated wires submit and cancel,
 * observes four LiveData streams with the view's lifecycle and passes any callback template to the
 * view model. updateSubmitState gates the submit control and needs the binding, so it works only
 * after onCreateView has built it.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ssid.AfterSplashRedirectWatcher;
import app.ssid.CompoundButtonListener;
import app.ssid.ExternalSplashUrlWatcher;
import app.ssid.KeyboardToggleHandler;
import app.ssid.PasswordWatcher;
import app.ssid.PortalStyleUpdater2;
import app.ssid.RadioGroupCheckedListener;
import app.ssid.RefreshOnTrueCallback;
import app.ssid.RoleRadioListener;
import app.ssid.SplashPageCallbacks;
import app.ssid.SsidAuthClickListener;
import app.ssid.SsidDetailClickListener;
import app.ssid.SsidDetailMenuClickListener;
import app.ssid.SsidDetailSaveAction;
import app.ssid.SsidNameWatcher;
import app.ssid.SsidNameWatcher2;
import app.ssid.SsidSecurityClickListener;
import app.ssid.ValueTextWatcher;
import util.ViewFinder;
import on.NetworkViewModelFactory;
import app.telrotra.ui.CheckedChangeListener;
import app.binding.FragmentSsidDetailBinding;
import app.dashboard.ClickActionDispatcher;
import app.client.SettingToggleListener;

import java.util.Arrays;
import java.util.List;

import my.data.NetworkComponent;
import my.util.EzmUtils;

public final class SsidDetailFragment extends Fragment {
	public static final int ZERO = 0;

	/** Case numbers of the fragment's when(authMode): Password 1, PortalOrRadius 2, Open 3. */
	public static final class WhenMappings {
		/**
		 * Indexed by SsidAuthMode ordinal, so its length tracks the enum; a constant with no
		 * assignment below keeps case number 0.
		 */
		public static final int[] authModeCases = new int[SsidDetailViewModel.SsidAuthMode.values().length];

		static {
			authModeCases[SsidDetailViewModel.SsidAuthMode.Password.ordinal()] = 1;
			authModeCases[SsidDetailViewModel.SsidAuthMode.PortalOrRadius.ordinal()] = 2;
			authModeCases[SsidDetailViewModel.SsidAuthMode.Open.ordinal()] = 3;
		}
	}

	/**
	 * Assigned only in onCreateView, after every required view is found; later reads throw an
	 * uninitialized-property error while it is null, so onViewCreated and updateSubmitState must
	 * run after onCreateView.
	 */
	public FragmentSsidDetailBinding binding;
	/**
	 * Read in onViewCreated for the current splash page template; the no-argument constructor
	 * stores null here.
	 */
	public final SplashPageCallbacks callback;
	/**
	 * Creates the view model on its first getValue and returns that same instance afterwards; read
	 * it only through getViewModel.
	 */
	public final ViewModelLazy viewModelLazy;
	
	// The fragment manager recreates a shown page (rotation, process restore) through this; its
	// sheet (AddWiFiDialog) is recreated with it and closes itself, so no view is made without a
	// callback.
	public SsidDetailFragment() {
		this(null);
	}
	
	/**
	 * Records the callback and prepares the lazy view model without creating it, since the
	 * fragment has no activity yet; the factory below first runs when getViewModel is first
	 * called.
	 */
	public SsidDetailFragment(SplashPageCallbacks callback) {
		this.callback = callback;
		// Builds the NetworkViewModelFactory from the application and the org, hv and network ids
		// returned by EzmUtils.getNetworkIDInfo; as a local inner class it reaches the fragment
		// through SsidDetailFragment.this.
		final class ViewModelFactory extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				NetworkComponent info = EzmUtils.getNetworkIDInfo();
				NetworkViewModelFactory.Mode.Default mode = NetworkViewModelFactory.Mode.Default.INSTANCE;
				// requireActivity throws IllegalStateException when the fragment is detached, so
				// the lazy view model must first be read while attached, as onCreateView does.
				Application app = SsidDetailFragment.this.requireActivity().getApplication();
				// This check throws NullPointerException with the given message if getApplication
				// returns null.
				Intrinsics.checkNotNullExpressionValue(app, "requireActivity().application");
				String orgId = info.getOrgId();
				String hvId = info.getHvId();
				String networkId = info.getId();
				// Mode Default, the two boolean flags and the trailing null are passed through
				// unchanged; the three ids come straight from the network info read above.
				return new NetworkViewModelFactory(mode, app, false, true, orgId, hvId, networkId, null);
			}
			
			public ViewModelFactory() {
				super(0);
			}
		}
		
		ViewModelFactory factory = new ViewModelFactory();
		// FragmentOwnerProvider returns this fragment and ViewModelOwnerProvider casts it to
		// ViewModelStoreOwner, so the owner is the fragment, not its activity.
		FragmentOwnerProvider fragmentOwner = new FragmentOwnerProvider(this);
		// LazyThreadSafetyMode.NONE adds no locking, so this lazy must only be read from one
		// thread; both providers below share it and so resolve the owner once.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentOwner));
		// Store and creation extras both come from the shared owner lazy, so the view model lives
		// in this fragment's ViewModelStore and every view the fragment builds sees the same
		// instance and its held state.
		this.viewModelLazy = ViewFinder.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(SsidDetailViewModel.class),
				new ViewModelStoreProvider(owner),
				new ViewModelCreationExtrasProvider(owner),
				factory);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(com.lorsara.telrotra.R.layout.fragment_add_wi_fi, container, false);
		// Must be set before each check below, because a break leaves behind whatever id was
		// assigned last and the error message is built from it.
		int id;
		// Every required view is looked up in turn; the first missing one is reported after this block.
		missingId: {
			id = com.lorsara.telrotra.R.id.app_bar_layout;
			// A lookup compared to null without being kept, like this one, only makes the view
			// required; the binding never receives it. The cast applies to the found view, so a
			// view with this id but of another class throws ClassCastException instead of breaking
			// out.
			if ((ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.app_bar_layout, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.auth_type;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.auth_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.barrier2;
			if ((Barrier) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.barrier2, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_auth_type;
			// Kept views are stored in locals and passed to the binding constructor in exactly the
			// order they are looked up, so a newly kept view needs a matching argument position
			// there.
			ConstraintLayout clAuthType = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_auth_type, rootView);
			if (clAuthType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_band_security;
			ConstraintLayout clBandSecurity = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_band_security, rootView);
			if (clBandSecurity == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_external_url;
			ConstraintLayout clExternalUrl = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_external_url, rootView);
			if (clExternalUrl == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_facebook_detail;
			if ((ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_facebook_detail, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_facebook_wifi;
			ConstraintLayout conClFacebookWifi = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_facebook_wifi, rootView);
			if (conClFacebookWifi == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_guest_portal_template;
			ConstraintLayout clGuestPortalTemplate = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_guest_portal_template, rootView);
			if (clGuestPortalTemplate == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_hide;
			if ((ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_hide, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_loading;
			ConstraintLayout clLoading = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_loading, rootView);
			if (clLoading == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_Portal_Advanced;
			ConstraintLayout clPortalAdvanced = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_Portal_Advanced, rootView);
			if (clPortalAdvanced == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_portal_template;
			ConstraintLayout clPortalTemplate = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_portal_template, rootView);
			if (clPortalTemplate == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_portal_type;
			ConstraintLayout clPortalType = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_portal_type, rootView);
			if (clPortalType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_Radius_Advanced;
			ConstraintLayout clRadiusAdvanced = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_Radius_Advanced, rootView);
			if (clRadiusAdvanced == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_redirect_specific_url;
			ConstraintLayout clRedirectSpecificUrl = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_redirect_specific_url, rootView);
			if (clRedirectSpecificUrl == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_redirect_url;
			if ((ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_redirect_url, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_security_password;
			ConstraintLayout clSecurityPassword = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_security_password, rootView);
			if (clSecurityPassword == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_security_portal_advanced;
			ConstraintLayout clSecurityPortalAdvanced = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_security_portal_advanced, rootView);
			if (clSecurityPortalAdvanced == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_security_type;
			ConstraintLayout clSecurityType = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_security_type, rootView);
			if (clSecurityType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_splash_page;
			ConstraintLayout clSplashPage = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_splash_page, rootView);
			if (clSplashPage == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cl_wifi_enhanced_open;
			ConstraintLayout clWifiEnhancedOpen = (ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cl_wifi_enhanced_open, rootView);
			if (clWifiEnhancedOpen == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cv_guest_portal;
			CardView cvGuestPortal = (CardView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cv_guest_portal, rootView);
			if (cvGuestPortal == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.cv_radius_setting;
			CardView cvRadiusSetting = (CardView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.cv_radius_setting, rootView);
			if (cvRadiusSetting == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.divider_1;
			// The divider lookups cast to nothing, so a view of any class with these ids is
			// accepted.
			View divider1 = ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.divider_1, rootView);
			if (divider1 == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.divider_2;
			View divider2 = ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.divider_2, rootView);
			if (divider2 == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.divider_enhanced;
			View dividerEnhanced = ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.divider_enhanced, rootView);
			if (dividerEnhanced == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.divider_security_message;
			View divider = ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.divider_security_message, rootView);
			if (divider == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_external_url;
			EditText etExternalUrl = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_external_url, rootView);
			if (etExternalUrl == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_password;
			// Its text is read directly by the Password-mode check in updateSubmitState.
			EditText etPassword = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_password, rootView);
			if (etPassword == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_radius_server_ip;
			// updateSubmitState does not read this field; the staff check takes the server IP from
			// the view model's details instead.
			EditText etRadiusServerIp = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_radius_server_ip, rootView);
			if (etRadiusServerIp == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_redirect_specific_url;
			EditText etRedirectSpecificUrl = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_redirect_specific_url, rootView);
			if (etRedirectSpecificUrl == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_shared_secret;
			EditText etSharedSecret = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_shared_secret, rootView);
			if (etSharedSecret == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.et_wifi_name;
			EditText etWifiName = (EditText) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.et_wifi_name, rootView);
			if (etWifiName == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.external_url;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.external_url, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.fb_wifi_page;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.fb_wifi_page, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.fb_wifi_page_icon;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.fb_wifi_page_icon, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.guest_portal_template;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.guest_portal_template, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.hide;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.hide, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_fb_direct;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_fb_direct, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_fb_wifi_page_note;
			ImageView ivFbWifiPageNote = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_fb_wifi_page_note, rootView);
			if (ivFbWifiPageNote == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_password;
			// Icon swapped by togglePasswordVisibility together with the etPassword mask;
			// ivSharedSecret below pairs with etSharedSecret the same way.
			ImageView ivPassword = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_password, rootView);
			if (ivPassword == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_shared_secret;
			ImageView ivSharedSecret = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_shared_secret, rootView);
			if (ivSharedSecret == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_wifi_enhanced_note;
			ImageView ivWifiEnhancedNote = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_wifi_enhanced_note, rootView);
			if (ivWifiEnhancedNote == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.iv_wifi_usage_note;
			ImageView ivWifiUsageNote = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.iv_wifi_usage_note, rootView);
			if (ivWifiUsageNote == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.layout_security_detail;
			if ((ConstraintLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.layout_security_detail, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.ll;
			if ((LinearLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.ll, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.ll_click_through;
			LinearLayout llClickThrough = (LinearLayout) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.ll_click_through, rootView);
			if (llClickThrough == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_auth_type;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_auth_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_guest_portal_template;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_guest_portal_template, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_portal_template;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_portal_template, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_portal_type;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_portal_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_radio;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_radio, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_security_type;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_security_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.next_splash_page;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.next_splash_page, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.password;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.password, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.portal_advanced;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.portal_advanced, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.portal_template;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.portal_template, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.portal_type;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.portal_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.radio;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.radio, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.radius_advanced;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.radius_advanced, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.radius_server_ip;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.radius_server_ip, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rb_guest;
			AppCompatRadioButton rbGuest = (AppCompatRadioButton) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rb_guest, rootView);
			if (rbGuest == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rb_open;
			AppCompatRadioButton rbOpen = (AppCompatRadioButton) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rb_open, rootView);
			if (rbOpen == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rb_password;
			AppCompatRadioButton rbPassword = (AppCompatRadioButton) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rb_password, rootView);
			if (rbPassword == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rb_portal;
			AppCompatRadioButton rbPortal = (AppCompatRadioButton) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rb_portal, rootView);
			if (rbPortal == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rb_staff;
			AppCompatRadioButton rbStaff = (AppCompatRadioButton) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rb_staff, rootView);
			if (rbStaff == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.redirect_specific_url;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.redirect_specific_url, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.redirect_url_enable;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.redirect_url_enable, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rg_security;
			RadioGroup rgSecurity = (RadioGroup) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rg_security, rootView);
			if (rgSecurity == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.rg_wifi_type;
			RadioGroup rgWifiType = (RadioGroup) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.rg_wifi_type, rootView);
			if (rgWifiType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.security;
			ImageView ivSecurity = (ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.security, rootView);
			if (ivSecurity == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.security_portal_advanced;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.security_portal_advanced, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.security_type;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.security_type, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.security_type_title;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.security_type_title, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.shared_secret;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.shared_secret, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.splash_page;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.splash_page, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.sv;
			if ((NestedScrollView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.sv, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.sw_hide;
			SwitchCompat swHide = (SwitchCompat) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.sw_hide, rootView);
			if (swHide == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.sw_redirect_url;
			SwitchCompat swRedirectUrl = (SwitchCompat) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.sw_redirect_url, rootView);
			if (swRedirectUrl == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.sw_wifi_enhanced_open;
			SwitchCompat swWifiEnhancedOpen = (SwitchCompat) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.sw_wifi_enhanced_open, rootView);
			if (swWifiEnhancedOpen == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tool_tip;
			if ((ImageView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tool_tip, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_auth_type;
			TextView tvAuthType = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_auth_type, rootView);
			if (tvAuthType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_cancel;
			// tvCancel gets its click listener in onViewCreated, not with the listeners wired in
			// this method.
			TextView tvCancel = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_cancel, rootView);
			if (tvCancel == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_fb_change;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_fb_change, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_fb_setup;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_fb_setup, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_fb_unpair;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_fb_unpair, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_fb_wifi_page;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_fb_wifi_page, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_guest_portal_template;
			TextView tvGuestPortalTemplate = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_guest_portal_template, rootView);
			if (tvGuestPortalTemplate == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_guest_portal_title;
			TextView tvGuestPortalTitle = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_guest_portal_title, rootView);
			if (tvGuestPortalTitle == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_portal_template;
			TextView tvPortalTemplate = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_portal_template, rootView);
			if (tvPortalTemplate == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_portal_type;
			TextView tvPortalType = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_portal_type, rootView);
			if (tvPortalType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_positive;
			// tvPositive is the submit control: onViewCreated sets its click listener and
			// updateSubmitState sets its enabled state and alpha.
			TextView tvPositive = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_positive, rootView);
			if (tvPositive == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_radio;
			TextView tvRadio = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_radio, rootView);
			if (tvRadio == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_radius_title;
			TextView tvRadiusTitle = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_radius_title, rootView);
			if (tvRadiusTitle == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_security;
			TextView tvSecurity = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_security, rootView);
			if (tvSecurity == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_security_message;
			TextView tvSecurityMessage = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_security_message, rootView);
			if (tvSecurityMessage == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_security_note;
			TextView tvSecurityNote = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_security_note, rootView);
			if (tvSecurityNote == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_security_type;
			TextView tvSecurityType = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_security_type, rootView);
			if (tvSecurityType == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_splash_page;
			TextView tvSplashPage = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_splash_page, rootView);
			if (tvSplashPage == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_title;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_title, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.tv_tool_tip;
			TextView tvToolTip = (TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.tv_tool_tip, rootView);
			if (tvToolTip == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.usage;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.usage, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.wifi_enhanced_open;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.wifi_enhanced_open, rootView) == null) {
				break missingId;
			}
			id = com.lorsara.telrotra.R.id.wifi_name;
			if ((TextView) ViewFinder.findChildViewById(com.lorsara.telrotra.R.id.wifi_name, rootView) == null) {
				break missingId;
			}
			
			// The root is cast to FrameLayout, so the layout's root element must be one or this
			// throws ClassCastException. The field is assigned here, before listeners are wired
			// and before updateSubmitState, which reads this.binding, runs at the end.
			FragmentSsidDetailBinding binding = this.binding = new FragmentSsidDetailBinding((FrameLayout) rootView, clAuthType,
					clBandSecurity, clExternalUrl, conClFacebookWifi, clGuestPortalTemplate,
					clLoading, clPortalAdvanced, clPortalTemplate, clPortalType,
					clRadiusAdvanced, clRedirectSpecificUrl, clSecurityPassword, clSecurityPortalAdvanced,
					clSecurityType, clSplashPage, clWifiEnhancedOpen, cvGuestPortal,
					cvRadiusSetting, divider1, divider2, dividerEnhanced, divider, etExternalUrl,
					etPassword, etRadiusServerIp, etRedirectSpecificUrl, etSharedSecret, etWifiName,
					ivFbWifiPageNote, ivPassword, ivSharedSecret, ivWifiEnhancedNote, ivWifiUsageNote,
					llClickThrough, rbGuest, rbOpen, rbPassword,
					rbPortal, rbStaff, rgSecurity, rgWifiType,
					ivSecurity, swHide, swRedirectUrl, swWifiEnhancedOpen,
					tvAuthType, tvCancel, tvGuestPortalTemplate, tvGuestPortalTitle, tvPortalTemplate,
					tvPortalType, tvPositive, tvRadio, tvRadiusTitle, tvSecurity,
					tvSecurityMessage, tvSecurityNote, tvSecurityType, tvSplashPage, tvToolTip);
			// The int passed with the fragment is the only constructor input that differs between
			// views sharing a listener class (SsidAuthClickListener takes 0, 1 and 2 here), so
			// keep each view's class and number together when rewiring.
			binding.ivFbWifiPageNote.setOnClickListener(new SsidAuthClickListener(this, 0));
			binding.ivWifiUsageNote.setOnClickListener(new SsidDetailClickListener(this, 2));
			binding.ivWifiEnhancedNote.setOnClickListener(new SsidDetailMenuClickListener(this, 2));
			binding.etWifiName.addTextChangedListener(new SsidNameWatcher(this));
			binding.etPassword.addTextChangedListener(new PasswordWatcher(this));
			binding.ivPassword.setOnClickListener(new SsidAuthClickListener(this, 1));
			binding.etRadiusServerIp.addTextChangedListener(new ValueTextWatcher(this));
			binding.etSharedSecret.addTextChangedListener(new SsidNameWatcher2(this));
			binding.ivSharedSecret.setOnClickListener(new SsidSecurityClickListener(this, 1));
			binding.etExternalUrl.addTextChangedListener(new ExternalSplashUrlWatcher(this));
			binding.etRedirectSpecificUrl.addTextChangedListener(new AfterSplashRedirectWatcher(this));
			binding.rgWifiType.setOnCheckedChangeListener(new RoleRadioListener(this, 2));
			binding.rgSecurity.setOnCheckedChangeListener(new RadioGroupCheckedListener(this, 0));
			binding.clBandSecurity.setOnClickListener(new SsidDetailMenuClickListener(this, 3));
			binding.clAuthType.setOnClickListener(new SsidAuthClickListener(this, 2));
			binding.clSecurityType.setOnClickListener(new SsidSecurityClickListener(this, 2));
			binding.clPortalTemplate.setOnClickListener(new SsidSecurityClickListener(this, 0));
			// ClickActionDispatcher and the three checked-change listeners below take the int
			// first and the fragment second.
			binding.clPortalType.setOnClickListener(new ClickActionDispatcher(2, this));
			binding.clSplashPage.setOnClickListener(new SsidDetailClickListener(this, 1));
			binding.clGuestPortalTemplate.setOnClickListener(new SsidDetailMenuClickListener(this, 1));
			binding.swRedirectUrl.setOnCheckedChangeListener(new CompoundButtonListener(0, this));
			binding.swWifiEnhancedOpen.setOnCheckedChangeListener(new SettingToggleListener(1, this));
			binding.swHide.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
			// R.string.Enter is used as a one-argument format: given a format such as "Enter %s",
			// this hint becomes "Enter " followed by the Secret string. String.format applies the
			// default locale, and Arrays.copyOf only copies the argument array.
			TextView hintView = binding.etSharedSecret;
			String format = getString(com.lorsara.telrotra.R.string.Enter);
			Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.Enter)");
			Object[] args = new Object[]{this.getString(com.lorsara.telrotra.R.string.Secret)};
			format = String.format(format, Arrays.copyOf(args, args.length));
			Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
			hintView.setHint(format);
			// The wifi name hint is built the same way with the WiFi_Name string.
			hintView = binding.etWifiName;
			format = getString(com.lorsara.telrotra.R.string.Enter);
			Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.Enter)");
			args = new Object[]{this.getString(com.lorsara.telrotra.R.string.WiFi_Name)};
			format = String.format(format, Arrays.copyOf(args, args.length));
			Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
			hintView.setHint(format);
			// The field was assigned above, so these checks cannot fail here; each read of binding
			// in this class goes through the same guard.
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			// Both advanced sections follow the same
			// hideAdvanced flag.
			binding.clRadiusAdvanced.setVisibility(this.getViewModel().hideAdvanced ? View.GONE : View.VISIBLE);
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			binding.clPortalAdvanced.setVisibility(this.getViewModel().hideAdvanced ? View.GONE : View.VISIBLE);
			// Reapplies the mask and eye icon from the view model's stored flags, so a new view
			// shows the password and, below, the shared secret in the state the view model holds.
			boolean isShow = this.getViewModel().passwordVisible;
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			ImageView toggleIcon = binding.ivPassword;
			Intrinsics.checkNotNullExpressionValue(toggleIcon, "binding.ivPassword");
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			EditText passwordField = binding.etPassword;
			Intrinsics.checkNotNullExpressionValue(passwordField, "binding.etPassword");
			this.togglePasswordVisibility(isShow, toggleIcon, passwordField);
			isShow = this.getViewModel().sharedSecretVisible;
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			toggleIcon = binding.ivSharedSecret;
			Intrinsics.checkNotNullExpressionValue(toggleIcon, "binding.ivSharedSecret");
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			EditText secretField = binding.etSharedSecret;
			Intrinsics.checkNotNullExpressionValue(secretField, "binding.etSharedSecret");
			this.togglePasswordVisibility(isShow, toggleIcon, secretField);
			// The branch depends only on savedDetails: null seeds the view model from the bundled
			// asset, anything else reuses the details it already holds.
			SsidDetailViewModel viewModel = this.getViewModel();
			if (viewModel.savedDetails == null) {
				// Gson parses the ssid_format.json asset into a fresh SsidDetails on each call; if
				// parsing yields null, an exception is thrown before loadSsidDetails runs, either
				// from the ssid_types read or from the check below.
				SsidDetails config = (new Gson()).fromJson(EzmUtils.loadJSONFromAsset(viewModel.getApplication(), "ssid_format.json"), SsidDetails.class);
				if (viewModel.isCustomPortalSupported) {
					List<SsidTypeList.SsidType> ssidTypes = config.ssid_types;
					if (ssidTypes != null) {
						// Adds one extra SSID type (id 2, label "6G", flag true) when custom
						// portals are supported; because config is parsed anew each time, the
						// entry is never appended twice to one list. Gson builds an ArrayList for
						// a List field, so add is supported.
						ssidTypes.add(new SsidTypeList.SsidType(Integer.valueOf(2), "6G", Boolean.TRUE));
					}
				}
				Intrinsics.checkNotNullExpressionValue(config, "config");
				viewModel.loadSsidDetails(config);
				// SsidDetailSaveAction runs in the view model's scope with the default start, so
				// it is scheduled at once and cancelled when the view model is cleared, not when
				// this view is destroyed.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SsidDetailSaveAction(viewModel, null));
			} else {
				// Posts the held value back into the same LiveData, so it is sent out again with a
				// new version; postValue hands it to the main thread after this call returns, and
				// a null held value is posted as null.
				MutableLiveData detailsLiveData = viewModel.ssidDetailsLiveData;
				detailsLiveData.postValue(detailsLiveData.getValue());
			}
			// Runs once here so the submit control starts in the right state for the text already
			// in the fields; for a new view with an empty name this disables it.
			this.updateSubmitState();
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			
			// binding.root is the FrameLayout passed as the binding's first argument, that is, the
			// inflated rootView.
			FrameLayout root = binding.root;
			Intrinsics.checkNotNullExpressionValue(root, "binding.root");
			return root;
		}
		
		// Reached only through a break: getResourceName turns the id left in id into its resource
		// name for the message.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	/**
	 * Only the submit and cancel clicks are wired here; all other listeners are set in
	 * onCreateView. The observers use the view's lifecycle owner, so they live as long as this
	 * view, not the activity.
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		
		FragmentSsidDetailBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding.tvPositive.setOnClickListener(new SsidDetailClickListener(this, 0));
		
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding.tvCancel.setOnClickListener(new SsidDetailMenuClickListener(this, 0));
		
		// Streams are observed in the order loadingView, finishEventView, ssidDetailsView,
		// templateView; LiveData hands an already-held value to each observer only once the view
		// lifecycle reaches STARTED, not during this call.
		LiveData liveData = this.getViewModel().loadingView;
		LifecycleOwner activity = this.getViewLifecycleOwner();
		KeyboardToggleHandler function = new KeyboardToggleHandler(this);
		liveData.observe(activity, new LiveDataObserverAdapter(function));
		// Each stream gets a new handler built around this fragment, wrapped in a
		// LiveDataObserverAdapter so LiveData can call it.
		liveData = this.getViewModel().finishEventView;
		activity = this.getViewLifecycleOwner();
		RefreshOnTrueCallback function2 = new RefreshOnTrueCallback(this);
		liveData.observe(activity, new LiveDataObserverAdapter(function2));
		liveData = this.getViewModel().ssidDetailsView;
		activity = this.getViewLifecycleOwner();
		SsidDetailBinder function3 = new SsidDetailBinder(this);
		liveData.observe(activity, new LiveDataObserverAdapter(function3));
		liveData = this.getViewModel().templateView;
		activity = this.getViewLifecycleOwner();
		PortalStyleUpdater2 function4 = new PortalStyleUpdater2(this);
		liveData.observe(activity, new LiveDataObserverAdapter(function4));
		
		// When the callback reports a template, it replaces the one the view model holds for the
		// current role; a null result leaves both slots unchanged.
		SplashPageTemplate template = callback.currentTemplate();
		if (template != null) {
			EzmUtils.SSIDRoleType role = this.getViewModel().ssidRole;
			
			SsidDetailViewModel viewModel = this.getViewModel();
			// checkNotNullParameter throws NullPointerException when ssidRole is null, before
			// either slot is written.
			Intrinsics.checkNotNullParameter(role, "type");
			// Only STAFF writes staffTemplate; every other role, guest included, writes
			// guestTemplate.
			if (role == EzmUtils.SSIDRoleType.STAFF) {
				viewModel.staffTemplate = template;
			} else {
				viewModel.guestTemplate = template;
			}
			
			// setValue must run on the main thread; it replaces templateLiveData's value at once
			// and notifies its active observers.
			viewModel.templateLiveData.setValue(template);
		}
		
	}
	
	/**
	 * Applies one visibility state to an eye icon and its text field; show true means readable
	 * text, show false means masked text. requireContext throws if the fragment is detached.
	 */
	public final void togglePasswordVisibility(boolean show, ImageView top, EditText editText) {
		PasswordTransformationMethod method;
		// show true clears the transformation (null) and shows ic_signup_noeye; show false masks
		// with a new PasswordTransformationMethod and shows ic_signup_eye.
		if (show) {
			Context context = this.requireContext();
			Object lock = androidx.core.content.ContextCompat.class;
			top.setImageDrawable(ContextCompat.getDrawable(context, com.lorsara.telrotra.R.drawable.ic_signup_noeye));
			method = null;
		} else {
			Context context = this.requireContext();
			Object lock = androidx.core.content.ContextCompat.class;
			top.setImageDrawable(ContextCompat.getDrawable(context, com.lorsara.telrotra.R.drawable.ic_signup_eye));
			method = new PasswordTransformationMethod();
		}
		
		editText.setTransformationMethod(method);
		// Moves the cursor after the last character once the transformation is swapped; with text
		// "abc" the selection becomes 3, and an empty field gets 0.
		editText.setSelection(editText.getEditableText().toString().length());
	}
	
	/**
	 * The first call creates the view model, which runs the factory and so calls requireActivity;
	 * later calls return the cached instance.
	 */
	public final SsidDetailViewModel getViewModel() {
		return (SsidDetailViewModel) this.viewModelLazy.getValue();
	}
	
	
	/**
	 * Decides whether the submit control is enabled, and sets its alpha to match, from the name
	 * field, authMode, ssidRole and the view model's current details; call it again after any
	 * change to those inputs.
	 */
	public final void updateSubmitState() {
		EzmUtils.SSIDRoleType role = this.getViewModel().ssidRole;
		SsidDetailViewModel.SsidAuthMode authModeCheck = this.getViewModel().authMode;
		
		boolean isEnabled = true;
		this.getViewModel();
		FragmentSsidDetailBinding nameBinding = this.binding;
		if (nameBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		CharSequence wifiName = nameBinding.etWifiName.getText();
		Intrinsics.checkNotNullExpressionValue(wifiName, "binding.etWifiName.text");
		
		// An empty name disables submit in every mode, and each later check runs only while this
		// is still true.
		isEnabled = wifiName.length() > 0;
		
		// A null authMode makes this switch throw NullPointerException; Open and any mode without
		// a case fall to default and keep only the name check.
		switch (authModeCheck) {
			case Password:
				if (isEnabled) {
					this.getViewModel();
					FragmentSsidDetailBinding passwordBinding = this.binding;
					if (passwordBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Editable password = passwordBinding.etPassword.getText();
					Intrinsics.checkNotNullExpressionValue(password, "binding.etPassword.text");
					// Password mode reads the passphrase from the field itself: a name of "Office"
					// with a passphrase that isValidPassphrase rejects leaves submit disabled.
					isEnabled = SsidDetailViewModel.isValidPassphrase(password);
				} else {
					isEnabled = false;
				}
				break;
			
			case PortalOrRadius:
				// The staff check reads the RADIUS secret and server IP from ssidDetailsView's
				// current value, not from the edit fields, so typed text counts only once it has
				// reached that value.
				if (role == EzmUtils.SSIDRoleType.STAFF) {
					// details may be null when ssidDetailsView holds no value yet; every field
					// read below is null-guarded.
					SsidDetails details = getViewModel().ssidDetailsView.getValue();
					boolean ckeck_serverip = false;
					boolean ckeck_password = false;
					
					SsidDetails.RadiusServer radius_server = null;
					if (details != null) {
						radius_server = details.radius_server;
					}
					
					if (isEnabled) {
						getViewModel();
						// A missing details object, radius_server or secret passes null to
						// isValidWpaKey; the secret is checked only when the name is non-empty.
						String password = radius_server != null ? radius_server.server_1_secret : null;
						ckeck_password = SsidDetailViewModel.isValidWpaKey(password);
					}
					
					if (ckeck_password) {
						getViewModel();
						String ip = radius_server != null ? radius_server.server_1_ip : null;
						// The IP is tested only after the secret passes and only when present; an
						// exception from the match is printed and leaves ckeck_serverip false.
						if (ip != null) {
							try {
								ckeck_serverip = SsidDetailViewModel.IP_PATTERN.matcher(ip).matches();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					
					// Both must hold: for example a valid secret with a null server_1_ip gives
					// true && false, so submit stays disabled.
					isEnabled = ckeck_password && ckeck_serverip;
				} else if (this.getViewModel().guestPortalType == EzmUtils.GuestPortalType.Click_through) {
					SsidDetails details = getViewModel().ssidDetailsView.getValue();
					
					SsidDetails.CaptivePortal captivePortal = null;
					if (details != null) {
						captivePortal = details.captive_portal;
					}
					
					if (isEnabled) {
						// The redirect URL is validated only when enable_redirect_client_track is
						// exactly Boolean.FALSE; a null flag or a null captive portal skips this
						// check and keeps isEnabled.
						boolean useClientTrack = captivePortal != null ? Intrinsics.areEqual(captivePortal.enable_redirect_client_track, Boolean.FALSE) : false;
						if (useClientTrack) {
							getViewModel();
							isEnabled = SsidDetailViewModel.isValidUrl(captivePortal.after_splash_redirect_url);
						}
					}
					
					if (isEnabled) {
						// An External splash page also needs a valid external_splash_url; with no
						// captive portal, null is passed to isValidUrl.
						if (this.getViewModel().splashPageType == EzmUtils.SplashPageType.External) {
							getViewModel();
							String externalUrl = captivePortal != null ? captivePortal.external_splash_url : null;
							isEnabled = SsidDetailViewModel.isValidUrl(externalUrl);
						}
					}
				}
				break;
			
			default:
				break;
		}
		
		FragmentSsidDetailBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding.tvPositive.setEnabled(isEnabled);
		
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		
		// Disabled submit is drawn at half opacity (0.5) and enabled submit at full (1), so the
		// alpha always mirrors isEnabled.
		binding.tvPositive.setAlpha(isEnabled ? 1 : (float) 0.5);
	}
	
	
	/**
	 * Requests the soft keyboard for editText with the SHOW_IMPLICIT flag through the input method
	 * system service; requireContext throws if the fragment is detached.
	 */
	public final void showKeyboard(EditText editText) {
		((android.view.inputmethod.InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
				.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
	}
}
