/*
 * Click handler for the captive portal fragment, with kind selecting the action. Kind 0 opens a
 * PickerDialog of five authentication type names, passing the current authTypeText label to
 * showWithSelection and routing the choice through an ActionDispatcher built for the fragment. Any
 * other kind builds the front desk portal link from the cloud URL, networkId and ssidDetails.id
 * and puts it on the system clipboard.
 */
package app.ssid;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.tensor.ActionDispatcher;
import my.util.EzmConfigs;

import java.util.regex.Pattern;

public final class PortalUrlClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final CaptivePortalFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            CaptivePortalFragment fragment = this.fragment;
            Pattern pattern = CaptivePortalFragment.IPV4_PATTERN;
            String[] items = {"Click-Through", "Examplenet Authentication", "Custom Radius", "Voucher Service", "Social Login"};
            ActionDispatcher dispatcher = new ActionDispatcher(10, fragment);
            PickerDialog dialog = new PickerDialog(fragment.getContext(), dispatcher, items,
                    fragment.requireContext().getString(R.string.Done));
            dialog.showWithSelection(fragment.authTypeText.getText().toString());
            return;
        }
        default: {
            CaptivePortalFragment fragment = this.fragment;
            Pattern pattern = CaptivePortalFragment.IPV4_PATTERN;
            // Any exception in building or copying, for example a null ssidDetails, is printed,
            // and the click then does nothing more.
            try {
                String cloudUrl = EzmConfigs.getCloudUrl();
                StringBuilder sb = new StringBuilder();
                sb.append(cloudUrl);
                // Example: for cloud URL base, networkId 7 and id 3 the text is
                // base/frontdesk?networkid=7&ssidid=3; the values are appended as they are,
                // without URL encoding.
                sb.append("/frontdesk?networkid=");
                sb.append(fragment.networkId);
                sb.append("&ssidid=");
                SsidDetails details = fragment.ssidDetails;
                sb.append(details.id);
                String text = sb.toString();
                // The clipboard service is looked up by its name string; the label given to
                // newPlainText describes the clip and is not part of the copied text.
                ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
                clipboard.setPrimaryClip(ClipData.newPlainText("Front-dest portal URL", text));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        }
    }

    public PortalUrlClickListener(CaptivePortalFragment captivePortalFragment, int kind) {
        this.kind = kind;
        this.fragment = captivePortalFragment;
    }
}
