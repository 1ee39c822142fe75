package app.dashboard.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity;

/**
 * Watches {@code vlanIdEdit} and, while it has focus, re-posts
 * {@link LocalVlanSettingActivity#validateInputTask} with a 500 ms delay
 * after each edit, so successive keystrokes are coalesced.
 */
public final class VlanSearchTextWatcher implements TextWatcher {
    public final LocalVlanSettingActivity activity;

    public VlanSearchTextWatcher(LocalVlanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LocalVlanSettingActivity self = this.activity;
        // Edits made while the field lacks focus never schedule the callback.
        if (self.vlanIdEdit.hasFocus()) {
            // Removing the pending post before posting again restarts the 500 ms wait. Keystrokes
            // at 0, 300 and 600 ms run the callback once, at 1100 ms.
            self.handler.removeCallbacks(self.validateInputTask);
            self.handler.postDelayed(self.validateInputTask, 500L);
        }
    }
}
