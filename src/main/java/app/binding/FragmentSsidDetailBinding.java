package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_add_wi_fi layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentSsidDetailBinding {
  @NonNull
  public final FrameLayout root;

  public final ConstraintLayout clAuthType;

  public final ConstraintLayout clBandSecurity;

  public final ConstraintLayout clExternalUrl;

  public final ConstraintLayout conClFacebookWifi;

  public final ConstraintLayout clGuestPortalTemplate;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clPortalAdvanced;

  public final ConstraintLayout clPortalTemplate;

  public final ConstraintLayout clPortalType;

  public final ConstraintLayout clRadiusAdvanced;

  public final ConstraintLayout clRedirectSpecificUrl;

  public final ConstraintLayout clSecurityPassword;

  public final ConstraintLayout clSecurityPortalAdvanced;

  public final ConstraintLayout clSecurityType;

  public final ConstraintLayout clSplashPage;

  public final ConstraintLayout clWifiEnhancedOpen;

  public final CardView cvGuestPortal;

  public final CardView cvRadiusSetting;

  public final View divider1;

  public final View divider2;

  public final View dividerEnhanced;

  public final View divider;

  public final EditText etExternalUrl;

  public final EditText etPassword;

  public final EditText etRadiusServerIp;

  public final EditText etRedirectSpecificUrl;

  public final EditText etSharedSecret;

  public final EditText etWifiName;

  public final ImageView ivFbWifiPageNote;

  public final ImageView ivPassword;

  public final ImageView ivSharedSecret;

  public final ImageView ivWifiEnhancedNote;

  public final ImageView ivWifiUsageNote;

  public final LinearLayout llClickThrough;

  public final AppCompatRadioButton rbGuest;

  public final AppCompatRadioButton rbOpen;

  public final AppCompatRadioButton rbPassword;

  public final AppCompatRadioButton rbPortal;

  public final AppCompatRadioButton rbStaff;

  public final RadioGroup rgSecurity;

  public final RadioGroup rgWifiType;

  public final ImageView ivSecurity;

  public final SwitchCompat swHide;

  public final SwitchCompat swRedirectUrl;

  public final SwitchCompat swWifiEnhancedOpen;

  public final TextView tvAuthType;

  public final TextView tvCancel;

  public final TextView tvGuestPortalTemplate;

  public final TextView tvGuestPortalTitle;

  public final TextView tvPortalTemplate;

  public final TextView tvPortalType;

  public final TextView tvPositive;

  public final TextView tvRadio;

  public final TextView tvRadiusTitle;

  public final TextView tvSecurity;

  public final TextView tvSecurityMessage;

  public final TextView tvSecurityNote;

  public final TextView tvSecurityType;

  public final TextView tvSplashPage;

  public final TextView tvToolTip;

  // Looked up by id: no constructor argument carries it.
  public final TextView spnSecurityEnterprise;

  // Looked up by id: no constructor argument carries it.
  public final View enterpriseTip;

  // Looked up by id: no constructor argument carries it.
  public final View extraTip;

  // Looked up by id: no constructor argument carries it.
  public final View openTip;

  // Looked up by id: no constructor argument carries it.
  public final View passwordTip;

  // Read by some callers under this name.
  public final AppCompatRadioButton rbCaptivePortal;

  // Looked up by id: no constructor argument carries it.
  public final View securityTip;

  // Read by some callers under this name.
  public final CompoundButton boolRedirect;

  // Read by some callers under this name.
  public final TextView etExternalSplashUrl;

  // Read by some callers under this name.
  public final TextView etRadiusSecret;

  // Read by some callers under this name.
  public final AppCompatRadioButton openRadio;

  // Read by some callers under this name.
  public final AppCompatRadioButton passwordRadio;

  // Read by some callers under this name.
  public final TextView rbPassphrase;

  // Read by some callers under this name.
  public final TextView rbSecurityTypeEnterprise;

  // Read by some callers under this name.
  public final TextView rbSecurityTypeWifi;

  // Read by some callers under this name.
  public final TextView spnLoginPageType;

  // Read by some callers under this name.
  public final AppCompatRadioButton staffRadio;

  // Looked up by id: no constructor argument carries it.
  public final CompoundButton toggleWhiteList;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvSecurityTypeSubMsg;

  // Read by some callers under this name.
  public final View advanceGuestForm;

  // Looked up by id: no constructor argument carries it.
  public final View divider4;

  // Looked up by id: no constructor argument carries it.
  public final View editForm;

  // Read by some callers under this name.
  public final EditText etAfterSplashRedirectUrl;

  // Looked up by id: no constructor argument carries it.
  public final TextView etPassphrase;

  // Read by some callers under this name.
  public final EditText etRadiusServerIP;

  // Read by some callers under this name.
  public final EditText etRedirectUrl;

  // Looked up by id: no constructor argument carries it.
  public final TextView etSSIDName;

  // Read by some callers under this name.
  public final View externalLandingForm;

  // Read by some callers under this name.
  public final View guestPortalForm;

  // Read by some callers under this name.
  public final AppCompatRadioButton guestRadio;

  // Read by some callers under this name.
  public final View guestSplashForm;

  // Read by some callers under this name.
  public final TextView guestTemplateView;

  // Looked up by id: no constructor argument carries it.
  public final ImageView ivSecurityType;

  // Read by some callers under this name.
  public final ConstraintLayout loadingView;

  // Read by some callers under this name.
  public final View localLandingForm;

  // Read by some callers under this name.
  public final View loginPageForm;

  // Looked up by id: no constructor argument carries it.
  public final View passphraseForm;

  // Looked up by id: no constructor argument carries it.
  public final View passphraseInput;

  // Read by some callers under this name.
  public final EditText passwordInput;

  // Read by some callers under this name.
  public final AppCompatRadioButton portalRadio;

  // Looked up by id: no constructor argument carries it.
  public final View radiusDefaultForm;

  // Looked up by id: no constructor argument carries it.
  public final View radiusForm;

  // Read by some callers under this name.
  public final View radiusInfoForm;

  // Looked up by id: no constructor argument carries it.
  public final View radiusRecommendForm;

  // Read by some callers under this name.
  public final EditText radiusServerIpInput;

  // Read by some callers under this name.
  public final View redirectForm;

  // Read by some callers under this name.
  public final View redirectLayout;

  // Read by some callers under this name.
  public final RadioGroup rgSecurityStatus;

  // Read by some callers under this name.
  public final RadioGroup rgSecurityType;

  // Looked up by id: no constructor argument carries it.
  public final View scrollWifiAuthorize;

  // Read by some callers under this name.
  public final TextView spnLoginPage;

  // Read by some callers under this name.
  public final TextView spnStaffAccessMethod;

  // Looked up by id: no constructor argument carries it.
  public final View ssidNameInput;

  // Read by some callers under this name.
  public final TextView staffTemplateView;

  // Looked up by id: no constructor argument carries it.
  public final CompoundButton toggleVisibility;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvBandFreq;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvInfoTitle;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvSecurityTypeMsg;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvSecurityTypeTitle;

  public FragmentSsidDetailBinding(@NonNull FrameLayout root, ConstraintLayout clAuthType, ConstraintLayout clBandSecurity, ConstraintLayout clExternalUrl, ConstraintLayout conClFacebookWifi, ConstraintLayout clGuestPortalTemplate, ConstraintLayout clLoading, ConstraintLayout clPortalAdvanced, ConstraintLayout clPortalTemplate, ConstraintLayout clPortalType, ConstraintLayout clRadiusAdvanced, ConstraintLayout clRedirectSpecificUrl, ConstraintLayout clSecurityPassword, ConstraintLayout clSecurityPortalAdvanced, ConstraintLayout clSecurityType, ConstraintLayout clSplashPage, ConstraintLayout clWifiEnhancedOpen, CardView cvGuestPortal, CardView cvRadiusSetting, View divider1, View divider2, View dividerEnhanced, View divider, EditText etExternalUrl, EditText etPassword, EditText etRadiusServerIp, EditText etRedirectSpecificUrl, EditText etSharedSecret, EditText etWifiName, ImageView ivFbWifiPageNote, ImageView ivPassword, ImageView ivSharedSecret, ImageView ivWifiEnhancedNote, ImageView ivWifiUsageNote, LinearLayout llClickThrough, AppCompatRadioButton rbGuest, AppCompatRadioButton rbOpen, AppCompatRadioButton rbPassword, AppCompatRadioButton rbPortal, AppCompatRadioButton rbStaff, RadioGroup rgSecurity, RadioGroup rgWifiType, ImageView ivSecurity, SwitchCompat swHide, SwitchCompat swRedirectUrl, SwitchCompat swWifiEnhancedOpen, TextView tvAuthType, TextView tvCancel, TextView tvGuestPortalTemplate, TextView tvGuestPortalTitle, TextView tvPortalTemplate, TextView tvPortalType, TextView tvPositive, TextView tvRadio, TextView tvRadiusTitle, TextView tvSecurity, TextView tvSecurityMessage, TextView tvSecurityNote, TextView tvSecurityType, TextView tvSplashPage, TextView tvToolTip) {
    this.root = root;
    this.clAuthType = clAuthType;
    this.clBandSecurity = clBandSecurity;
    this.clExternalUrl = clExternalUrl;
    this.conClFacebookWifi = conClFacebookWifi;
    this.clGuestPortalTemplate = clGuestPortalTemplate;
    this.clLoading = clLoading;
    this.clPortalAdvanced = clPortalAdvanced;
    this.clPortalTemplate = clPortalTemplate;
    this.clPortalType = clPortalType;
    this.clRadiusAdvanced = clRadiusAdvanced;
    this.clRedirectSpecificUrl = clRedirectSpecificUrl;
    this.clSecurityPassword = clSecurityPassword;
    this.clSecurityPortalAdvanced = clSecurityPortalAdvanced;
    this.clSecurityType = clSecurityType;
    this.clSplashPage = clSplashPage;
    this.clWifiEnhancedOpen = clWifiEnhancedOpen;
    this.cvGuestPortal = cvGuestPortal;
    this.cvRadiusSetting = cvRadiusSetting;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerEnhanced = dividerEnhanced;
    this.divider = divider;
    this.etExternalUrl = etExternalUrl;
    this.etPassword = etPassword;
    this.etRadiusServerIp = etRadiusServerIp;
    this.etRedirectSpecificUrl = etRedirectSpecificUrl;
    this.etSharedSecret = etSharedSecret;
    this.etWifiName = etWifiName;
    this.ivFbWifiPageNote = ivFbWifiPageNote;
    this.ivPassword = ivPassword;
    this.ivSharedSecret = ivSharedSecret;
    this.ivWifiEnhancedNote = ivWifiEnhancedNote;
    this.ivWifiUsageNote = ivWifiUsageNote;
    this.llClickThrough = llClickThrough;
    this.rbGuest = rbGuest;
    this.rbOpen = rbOpen;
    this.rbPassword = rbPassword;
    this.rbPortal = rbPortal;
    this.rbStaff = rbStaff;
    this.rgSecurity = rgSecurity;
    this.rgWifiType = rgWifiType;
    this.ivSecurity = ivSecurity;
    this.swHide = swHide;
    this.swRedirectUrl = swRedirectUrl;
    this.swWifiEnhancedOpen = swWifiEnhancedOpen;
    this.tvAuthType = tvAuthType;
    this.tvCancel = tvCancel;
    this.tvGuestPortalTemplate = tvGuestPortalTemplate;
    this.tvGuestPortalTitle = tvGuestPortalTitle;
    this.tvPortalTemplate = tvPortalTemplate;
    this.tvPortalType = tvPortalType;
    this.tvPositive = tvPositive;
    this.tvRadio = tvRadio;
    this.tvRadiusTitle = tvRadiusTitle;
    this.tvSecurity = tvSecurity;
    this.tvSecurityMessage = tvSecurityMessage;
    this.tvSecurityNote = tvSecurityNote;
    this.tvSecurityType = tvSecurityType;
    this.tvSplashPage = tvSplashPage;
    this.tvToolTip = tvToolTip;
    this.spnSecurityEnterprise = root.findViewById(R.id.spn_security_enterprise);
    this.enterpriseTip = root.findViewById(R.id.enterprise_tip);
    this.extraTip = root.findViewById(R.id.extra_tip);
    this.openTip = root.findViewById(R.id.open_tip);
    this.passwordTip = root.findViewById(R.id.password_tip);
    this.rbCaptivePortal = this.rbPortal;
    this.securityTip = root.findViewById(R.id.security_tip);
    this.boolRedirect = this.swRedirectUrl;
    this.etExternalSplashUrl = this.etExternalUrl;
    this.etRadiusSecret = this.etSharedSecret;
    this.openRadio = this.rbOpen;
    this.passwordRadio = this.rbPassword;
    this.rbPassphrase = this.rbPassword;
    this.rbSecurityTypeEnterprise = this.rbStaff;
    this.rbSecurityTypeWifi = this.rbGuest;
    this.spnLoginPageType = this.tvPortalType;
    this.staffRadio = this.rbStaff;
    this.toggleWhiteList = root.findViewById(R.id.toggle_white_list);
    this.tvSecurityTypeSubMsg = root.findViewById(R.id.tv_security_type_sub_msg);
    this.advanceGuestForm = this.cvGuestPortal;
    this.divider4 = root.findViewById(R.id.divider4);
    this.editForm = root.findViewById(R.id.edit_form);
    this.etAfterSplashRedirectUrl = this.etRedirectSpecificUrl;
    this.etPassphrase = root.findViewById(R.id.et_passphrase);
    this.etRadiusServerIP = this.etRadiusServerIp;
    this.etRedirectUrl = this.etRedirectSpecificUrl;
    this.etSSIDName = root.findViewById(R.id.et_ssidname);
    this.externalLandingForm = this.clExternalUrl;
    this.guestPortalForm = this.cvGuestPortal;
    this.guestRadio = this.rbGuest;
    this.guestSplashForm = this.conClFacebookWifi;
    this.guestTemplateView = this.tvGuestPortalTemplate;
    this.ivSecurityType = root.findViewById(R.id.iv_security_type);
    this.loadingView = this.clLoading;
    this.localLandingForm = this.clGuestPortalTemplate;
    this.loginPageForm = this.llClickThrough;
    this.passphraseForm = root.findViewById(R.id.passphrase_form);
    this.passphraseInput = this.etPassword;
    this.passwordInput = this.etPassword;
    this.portalRadio = this.rbPortal;
    this.radiusDefaultForm = root.findViewById(R.id.radius_default_form);
    this.radiusForm = root.findViewById(R.id.radius_form);
    this.radiusInfoForm = this.clPortalTemplate;
    this.radiusRecommendForm = root.findViewById(R.id.radius_recommend_form);
    this.radiusServerIpInput = this.etRadiusServerIp;
    this.redirectForm = this.clRedirectSpecificUrl;
    this.redirectLayout = this.clRedirectSpecificUrl;
    this.rgSecurityStatus = this.rgSecurity;
    this.rgSecurityType = this.rgWifiType;
    this.scrollWifiAuthorize = root.findViewById(R.id.scroll_wifi_authorize);
    this.spnLoginPage = this.tvSplashPage;
    this.spnStaffAccessMethod = this.tvAuthType;
    this.ssidNameInput = this.etWifiName;
    this.staffTemplateView = this.tvPortalTemplate;
    this.toggleVisibility = root.findViewById(R.id.toggle_visibility);
    this.tvBandFreq = root.findViewById(R.id.tv_band_freq);
    this.tvInfoTitle = root.findViewById(R.id.tv_info_title);
    this.tvSecurityTypeMsg = root.findViewById(R.id.tv_security_type_msg);
    this.tvSecurityTypeTitle = root.findViewById(R.id.tv_security_type_title);
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
