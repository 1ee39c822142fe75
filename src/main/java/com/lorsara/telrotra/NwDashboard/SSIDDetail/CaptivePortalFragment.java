/*
 * Shows and edits the captive-portal settings of one SSID. onCreate parses the SSID JSON from the
 * fragment arguments into ssidDetails and keeps the raw JSON in authArgument as a restore point.
 * onCreateView binds the views, fills them through loadFormFromDetails (which runs updateAuthView
 * and then updateEnabledState), and only then attaches the listeners. When the host asks to save,
 * isSaveEnabled validates the form, writes a CaptivePortal into editedDetails and passes it to the
 * host callback. hideProgress reverts the form from the JSON snapshot, while showDetails replaces
 * the snapshot. The host activity must implement CaptivePortalListener, or attaching throws.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.listeners.ListenerDispatcher;
import app.dashboard.ViewClickListener;
import app.dialogs.RegularDialog;
import app.ui.listeners.DispatchClickListener;
import popup.KeyboardHideTask;
import app.ssid.CaptivePortalTouchListener;
import app.ssid.CompoundButtonListener;
import app.ssid.PortalUrlClickListener;
import app.ssid.RoleRadioListener;
import app.ssid.CaptivePortalClickListener;
import app.ssid.SsidDetailPresenter;
import app.ssid.SsidDetailView;
import app.ssid.TrafficFocusListener;
import app.ssid.UnpairClickListener;
import app.ssid2.CheckedChangeDispatcher;
import app.telrotra.ui.CheckedChangeListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.view.CustomEditText;

/**
 * The host drives this view through isSaveEnabled, showDetails, hideProgress and onSaved, which
 * override SsidDetailView.
 */
public class CaptivePortalFragment extends Fragment implements SsidDetailView {

    /**
     * Log tag; only isWallGardenValid writes with it, when it rejects an entry.
     */
    private static final String TAG = "CAPTIVE_FRAGMENT";

    /**
     * Argument key under which the SSID details arrive as a JSON string; onCreate reads it.
     */
    private static final String KEY_PARAM_SSID_DATA = "KEY_PARAM_SSID_DATA";
    /**
     * The three patterns are filled in the static block below, and isWallGardenValid checks them
     * in this order for each walled-garden entry.
     */
    public static final Pattern IPV4_PATTERN;
    public static final Pattern DOMAIN_PATTERN;
    public static final Pattern CIDR_PATTERN;
    /**
     * Host activity, set in onAttach and cleared in onDetach; isSaveEnabled checks it for null,
     * but updateEnabledState calls it without a check.
     */
    public CaptivePortalListener callback;

    // Layout Data.
    public SsidDetails ssidDetails;
    /**
     * Built fresh on each showDetails or hideProgress; isSaveEnabled writes its captive_portal and
     * sends the object to the host.
     */
    public SsidDetails editedDetails = new SsidDetails();
    /**
     * JSON snapshot of the last loaded details, taken in onCreate and showDetails; hideProgress
     * parses it again to throw away form edits.
     */
    public String authArgument;
    public String networkId;
    /**
     * Reset at the start of every isSaveEnabled and set by each failed check there; only a false
     * value lets the save reach the host.
     */
    public boolean hasError = false;
    /**
     * Only created by the voucher branch of updateAuthView, so it stays null for the other auth
     * types; updateEnabledState checks for that.
     */
    public PlanListAdapter planAdapter;
    public RegularDialog messageDialog;
    public RegularDialog pendingDialog;

    public final Handler handler = new Handler();

    // Layout Views.
    public NestedScrollView scrollView;
    public LinearLayout contentLayout;
    public SwitchCompat captivePortalSwitch;
    public TextView noteText;
    public ConstraintLayout authSectionLayout;
    public TextView authTypeText;
    public RadioGroup authRadioGroup;
    public RadioButton originRadio;
    public RadioButton specifiedRadio;
    public EditText specifiedUrlField;
    public ConstraintLayout expandLayout;
    public ImageView expandArrow;
    public LinearLayout advancedLayout;
    public CustomEditText sessionTimeoutField;
    public CustomEditText idleTimeoutField;
    public CustomEditText wallGardenField;
    public SwitchCompat httpsLoginSwitch;

    public LinearLayout customLayout;
    public LinearLayout radiusLayout;
    public TextView customAuthText;
    public TextView updateIntervalText;
    public TextView radiusServer1IpText;
    public TextView radiusServer2IpText;
    public TextView radiusServer1PortText;
    public TextView radiusServer2PortText;
    public TextView radiusServer1SecretText;
    public TextView radiusServer2SecretText;
    public CheckBox accountingCheck;
    public TextView accountingIntervalText;
    public TextView accountingServer1IpText;
    public TextView accountingServer2IpText;
    public TextView accountingServer1PortText;
    public TextView accountingServer2PortText;
    public TextView accountingServer1SecretText;
    public TextView accountingServer2SecretText;

    public LinearLayout voucherLayout;
    public CheckBox notificationCheck;
    public TextView copyUrlText;
    public RadioGroup planRadioGroup;
    public RadioButton createRadio;
    public RadioButton accessRadio;
    public RecyclerView planRecyclerView;
    public TextView addPlanText;

    public ConstraintLayout authLayout;
    public ImageView facebookImage;
    public ImageView facebookLogo;
    public TextView facebookPageName;
    public LinearLayout facebookSetupLayout;
    public Button setupButton;
    public Button changeButton;
    public Button unpairButton;

    /**
     * Removed from handler in onDetach, so queued runs of it do not outlive the attachment.
     */
    public final KeyboardHideTask hideKeyboardTask = new KeyboardHideTask(13, this);

    static {
        IPV4_PATTERN = Pattern.compile("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)){3}$");
        // Either "*" or one label, followed by one or more dot suffixes: letters up to 6 long, or
        // a label plus a dot and 1-3 letters. "a.com" matches, and so does "*.example.com",
        // through the second form. A bare word with no dot never matches.
        DOMAIN_PATTERN = Pattern.compile("^((\\*)|([a-zA-Z0-9-][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]{0,1}))\\.([a-zA-Z]{1,6}|([a-zA-Z0-9-]{0,30}\\.[a-zA-Z]{1,3}))+$");
        CIDR_PATTERN = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))\\/(([0-2]?[0-9]{1})|(3[0-2]))$");
    }

    /**
     * Copies ssidDetails.captive_portal into the form. Any exception, for example a null
     * walled_garden list, is printed and stops the fill at that point, so the later fields keep
     * their old values.
     */
    public final void loadFormFromDetails() {
        try {
            SsidDetails.CaptivePortal captivePortal = ssidDetails.captive_portal;
            // With no captive-portal section, nothing is touched, not even the switch.
            if (captivePortal == null) return;

            captivePortalSwitch.setChecked(captivePortal.is_enable);
            // The auth view must be built before the enabled state, because updateEnabledState
            // sets selectable on the plan adapter that the voucher branch creates.
            updateAuthView();
            updateEnabledState();
            if (captivePortal.enable_redirect_client_track) {
                originRadio.setChecked(true);
                // The origin choice locks the URL field. The other choice enables the field only
                // if the radio itself was enabled by updateEnabledState just above.
                specifiedUrlField.setEnabled(false);
            } else {
                specifiedRadio.setChecked(true);
                specifiedUrlField.setEnabled(specifiedRadio.isEnabled());
            }
            specifiedUrlField.clearFocus();
            specifiedUrlField.setText(captivePortal.after_splash_redirect_url);

            sessionTimeoutField.clearFocus();
            idleTimeoutField.clearFocus();
            // A null timeout leaves whatever text the field already holds.
            if (captivePortal.session_timeout != null) {
                sessionTimeoutField.setText(String.valueOf(captivePortal.session_timeout));
            }
            if (captivePortal.idle_timeout != null) {
                idleTimeoutField.setText(String.valueOf(captivePortal.idle_timeout));
            }

            StringBuilder walledGarden = new StringBuilder();
            for (String url : captivePortal.walled_garden) {
                if (!walledGarden.toString().isEmpty()) {
                    walledGarden.append(",").append("\n");
                }
                walledGarden.append(url.trim());
            }
            wallGardenField.clearFocus();
            wallGardenField.setText(walledGarden.toString());

            // A null Boolean counts as off.
            httpsLoginSwitch.setChecked(captivePortal.isHttpsLoginEnable != null && captivePortal.isHttpsLoginEnable);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides all four auth-specific sections, then shows those that belong to
     * captive_portal.auth_type and sets authTypeText to the label that isSaveEnabled maps back to
     * the type string. A type not listed in the switch leaves the label unchanged and all sections
     * hidden, and a null type throws out of the switch.
     */
    public final void updateAuthView() {
        customLayout.setVisibility(View.GONE);
        radiusLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        authLayout.setVisibility(View.GONE);
        switch (ssidDetails.captive_portal.auth_type) {
            case "click-through":
                authTypeText.setText("Click-Through");
                break;
            // This RADIUS type, like click-through and social login, only sets the label and shows
            // no extra section.
            case "engenius_radius":
                authTypeText.setText("EnGenius Authentication");
                break;
            case "custom_radius":
                authTypeText.setText("Custom Radius");
                // An exception here, for example a null security.wpa, is printed and returns
                // before the two setVisibility calls at the end, so both RADIUS sections stay
                // hidden.
                try {
                    String auth_type = ssidDetails.radius_server != null ? ssidDetails.radius_server.auth_type : null;
                    if (auth_type != null) {
                        customAuthText.setText(auth_type.toUpperCase());
                    }
                    Integer intervalNumber = ssidDetails.security.wpa.interval;
                    if (intervalNumber != null) {
                        updateIntervalText.setText(intervalNumber.toString());
                    }
                    SsidDetails.RadiusServer radius_server = ssidDetails.radius_server;
                    if (radius_server != null) {
                        radiusServer1IpText.setText(radius_server.server_1_ip);
                        // Each port is written only when non-null, so a missing port keeps the
                        // previous text. The IPs and secrets are always written, and a null sets
                        // empty text.
                        radiusServer2IpText.setText(ssidDetails.radius_server.server_2_ip);
                        Integer port1 = ssidDetails.radius_server.server_1_port;
                        if (port1 != null) {
                            radiusServer1PortText.setText(String.valueOf(port1));
                        }
                        Integer port2 = ssidDetails.radius_server.server_2_port;
                        if (port2 != null) {
                            radiusServer2PortText.setText(String.valueOf(port2));
                        }
                        radiusServer1SecretText.setText(ssidDetails.radius_server.server_1_secret);
                        radiusServer2SecretText.setText(ssidDetails.radius_server.server_2_secret);
                    }
                    // The accounting checkbox mirrors whether an accounting_server object exists,
                    // not any flag inside it.
                    if (ssidDetails.accounting_server != null) {
                        accountingCheck.setChecked(true);
                        Integer interval = ssidDetails.accounting_server.interval;
                        if (interval != null) {
                            accountingIntervalText.setText(String.valueOf(interval));
                        }
                        accountingServer1IpText.setText(ssidDetails.accounting_server.server_1_ip);
                        accountingServer2IpText.setText(ssidDetails.accounting_server.server_2_ip);
                        Integer accountingServer1Port = ssidDetails.accounting_server.server_1_port;
                        if (accountingServer1Port != null) {
                            accountingServer1PortText.setText(String.valueOf(accountingServer1Port));
                        }
                        Integer accountingServer2Port = ssidDetails.accounting_server.server_2_port;
                        if (accountingServer2Port != null) {
                            accountingServer2PortText.setText(String.valueOf(accountingServer2Port));
                        }
                        accountingServer1SecretText.setText(ssidDetails.accounting_server.server_1_secret);
                        accountingServer2SecretText.setText(ssidDetails.accounting_server.server_2_secret);
                    } else {
                        accountingCheck.setChecked(false);
                    }
                    radiusLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case "hot-spot":
                authTypeText.setText("Voucher Service");

                // As in the RADIUS branch, a failure leaves the voucher section hidden.
                try {
                    notificationCheck.setChecked(ssidDetails.captive_portal.is_send_frontdesk_notification);
                    if (ssidDetails.captive_portal.is_start_counting_after_first_login) {
                        accessRadio.setChecked(true);
                    } else {
                        createRadio.setChecked(true);
                    }
                    // A new adapter is built on every call, so each reload rebinds the plan list
                    // from engenius_radius_plans.
                    planAdapter = new PlanListAdapter(new ListenerDispatcher(14, this), ssidDetails.engenius_radius_plans);

                    // This first value comes from the switch alone; updateEnabledState then
                    // narrows it with the enterprise-conflict check.
                    planAdapter.selectable = captivePortalSwitch.isChecked();
                    planRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    planRecyclerView.setAdapter(planAdapter);
                    voucherLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case "social_login":
                authTypeText.setText("Social Login");
                break;
            case "facebook_wifi":
                authTypeText.setText("Facebook Wi-Fi");
                // Shows the setup row only when an auth URL exists. updateFacebookButtons, which
                // runs on both paths below, then sets the same row to visible.
                if (ssidDetails.captive_portal.facebookWifiAuthUrl != null ) {
                    facebookSetupLayout.setVisibility(View.VISIBLE);
                } else {
                    facebookSetupLayout.setVisibility(View.GONE);
                }

                // A null paired flag is handled as not paired. A non-null flag underlines the page
                // name and shows either the stored page name with the logo, or a stock message
                // without it.
                if (ssidDetails.captive_portal.isFacebookWiFiPaired != null) {
                    facebookPageName.setPaintFlags(facebookPageName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    if (ssidDetails.captive_portal.facebookWifiPageName != null) {
                        facebookLogo.setVisibility(View.VISIBLE);
                        facebookPageName.setText(ssidDetails.captive_portal.facebookWifiPageName);
                    } else {
                        facebookLogo.setVisibility(View.GONE);
                        facebookPageName.setText(requireContext().getString(R.string.FacebookWiFiPairedMessage));
                    }
                    updateFacebookButtons(ssidDetails.captive_portal.isFacebookWiFiPaired);
                } else {
                    updateFacebookButtons(false);
                }

                customLayout.setVisibility(View.VISIBLE);
                // Calls the expand row's click handler when the advanced panel is open;
                // updateEnabledState also disables those controls for this type.
                if (advancedLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.callOnClick();
                }
                return;
        }
    }

    /**
     * Applies the edit rules. The notice shows whenever dynamic VLAN is on, and the master switch
     * can change only while the host is editing and dynamic VLAN is off. Every portal control also
     * needs the switch on and no enterprise conflict. The last auth type in the switch above
     * additionally locks the redirect and advanced controls.
     */
    public final void updateEnabledState() {
        SsidDetails.DynamicVLAN vlan = ssidDetails.security.dynamicVLAN;
        boolean hasDynamicVLan = vlan!= null && vlan.isEnable;
        if (hasDynamicVLan) {
            noteText.setVisibility(View.VISIBLE);
        } else {
            noteText.setVisibility(View.GONE);
        }

        // callback must be attached here; this method is reached from onCreateView, showDetails
        // and hideProgress.
        captivePortalSwitch.setEnabled(callback.isEditing() && !hasDynamicVLan);
        // Example: with security "WPA2-Enterprise", the type "custom_radius" and the switch on,
        // captiveEnabled is false, so every portal control is disabled although the switch shows
        // on.
        boolean captiveEnabled = captivePortalSwitch.isChecked() && !isWpaEnterpriseConflict(ssidDetails.captive_portal.auth_type);
        authSectionLayout.setEnabled(captiveEnabled);

        notificationCheck.setEnabled(captiveEnabled);
        planRadioGroup.setEnabled(captiveEnabled);
        createRadio.setEnabled(captiveEnabled);
        accessRadio.setEnabled(captiveEnabled);
        if (planAdapter != null) {
            planAdapter.selectable = captiveEnabled;
        }
        addPlanText.setEnabled(captiveEnabled);
        setupButton.setEnabled(captiveEnabled);
        changeButton.setEnabled(captiveEnabled);
        unpairButton.setEnabled(captiveEnabled);

        boolean facebookWifiSelected = "facebook_wifi".equals(ssidDetails.captive_portal.auth_type);
        authRadioGroup.setEnabled(captiveEnabled && !facebookWifiSelected);
        originRadio.setEnabled(captiveEnabled && !facebookWifiSelected);
        specifiedRadio.setEnabled(captiveEnabled && !facebookWifiSelected);
        specifiedUrlField.setEnabled(captiveEnabled && !facebookWifiSelected);
        sessionTimeoutField.setEnabled(captiveEnabled && !facebookWifiSelected);
        idleTimeoutField.setEnabled(captiveEnabled && !facebookWifiSelected);
        wallGardenField.setEnabled(captiveEnabled && !facebookWifiSelected);
        httpsLoginSwitch.setEnabled(captiveEnabled && !facebookWifiSelected);

        // These two groups are dimmed to half opacity only while the switch is on and that type is
        // selected, matching the locked controls above.
        if (captivePortalSwitch.isChecked() && facebookWifiSelected) {
            authRadioGroup.setAlpha(0.5f);
            advancedLayout.setAlpha(0.5f);
        } else {
            authRadioGroup.setAlpha(1.f);
            advancedLayout.setAlpha(1.f);
        }
    }

    @Override
    public final boolean isSaveEnabled() {
        hasError = false;
        // Hides the soft keyboard of the focused field before any dialog appears.
        onSaved();
        EditText focusedEditText = null;
        // An enabled portal with an enterprise conflict is refused before any field is read.
        if (captivePortalSwitch.isChecked() &&
                isWpaEnterpriseConflict(ssidDetails.captive_portal.auth_type)) {
            showErrorDialog("WPA2 Enterprise conflict with Acme Authentication, Custom Radius, and Voucher Service.", focusedEditText);
            return false;
        }

        try {
            SsidDetails.CaptivePortal captivePortal;
            // With the switch on, the save builds on an earlier edited portal if one exists, so
            // fields not written below keep their earlier edited values. With the switch off, a
            // fresh object is sent that carries only is_enable = false.
            if (captivePortalSwitch.isChecked() && editedDetails.captive_portal != null) {
                captivePortal = editedDetails.captive_portal;
            } else {
                captivePortal = new SsidDetails.CaptivePortal();
            }
            captivePortal.is_enable = captivePortalSwitch.isChecked();
            if (captivePortalSwitch.isChecked()) {
                // Reverses the labels set in updateAuthView; an unknown label stores an empty
                // type.
                switch (authTypeText.getText().toString()) {
                    case "Click-Through":
                        captivePortal.auth_type = "click-through";
                        break;
                    case "EnGenius Authentication":
                        captivePortal.auth_type = "engenius_radius";
                        break;
                    case "Custom Radius":
                        captivePortal.auth_type = "custom_radius";
                        break;
                    case "Voucher Service":
                        captivePortal.auth_type = "hot-spot";
                        break;
                    case "Social Login":
                        captivePortal.auth_type = "social_login";
                        break;
                    case "Facebook Wi-Fi":
                        captivePortal.auth_type = "facebook_wifi";
                        break;
                    default:
                        captivePortal.auth_type = "";
                        break;
                }
                captivePortal.enable_redirect_client_track = originRadio.isChecked();
                if (specifiedRadio.isChecked()) {
                    String url = specifiedUrlField.getText().toString();
                    boolean isValidUrl;
                    try {
                        new URL(url).toURI();
                        isValidUrl = Patterns.WEB_URL.matcher(url).matches();
                    } catch (Exception e) {
                        e.printStackTrace();
                        isValidUrl = false;
                    }
                    if (!isValidUrl) {
                        focusedEditText = specifiedUrlField;
                        hasError = true;
                        String message = "Specified URL value is invalid, please check again.";
                        showErrorDialog(message, focusedEditText);
                        return false;
                    } else {
                        captivePortal.after_splash_redirect_url = url;
                    }
                }
                // Reads the type from the loaded ssidDetails, not from the label mapped above, to
                // decide whether the voucher options are copied.
                if (ssidDetails.captive_portal.auth_type.equals("hot-spot")) {
                    captivePortal.is_send_frontdesk_notification = notificationCheck.isChecked();
                    captivePortal.is_start_counting_after_first_login = accessRadio.isChecked();
                }
                try {
                    // Long.valueOf throws on empty or non-numeric text, so both timeouts are
                    // required whenever the portal is enabled.
                    captivePortal.session_timeout = Long.valueOf(sessionTimeoutField.getEditableText().toString());
                    captivePortal.idle_timeout = Long.valueOf(idleTimeoutField.getEditableText().toString());
                } catch (Exception e) {
                    hasError = true;
                    // -1 means no field name is put into the message.
                    int messageResId = -1;
                    try {
                        // Picks the field named in the message. An empty session field is blamed;
                        // otherwise the idle field is. So "600" and "abc" blame idle, and so do
                        // "abc" and "300", because the session text is not empty.
                        if (sessionTimeoutField.getEditableText().toString().isEmpty()) {
                            messageResId = R.string.Session_Timeout;
                            focusedEditText = sessionTimeoutField;
                        } else {
                            messageResId = R.string.Idle_Timeout;
                            focusedEditText = idleTimeoutField;
                        }
                    } catch (Exception inner) {
                        focusedEditText = sessionTimeoutField;
                    }

                    // R.string.InvalidValueMessage is used as a format string with the field name
                    // as its argument; without a field it is shown as it is.
                    String message = messageResId != -1
                            ? String.format(requireContext().getString(R.string.InvalidValueMessage),
                            requireContext().getString(messageResId))
                            : requireContext().getString(R.string.InvalidValueMessage);
                    // The advanced panel is opened first so that the field named in the dialog is
                    // on screen.
                    if (advancedLayout.getVisibility() != View.VISIBLE) {
                        expandLayout.callOnClick();
                    }
                    showErrorDialog(message, focusedEditText);
                    return false;
                }
                String walledGardens = wallGardenField.getEditableText().toString();
                if (isWallGardenValid(walledGardens)) {
                    // Drops newlines and splits on commas without trimming, so "a.com,\nb.com"
                    // gives "a.com" and "b.com". An empty field gives one empty item, which the
                    // loop skips, so the stored list is empty.
                    String[] wallGardens = walledGardens.replaceAll("\n", "").split(",");
                    ArrayList<String> walledGardensArrayList = new ArrayList<>(wallGardens.length);
                    for (String wallGarden : wallGardens) {
                        if (!wallGarden.isEmpty()) {
                            walledGardensArrayList.add(wallGarden);
                        }
                    }
                    captivePortal.walled_garden = walledGardensArrayList;
                    captivePortal.isHttpsLoginEnable = httpsLoginSwitch.isChecked();
                } else {
                    focusedEditText = wallGardenField;
                    hasError = true;
                    if (advancedLayout.getVisibility() != View.VISIBLE) {
                        expandLayout.callOnClick();
                    }
                    showErrorDialog("Wall Garden value is invalid, please check again.", focusedEditText);
                    return false;
                }
            }
            editedDetails.captive_portal = captivePortal;
        } catch (Exception e) {
            hasError = true;
            showErrorDialog("Value is invalid, please check again.", null);
            e.printStackTrace();
        }
        // Also false when the host has already detached, even if every value was valid.
        if (!hasError && callback != null) {
            callback.showSsid(editedDetails);
            return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup must happen before loadFormFromDetails, which writes into these
        // fields.
        View rootView = inflater.inflate(R.layout.fragment_captive_portal, container, false);
        scrollView = rootView.findViewById(R.id.sv);
        contentLayout = rootView.findViewById(R.id.ll_content);
        captivePortalSwitch = rootView.findViewById(R.id.sw_captive);
        noteText = rootView.findViewById(R.id.tv_note);
        authSectionLayout = rootView.findViewById(R.id.cl_auth);
        authTypeText = rootView.findViewById(R.id.tv_auth);
        authRadioGroup = rootView.findViewById(R.id.rg);
        originRadio = rootView.findViewById(R.id.rb_origin);
        specifiedRadio = rootView.findViewById(R.id.rb_specified);
        specifiedUrlField = rootView.findViewById(R.id.et_specified);
        expandLayout = rootView.findViewById(R.id.cl_expand);
        expandArrow = rootView.findViewById(R.id.expand);
        advancedLayout = rootView.findViewById(R.id.ll_advanced);
        sessionTimeoutField = rootView.findViewById(R.id.et_session);
        idleTimeoutField = rootView.findViewById(R.id.et_idle);
        wallGardenField = rootView.findViewById(R.id.et_wall);
        httpsLoginSwitch = rootView.findViewById(R.id.sw_https_login);
        scrollView.setSmoothScrollingEnabled(true);

        customLayout = rootView.findViewById(R.id.ll_custom);
        radiusLayout = rootView.findViewById(R.id.ll_radius);
        customAuthText = rootView.findViewById(R.id.tv_custom_auth);
        updateIntervalText = rootView.findViewById(R.id.tv_update_interval);
        radiusServer1IpText = rootView.findViewById(R.id.tv_radio_server_1_ip);
        radiusServer2IpText = rootView.findViewById(R.id.tv_radio_server_2_ip);
        radiusServer1PortText = rootView.findViewById(R.id.tv_radio_server_1_port);
        radiusServer2PortText = rootView.findViewById(R.id.tv_radio_server_2_port);
        radiusServer1SecretText = rootView.findViewById(R.id.tv_radio_server_1_secret);
        radiusServer2SecretText = rootView.findViewById(R.id.tv_radio_server_2_secret);
        accountingCheck = rootView.findViewById(R.id.cb_accounting);
        accountingIntervalText = rootView.findViewById(R.id.tv_update_interval_account);
        accountingServer1IpText = rootView.findViewById(R.id.tv_account_server_1_ip);
        accountingServer2IpText = rootView.findViewById(R.id.tv_account_server_2_ip);
        accountingServer1PortText = rootView.findViewById(R.id.tv_account_server_1_port);
        accountingServer2PortText = rootView.findViewById(R.id.tv_account_server_2_port);
        accountingServer1SecretText = rootView.findViewById(R.id.tv_account_server_1_secret);
        accountingServer2SecretText = rootView.findViewById(R.id.tv_account_server_2_secret);
        voucherLayout = rootView.findViewById(R.id.ll_voucher);
        notificationCheck = rootView.findViewById(R.id.cb_notification);
        copyUrlText = rootView.findViewById(R.id.tv_copy_url);
        planRadioGroup = rootView.findViewById(R.id.rg_plan);
        createRadio = rootView.findViewById(R.id.rb_create);
        accessRadio = rootView.findViewById(R.id.rb_access);
        planRecyclerView = rootView.findViewById(R.id.rv_template);
        addPlanText = rootView.findViewById(R.id.tv_add_plan);

        authLayout = rootView.findViewById(R.id.cl_facebook);
        facebookImage = rootView.findViewById(R.id.iv_facebook);
        facebookLogo = rootView.findViewById(R.id.iv_facebook_logo);
        facebookPageName = rootView.findViewById(R.id.tv_facebook_page_name);
        facebookSetupLayout = rootView.findViewById(R.id.ll_facebook_setup);
        setupButton = rootView.findViewById(R.id.btn_setup);
        changeButton = rootView.findViewById(R.id.btn_change);
        unpairButton = rootView.findViewById(R.id.btn_unpaired);

        /// Assign data
        loadFormFromDetails();

        /// Logic
        captivePortalSwitch.setOnCheckedChangeListener(new CheckedChangeListener(4, this));

        authSectionLayout.setOnClickListener(new PortalUrlClickListener(this, 0));
        authRadioGroup.setOnCheckedChangeListener(new RoleRadioListener(this, 0));

        // One watcher instance serves the URL and both timeout fields; the walled-garden field has
        // its own.
        final InputTextWatcher textWatcher = new InputTextWatcher(this);

        specifiedUrlField.addTextChangedListener(textWatcher);
        sessionTimeoutField.addTextChangedListener(textWatcher);
        idleTimeoutField.addTextChangedListener(textWatcher);
        wallGardenField.addTextChangedListener(new WallGardenWatcher(this));

        // The three advanced fields share one touch listener and one focus listener.
        final CaptivePortalTouchListener touchListener = new CaptivePortalTouchListener();
        sessionTimeoutField.setOnTouchListener(touchListener);
        idleTimeoutField.setOnTouchListener(touchListener);
        wallGardenField.setOnTouchListener(touchListener);

        final TrafficFocusListener onFocusChangeListener = new TrafficFocusListener(this, 0);
        sessionTimeoutField.setOnFocusChangeListener(onFocusChangeListener);
        idleTimeoutField.setOnFocusChangeListener(onFocusChangeListener);
        wallGardenField.setOnFocusChangeListener(onFocusChangeListener);

        expandLayout.setOnClickListener(new CaptivePortalClickListener(this, 1));
        httpsLoginSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(4, this));
        notificationCheck.setOnCheckedChangeListener(new CompoundButtonListener(1, this));
        copyUrlText.setOnClickListener(new PortalUrlClickListener(this, 1));
        planRadioGroup.setOnCheckedChangeListener(new RoleRadioListener(this, 1));
        addPlanText.setOnClickListener(new CaptivePortalClickListener(this, 2));

        facebookImage.setOnClickListener(new UnpairClickListener(this, 1));
        // The setup and change buttons share one click listener.
        final CaptivePortalClickListener l = new CaptivePortalClickListener(this, 0);
        setupButton.setOnClickListener(l);
        changeButton.setOnClickListener(l);
        unpairButton.setOnClickListener(new UnpairClickListener(this, 0));
        facebookPageName.setOnClickListener(new ViewClickListener(1, this));

        return rootView;
    }

    /**
     * Accepts null or empty text. Otherwise each comma-separated item, after newlines are removed,
     * must match IPv4, domain or CIDR, in that order. The first item that matches none is logged
     * and fails the whole text. Items are not trimmed, so "a.com, b.com" fails on " b.com", and
     * ",a.com" fails on its empty first item.
     */
    public final boolean isWallGardenValid(final String content) {
        if (content == null || content.isEmpty()) {
            return true;
        }
        try {
            String[] wallGardens = content.replaceAll("\n", "").split(",");
            for (String item : wallGardens) {
                Matcher ipMatcher = IPV4_PATTERN.matcher(item);
                if (ipMatcher.matches()) {
                    continue;
                }
                Matcher domainMatcher = DOMAIN_PATTERN.matcher(item);
                if (domainMatcher.matches()) {
                    continue;
                }
                Matcher cidrMatcher = CIDR_PATTERN.matcher(item);
                if (cidrMatcher.matches()) {
                    continue;
                }
                Log.w(TAG, "isWallGardenValid: " + item + " invalid");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public final void showDetails(final SsidDetails details) {
        ssidDetails = details;
        authArgument = new Gson().toJson(ssidDetails);
        loadFormFromDetails();
        editedDetails = new SsidDetails();
    }

    /**
     * Contract the host activity must implement; onAttach enforces it. isEditing and showSsid,
     * used by this fragment, are not declared here, so they are inherited from
     * SsidDetailPresenter.
     */
    public interface CaptivePortalListener extends SsidDetailPresenter {

        void onAddPlanRequested();

        void onAuthUrlChanged(String authUrl);

        void onSplashUrlChanged(String splashUrl);

        void onWallGardenChanged(String wallGarden);

        void onPlanSelected(SsidDetails.EngeniusRadiusPlan plan);

        void onPlanRemoved(String planId);

        void openUrl(String url);

        void onUnpairFacebookWiFi();
    }

	/**
	 * SHOW_IMPLICIT asks for the keyboard as a non-forced request; any failure, such as no
	 * attached context, is printed and ignored.
	 */
	public final void showKeyboard(EditText editText) {
		try {
			InputMethodManager imgr = (InputMethodManager) requireContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Focus is cleared before the keyboard is hidden by window token. Exceptions, for example from
	 * requireContext on a detached fragment, are ignored.
	 */
	public final void hideKeyboard(EditText editText) {
		try {
			editText.clearFocus();
			InputMethodManager imm = (InputMethodManager) requireContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			// ignored
		}
	}

    /**
     * True only when the SSID security type is WPA2-Enterprise or WPA3-Enterprise and the portal
     * type is one of the two RADIUS types or "hot-spot". Both strings are dereferenced, so either
     * being null throws.
     */
    public final boolean isWpaEnterpriseConflict(String authType) {
        String wpaType = ssidDetails.security.auth_type;
        return (wpaType.equals("WPA2-Enterprise") || wpaType.equals("WPA3-Enterprise"))
                && (authType.equals("engenius_radius") || authType.equals("custom_radius") || authType.equals("hot-spot"));
    }

    @Override
    public final void onSaved() {
        if (specifiedUrlField.isFocused()) {
            hideKeyboard(specifiedUrlField);
        } else if (sessionTimeoutField.isFocused()) {
            hideKeyboard(sessionTimeoutField);
        } else if (idleTimeoutField.isFocused()) {
            hideKeyboard(idleTimeoutField);
        } else if (wallGardenField.isFocused()) {
            hideKeyboard(wallGardenField);
        }
    }

    /**
     * Switches between the paired layout (page name, change and unpair) and the unpaired layout
     * (setup only, logo and page name hidden). The setup row is made visible in both cases.
     */
    public final void updateFacebookButtons(boolean bindFeature) {
        facebookSetupLayout.setVisibility(View.VISIBLE);
        if (bindFeature) {
            facebookPageName.setVisibility(View.VISIBLE);
            setupButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.VISIBLE);
            unpairButton.setVisibility(View.VISIBLE);
        } else {
            facebookLogo.setVisibility(View.GONE);
            facebookPageName.setVisibility(View.GONE);
            setupButton.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.GONE);
            unpairButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the dialog in pendingDialog and passes focusView, which may be null, to the OK click
     * listener.
     */
    public final void showErrorDialog(String message, EditText focusView) {
        pendingDialog = new RegularDialog(getContext(),
                getString(R.string.InvalidValueTitle),
                message,
                getString(R.string.OK),
                new DispatchClickListener(3, this, focusView));
        pendingDialog.show();
    }

    @Override
    public final void hideProgress() {
        onSaved();
        ssidDetails = new Gson().fromJson(authArgument, SsidDetails.class);
        loadFormFromDetails();
        editedDetails = new SsidDetails();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an activity implementing the listener; any other context throws here.
        if (context instanceof CaptivePortalListener) {
            callback = (CaptivePortalListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCaptivePortalFragmentListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Missing arguments, a missing key or unparsable JSON all turn into an
            // IllegalArgumentException with an empty message, so the fragment cannot be created
            // without data.
            if (getArguments() == null) throw new IllegalStateException(KEY_PARAM_SSID_DATA);
            networkId = getArguments().getString("networkId");
            authArgument = getArguments().getString(KEY_PARAM_SSID_DATA);
            ssidDetails = new Gson().fromJson(authArgument, SsidDetails.class);
        } catch (Exception exception) {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // From now on isSaveEnabled skips showSsid, and queued runs of the hide-keyboard task are
        // removed.
        callback = null;
        handler.removeCallbacks(hideKeyboardTask);
    }
}
