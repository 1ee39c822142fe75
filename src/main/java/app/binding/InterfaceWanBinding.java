package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the fragment_interface_wan layout that its screen uses, found once when the layout is inflated.
 */
public final class InterfaceWanBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clDualWanPreference;

  public final ConstraintLayout clLoading;

  public final CustomEditText etAdditionOption;

  public final CustomEditText etDdnsPassword;

  public final CustomEditText etDdnsUsername;

  public final CustomEditText etHostname;

  public final CustomEditText etIdleTimeout;

  public final CustomEditText etResource;

  public final CustomEditText etSimPin;

  public final CustomEditText etUpdateUrl;

  public final CustomEditText etZone;

  public final ImageView ivDdnsProvider;

  public final ImageView ivDdnsType;

  public final ImageView ivLoadPolicyInfo;

  public final WanDetailBinding wan1DetailBinding;

  public final WanDetailBinding wan2DetailBinding;

  public final LinearLayout llAdditionOption;

  public final LinearLayout llCellularDetail;

  public final LinearLayout llDdnsDetail;

  public final LinearLayout llProviderType;

  public final LinearLayout llResource;

  public final LinearLayout llUpdateUrl;

  public final LinearLayout llZone;

  public final RadioButton rbFailover;

  public final RadioButton rbLoadBalance;

  public final RadioButton rbPrimaryWan1;

  public final RadioButton rbPrimaryWan2;

  public final SwitchCompat swCellular;

  public final SwitchCompat swDdns;

  public final SwitchCompat swDialDemand;

  public final TextView tvDdnsProvider;

  public final TextView tvDdnsType;

  public final TextView tvWan1Icon;

  public final TextView tvWan2Icon;

  // Read by some callers under this name.
  public final WanDetailBinding wan2Detail;

  // Read by some callers under this name.
  public final WanDetailBinding wan1Detail;

  // Read by some callers under this name.
  public final TextView ddnsProviderText;

  // Read by some callers under this name.
  public final LinearLayout providerTypeLayout;

  // Read by some callers under this name.
  public final LinearLayout resourceLayout;

  // Read by some callers under this name.
  public final LinearLayout updateUrlLayout;

  // Read by some callers under this name.
  public final LinearLayout zoneLayout;

  // Read by some callers under this name.
  public final SwitchCompat cellularSwitch;

  // Read by some callers under this name.
  public final SwitchCompat ddnsSwitch;

  // Read by some callers under this name.
  public final TextView ddnsTypeText;

  // Read by some callers under this name.
  public final LinearLayout additionOptionLayout;

  // Read by some callers under this name.
  public final LinearLayout ddnsCustomForm;

  // Read by some callers under this name.
  public final LinearLayout ddnsCustomFormSecondary;

  // Read by some callers under this name.
  public final CustomEditText hostnameEdit;

  // Read by some callers under this name.
  public final CustomEditText idleTimeoutEdit;

  // Read by some callers under this name.
  public final ConstraintLayout loadingView;

  // Read by some callers under this name.
  public final RadioButton primaryWan1Radio;

  // Read by some callers under this name.
  public final RadioButton primaryWan2Radio;

  // Read by some callers under this name.
  public final CustomEditText simPinEdit;

  // Read by some callers under this name.
  public final CustomEditText additionOptionEdit;

  // Read by some callers under this name.
  public final SwitchCompat cellularSettings;

  // Looked up by id: no constructor argument carries it.
  public final View customIdAltEdit;

  // Looked up by id: no constructor argument carries it.
  public final View customIdEdit;

  // Read by some callers under this name.
  public final CustomEditText ddnsCustomIdText;

  // Read by some callers under this name.
  public final CustomEditText ddnsCustomOptionInput;

  // Read by some callers under this name.
  public final CustomEditText ddnsCustomOptionText;

  // Read by some callers under this name.
  public final CustomEditText ddnsCustomUrlText;

  // Looked up by id: no constructor argument carries it.
  public final TextView ddnsHostnameText;

  // Read by some callers under this name.
  public final CustomEditText ddnsIdText;

  // Read by some callers under this name.
  public final CustomEditText ddnsPasswordEdit;

  // Read by some callers under this name.
  public final CustomEditText ddnsPasswordText;

  // Read by some callers under this name.
  public final ImageView ddnsProviderIcon;

  // Read by some callers under this name.
  public final LinearLayout ddnsSettings;

  // Read by some callers under this name.
  public final ImageView ddnsTypeIcon;

  // Read by some callers under this name.
  public final CustomEditText ddnsUsernameEdit;

  // Read by some callers under this name.
  public final CustomEditText ddnsUsernameInput;

  // Read by some callers under this name.
  public final CustomEditText ddnsUsernameText;

  // Read by some callers under this name.
  public final SwitchCompat dialDemandSwitch;

  // Read by some callers under this name.
  public final RadioButton failoverRadio;

  // Read by some callers under this name.
  public final CustomEditText idleTimeoutText;

  // Read by some callers under this name.
  public final RadioButton loadBalanceRadio;

  // Read by some callers under this name.
  public final ImageView loadPolicyIcon;

  // Read by some callers under this name: the dial-on-demand switch.
  public final SwitchCompat onDemandSwitch;

  // Read by some callers under this name.
  public final CustomEditText passwordEdit;

  // Looked up by id: no constructor argument carries it.
  public final TextView pinCodeText;

  // Read by some callers under this name.
  public final RadioButton policyFailover;

  // Read by some callers under this name.
  public final RadioButton policyLoadBalance;

  // Read by some callers under this name.
  public final RadioButton primaryWan1;

  // Read by some callers under this name.
  public final RadioButton primaryWan2;

  // Read by some callers under this name.
  public final CustomEditText resourceEdit;

  // Read by some callers under this name.
  public final CustomEditText updateUrlEdit;

  // Read by some callers under this name.
  public final TextView wan1IconText;

  // Read by some callers under this name.
  public final TextView wan2IconText;

  // Read by some callers under this name.
  public final CustomEditText zoneEdit;

  public InterfaceWanBinding(@NonNull ConstraintLayout root, ConstraintLayout clDualWanPreference, ConstraintLayout clLoading, CustomEditText etAdditionOption, CustomEditText etDdnsPassword, CustomEditText etDdnsUsername, CustomEditText etHostname, CustomEditText etIdleTimeout, CustomEditText etResource, CustomEditText etSimPin, CustomEditText etUpdateUrl, CustomEditText etZone, ImageView ivDdnsProvider, ImageView ivDdnsType, ImageView ivLoadPolicyInfo, WanDetailBinding wan1DetailBinding, WanDetailBinding wan2DetailBinding, LinearLayout llAdditionOption, LinearLayout llCellularDetail, LinearLayout llDdnsDetail, LinearLayout llProviderType, LinearLayout llResource, LinearLayout llUpdateUrl, LinearLayout llZone, RadioButton rbFailover, RadioButton rbLoadBalance, RadioButton rbPrimaryWan1, RadioButton rbPrimaryWan2, SwitchCompat swCellular, SwitchCompat swDdns, SwitchCompat swDialDemand, TextView tvDdnsProvider, TextView tvDdnsType, TextView tvWan1Icon, TextView tvWan2Icon) {
    this.root = root;
    this.clDualWanPreference = clDualWanPreference;
    this.clLoading = clLoading;
    this.etAdditionOption = etAdditionOption;
    this.etDdnsPassword = etDdnsPassword;
    this.etDdnsUsername = etDdnsUsername;
    this.etHostname = etHostname;
    this.etIdleTimeout = etIdleTimeout;
    this.etResource = etResource;
    this.etSimPin = etSimPin;
    this.etUpdateUrl = etUpdateUrl;
    this.etZone = etZone;
    this.ivDdnsProvider = ivDdnsProvider;
    this.ivDdnsType = ivDdnsType;
    this.ivLoadPolicyInfo = ivLoadPolicyInfo;
    this.wan1DetailBinding = wan1DetailBinding;
    this.wan2DetailBinding = wan2DetailBinding;
    this.llAdditionOption = llAdditionOption;
    this.llCellularDetail = llCellularDetail;
    this.llDdnsDetail = llDdnsDetail;
    this.llProviderType = llProviderType;
    this.llResource = llResource;
    this.llUpdateUrl = llUpdateUrl;
    this.llZone = llZone;
    this.rbFailover = rbFailover;
    this.rbLoadBalance = rbLoadBalance;
    this.rbPrimaryWan1 = rbPrimaryWan1;
    this.rbPrimaryWan2 = rbPrimaryWan2;
    this.swCellular = swCellular;
    this.swDdns = swDdns;
    this.swDialDemand = swDialDemand;
    this.tvDdnsProvider = tvDdnsProvider;
    this.tvDdnsType = tvDdnsType;
    this.tvWan1Icon = tvWan1Icon;
    this.tvWan2Icon = tvWan2Icon;
    this.wan2Detail = this.wan2DetailBinding;
    this.wan1Detail = this.wan1DetailBinding;
    this.ddnsProviderText = this.tvDdnsProvider;
    this.providerTypeLayout = this.llProviderType;
    this.resourceLayout = this.llResource;
    this.updateUrlLayout = this.llUpdateUrl;
    this.zoneLayout = this.llZone;
    this.cellularSwitch = this.swCellular;
    this.ddnsSwitch = this.swDdns;
    this.ddnsTypeText = this.tvDdnsType;
    this.additionOptionLayout = this.llAdditionOption;
    this.ddnsCustomForm = this.llUpdateUrl;
    this.ddnsCustomFormSecondary = this.llAdditionOption;
    this.hostnameEdit = this.etHostname;
    this.idleTimeoutEdit = this.etIdleTimeout;
    this.loadingView = this.clLoading;
    this.primaryWan1Radio = this.rbPrimaryWan1;
    this.primaryWan2Radio = this.rbPrimaryWan2;
    this.simPinEdit = this.etSimPin;
    this.additionOptionEdit = this.etAdditionOption;
    this.cellularSettings = this.swCellular;
    this.customIdAltEdit = this.etResource;
    this.customIdEdit = this.etZone;
    this.ddnsCustomIdText = this.etZone;
    this.ddnsCustomOptionInput = this.etAdditionOption;
    this.ddnsCustomOptionText = this.etAdditionOption;
    this.ddnsCustomUrlText = this.etUpdateUrl;
    this.ddnsHostnameText = this.etHostname;
    this.ddnsIdText = this.etResource;
    this.ddnsPasswordEdit = this.etDdnsPassword;
    this.ddnsPasswordText = this.etDdnsPassword;
    this.ddnsProviderIcon = this.ivDdnsProvider;
    this.ddnsSettings = this.llDdnsDetail;
    this.ddnsTypeIcon = this.ivDdnsType;
    this.ddnsUsernameEdit = this.etDdnsUsername;
    this.ddnsUsernameInput = this.etDdnsUsername;
    this.ddnsUsernameText = this.etDdnsUsername;
    this.dialDemandSwitch = this.swDialDemand;
    this.failoverRadio = this.rbFailover;
    this.idleTimeoutText = this.etIdleTimeout;
    this.loadBalanceRadio = this.rbLoadBalance;
    this.loadPolicyIcon = this.ivLoadPolicyInfo;
    this.onDemandSwitch = this.swDialDemand; // the dial-on-demand switch the user taps shows the saved state
    this.passwordEdit = this.etDdnsPassword;
    this.pinCodeText = root.findViewById(R.id.pin_code_text);
    this.policyFailover = this.rbFailover;
    this.policyLoadBalance = this.rbLoadBalance;
    this.primaryWan1 = this.rbPrimaryWan1;
    this.primaryWan2 = this.rbPrimaryWan2;
    this.resourceEdit = this.etResource;
    this.updateUrlEdit = this.etUpdateUrl;
    this.wan1IconText = this.tvWan1Icon;
    this.wan2IconText = this.tvWan2Icon;
    this.zoneEdit = this.etZone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
