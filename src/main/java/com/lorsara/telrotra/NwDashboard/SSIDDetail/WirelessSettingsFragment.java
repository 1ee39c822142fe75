/*
 * Shows one wireless network's (SSID) settings and lets the user edit them, inside a host activity
 * that must implement OnWirelessListener. onCreate parses the SSID JSON from the fragment
 * arguments into ssidDetails. onCreateView looks up the views, calls bindSsidDetails to copy the
 * model into switches and labels, and only then attaches the listener objects. Edits build up in
 * pendingSsidDetails, and isSaveEnabled and validateAndSave check the name and the VLAN pool
 * before passing that object to the host's showSsid. ssidDataJson holds the last shown snapshot,
 * so hideProgress can rebuild the screen from it. Most methods call the host, so they need the
 * fragment attached.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import app.client.SettingToggleListener;
import app.dialogs.RegularDialog;
import app.dialogs.SmartcastDnsDialog;
import androidx.core.content.ContextCompat;
import app.ssid.CompoundButtonListener;
import app.ssid.CountrySupportChecker;
import app.ssid.EditorDoneActionListener;
import app.ssid.FocusTouchListener;
import app.ssid.NoOpClickListener;
import app.ssid.ScrollToTopListener;
import app.ssid.SecurityRadioListener;
import app.ssid.SecuritySettingsActivity;
import app.ssid.SsidActionClickListener;
import app.ssid.SsidCheckedChangeListener;
import app.ssid.SsidDetailButtonListener;
import app.ssid.SsidDetailClickListener2;
import app.ssid.WirelessSettingsClickListener;
import app.ssid.SsidDetailPresenter;
import app.ssid.SsidDetailView;
import app.ssid.SsidSettingsClickListener;
import app.ssid.SsidToggleListener;
import app.tensor.ActionDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.util.EzmUtils;

public class WirelessSettingsFragment extends Fragment implements SsidDetailView {
    public static final int ZERO_VALUE = 0;
    /**
     * Request codes matched in onActivityResult; launchSecurityEditor passes REQUEST_SECURITY when
     * it starts SecuritySettingsActivity.
     */
    private static final int REQUEST_SECURITY = 1000;
    private static final int REQUEST_SMARTCAST = 1001;
    /**
     * Intent extra keys: the first three are sent to SecuritySettingsActivity, and the smart cast
     * count key is read back from result data.
     */
    private static final String KEY_PARAM_TYPE = "KEY_PARAM_TYPE";
    private static final String KEY_PARAM_SSID = "KEY_PARAM_SSID";
    private static final String KEY_PARAM_SUPPORT6G = "KEY_PARAM_SUPPORT6G";
    private static final String KEY_PARAM_SMART_CAST_COUNT = "KEY_PARAM_SMART_CAST_COUNT";
    /**
     * Set in onAttach and cleared to null in onDetach; the binding, update and save methods all
     * call it without a null check, except validateAndSave.
     */
    public OnWirelessListener listener;

    //Web Setting Deta
    public String orgId;
    public String hvId;
    public String networkId;
    /**
     * JSON snapshot of the last data shown; hideProgress re-parses it to drop unsaved screen
     * changes, and launchSecurityEditor forwards it as the SSID extra.
     */
    public String ssidDataJson;
    public SsidDetails ssidDetails;
    public String securityTypeLabel;
    /**
     * Null means "not decided yet": updateSsidTypes computes it once and reuses the result on
     * later binds.
     */
    public Boolean supports6G = null;
    public boolean fullSmartCastSupport = false;
    public EzmUtils.WifiType wifiType;
    /**
     * Holds only the fields the user changed; validateAndSave treats a null ssid_name as
     * unchanged. It is replaced by an empty object after showDetails and hideProgress.
     */
    public SsidDetails pendingSsidDetails = new SsidDetails();
    public RegularDialog errorDialog;
    public RegularDialog pendingDialog;
    public RegularDialog confirmDialog;
    /**
     * Set by focusEditText for nameEdit and cleared by hideKeyboard; validateAndSave commits the
     * name edit while it is true.
     */
    public boolean editingSsidName = false;
    /**
     * When true, isSaveEnabled shows a SmartcastDnsDialog instead of validating.
     */
    public boolean hasSmartCastWarning = false;

    //Layout
    public ScrollView scrollView;
    public ConstraintLayout deviceNameLayout;
    public TextView nameText;
    public TextView editLink;
    public ImageView hideIcon;
    public TextView hide6gInfoText;
    public SwitchCompat hiddenSwitch;
    public ConstraintLayout editNameLayout;
    public EditText nameEdit;
    public TextView saveText;
    public SwitchCompat ssidEnabledSwitch;
    public LinearLayout wirelessDetailLayout;
    public ConstraintLayout bandSecurityLayout;
    public TextView radioText;
    public ConstraintLayout securityLayout;
    public TextView securityText;
    public ConstraintLayout smartCastLayout;
    public ConstraintLayout ssidTypeLayout;
    public TextView ssidTypeText;
    public ImageView proApIcon;
    public TextView smartCastCountText;
    public ImageView nextSmartCastIcon;
    public LinearLayout wirelessAdvanceLayout;

    public ImageView roamingIcon;
    public SwitchCompat roamingSwitch;
    public TextView roamingNoteText;
    public ConstraintLayout securityClientLayout;
    public ImageView securityClientIcon;
    public TextView securityClientText;
    public TextView clientNoteText;
    public ConstraintLayout ipModeLayout;
    public TextView ipModeText;
    public ConstraintLayout vlanLayout;
    public TextView vlanText;
    public ImageView dynamicVlanIcon;
    public SwitchCompat dynamicVlanSwitch;
    public LinearLayout availableModelLayout;
    public TextView dynamicVlanNoteText;
    public EditText dynamicVlanEdit;
    public SwitchCompat analysisSwitch;
    public ImageView analysisIcon;
    public SwitchCompat isolationSwitch;
    public ConstraintLayout bandDetailLayout;
    public SwitchCompat bandSwitch;
    public TextView thresholdText;
    public SwitchCompat mdnsSwitch;
    public ImageView thresholdIcon;
    public ImageView bcmcIcon;
    public SwitchCompat bcmcSwitch;
    public LinearLayout advancedLayout;
    public Button deleteButton;
    public ConstraintLayout expandLayout;
    public ImageView expandIcon;

    @SuppressLint("SetTextI18n")
    public void bindSsidDetails(Context context) {
        // Read again on each bind so updateWifiTypeView, which runs later in this method, uses the
        // current value.
        fullSmartCastSupport = EzmUtils.isFullSupportSmartCast();
        final boolean isEdit = listener.isEditing();
        final boolean isValid = listener.isValid();
        if (isEdit)
            deleteButton.setVisibility(View.VISIBLE);
        else
            deleteButton.setVisibility(View.GONE);
        // Controls are enabled only in edit mode; dynamic VLAN and BCMC suppression also require
        // listener.isValid().
        ssidEnabledSwitch.setEnabled(isEdit);
        editLink.setEnabled(isEdit);
        hiddenSwitch.setEnabled(isEdit);
        bandSecurityLayout.setEnabled(isEdit);
        ipModeLayout.setEnabled(isEdit);
        isolationSwitch.setEnabled(isEdit);
        roamingSwitch.setEnabled(isEdit);
        securityClientLayout.setEnabled(isEdit);
        vlanLayout.setEnabled(isEdit);
        dynamicVlanSwitch.setEnabled(isEdit && isValid);
        analysisSwitch.setEnabled(isEdit);
        mdnsSwitch.setEnabled(isEdit);
        bandSwitch.setEnabled(isEdit);
        bcmcSwitch.setEnabled(isEdit && isValid);

        nameText.setText(ssidDetails.ssid_name);
        nameEdit.setText(ssidDetails.ssid_name);

        hiddenSwitch.setChecked(ssidDetails.is_hidden);
        ssidEnabledSwitch.setChecked(ssidDetails.is_enable);
        // is_mdns_forward is a Boolean, so a null value shows as off instead of failing to unbox.
        mdnsSwitch.setChecked(ssidDetails.is_mdns_forward != null && ssidDetails.is_mdns_forward);
        // Order matters: updateSsidTypes writes radioText, and updateBandSteering then reads that
        // text to decide whether the SSID is dual band.
        updateSsidTypes(ssidDetails.ssid_types);
        updateBandSteering(ssidDetails.band_steering);

        // Maps the server auth_type to the label kept in securityTypeLabel; the same label is
        // compared below and sent to the security editor. An auth_type not listed leaves the
        // previous label in place.
        switch (ssidDetails.security.auth_type) {
            case "WPA3-Enterprise":
                securityTypeLabel = "WPA3 Enterprise";
                break;
            case "WPA3-Personal":
                securityTypeLabel = "WPA3-PSK(SAE) - WPA3 only";
                break;
            case "WPA2-PSK":
                securityTypeLabel = "WPA2-PSK";
                break;
            case "WPA2-Enterprise":
                securityTypeLabel = "WPA2 Enterprise";
                break;
            case "WPA2/WPA3-Personal":
                securityTypeLabel = "WPA3/WPA2-PSK mixed";
                break;
            case "disabled":
                securityTypeLabel = "Open";
                break;
            case "OWE":
                securityTypeLabel = "OWE";
                break;
        }
        String authLabel = securityTypeLabel;
        // Only the displayed text is localized; securityTypeLabel keeps the English label for the
        // comparisons below and for the intent extra.
        if (authLabel.equals("Open"))
            authLabel = requireContext().getString(R.string.OpenSecurityDisplay);
        securityText.setText(authLabel);

        // For open, OWE and every WPA3 label, the roaming switch and the client-security (802.11w)
        // row are disabled and the roaming note is shown; the client note appears only for open
        // and OWE. This block only turns controls off, and the setEnabled(isEdit) calls above turn
        // them back on at the next bind.
        switch (securityTypeLabel) {
            case "Open":
            case "OWE":
            case "WPA3 Enterprise":
            case "WPA3-PSK(SAE) - WPA3 only":
            case "WPA3/WPA2-PSK mixed":
                if (securityTypeLabel.equals("Open") || securityTypeLabel.equals("OWE"))
                    clientNoteText.setVisibility(View.VISIBLE);
                roamingSwitch.setEnabled(false);
                roamingNoteText.setVisibility(View.VISIBLE);
                securityClientLayout.setEnabled(false);
                securityClientText.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
                break;
            default:
                break;
        }

        // A null is_fast_roaming shows as off.
        roamingSwitch.setChecked(ssidDetails.is_fast_roaming != null && ssidDetails.is_fast_roaming);
        bcmcSwitch.setChecked(ssidDetails.isBCMCSuppression);
        // A null device list counts as 0.
        smartCastCountText.setText(String.valueOf(ssidDetails.smartCastDeviceList != null ? ssidDetails.smartCastDeviceList.size() : 0));
        // Turns the category tag into a WifiType; a missing or unknown tag falls back to General.
        wifiType = EzmUtils.getEnumItemByTag(EzmUtils.WifiType.class, ssidDetails.ssid_category);
        if (wifiType == null) {
            wifiType = EzmUtils.WifiType.General;
        }
        updateWifiTypeView(wifiType);
        try {
            SsidDetails.DynamicVLAN dynamicVLAN = ssidDetails.security.dynamicVLAN;
            // The pool field is visible and editable only while dynamic VLAN is enabled; when
            // dynamicVLAN is null, the switch and field keep their current state.
            if (dynamicVLAN != null) {
                dynamicVlanSwitch.setChecked(dynamicVLAN.isEnable);
                dynamicVlanEdit.setText(dynamicVLAN.vlanPool);
                if (dynamicVLAN.isEnable) {
                    dynamicVlanEdit.setVisibility(View.VISIBLE);
                    dynamicVlanEdit.setEnabled(true);
                } else {
                    dynamicVlanEdit.setVisibility(View.GONE);
                    dynamicVlanEdit.setEnabled(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Two known 802.11w modes are shown as localized text, any other mode string is shown as
        // it is, and a disabled or null flag shows Off.
        if (ssidDetails.ieee_802_11w.is_enable != null && ssidDetails.ieee_802_11w.is_enable) {
            String mode = ssidDetails.ieee_802_11w.mode;
            if (mode.equals("all_clients"))
                mode = requireContext().getString(R.string.All_clients);
            else if (mode.equals("11w_client_only"))
                mode = requireContext().getString(R.string.Allow_11w_client_only);
            securityClientText.setText(mode);
        } else
            securityClientText.setText(requireContext().getString(R.string.Off));

        // Must run before updateDynamicVlanState, which compares ipModeText with the localized NAT
        // label. A mode other than bridge or nat is shown raw.
        String mode = ssidDetails.client_ip_assignment;
        if (mode.equals("bridge"))
            mode = requireContext().getString(R.string.Bridge_Mode);
        else if (mode.equals("nat"))
            mode = requireContext().getString(R.string.NAT_Mode);
        ipModeText.setText(mode);

        updateDynamicVlanState();

        // A null is_vlan_isolation fails to unbox and lands in the catch, which also shows Off.
        try {
            if (ssidDetails.is_vlan_isolation)
                vlanText.setText(String.valueOf(ssidDetails.vlan_id));
            else
                vlanText.setText(requireContext().getString(R.string.Off));
        } catch (Exception ex) {
            vlanText.setText(requireContext().getString(R.string.Off));
        }

        analysisSwitch.setChecked(ssidDetails.is_app_detection);
        isolationSwitch.setChecked(ssidDetails.is_l2_isolation);
    }

    /**
     * When isolation is on, looks up vlan_id in the host's pool map to add a name. For example, id
     * 20 mapped to "Guest" gives "20 (Guest)", and an unmapped id gives "20". When isolation is
     * off, or an exception is thrown, the text set by bindSsidDetails stays.
     */
    public void refreshVlanIsolationText() {
        if (ssidDetails.is_vlan_isolation != null && ssidDetails.is_vlan_isolation) {
            try {
                String vlanIso = (String) listener.getVlanPoolMap().get(ssidDetails.vlan_id);
                if (vlanIso == null || vlanIso.isEmpty()) {
                    vlanIso = String.valueOf(ssidDetails.vlan_id);
                } else {
                    vlanIso = ssidDetails.vlan_id + " (" + vlanIso + ")";
                }
                vlanText.setText(vlanIso);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Dynamic VLAN is allowed only when editing, valid, WPA2-PSK, not NAT, without myPSK and
     * without a captive portal. The non-WPA2 note is set even outside edit mode. The later checks
     * run only while visible is still true, so the note names the first blocked condition. When
     * blocked, the switch is unchecked and the note is shown.
     */
    public void updateDynamicVlanState() {
        boolean visible = listener.isEditing() && listener.isValid();
        if (!"WPA2-PSK".equals(ssidDetails.security.auth_type)) {
            dynamicVlanNoteText.setText(requireContext().getString(R.string.WirelessDynamicVLANNoteWPA2));
            visible = false;
        }
        // Compares the displayed text, not the model, so it depends on bindSsidDetails having
        // already written ipModeText.
        if (visible && ipModeText.getText().toString().equals(requireContext().getString(R.string.NAT_Mode))) {
            dynamicVlanNoteText.setText(requireContext().getString(R.string.WirelessDynamicVLANNoteNAT));
            visible = false;
        }
        if (visible) {
            SsidDetails.Wpa security = ssidDetails.security.wpa;
            if (security != null && security.myPSK != null && security.myPSK.isEnable) {
                dynamicVlanNoteText.setText(requireContext().getString(R.string.WirelessDynamicVLANNotePSK));
                visible = false;
            }
        }
        if (visible && ssidDetails.captive_portal != null && ssidDetails.captive_portal.is_enable) {
            dynamicVlanNoteText.setText(requireContext().getString(R.string.WirelessDynamicVLANNoteCaptivePortal));
            visible = false;
        }
        dynamicVlanSwitch.setEnabled(visible);
        if (!visible) {
            dynamicVlanSwitch.setChecked(false);
            dynamicVlanNoteText.setVisibility(View.VISIBLE);
        } else {
            dynamicVlanNoteText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateBandSteering(SsidDetails.BandSteering bandSteering) {
        // Dual band means the radio text is exactly "2.4GHz & 5GHz" as built by updateSsidTypes.
        // For example, "2.4GHz & 5GHz & 6GHz" does not match, so the switch is disabled and
        // unchecked.
        boolean isDualBand = radioText.getText().toString().equals("2.4GHz & 5GHz");
        bandSwitch.setEnabled(isDualBand && listener.isEditing());
        if (bandSwitch.isEnabled())
            thresholdIcon.setVisibility(View.VISIBLE);
        else
            thresholdIcon.setVisibility(View.GONE);

        // Steering shows as on only if the SSID is dual band and the server flag is set; the
        // detail row is visible only while the switch is checked.
        boolean isEnabled = isDualBand && bandSteering.is_enable;
        bandSwitch.setChecked(isEnabled);
        if (bandSwitch.isChecked())
            bandDetailLayout.setVisibility(View.VISIBLE);
        else
            bandDetailLayout.setVisibility(View.GONE);
        // With an invalid threshold the screen shows -75 dBm, and a default "prefer_5g" steering
        // with -75 is written into pendingSsidDetails so a save sends it. Its enabled flag copies
        // the switch's current checked state.
        if (bandSteering.isThresholdValid())
            thresholdText.setText(bandSteering.rssi_threshold_5g + " dBm");
        else {
            thresholdText.setText("-75 dBm");
            pendingSsidDetails.band_steering = new SsidDetails.BandSteering(bandSwitch.isChecked(), "prefer_5g");
            pendingSsidDetails.band_steering.rssi_threshold_5g = -75;
        }
    }

    /**
     * Builds the radio label from the enabled bands. supports6G is decided once: fewer than 3
     * types gives false without asking CountrySupportChecker. Type strings become labels by
     * turning '_' into '.' and adding "Hz", so "2_4G" becomes "2.4GHz" and "5G" becomes "5GHz",
     * joined with " & ". 6G entries are skipped when unsupported.
     */
    public void updateSsidTypes(List<SsidTypeList.SsidType> types) {
        if (supports6G == null) {
            if (types.size() >= 3) {
                supports6G = new CountrySupportChecker(requireActivity().getApplication()).is6GhzSupported();
            } else {
                supports6G = false;
            }
        }
        List<String> bands = new ArrayList<>();
        try {
            for (SsidTypeList.SsidType type : types) {
                if ("6G".equals(type.type) && !supports6G)
                    continue;
                if (type.is_enable)
                    bands.add(type.type.replace("_", ".") + "Hz");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (bands.isEmpty()) {
                radioText.setText("--");
            } else {
                StringBuilder builder = new StringBuilder(bands.get(0));
                for (int i = 1; i < bands.size(); i++) {
                    builder.append(" & ").append(bands.get(i));
                }
                radioText.setText(builder.toString());
                // The 6 GHz info note follows 6 GHz support, not whether the 6G band is enabled.
                if (supports6G != null && supports6G)
                    hide6gInfoText.setVisibility(View.VISIBLE);
                else
                    hide6gInfoText.setVisibility(View.GONE);
            }
            // Requires both 2.4 and 5 GHz in the list. During bindSsidDetails, updateBandSteering
            // runs afterwards and applies its stricter exact-text check.
            bandSwitch.setEnabled(listener.isEditing() && bands.contains("2.4GHz") && bands.contains("5GHz"));
        }
    }

    /**
     * Smart cast editing needs full support, edit mode and validity. The smart cast row is visible
     * for SmartTV whenever there is full support, but it can be clicked only in smart cast mode.
     * SmartTV hides the detail and advanced sections, and the host is told through setSmartTvMode.
     */
    public void updateWifiTypeView(EzmUtils.WifiType wifiType) {
        boolean smartCastMode = fullSmartCastSupport && listener.isEditing() && listener.isValid();
        ssidTypeLayout.setVisibility(smartCastMode ? View.VISIBLE : View.GONE);
        ssidTypeText.setText(smartCastMode ? wifiType.getDisplayTag(requireContext()) : "");
        smartCastLayout.setVisibility(fullSmartCastSupport && wifiType == EzmUtils.WifiType.SmartTV ? View.VISIBLE : View.GONE);
        smartCastLayout.setEnabled(smartCastMode);
        nextSmartCastIcon.setVisibility(smartCastMode ? View.VISIBLE : View.GONE);
        proApIcon.setVisibility(wifiType == EzmUtils.WifiType.SmartTV ? View.VISIBLE : View.GONE);

        wirelessDetailLayout.setVisibility(wifiType != EzmUtils.WifiType.SmartTV ? View.VISIBLE : View.GONE);
        wirelessAdvanceLayout.setVisibility(wifiType != EzmUtils.WifiType.SmartTV ? View.VISIBLE : View.GONE);

        //通知 Smart TV 模式
        listener.setSmartTvMode(wifiType == EzmUtils.WifiType.SmartTV);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view must be looked up before bindSsidDetails runs. Listeners are attached only
        // after binding, so the setChecked calls during the first bind reach no change listener.
        // The same listener classes are reused with different integer arguments for different
        // views.
        View rootView = inflater.inflate(R.layout.fragment_wireless, container, false);

        // The scroll listener is attached before scrollView is assigned just below.
        rootView.findViewById(R.id.sv).setOnScrollChangeListener(new ScrollToTopListener(this));
        rootView.findViewById(R.id.ll).setOnClickListener(new SsidDetailClickListener2(this,0));

        scrollView = rootView.findViewById(R.id.sv);

        deviceNameLayout = rootView.findViewById(R.id.cl_device_name);
        nameText = rootView.findViewById(R.id.tv_name);
        editLink = rootView.findViewById(R.id.tv_edit);
        hideIcon = rootView.findViewById(R.id.iv_hide);
        hide6gInfoText = rootView.findViewById(R.id.tv_hide_6g_info);
        hiddenSwitch = rootView.findViewById(R.id.sw_hide);

        editNameLayout = rootView.findViewById(R.id.cl_edit_name);
        nameEdit = rootView.findViewById(R.id.et_name);
        saveText = rootView.findViewById(R.id.tv_save);

        ssidEnabledSwitch = rootView.findViewById(R.id.sw_ssid);

        bandSecurityLayout = rootView.findViewById(R.id.cl_band_security);
        radioText = rootView.findViewById(R.id.tv_radio);
        securityLayout = rootView.findViewById(R.id.cl_security);
        securityText = rootView.findViewById(R.id.tv_security);

        roamingIcon = rootView.findViewById(R.id.iv_roaming);
        roamingSwitch = rootView.findViewById(R.id.sw_roaming);
        roamingNoteText = rootView.findViewById(R.id.tv_roaming_note);
        securityClientLayout = rootView.findViewById(R.id.cl_security_client);
        securityClientIcon = rootView.findViewById(R.id.iv_security_client);
        securityClientText = rootView.findViewById(R.id.tv_security_client);
        clientNoteText = rootView.findViewById(R.id.tv_client_note);

        ipModeLayout = rootView.findViewById(R.id.cl_ip_mode);
        ipModeText = rootView.findViewById(R.id.tv_ip_mode);
        vlanLayout = rootView.findViewById(R.id.cl_vlan);
        vlanText = rootView.findViewById(R.id.tv_vlan);
        dynamicVlanIcon = rootView.findViewById(R.id.iv_dynamic);
        dynamicVlanSwitch = rootView.findViewById(R.id.sw_dynamic);
        availableModelLayout = rootView.findViewById(R.id.ll_available_model);
        dynamicVlanNoteText = rootView.findViewById(R.id.tv_dynamic_note);
        dynamicVlanEdit = rootView.findViewById(R.id.et_dynamic);

        analysisSwitch = rootView.findViewById(R.id.sw_analysis);
        analysisIcon = rootView.findViewById(R.id.iv_analysis);
        isolationSwitch = rootView.findViewById(R.id.sw_isolation);

        smartCastLayout = rootView.findViewById(R.id.cl_smart_cast);
        ssidTypeLayout = rootView.findViewById(R.id.cl_ssid_type);
        ssidTypeText = rootView.findViewById(R.id.tv_ssid_type);
        proApIcon = rootView.findViewById(R.id.iv_pro_ap);
        nextSmartCastIcon = rootView.findViewById(R.id.next_smart_cast);
        smartCastCountText = rootView.findViewById(R.id.tv_smart_cast_count);

        ConstraintLayout bandLayout = rootView.findViewById(R.id.cl_band);
        bandDetailLayout = rootView.findViewById(R.id.cl_band_detail);
        mdnsSwitch = rootView.findViewById(R.id.sw_mDNS);
        bandSwitch = rootView.findViewById(R.id.sw_band);
        TextView bandInfo = rootView.findViewById(R.id.tv_band);
        thresholdText = rootView.findViewById(R.id.tv_threshold);
        thresholdIcon = rootView.findViewById(R.id.ic_threshold_detail);

        TextView advancedInfoText = rootView.findViewById(R.id.tv_client);
        bcmcIcon = rootView.findViewById(R.id.iv_bcmc);
        bcmcSwitch = rootView.findViewById(R.id.sw_bcmc);

        expandLayout = rootView.findViewById(R.id.cl_expand);
        expandIcon = rootView.findViewById(R.id.expand);
        this.advancedLayout = rootView.findViewById(R.id.ll_advanced);
        deleteButton = rootView.findViewById(R.id.btn_delete);
        wirelessDetailLayout = rootView.findViewById(R.id.ll_wireless_detail);
        wirelessAdvanceLayout = rootView.findViewById(R.id.ll_wireless_advance);

        bindSsidDetails(rootView.getContext());

        ssidTypeLayout.setOnClickListener(new SsidDetailButtonListener(this,0));
        smartCastLayout.setOnClickListener(new WirelessSettingsClickListener(this, 0));
        editLink.setOnClickListener(new SsidSettingsClickListener(this, 3));
        saveText.setOnClickListener(new SsidActionClickListener(this, 3));
        nameEdit.setOnTouchListener(new FocusTouchListener(this));
        nameEdit.setOnEditorActionListener(new EditorDoneActionListener(this));

        ssidEnabledSwitch.setOnCheckedChangeListener(new SsidToggleListener(this, 2));
        hiddenSwitch.setOnCheckedChangeListener(new SsidCheckedChangeListener(this, 1));

        bandSecurityLayout.setOnClickListener(new SsidActionClickListener(this, 4));
        securityLayout.setOnClickListener(new SsidDetailClickListener2(this,4));

        roamingSwitch.setOnCheckedChangeListener(new SsidToggleListener(this, 0));
        securityClientLayout.setOnClickListener(new SsidSettingsClickListener(this, 0));
        ipModeLayout.setOnClickListener(new SsidActionClickListener(this, 0));
        vlanLayout.setOnClickListener(new SsidDetailClickListener2(this,1));
        analysisSwitch.setOnCheckedChangeListener(new SecurityRadioListener(this, 0));
        isolationSwitch.setOnCheckedChangeListener(new SsidToggleListener(this, 1));
        dynamicVlanSwitch.setOnCheckedChangeListener(new SsidCheckedChangeListener(this, 0));
        dynamicVlanEdit.addTextChangedListener(new VlanPoolWatcher(this));

        bcmcSwitch.setOnCheckedChangeListener(new CompoundButtonListener(10, this));
        mdnsSwitch.setOnCheckedChangeListener(new SettingToggleListener(6, this));
        bandSwitch.setOnCheckedChangeListener(new SecurityRadioListener(this, 1));

        bandDetailLayout.setOnClickListener(new SsidSettingsClickListener(this, 1));
        hideIcon.setOnClickListener(new SsidActionClickListener(this, 1));
        roamingIcon.setOnClickListener(new SsidDetailClickListener2(this,2));
        securityClientIcon.setOnClickListener(new SsidDetailButtonListener(this, 1));
        dynamicVlanIcon.setOnClickListener(new WirelessSettingsClickListener(this, 1));

        availableModelLayout.setOnClickListener(new SsidSettingsClickListener(this, 2));
        analysisIcon.setOnClickListener(new SsidActionClickListener(this, 2));

        bcmcIcon.setOnClickListener(new SsidDetailClickListener2(this,3));
        expandLayout.setOnClickListener(new SsidDetailButtonListener(this, 2));
        deleteButton.setOnClickListener(new WirelessSettingsClickListener(this, 2));

        return rootView;
    }

    /**
     * Marks the name as being edited when nameEdit is the target, puts the cursor at the end and
     * asks for the soft keyboard. Failures are ignored.
     */
    public void focusEditText(final EditText editText) {
        try {
            if (editText.equals(nameEdit))
                editingSsidName = true;
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(androidx.appcompat.app.AppCompatActivity.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears focus from nameEdit if it has focus, otherwise from dynamicVlanEdit. The keyboard is
     * hidden through nameEdit's window token, which both fields share.
     */
    public void hideKeyboard() {
        try {
            EditText editText = nameEdit.isFocused() ? nameEdit : dynamicVlanEdit;
            editText.clearFocus();
            editingSsidName = false;
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(androidx.appcompat.app.AppCompatActivity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showDetails(SsidDetails ssidDetails) {
        ssidDataJson = new Gson().toJson(ssidDetails);
        this.ssidDetails = ssidDetails;
        bindSsidDetails(requireContext());
        refreshVlanIsolationText();
        pendingSsidDetails = new SsidDetails();
    }

    @Override
    public void hideProgress() {
        hideKeyboard();
        if (saveText.getVisibility() == View.VISIBLE) {
            saveText.callOnClick();
        }
        ssidDetails = new Gson().fromJson(ssidDataJson, SsidDetails.class);
        bindSsidDetails(requireContext());
        pendingSsidDetails = new SsidDetails();
    }

    @Override
    public boolean isSaveEnabled() {
        hideKeyboard();
        pendingSsidDetails.ssid_category = wifiType.getTag();
        if (hasSmartCastWarning) {
            new SmartcastDnsDialog(requireContext(), new ActionDispatcher(11, this), new NoOpClickListener()).dialog.show();
            return true;
        }
        return validateAndSave();
    }

    /**
     * Commits a name still being edited, then validates. Next it checks the dynamic VLAN pool when
     * the switch is on, and finally passes the pending changes to the host. It returns false on
     * any invalid field, or when the listener is null because the fragment is detached.
     */
    public boolean validateAndSave() {
        if (editingSsidName || editNameLayout.getVisibility() == View.VISIBLE) {
            //儲存編輯的名稱
            saveText.callOnClick();
        }

        // An unset name means it was not changed
        boolean validField = true;
        if (pendingSsidDetails.ssid_name != null) {
            // The limit counts bytes in the platform default charset, not characters. For example,
            // 11 characters of three bytes each make 33 bytes and fail.
            if (pendingSsidDetails.ssid_name.length() <= 0 || pendingSsidDetails.ssid_name.getBytes().length > 32)
                validField = false;
        }
        if (!validField) {
            String title = getString(R.string.InvalidValueTitle);
            String message = String.format(getString(R.string.InvalidValueMessage), getString(R.string.dashboard_ssid_name_invalid));
            errorDialog = new RegularDialog(requireContext(), title, message, getString(R.string.OK), new SsidDetailButtonListener(this, 3));
            errorDialog.show();
            return false;
        }

        if (dynamicVlanSwitch.isChecked()) {
            boolean isVLANValid = true;
            try {
                // Spaces are removed, then each comma-separated item is checked. "10-20,30"
                // passes; "20-10" and "10-10" fail because the start must be lower; "10-" splits
                // into one part, so reading num[1] throws and the catch marks it invalid. An empty
                // pool fails parseInt.
                String vlanPool = dynamicVlanEdit.getEditableText().toString().replace(" ", "");
                for (String range : vlanPool.split(",")) {
                    if (range.contains("-")) {
                        String[] num = range.split("-");
                        if (Integer.parseInt(num[0]) >= Integer.parseInt(num[1])) {
                            isVLANValid = false;
                            break;
                        }
                    } else {
                        Integer.parseInt(range);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                isVLANValid = false;
            }
            if (!isVLANValid) {
                String title = getString(R.string.InvalidValueTitle);
                String message = String.format(getString(R.string.InvalidValueMessage), getString(R.string.WirelessDynamicVLANTitle));
                errorDialog = new RegularDialog(requireContext(), title, message, getString(R.string.OK), new WirelessSettingsClickListener(this, 3));
                errorDialog.show();
                return false;
            }
        }

        if (listener != null) {
            listener.showSsid(pendingSsidDetails);
            return true;
        }
        return false;
    }

    @Override
    public void onSaved() {
        hideKeyboard();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnWirelessListener) {
            listener = (OnWirelessListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnWirelessListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                orgId = getArguments().getString("orgId");
                hvId = getArguments().getString("hvId");
                networkId = getArguments().getString("networkId");
                ssidDataJson = getArguments().getString("KEY_PARAM_SSID_DATA");
                ssidDetails = new Gson().fromJson(ssidDataJson, SsidDetails.class);
            } else {
                throw new IllegalStateException("KEY_PARAM_SSID_DATA");
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public void launchSecurityEditor() {
        // Disables the security row so a second tap cannot start another editor, and posts a
        // UiTaskRunnable to run after 1000 ms on this thread's Handler.
        securityLayout.setEnabled(false);
        new Handler().postDelayed(new UiTaskRunnable(19, this), 1000);
        Intent intent = new Intent(requireActivity(), SecuritySettingsActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("hvId", hvId);
        intent.putExtra("networkId", networkId);
        intent.putExtra(KEY_PARAM_TYPE, securityTypeLabel);
        intent.putExtra(KEY_PARAM_SSID, ssidDataJson);
        // Computed here on each launch, separate from the cached supports6G, which is forced to
        // false when fewer than three types exist.
        final boolean support6G = new CountrySupportChecker(requireActivity().getApplication()).is6GhzSupported();
        intent.putExtra(KEY_PARAM_SUPPORT6G, support6G);
        startActivityForResult(intent, REQUEST_SECURITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SECURITY) {
            listener.refresh();
        } else if (requestCode == REQUEST_SMARTCAST) {
            if (resultCode == Activity.RESULT_OK)
                listener.refresh();
            int smartCastCount = data != null ? data.getIntExtra(KEY_PARAM_SMART_CAST_COUNT, 0) : 0;
            smartCastCountText.setText(String.valueOf(smartCastCount));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Contract the host activity must meet; the fragment also calls isEditing, isValid, showSsid
     * and refresh on it.
     */
    public interface OnWirelessListener extends SsidDetailPresenter {
        void refreshSsid();

        void showMessage(String message);

        ArrayList getSsidTypes();

        /**
         * Raw map looked up by vlan_id; refreshVlanIsolationText casts its values to String.
         */
        HashMap getVlanPoolMap();

        void setSmartTvMode(boolean enable);
    }
}
