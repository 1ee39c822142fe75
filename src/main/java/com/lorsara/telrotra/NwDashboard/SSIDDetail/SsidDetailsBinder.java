/*
 * Fills the SSID detail screen's views from one loaded SsidDetails object, using the auth mode,
 * SSID role and sub-types already held by the activity's view model. A single invoke call works in
 * stages: it checks the radio button for the auth mode, fills the common fields, fills the fields
 * for that mode, looks up the VLAN label, and then sets highlight colours, row visibility, the
 * icon, the title and the info texts. Later stages read back text and switch states set by earlier
 * stages, so the order of the stages matters. Every view access re-reads the binding from the
 * activity and fails fast if it has not been set.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import java.util.Iterator;
import java.util.List;

import my.util.EzmUtils;


import app.binding.FormViews;

/**
 * Shows loaded SSID details in the views of the SSID detail screen.
 */
public final class SsidDetailsBinder extends Lambda implements Function1 {
    /**
     * Activity whose binding and view model supply every view and setting used here. It is read
     * again on each access rather than cached, so the binding is checked for null each time.
     */
    public final SSIDDetailActivity activity;

    /**
     * Passing 1 to Lambda records the function's arity, which matches the single SsidDetails
     * argument that invoke takes.
     */
    public SsidDetailsBinder(SSIDDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Takes an SsidDetails and returns Unit.INSTANCE. Any other argument type fails the cast with
     * a ClassCastException before any view is touched.
     */
    @Override
    public final Object invoke(Object o) {
        SsidDetails details = (SsidDetails) o;
        SsidDetailViewModel.SsidAuthMode authMode = this.activity.getViewModel().authMode;
        EzmUtils.SSIDRoleType ssidRole = this.activity.getViewModel().ssidRole;
        FormViews binding = this.activity.binding;
        // Each of these guards throws UninitializedPropertyAccessException naming "binding" when
        // the activity has no binding yet. The throw null after it is never reached, because the
        // call always throws. It only ends the branch for Java's flow analysis.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioGroup radioGroup = binding.genderGroup;
        View checkedRadio;
        // Picks the radio that matches the auth mode: maleRadio for Open, femaleRadio for
        // Password, and otherRadio for PortalOrRadius. Any value outside these three throws
        // NoWhenBranchMatchedException, so every later switch on authMode only sees these three
        // values.
        switch (authMode) {
            case Open:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedRadio = binding.maleRadio;
                    break;
                }
            case Password:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedRadio = binding.femaleRadio;
                    break;
                }
            case PortalOrRadius:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedRadio = binding.otherRadio;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        radioGroup.check(checkedRadio.getId());
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.phoneInput.setText(details.ssid_name);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchCompat enableSwitch = binding.darkSwitch;
        // Fails with an exception naming "it.is_enable" when the flag is null, before setChecked
        // would unbox it.
        Intrinsics.checkNotNullExpressionValue(details.is_enable, "it.is_enable");
        enableSwitch.setChecked(details.is_enable.booleanValue());
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The role label is the SSID role's display tag, taken from the view model rather than
        // from details.
        binding.priceText.setText(ssidRole.getDisplayTag(this.activity));
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchCompat hiddenSwitch = binding.notifySwitch;
        // Same null check as is_enable. The hidden switch mirrors details.is_hidden directly.
        Intrinsics.checkNotNullExpressionValue(details.is_hidden, "it.is_hidden");
        hiddenSwitch.setChecked(details.is_hidden.booleanValue());
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView typesText = binding.statusText;
        SsidDetailViewModel viewModel = this.activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(details.ssid_types, "it.ssid_types");
        // The view model builds the radio summary text from the non-null ssid_types list.
        typesText.setText(viewModel.buildRadioDisplayString(details.ssid_types));
        // Fills only the fields that belong to the current auth mode. For staff Landing_Portal and
        // guest Click_through, the PortalOrRadius branch also ends by asking the view model to
        // select its default template.
        switch (authMode) {
            case Open:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    this.activity.getViewModel();
                    binding.autoSwitch.setChecked(false);
                    break;
                }
            case Password:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // unitText is set here from the view model's security type. The Password title
                    // later reads it back from unitText.
                    TextView securityText = binding.unitText;
                    EzmUtils.SecurityType securityType = this.activity.getViewModel().securityType;
                    securityText.setText(securityType.getDisplayTag(this.activity));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView passphraseText = binding.emailInput;
                    SsidDetails.Security security = details.security;
                    SsidDetails.Wpa wpa;
                    String passphrase;
                    // The passphrase is shown only when both security and security.wpa are
                    // present. Otherwise setText(null) leaves the field showing empty text.
                    if (security != null && (wpa = security.wpa) != null) {
                        passphrase = wpa.passphrase;
                    } else {
                        passphrase = null;
                    }
                    passphraseText.setText(passphrase);
                    break;
                }
            case PortalOrRadius:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    this.activity.getViewModel();
                    binding.autoSwitch.setChecked(false);
                    // The STAFF role takes the RADIUS branch. Every other role takes the else
                    // branch, which fills the guest portal fields.
                    if (ssidRole == EzmUtils.SSIDRoleType.STAFF) {
                        EzmUtils.StaffAuthType staffAuthType = this.activity.getViewModel().staffAuthType;
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // phoneText gets the staff auth type tag, and unitText gets the enterprise
                        // security tag. The staff title later reads unitText back.
                        binding.phoneText.setText(staffAuthType.getDisplayTag(this.activity));
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView securityText = binding.unitText;
                        EzmUtils.SecurityEnterpriseType securityType = this.activity.getViewModel().securityEnterpriseType;
                        securityText.setText(securityType.getDisplayTag(this.activity));
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView serverIpText = binding.addressInput;
                        SsidDetails.RadiusServer radiusServer = details.radius_server;
                        // The first RADIUS server's IP and secret are shown. Both are null, and so
                        // show empty text, when radius_server is absent.
                        serverIpText.setText(radiusServer != null ? radiusServer.server_1_ip : null);
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView serverSecretText = binding.remarkInput;
                        radiusServer = details.radius_server;
                        serverSecretText.setText(radiusServer != null ? radiusServer.server_1_secret : null);
                        // Staff modes other than Landing_Portal leave here, skipping
                        // selectDefaultTemplate. Landing_Portal drops through to it.
                        if (staffAuthType != EzmUtils.StaffAuthType.Landing_Portal) {
                            break;
                        }
                    } else {
                        EzmUtils.GuestPortalType guestPortalType = this.activity.getViewModel().guestPortalType;
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // timeText holds the guest portal type tag. The guest title later reads it
                        // back to decide whether this is Click_through.
                        binding.timeText.setText(guestPortalType.getDisplayTag(this.activity));
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // tagText shows the splash page type's enum constant name, not a display
                        // tag.
                        binding.tagText.setText(this.activity.getViewModel().splashPageType.name());
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView splashUrlText = binding.nameInput;
                        SsidDetails.CaptivePortal captivePortal = details.captive_portal;
                        splashUrlText.setText(captivePortal != null ? captivePortal.external_splash_url : null);
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SwitchCompat trackSwitch = binding.syncSwitch;
                        captivePortal = details.captive_portal;
                        // A missing captive_portal or a null flag counts as true, and the switch
                        // shows the inverse. Example: captive_portal null gives redirectTrack
                        // true, so syncSwitch is unchecked. The click-through block below reads
                        // this switch to decide whether photoRow is shown.
                        Boolean redirectTrack = captivePortal != null ? captivePortal.enable_redirect_client_track : null;
                        if (redirectTrack == null) {
                            redirectTrack = true;
                        }
                        trackSwitch.setChecked(!redirectTrack.booleanValue());
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView redirectUrlText = binding.noteInput;
                        captivePortal = details.captive_portal;
                        redirectUrlText.setText(captivePortal != null ? captivePortal.after_splash_redirect_url : null);
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView facebookPageText = binding.hintText;
                        captivePortal = details.captive_portal;
                        String pageName = captivePortal != null ? captivePortal.facebookWifiPageName : null;
                        // When there is no paired page name, a fixed message from string resources
                        // is shown instead.
                        if (pageName == null) {
                            pageName = this.activity.getString(R.string.FacebookWiFiPairedMessage);
                        }
                        facebookPageText.setText(pageName);
                        // Only Click_through guest portals go on to selectDefaultTemplate. Other
                        // guest portal types stop here.
                        if (guestPortalType != EzmUtils.GuestPortalType.Click_through) {
                            break;
                        }
                    }
                    // Reached only by staff Landing_Portal or guest Click_through.
                    this.activity.getViewModel().selectDefaultTemplate();
                    break;
                }
            default:
                break;
        }
        // The VLAN label is written only when the SSID has a VLAN id and the view model's VLAN
        // list has a value. Otherwise footerText keeps whatever it showed before.
        if (details.vlan_id != null && this.activity.getViewModel().vlanListView.getValue() != null) {
            Iterable iterable = (List) this.activity.getViewModel().vlanListView.getValue();
            String vlanName = null;
            if (iterable != null) {
                // Linear search for the first NetworkVLAN whose id equals vlan_id. areEqual
                // compares by value, so boxed ids match. Example: vlan_id 10 against VLANs with
                // ids 1 and 10 yields the second VLAN's name, and no match leaves vlanName null.
                Iterator iterator = iterable.iterator();
                Object item;
                while (true) {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                    if (Intrinsics.areEqual(((NetworkVLAN) item).id, details.vlan_id)) {
                        break;
                    }
                }
                NetworkVLAN networkVLAN = (NetworkVLAN) item;
                if (networkVLAN != null) {
                    vlanName = networkVLAN.name;
                }
            }
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView vlanText = binding.footerText;
            boolean vlanIsolation = details.is_vlan_isolation.booleanValue();
            Intrinsics.checkNotNullExpressionValue(details.vlan_id, "it.vlan_id");
            // The label is built by the activity from the isolation flag, the numeric VLAN id and
            // the found name. The name may be null when no VLAN matched.
            vlanText.setText(SSIDDetailActivity.formatSettingLabel(this.activity, vlanIsolation, details.vlan_id.intValue(), vlanName));
        }
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The third option reads RADIUS for staff SSIDs and Portal for every other role.
        binding.otherRadio.setText(this.activity.getString(ssidRole == EzmUtils.SSIDRoleType.STAFF ? R.string.RADIUS : R.string.Portal));
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of the three auth radios gets colorPrimary when it is the active mode and icon_menu
        // otherwise, so exactly one is highlighted.
        binding.maleRadio.setTextColor(ContextCompat.getColor(this.activity, authMode == SsidDetailViewModel.SsidAuthMode.Open ? R.color.colorPrimary : R.color.icon_menu));
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.femaleRadio.setTextColor(ContextCompat.getColor(this.activity, authMode == SsidDetailViewModel.SsidAuthMode.Password ? R.color.colorPrimary : R.color.icon_menu));
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.otherRadio.setTextColor(ContextCompat.getColor(this.activity, authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius ? R.color.colorPrimary : R.color.icon_menu));
        // Sets dividers and rows per mode. photoRow is hidden here for every mode, but the guest
        // click-through block further down may show it again, so that block must stay after this
        // switch.
        switch (authMode) {
            case Password:
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Password shows birthdayRow and divider4. Open keeps divider4 INVISIBLE rather
                // than GONE, so it still takes up layout space.
                binding.divider1.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider2.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider4.setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.birthdayRow.setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.photoRow.setVisibility(View.GONE);
                break;
            case PortalOrRadius:
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // PortalOrRadius leaves divider4 alone here. The final guestPortal or staffRadius
                // step sets it.
                binding.divider1.setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider2.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.birthdayRow.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.photoRow.setVisibility(View.GONE);
                break;
            case Open:
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider1.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider2.setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider4.setVisibility(View.INVISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.birthdayRow.setVisibility(View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.photoRow.setVisibility(View.GONE);
                break;
        }
        // staffAuthType is read again for the title, the info message and the landingPortal flag
        // below.
        EzmUtils.StaffAuthType staffAuthType = this.activity.getViewModel().staffAuthType;
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // emailText is hidden for Open and for guest portals, and shown for Password and staff
        // RADIUS. Its text is set further down.
        binding.emailText.setVisibility((authMode == SsidDetailViewModel.SsidAuthMode.Open || (ssidRole == EzmUtils.SSIDRoleType.GUEST && authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius)) ? View.GONE : View.VISIBLE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Chooses a lock icon for Password, an unlock icon for Open, and the captive portal icon
        // otherwise.
        binding.sortIcon.setImageResource(authMode == SsidDetailViewModel.SsidAuthMode.Password ? R.drawable.ic_ssid_lock : authMode == SsidDetailViewModel.SsidAuthMode.Open ? R.drawable.ic_ssid_unlock : R.drawable.ic_ssid_captive_potal);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleText = binding.titleText;
        String title;
        // The title comes from the display text that the mode switch above wrote into unitText or
        // timeText. If that switch were moved after this point, the title would use stale text.
        switch (authMode) {
            case Password:
                {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The security type is recovered by matching unitText against SecurityType
                    // display tags. If nothing matches, the title falls back to WPA2_PSK's tag.
                    EzmUtils.SecurityType securityType = EzmUtils.getEnumItemByDisplayTag(this.activity, EzmUtils.SecurityType.class, binding.unitText.getText().toString());
                    if (securityType == null) {
                        securityType = EzmUtils.SecurityType.WPA2_PSK;
                    }
                    title = securityType.getDisplayTag(this.activity);
                    break;
                }
            case Open:
                title = this.activity.getString(R.string.WiFiSecurityOpenInfoTitle);
                break;
            default:
                if (ssidRole != EzmUtils.SSIDRoleType.STAFF) {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Guest titles depend on whether timeText maps back to Click_through. Example:
                    // a Click_through tag gives Open_WiFi_with_Captive_Portal, and any other tag
                    // gives WiFiSecurityPortalInfoTitle.
                    title = this.activity.getString(EzmUtils.getEnumItemByDisplayTag(this.activity, EzmUtils.GuestPortalType.class, binding.timeText.getText().toString()) == EzmUtils.GuestPortalType.Click_through ? R.string.Open_WiFi_with_Captive_Portal : R.string.WiFiSecurityPortalInfoTitle);
                } else if (staffAuthType == EzmUtils.StaffAuthType.Landing_Portal) {
                    title = this.activity.getString(R.string.WiFiSecurityRadiusLandingPortalInfoTitle);
                } else {
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The staff 802.1X title is the enterprise security tag found by matching
                    // unitText back to its enum.
                    title = EzmUtils.getEnumItemByDisplayTag(this.activity, EzmUtils.SecurityEnterpriseType.class, binding.unitText.getText().toString()).getDisplayTag(this.activity);
                }
                break;
        }
        titleText.setText(title);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Password and Open each have their own message. PortalOrRadius uses the RADIUS
        // landing-portal message for staff Landing_Portal, the 802.1X message for other staff
        // types, and the portal message for every other role.
        binding.noteText.setText(this.activity.getString(authMode == SsidDetailViewModel.SsidAuthMode.Password ? R.string.WiFiSecurityPasswordInfoMessage : authMode == SsidDetailViewModel.SsidAuthMode.Open ? R.string.WiFiSecurityOpenInfoMessage : ssidRole == EzmUtils.SSIDRoleType.STAFF ? staffAuthType == EzmUtils.StaffAuthType.Landing_Portal ? R.string.WiFiSecurityRadiusLandingPortalInfoMessage : R.string.WiFiSecurityRadius802_1XInfoMessage : R.string.WiFiSecurityPortalInfoMessage));
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // emailText gets the password hint for Password, the RADIUS hint for staff PortalOrRadius,
        // and an empty string otherwise.
        binding.emailText.setText(authMode == SsidDetailViewModel.SsidAuthMode.Password ? this.activity.getString(R.string.WiFiSecurityPasswordMessage) : (authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius && ssidRole == EzmUtils.SSIDRoleType.STAFF) ? this.activity.getString(R.string.WiFiSecurityRadiusMessage) : "");
        // staffRadius means a STAFF SSID in PortalOrRadius mode. landingPortal is taken from
        // staffAuthType alone, so the rows below combine it with staffRadius before relying on it.
        boolean staffRadius = ssidRole == EzmUtils.SSIDRoleType.STAFF && authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius;
        boolean landingPortal = staffAuthType == EzmUtils.StaffAuthType.Landing_Portal;
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // phoneRow, nameText and bottomCard appear only for staff RADIUS SSIDs.
        binding.phoneRow.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nameText.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomCard.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // bloodTypeRow and divider3 need both staff RADIUS and Landing_Portal. divider3 becomes
        // INVISIBLE instead of GONE, so its space is kept.
        binding.bloodTypeRow.setVisibility((staffRadius && landingPortal) ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // lengthRow also requires that the view model is not in edit mode. In edit mode it stays
        // hidden even for a staff landing portal.
        binding.lengthRow.setVisibility((!this.activity.getViewModel().isEditMode && staffRadius && landingPortal) ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.divider3.setVisibility((staffRadius && landingPortal) ? View.VISIBLE : View.INVISIBLE);
        // guestPortal is true only for a GUEST-role SSID in PortalOrRadius mode. It controls
        // countText, topCard and the click-through rows.
        boolean guestPortal = ssidRole == EzmUtils.SSIDRoleType.GUEST && authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius;
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.countText.setVisibility(guestPortal ? View.VISIBLE : View.GONE);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.topCard.setVisibility(guestPortal ? View.VISIBLE : View.GONE);
        if (guestPortal) {
            boolean clickThrough = this.activity.getViewModel().guestPortalType == EzmUtils.GuestPortalType.Click_through;
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // For guest portals, headerBar shows only for Click_through and footerRow shows for
            // every other portal type. addressRow is always hidden here.
            binding.headerBar.setVisibility(clickThrough ? View.VISIBLE : View.GONE);
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.addressRow.setVisibility(View.GONE);
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.footerRow.setVisibility(clickThrough ? View.GONE : View.VISIBLE);
            // For Click_through, the local or external splash row follows splashPageType. photoRow
            // follows the syncSwitch state set earlier from the redirect-tracking flag, which
            // overrides the GONE set in the mode switch.
            if (clickThrough) {
                EzmUtils.SplashPageType splashPageType = this.activity.getViewModel().splashPageType;
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.localSplashRow.setVisibility(splashPageType == EzmUtils.SplashPageType.Local ? View.VISIBLE : View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.passwordRow.setVisibility(splashPageType == EzmUtils.SplashPageType.External ? View.VISIBLE : View.GONE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isChecked = binding.syncSwitch.isChecked();
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.photoRow.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // deviceRow is shown for Password and for staff RADIUS that is not Landing_Portal, which
        // are the 802.1X cases.
        binding.deviceRow.setVisibility((authMode == SsidDetailViewModel.SsidAuthMode.Password || (staffRadius && !landingPortal)) ? View.VISIBLE : View.GONE);
        // For portal modes, divider4 is VISIBLE only for a staff landing portal. Guest portals and
        // staff 802.1X get INVISIBLE, which keeps the divider's space.
        if (guestPortal || staffRadius) {
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.divider4.setVisibility((!guestPortal && landingPortal) ? View.VISIBLE : View.INVISIBLE);
        }
        // Returns Unit.INSTANCE, which stands for no result.
        return Unit.INSTANCE;
    }
}
