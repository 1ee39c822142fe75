/*
 * Lets NetworkBackupSettingActivity reveal its save control in response to edits of nameEdit;
 * nothing here hides it again.
 */
package app.network;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;

/**
 * Shows saveText once the name field is edited while it has focus.
 */
public final class NameFieldWatcher implements TextWatcher {
    public final NetworkBackupSettingActivity activity;
    @Override
    public final void afterTextChanged(Editable editable) {
        // A setText while the field has no focus, such as restoring the stored name, changes the
        // text without revealing saveText.
        if (activity.nameEdit.isFocused()) {
            activity.saveText.setVisibility(View.VISIBLE);
        }
    }

    public NameFieldWatcher(NetworkBackupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
