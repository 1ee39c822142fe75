/*
 * Watches an edit field for the activity it holds. After each change made while the activity's
 * etMtu field has focus, it copies a valid number into deviceJumbo.mtuSize and marks the activity
 * as modified.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity;

public final class JumboFramesTextWatcher implements TextWatcher {
    public final JumboFramesSettingActivity activity;

    public JumboFramesTextWatcher(JumboFramesSettingActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        // Text set while etMtu lacks focus, for example text filled in by code, changes neither
        // mtuSize nor the modified flag.
        if (this.activity.etMtu.isFocused()) {
            if (this.activity.validateMtu()) {
                // An entry that fails validateMtu leaves the previous mtuSize in place, but the
                // activity is still marked modified below.
                this.activity.deviceJumbo.mtuSize = Integer.parseInt(editable.toString());
            }
            JumboFramesSettingActivity activity = this.activity;
            if (!activity.modified) {
                activity.modified = true;
            }
        }
    }
}
