/*
 * Click listener for the SSID detail fragment with three behaviours chosen by kind: 0 shows an
 * information note, 1 toggles password visibility, and any other value opens the authentication
 * type picker. The visibility flag lives in the fragment's view model, so it outlives this
 * listener. The picker receives the same option list that is given to StaffAuthSelectListener, so
 * the row indices that listener gets refer to these labels.
 */
package app.ssid;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialogs.NoteDialog;
import app.dialogs.OptionDialog;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;

import java.util.List;

import my.util.EzmUtils;

public final class SsidAuthClickListener implements View.OnClickListener {

    public final int kind;
    public final SsidDetailFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                Context context = fragment.requireContext();
                String title = fragment.getString(R.string.FBWiFiPage);
                String message = fragment.getString(R.string.FacebookWiFiInfo);
                String closeText = fragment.getString(R.string.Close);
                new NoteDialog(context, title, message, closeText, true).show();
                return;
            }
            case 1: {
                SsidDetailFragment ssidDetailFragment = this.owner;
                // Flips the stored flag first, then reads it back, so the icon and the field
                // follow the new state; two taps return to the starting state.
                ssidDetailFragment.getViewModel().passwordVisible = !ssidDetailFragment.getViewModel().passwordVisible;
                boolean visible = ssidDetailFragment.getViewModel().passwordVisible;
                ImageView ivPassword = ssidDetailFragment.binding.ivPassword;
                EditText etPassword = ssidDetailFragment.binding.etPassword;
                ssidDetailFragment.togglePasswordVisibility(visible, ivPassword, etPassword);
                return;
            }
            default: {
                SsidDetailFragment fragment2 = this.owner;
                TextView tvAuthType = fragment2.binding.tvAuthType;
                // Maps the label currently shown back to its enum constant by display text; text
                // that matches no constant gives null.
                EzmUtils.StaffAuthType staffAuthType = EzmUtils.getEnumItemByDisplayTag(fragment2.requireContext(), EzmUtils.StaffAuthType.class, tvAuthType.getText().toString());
                if (staffAuthType == null) {
                    // Falls back to Landing_Portal so the picker always has a row to preselect.
                    staffAuthType = EzmUtils.StaffAuthType.Landing_Portal;
                }
                String title = fragment2.getString(R.string.Authentication_Type);
                // The preselected row is the matched constant's ordinal, so it lands on the
                // intended row only while this list keeps the enum's declaration order.
                List<String> list = kotlin.collections.CollectionsKt.listOf(new String[]{EzmUtils.StaffAuthType._802_1x.getDisplayTag(fragment2.requireContext()), EzmUtils.StaffAuthType.Landing_Portal.getDisplayTag(fragment2.requireContext())});
                Context context = fragment2.requireContext();
                new OptionDialog(context, new StaffAuthSelectListener(fragment2, list), false, list, title).showWithSelection(staffAuthType.ordinal());
                return;
            }
        }
    }

    public SsidAuthClickListener(SsidDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
