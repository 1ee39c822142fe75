/*
 * Keeps a confirm text on the organisation profile screen in step with two check boxes. The text
 * is enabled and red only while both boxes are ticked; otherwise it is disabled and drawn in the
 * dialog cancel color.
 */
package app.network;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;
import com.lorsara.telrotra.R;

import androidx.core.content.ContextCompat;

public final class ConfirmCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OrgTabOrgProfileActivity activity;
    public final TextView confirmText;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

    public ConfirmCheckChangeListener(OrgTabOrgProfileActivity activity, TextView confirmText, CheckBox firstCheckBox, CheckBox secondCheckBox) {
        this.activity = activity;
        this.confirmText = confirmText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads both boxes instead of the isChecked argument, so one listener can serve either
        // box. For example, first ticked and second unticked gives false.
        this.confirmText.setEnabled(this.firstCheckBox.isChecked() && this.secondCheckBox.isChecked());
        boolean isEnabled = this.confirmText.isEnabled();
        TextView textView = this.confirmText;
        // The color follows the enabled state set just above.
        int colorRes = isEnabled ? R.color.redPrimary : R.color.textColorCancelOnAlertDialog;
        Object lock = androidx.core.content.ContextCompat.class;
        textView.setTextColor(ContextCompat.getColor(this.activity, colorRes));
    }
}
