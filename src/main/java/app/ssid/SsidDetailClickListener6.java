/*
 * Click handler for the SSID detail screen whose behaviour is chosen by an action code fixed at
 * construction. Code 0 validates the form against the view model's auth mode, role and portal
 * settings, then either patches the SSID or shows an invalid-value dialog. Code 1 opens the
 * Facebook Wi-Fi auth URL, 2 starts the portal template screen, 3 offers VLAN choices, 4 shows a
 * role note, and any other code dismisses the delete dialog. Branches read the activity's view
 * model, binding or dialogs, which must be initialised before a click.
 */
package app.ssid;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.binding.FormViews;
import app.dialogs.NoteDialog;
import app.dialogs.RegularDialog;
import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.util.EzmUtils;

public final class SsidDetailClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own behaviour, and every other value
     * dismisses the delete dialog.
     */
    public final int action;
    public final SSIDDetailActivity activity;

    public SsidDetailClickListener6(SSIDDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // valid holds the outcome for code 0. fieldsValid starts false and serves both as that
        // false value and as a scratch result in the click-through checks.
        boolean valid = true;
        boolean fieldsValid = false;
        // url stays null unless branch 1 finds a captive portal auth URL; branch 2 also uses it as
        // the null fallback for the template id.
        String url = null;
        switch (action) {
            case 0:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EzmUtils.SSIDRoleType roleType = activity.getViewModel().ssidRole;
                    SsidDetailViewModel.SsidAuthMode authMode = activity.getViewModel().authMode;
                    activity.getViewModel();
                    FormViews binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The name is read from phoneInput, and any non-empty text counts, so a single
                    // space passes.
                    CharSequence name = binding.phoneInput.getText();
                    Intrinsics.checkNotNullExpressionValue(name, "binding.etName.text");
                    boolean hasName;
                    if (name.length() > 0) {
                        hasName = true;
                    } else {
                        hasName = false;
                    }
                    // Validate the form fields required by the current authentication mode
                    switch (authMode) {
                        // Password mode is valid only with a name and a passphrase accepted by
                        // isValidPassphrase.
                        case Password:
                            if (hasName) {
                                activity.getViewModel();
                                FormViews binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable password = binding1.emailInput.getText();
                                Intrinsics.checkNotNullExpressionValue(password, "binding.etPassword.text");
                                if (SsidDetailViewModel.isValidPassphrase(password)) {
                                    break;
                                }
                                valid = fieldsValid;
                                break;
                            }
                            valid = fieldsValid;
                            break;
                        case PortalOrRadius:
                            // For the staff role, the form needs a name, a shared secret accepted
                            // by isValidSharedSecret and a server_1_ip matching IPV4_PATTERN.
                            // Missing details or a missing radius server fail the check.
                            if (roleType == EzmUtils.SSIDRoleType.STAFF) {
                                SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                                SsidDetails.RadiusServer radiusServer;
                                if (details != null) {
                                    radiusServer = details.radius_server;
                                } else {
                                    radiusServer = null;
                                }
                                int secretValid;
                                if (hasName) {
                                    activity.getViewModel();
                                    if (SsidDetailViewModel.isValidSharedSecret(radiusServer != null
                                            ? radiusServer.server_1_secret : null)) {
                                        secretValid = 1;
                                    } else {
                                        secretValid = 0;
                                    }
                                } else {
                                    secretValid = 0;
                                }
                                if (secretValid != 0) {
                                    activity.getViewModel();
                                    String serverIp;
                                    if (radiusServer != null) {
                                        serverIp = radiusServer.server_1_ip;
                                    } else {
                                        serverIp = null;
                                    }
                                    boolean matches;
                                    // A missing IP and an exception from the matcher both count as
                                    // no match, so the form is rejected.
                                    if (serverIp != null) {
                                        try {
                                            matches = SsidDetailViewModel.IPV4_PATTERN.matcher(serverIp).matches();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            matches = false;
                                        }
                                    } else {
                                        matches = false;
                                    }
                                    if (matches) {
                                        break;
                                    }
                                }
                                valid = fieldsValid;
                                break;
                            }
                            // For a guest click-through portal with a name, the redirect URL must
                            // be valid only when enable_redirect_client_track is exactly FALSE;
                            // null or TRUE skips that check. captivePortal cannot be null at the
                            // isValidUrl call, because fieldsValid becomes true there only when it
                            // is set.
                            if (activity.getViewModel().guestPortalType == EzmUtils.GuestPortalType.Click_through) {
                                SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                                SsidDetails.CaptivePortal captivePortal;
                                if (details != null) {
                                    captivePortal = details.captive_portal;
                                } else {
                                    captivePortal = null;
                                }
                                if (hasName) {
                                    if (captivePortal != null) {
                                        fieldsValid = Intrinsics.areEqual(captivePortal.enable_redirect_client_track, Boolean.FALSE);
                                    }
                                    if (fieldsValid) {
                                        activity.getViewModel();
                                        fieldsValid = SsidDetailViewModel.isValidUrl(captivePortal.after_splash_redirect_url);
                                    } else {
                                        fieldsValid = hasName;
                                    }
                                } else {
                                    fieldsValid = hasName;
                                }
                                // External splash pages also need a valid external_splash_url. For
                                // example, a name set, tracking null, type External and an invalid
                                // URL give valid false.
                                if (fieldsValid && activity.getViewModel().splashPageType == EzmUtils.SplashPageType.External) {
                                    activity.getViewModel();
                                    valid = SsidDetailViewModel.isValidUrl(captivePortal != null
                                            ? captivePortal.external_splash_url : null);
                                    break;
                                }
                                valid = fieldsValid;
                                break;
                            }
                        // Other auth modes, and guest PortalOrRadius without click-through, which
                        // falls through to here, only need a name.
                        default:
                            valid = hasName;
                            break;
                    }
                    // Only a passing form is sent, with null passed to patchSsidDetail; a failing
                    // one opens a dialog stored in portalDialog whose button uses
                    // SsidDetailActionListener action 4.
                    if (valid) {
                        activity.getViewModel().patchSsidDetail(null);
                    } else {
                        String message = activity.getString(R.string.InvalidValueTitle);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.InvalidValueTitle)");
                        String title = activity.getString(R.string.InvalidValueTitle);
                        String ok = activity.getString(R.string.OK);
                        SsidDetailActionListener ssidDetailActionListener = new SsidDetailActionListener(activity, 4);
                        (activity.portalDialog = new RegularDialog(activity, title, message, ok, ssidDetailActionListener)).show();
                    }
                    return;
                }
            case 1:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                    if (details != null) {
                        SsidDetails.CaptivePortal captivePortal = details.captive_portal;
                        if (captivePortal != null) {
                            // The URL stays null when the details or the captive portal are
                            // missing, and openInCustomTab receives that null.
                            url = captivePortal.facebookWifiAuthUrl;
                        }
                    }
                    activity.getViewModel().openInCustomTab(activity, url);
                    return;
                }
            case 2:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Nothing happens unless the view model's publishTemplate flag is set.
                    if (activity.getViewModel().publishTemplate) {
                        Intent intent = new Intent(activity, SSIDDetailPortalTemplateActivity.class);
                        SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                        intent.putExtra("is_enable", details != null ? details.is_enable : null);
                        SsidDetails details1 = activity.getViewModel().ssidDetailsView.getValue();
                        SsidDetails.CaptivePortal captivePortal;
                        String authType;
                        if (details1 != null && (captivePortal = details1.captive_portal) != null) {
                            authType = captivePortal.auth_type;
                        } else {
                            authType = null;
                        }
                        intent.putExtra("KEY_PARAM_AUTH_TYPE", authType);
                        SplashPageTemplate template = activity.getViewModel().templateView.getValue();
                        // With no template selected, the id extra is url, which is still null in
                        // this branch.
                        intent.putExtra("KEY_PARAM_TEMPLATE_ID", template != null ? template.id : url);
                        // The templates for the current auth mode travel as JSON, and the reply
                        // returns to onActivityResult under request code 1004.
                        intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.getViewModel().getTemplatesForAuth()));
                        activity.startActivityForResult(intent, 1004);
                    }
                    return;
                }
            case 3:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // list collects the picker labels in VLAN order; vlanNames maps every VLAN id,
                    // including 1, to its name for the selection listeners.
                    ArrayList list = new ArrayList<>();
                    HashMap<Integer, String> vlanNames = new HashMap<>();
                    if (activity.getViewModel().vlanListView.getValue() != null) {
                        Object vlans = activity.getViewModel().vlanListView.getValue();
                        Intrinsics.checkNotNull(vlans);
                        for (NetworkVLAN vlan : (List<NetworkVLAN>) vlans) {
                            Integer id = vlan.id;
                            // Every VLAN must carry an id; a null id throws here.
                            Intrinsics.checkNotNull(id);
                            int intValue = id;
                            String name = vlan.name;
                            if (name == null) {
                                name = "";
                            }
                            vlanNames.put(intValue, name);
                            // VLAN 1 goes into the name map but is never offered. For example, id
                            // 10 named Lab shows as "10 (Lab)", and an unnamed id 20 shows as
                            // "20".
                            if (intValue != 1) {
                                if (name.length() == 0) {
                                    list.add(String.valueOf(intValue));
                                } else {
                                    list.add(intValue + " (" + name + ')');
                                }
                            }
                        }
                    }
                    // Off and Add VLAN are always the last two options.
                    String off = activity.getString(R.string.Off);
                    Intrinsics.checkNotNullExpressionValue(off, "getString(R.string.Off)");
                    list.add(off);
                    String addVlan = activity.getString(R.string.Add_VLAN);
                    Intrinsics.checkNotNullExpressionValue(addVlan, "getString(R.string.Add_VLAN)");
                    list.add(addVlan);
                    String[] options = (String[]) list.toArray(new String[0]);
                    // A length of 2 means no selectable VLAN was listed, so the add-VLAN dialog
                    // opens directly instead of the picker.
                    if (options.length == 2) {
                        VlanSelectionListener vlanSelectionListener = new VlanSelectionListener(activity, vlanNames);
                        OptionDismissListener optionDismissListener = new OptionDismissListener();
                        new NetworkVlanDialog(activity, vlanSelectionListener, optionDismissListener).dialog.show();
                    } else {
                        // The picker is kept in tooltipHelper, and the current footerText text is
                        // passed to it as the selection.
                        OptionPickListener optionPickListener = new OptionPickListener(0, options, activity, vlanNames);
                        OptionDismissListener optionDismissListener = new OptionDismissListener();
                        PickerDialog pickerDialog = activity.tooltipHelper = new PickerDialog(activity,
                                optionPickListener, optionDismissListener, options);
                        FormViews binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pickerDialog.showWithSelection(binding.footerText.getText().toString());
                    }
                    return;
                }
            case 4:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EzmUtils.SSIDRoleType roleType = activity.getViewModel().ssidRole;
                    // The dialog title is the role's display tag; the staff role gets STAFF_note
                    // and every other role gets GUEST_note.
                    String displayTag = roleType.getDisplayTag(activity);
                    Intrinsics.checkNotNullExpressionValue(displayTag, "wifiType.getDisplayTag(thisActivity)");
                    String note = activity.getString(roleType == EzmUtils.SSIDRoleType.STAFF ? R.string.STAFF_note
                            : R.string.GUEST_note);
                    Intrinsics.checkNotNullExpressionValue(note, "getString(if (wifiType =\u2026else R.string.GUEST_note)");
                    String close = activity.getString(R.string.Close);
                    new NoteDialog(activity, displayTag, note, close, 16).show();
                    return;
                }
            default:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // mDeleteDialog must already exist; if it is unset, this throws instead of
                    // dismissing.
                    RegularDialog deleteDialog = activity.mDeleteDialog;
                    if (deleteDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDeleteDialog");
                        throw null;
                    }
                    deleteDialog.dismiss();
                    return;
                }
        }
    }
}
