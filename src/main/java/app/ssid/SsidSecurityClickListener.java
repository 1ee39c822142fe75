/*
 * Click listener for the SSID detail fragment with three behaviours chosen by kind. Kind 0 packs
 * the enabled flag, the captive portal auth type, the selected template id and a Gson JSON of the
 * auth templates into a Bundle, then passes it to the fragment callback's restoreState. Kind 1
 * flips the shared secret visibility flag kept in the view model and updates the field to match.
 * Other kinds open a two-row security picker whose options depend on whether the view model's auth
 * mode is Password; the choice goes to SecurityPickerFragmentListener.
 */
package app.ssid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.OptionDialog;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import my.util.EzmUtils;

public final class SsidSecurityClickListener implements View.OnClickListener {

    public final int kind;
    public final SsidDetailFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SsidDetailFragment fragment = this.owner;
                Bundle bundle = new Bundle();
                SsidDetails details = fragment.getViewModel().ssidDetailsView.getValue();
                Boolean isEnable;
                if (details != null) {
                    isEnable = details.is_enable;
                } else {
                    isEnable = null;
                }
                // A missing details object and a null is_enable both become false, so the key
                // always holds a boolean.
                bundle.putBoolean("is_enable", isEnable != null ? isEnable.booleanValue() : false);
                SsidDetails details2 = fragment.getViewModel().ssidDetailsView.getValue();
                SsidDetails.CaptivePortal captivePortal;
                String authType;
                // The auth type is null when the details or their captive portal are absent;
                // putString stores that null as it is.
                if (details2 != null && (captivePortal = details2.captive_portal) != null) {
                    authType = captivePortal.auth_type;
                } else {
                    authType = null;
                }
                bundle.putString("KEY_PARAM_AUTH_TYPE", authType);
                SplashPageTemplate template = fragment.getViewModel().templateView.getValue();
                // The template id is null when no template value is set.
                bundle.putString("KEY_PARAM_TEMPLATE_ID", template != null ? template.id : null);
                // Gson.toJson on a null value returns the text "null", so this key always holds a
                // string.
                bundle.putString("KEY_PARAM_SSID_DATA", new Gson().toJson(fragment.getViewModel().getTemplatesForAuth()));
                fragment.callback.restoreState(bundle);
                return;
            }
            case 1: {
                SsidDetailFragment ssidDetailFragment = this.owner;
                // Same flip-then-read pattern as the password toggle, with the state kept in the
                // view model rather than in the view.
                ssidDetailFragment.getViewModel().sharedSecretVisible = !ssidDetailFragment.getViewModel().sharedSecretVisible;
                boolean visible = ssidDetailFragment.getViewModel().sharedSecretVisible;
                ImageView ivSharedSecret = ssidDetailFragment.binding.ivSharedSecret;
                EditText etSharedSecret = ssidDetailFragment.binding.etSharedSecret;
                ssidDetailFragment.togglePasswordVisibility(visible, ivSharedSecret, etSharedSecret);
                return;
            }
            default: {
                SsidDetailFragment ssidDetailFragment = this.owner;
                // Personal (password) and enterprise SSIDs offer different security types
                boolean isPassword = ssidDetailFragment.getViewModel().authMode == SsidDetailViewModel.SsidAuthMode.Password;
                Class securityClass;
                if (isPassword) {
                    securityClass = EzmUtils.SecurityType.class;
                } else {
                    securityClass = EzmUtils.SecurityEnterpriseType.class;
                }
                TextView tvSecurityType = ssidDetailFragment.binding.tvSecurityType;
                // The raw Class lets one call search either enum by the label currently shown; a
                // label that matches no constant gives null.
                Enum securityType = (Enum) EzmUtils.getEnumItemByDisplayTag(ssidDetailFragment.requireContext(), securityClass, tvSecurityType.getText().toString());
                if (securityType == null) {
                    // Fallback when the label matches no constant of the chosen enum: the WPA2
                    // option of that mode is preselected.
                    if (isPassword) {
                        securityType = EzmUtils.SecurityType.WPA2_PSK;
                    } else {
                        securityType = EzmUtils.SecurityEnterpriseType.WPA2_Enterprise;
                    }
                }
                String title = ssidDetailFragment.getString(R.string.security);
                // Row 0 holds the WPA2 option and row 1 the WPA3 or mixed option; the preselected
                // row is the matched constant's ordinal, so it lands on the intended row only
                // while this array follows each enum's declaration order.
                String[] displayTags = new String[2];
                if (isPassword) {
                    displayTags[0] = EzmUtils.SecurityType.WPA2_PSK.getDisplayTag(ssidDetailFragment.requireContext());
                    displayTags[1] = EzmUtils.SecurityType.WPA2_WPA3_Personal.getDisplayTag(ssidDetailFragment.requireContext());
                } else {
                    displayTags[0] = EzmUtils.SecurityEnterpriseType.WPA2_Enterprise.getDisplayTag(ssidDetailFragment.requireContext());
                    displayTags[1] = EzmUtils.SecurityEnterpriseType.WPA3_Enterprise.getDisplayTag(ssidDetailFragment.requireContext());
                }
                List<String> list = kotlin.collections.CollectionsKt.listOf(displayTags);
                Context context = ssidDetailFragment.requireContext();
                // Gets the same list object that the dialog shows, plus the enum class, the mode
                // and the label view, so a picked row index refers to these labels.
                SecurityPickerFragmentListener listener = new SecurityPickerFragmentListener(ssidDetailFragment, securityClass, list, isPassword, tvSecurityType);
                new OptionDialog(context, listener, false, list, title).showWithSelection(securityType.ordinal());
                return;
            }
        }
    }

    public SsidSecurityClickListener(SsidDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
