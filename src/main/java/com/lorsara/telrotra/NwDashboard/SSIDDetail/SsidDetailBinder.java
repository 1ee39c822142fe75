/*
 * Fills the SSID detail screen once its details are loaded, as a one-argument Kotlin function that
 * takes SsidDetails. Each call reads the view model's current role and auth mode, then pushes
 * values from the details and the view model into radio groups, text fields and toggles on the
 * fragment's binding. Later steps read some of those widgets back to pick titles and visibility:
 * the security spinner text, the login page type text and the redirect toggle. The fill steps must
 * therefore stay ahead of the title, message and form-visibility steps. The call ends by asking
 * the fragment to refresh its submit state.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.view.View;
import android.widget.RadioGroup;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

import my.util.EzmUtils;

/** Fills the SSID detail form from the loaded {@link SsidDetails}. */
public final class SsidDetailBinder extends Lambda<Unit> implements Function1<SsidDetails, Unit> {
    /**
     * Supplies the binding, view model, string resources and context used throughout invoke.
     */
    public final SsidDetailFragment fragment;

    public SsidDetailBinder(SsidDetailFragment fragment) {
        // Arity 1 given to Kotlin's Lambda base matches the single SsidDetails parameter of
        // invoke.
        super(1);
        this.fragment = fragment;
    }

    /**
     * Role and auth mode come from the view model, not from the details argument; details supply
     * only the stored field values. Returns Unit.INSTANCE so Kotlin callers get an ordinary Unit
     * result.
     */
    @Override
    public final Unit invoke(SsidDetails details) {
        // Read once here; every later branch on role or auth mode uses these two locals.
        SsidDetailViewModel.SsidAuthMode authMode = fragment.getViewModel().authMode;
        EzmUtils.SSIDRoleType roleType = fragment.getViewModel().ssidRole;

        RadioGroup roleGroup = fragment.binding.rgSecurityType;
        View roleView;
        // An unmatched role throws NoWhenBranchMatchedException, the failure a Kotlin exhaustive
        // when gives; a null role already fails with NullPointerException at the switch.
        switch (roleType) {
            case STAFF:
                roleView = fragment.binding.rbSecurityTypeEnterprise;
                break;
            case GUEST:
                roleView = fragment.binding.rbSecurityTypeWifi;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Checking by view id makes the RadioGroup uncheck its other buttons.
        roleGroup.check(roleView.getId());

        RadioGroup authGroup = fragment.binding.rgSecurityStatus;
        View authView;
        switch (authMode) {
            case Open:
                authView = fragment.binding.rbOpen;
                break;
            case Password:
                authView = fragment.binding.rbPassphrase;
                break;
            case PortalOrRadius:
                authView = fragment.binding.rbCaptivePortal;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        authGroup.check(authView.getId());

        fragment.binding.etSSIDName.setText(details.ssid_name);
        fragment.binding.toggleVisibility.setChecked(details.is_hidden);
        // The band text is built by the view model from the raw ssid_types in the details.
        fragment.binding.tvBandFreq.setText(fragment.getViewModel().buildRadioDisplayString(details.ssid_types));

        int infoTitleRes;
        switch (roleType) {
            case STAFF:
                infoTitleRes = R.string.STAFF_Info;
                break;
            case GUEST:
                infoTitleRes = R.string.GUEST_Info;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        fragment.binding.tvInfoTitle.setText(fragment.getString(infoTitleRes));

        // Only Password fills the passphrase, and only PortalOrRadius fills the RADIUS fields for
        // staff or the portal fields for guests.
        switch (authMode) {
            case Open:
                fragment.getViewModel();
                fragment.binding.toggleWhiteList.setChecked(false);
                break;
            case Password: {
                fragment.binding.spnSecurityEnterprise.setText(
                        fragment.getViewModel().securityType.getDisplayTag(fragment.requireContext()));
                SsidDetails.Security security = details.security;
                SsidDetails.Wpa wpa;
                // A missing security or wpa block leaves the passphrase field set with null text.
                String passphrase = security != null && (wpa = security.wpa) != null ? wpa.passphrase : null;
                fragment.binding.etPassphrase.setText(passphrase);
                break;
            }
            case PortalOrRadius: {
                fragment.getViewModel();
                fragment.binding.toggleWhiteList.setChecked(false);
                if (roleType == EzmUtils.SSIDRoleType.STAFF) {
                    EzmUtils.StaffAuthType mCurrentStaffAuthType = fragment.getViewModel().staffAuthType;
                    fragment.binding.spnStaffAccessMethod.setText(mCurrentStaffAuthType.getDisplayTag(fragment.requireContext()));
                    fragment.binding.spnSecurityEnterprise.setText(
                            fragment.getViewModel().securityEnterpriseType.getDisplayTag(fragment.requireContext()));
                    fragment.binding.etRadiusServerIP.setText(details.radius_server != null ? details.radius_server.server_1_ip : null);
                    fragment.binding.etRadiusSecret.setText(details.radius_server != null ? details.radius_server.server_1_secret : null);
                    // Staff continue past this if to selectDefaultTemplate only with
                    // Landing_Portal; every other staff auth type breaks here.
                    if (mCurrentStaffAuthType != EzmUtils.StaffAuthType.Landing_Portal) {
                        break;
                    }
                } else {
                    EzmUtils.GuestPortalType guestPortalType = fragment.getViewModel().guestPortalType;
                    fragment.binding.spnLoginPageType.setText(guestPortalType.getDisplayTag(fragment.requireContext()));
                    fragment.binding.spnLoginPage.setText(fragment.getViewModel().splashPageType.name());
                    fragment.binding.etExternalSplashUrl.setText(
                            details.captive_portal != null ? details.captive_portal.external_splash_url : null);
                    SsidDetails.CaptivePortal captivePortal = details.captive_portal;
                    Boolean enableRedirectClientTrack;
                    boolean trackRedirect;
                    // A missing captive portal or missing flag counts as true. The redirect toggle
                    // shows the inverse, so it ends up unchecked. Example: a flag of false gives
                    // trackRedirect false and a checked toggle.
                    if (captivePortal != null
                            && (enableRedirectClientTrack = captivePortal.enable_redirect_client_track) != null) {
                        trackRedirect = enableRedirectClientTrack;
                    } else {
                        trackRedirect = true;
                    }
                    fragment.binding.boolRedirect.setChecked(!trackRedirect);
                    fragment.binding.etRedirectUrl.setText(
                            details.captive_portal != null ? details.captive_portal.after_splash_redirect_url : null);
                    // Guests reach selectDefaultTemplate only with Click_through.
                    if (guestPortalType != EzmUtils.GuestPortalType.Click_through) {
                        break;
                    }
                }
                // Reached only for staff with Landing_Portal or guests with Click_through.
                fragment.getViewModel().selectDefaultTemplate();
                break;
            }
            default:
                break;
        }

        // The selected role button gets the primary colour; the other gets the menu icon colour.
        fragment.binding.rbSecurityTypeEnterprise.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(),
                roleType == EzmUtils.SSIDRoleType.STAFF ? R.color.colorPrimary : R.color.icon_menu));
        fragment.binding.rbSecurityTypeWifi.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(),
                roleType == EzmUtils.SSIDRoleType.GUEST ? R.color.colorPrimary : R.color.icon_menu));
        // The same radio button reads RADIUS for staff and Portal for guests.
        fragment.binding.rbCaptivePortal.setText(fragment.getString(
                roleType == EzmUtils.SSIDRoleType.STAFF ? R.string.RADIUS : R.string.Portal));

        fragment.binding.rbOpen.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(),
                authMode == SsidDetailViewModel.SsidAuthMode.Open ? R.color.colorPrimary : R.color.icon_menu));
        fragment.binding.rbPassphrase.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(),
                authMode == SsidDetailViewModel.SsidAuthMode.Password ? R.color.colorPrimary : R.color.icon_menu));
        fragment.binding.rbCaptivePortal.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(),
                authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius ? R.color.colorPrimary : R.color.icon_menu));

        // Case numbers below follow the fragment's own ordering of the auth modes.
        int[] authModeMap = SsidDetailFragment.WhenMappings.authModeCases;
        // Case numbers come from the fragment's mapping table indexed by the enum ordinal, not
        // from the ordinal itself. A value outside 1 to 3 leaves all tips as they were.
        switch (authModeMap[authMode.ordinal()]) {
            case 1:
                fragment.binding.enterpriseTip.setVisibility(View.GONE);
                fragment.binding.openTip.setVisibility(View.GONE);
                fragment.binding.securityTip.setVisibility(View.VISIBLE);
                fragment.binding.passwordTip.setVisibility(View.VISIBLE);
                fragment.binding.extraTip.setVisibility(View.GONE);
                break;
            case 2:
                fragment.binding.enterpriseTip.setVisibility(View.VISIBLE);
                fragment.binding.openTip.setVisibility(View.GONE);
                fragment.binding.passwordTip.setVisibility(View.GONE);
                fragment.binding.extraTip.setVisibility(View.GONE);
                break;
            case 3:
                fragment.binding.enterpriseTip.setVisibility(View.GONE);
                fragment.binding.openTip.setVisibility(View.VISIBLE);
                fragment.binding.securityTip.setVisibility(View.INVISIBLE);
                fragment.binding.passwordTip.setVisibility(View.GONE);
                fragment.binding.extraTip.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Read again from the view model. It feeds the title, the message and the RADIUS form
        // choices below.
        EzmUtils.StaffAuthType staffAuthType = fragment.getViewModel().staffAuthType;
        // Shows for every mode except Open, and hides for guests with PortalOrRadius. Example:
        // staff with PortalOrRadius gives VISIBLE, guest with PortalOrRadius gives GONE.
        fragment.binding.tvSecurityTypeSubMsg.setVisibility(authMode != SsidDetailViewModel.SsidAuthMode.Open
                && (roleType != EzmUtils.SSIDRoleType.GUEST || authMode != SsidDetailViewModel.SsidAuthMode.PortalOrRadius)
                ? View.VISIBLE : View.GONE);

        int iconRes;
        switch (authModeMap[authMode.ordinal()]) {
            case 1:
                iconRes = R.drawable.ic_ssid_lock;
                break;
            case 3:
                iconRes = R.drawable.ic_ssid_unlock;
                break;
            default:
                iconRes = R.drawable.ic_ssid_captive_potal;
                break;
        }
        fragment.binding.ivSecurityType.setImageResource(iconRes);

        String title;
        // Case 1 reads back the security spinner text filled above and maps it to a SecurityType
        // by display tag. It falls back to WPA2_PSK when no tag matches, so the fill steps must
        // run first.
        switch (authModeMap[authMode.ordinal()]) {
            case 1: {
                EzmUtils.SecurityType securityType = EzmUtils.getEnumItemByDisplayTag(fragment.requireContext(),
                        EzmUtils.SecurityType.class, fragment.binding.spnSecurityEnterprise.getText().toString());
                title = (securityType == null ? EzmUtils.SecurityType.WPA2_PSK : securityType)
                        .getDisplayTag(fragment.requireContext());
                break;
            }
            case 3:
                title = fragment.getString(R.string.WiFiSecurityOpenInfoTitle);
                break;
            default:
                // Staff get the landing-portal title, or the display tag of the enterprise type
                // read back from the spinner. Guests get the captive-portal title only when the
                // login page type text maps to Click_through.
                if (roleType == EzmUtils.SSIDRoleType.STAFF) {
                    if (staffAuthType == EzmUtils.StaffAuthType.Landing_Portal) {
                        title = fragment.getString(R.string.WiFiSecurityRadiusLandingPortalInfoTitle);
                        break;
                    }
                    title = EzmUtils.getEnumItemByDisplayTag(fragment.getContext(), EzmUtils.SecurityEnterpriseType.class,
                            fragment.binding.spnSecurityEnterprise.getText().toString()).getDisplayTag(fragment.getContext());
                    break;
                }
                title = fragment.getString(EzmUtils.getEnumItemByDisplayTag(fragment.getContext(),
                        EzmUtils.GuestPortalType.class, fragment.binding.spnLoginPageType.getText().toString())
                        == EzmUtils.GuestPortalType.Click_through
                        ? R.string.Open_WiFi_with_Captive_Portal
                        : R.string.WiFiSecurityPortalInfoTitle);
                break;
        }
        fragment.binding.tvSecurityTypeTitle.setText(title);

        int messageRes;
        switch (authModeMap[authMode.ordinal()]) {
            case 1:
                messageRes = R.string.WiFiSecurityPasswordInfoMessage;
                break;
            case 3:
                messageRes = R.string.WiFiSecurityOpenInfoMessage;
                break;
            default:
                // The role is checked first, then the staff auth type: staff with Landing_Portal
                // get the landing-portal message, other staff get the 802_1X RADIUS message, and
                // guests get the portal message.
                messageRes = roleType == EzmUtils.SSIDRoleType.STAFF
                        ? staffAuthType == EzmUtils.StaffAuthType.Landing_Portal
                        ? R.string.WiFiSecurityRadiusLandingPortalInfoMessage
                        : R.string.WiFiSecurityRadius802_1XInfoMessage
                        : R.string.WiFiSecurityPortalInfoMessage;
                break;
        }
        fragment.binding.tvSecurityTypeMsg.setText(fragment.getString(messageRes));

        String subMessage;
        // Case 2 gives the RADIUS message only for staff; guests fall through to an empty string.
        switch (authModeMap[authMode.ordinal()]) {
            case 1:
                subMessage = fragment.getString(R.string.WiFiSecurityPasswordMessage);
                break;
            case 2:
                if (roleType == EzmUtils.SSIDRoleType.STAFF) {
                    subMessage = fragment.getString(R.string.WiFiSecurityRadiusMessage);
                    break;
                }
                // falls through
            default:
                subMessage = "";
                break;
        }
        fragment.binding.tvSecurityTypeSubMsg.setText(subMessage);

        // The staffRadius and landingPortal flags choose among the RADIUS forms. The info and edit
        // forms need both flags, and the default form also needs the view model not to be in edit
        // mode.
        boolean staffRadius = roleType == EzmUtils.SSIDRoleType.STAFF
                && authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius;
        boolean landingPortal = staffAuthType == EzmUtils.StaffAuthType.Landing_Portal;
        fragment.binding.radiusForm.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        fragment.binding.radiusRecommendForm.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        fragment.binding.scrollWifiAuthorize.setVisibility(staffRadius ? View.VISIBLE : View.GONE);
        fragment.binding.radiusInfoForm.setVisibility(staffRadius && landingPortal ? View.VISIBLE : View.GONE);
        fragment.binding.radiusDefaultForm.setVisibility(
                !fragment.getViewModel().isEditMode && staffRadius && landingPortal ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE, so the edit form keeps its layout space when hidden.
        fragment.binding.editForm.setVisibility(staffRadius && landingPortal ? View.VISIBLE : View.INVISIBLE);

        boolean guestPortal = roleType == EzmUtils.SSIDRoleType.GUEST
                && authMode == SsidDetailViewModel.SsidAuthMode.PortalOrRadius;
        fragment.binding.guestPortalForm.setVisibility(guestPortal ? View.VISIBLE : View.GONE);
        fragment.binding.advanceGuestForm.setVisibility(guestPortal ? View.VISIBLE : View.GONE);
        // Click_through shows the login page form and hides the splash form. The local and
        // external landing forms then follow the splash page type, and the redirect form follows
        // the toggle set earlier.
        if (guestPortal) {
            boolean clickThrough = fragment.getViewModel().guestPortalType == EzmUtils.GuestPortalType.Click_through;
            fragment.binding.loginPageForm.setVisibility(clickThrough ? View.VISIBLE : View.GONE);
            fragment.binding.divider4.setVisibility(View.GONE);
            fragment.binding.guestSplashForm.setVisibility(clickThrough ? View.GONE : View.VISIBLE);
            if (clickThrough) {
                EzmUtils.SplashPageType splashPageType = fragment.getViewModel().splashPageType;
                fragment.binding.localLandingForm.setVisibility(splashPageType == EzmUtils.SplashPageType.Local ? View.VISIBLE : View.GONE);
                fragment.binding.externalLandingForm.setVisibility(splashPageType == EzmUtils.SplashPageType.External ? View.VISIBLE : View.GONE);
                boolean redirectChecked = fragment.binding.boolRedirect.isChecked();
                fragment.binding.redirectForm.setVisibility(redirectChecked ? View.VISIBLE : View.GONE);
            }
        }

        // Shown for Password mode and for staff RADIUS without a landing portal. Example: staff,
        // PortalOrRadius and a non-landing auth type give VISIBLE.
        fragment.binding.passphraseForm.setVisibility(authMode == SsidDetailViewModel.SsidAuthMode.Password
                || staffRadius && !landingPortal ? View.VISIBLE : View.GONE);
        // Overrides the tip visibility set by the case switch for portal and RADIUS setups:
        // visible only for staff with a landing portal, otherwise INVISIBLE.
        if (guestPortal || staffRadius) {
            fragment.binding.securityTip.setVisibility(!guestPortal && landingPortal ? View.VISIBLE : View.INVISIBLE);
        }
        // Called after every field and visibility change above.
        fragment.updateSubmitState();
        return Unit.INSTANCE;
    }
}
