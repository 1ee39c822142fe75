/*
 * Re-evaluates the apply button of the backup creation bottom sheet whenever the name input
 * changes, using the trimmed name and the currently selected hierarchy item.
 */
package app.network;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;

import app.ui.adapter.NetworkHierarchyAdapter;

public final class HierarchyNameWatcher implements TextWatcher {
    public final OrgTabNetworkBackupActivity activity;
    public final BottomSheetDialog dialog;
    public final EditText nameInput;
    public final NetworkHierarchyAdapter hierarchyProvider;

    public HierarchyNameWatcher(OrgTabNetworkBackupActivity activity, BottomSheetDialog bottomSheetDialog, EditText editText, NetworkHierarchyAdapter networkHierarchyAdapter) {
        this.activity = activity;
        this.dialog = bottomSheetDialog;
        this.nameInput = editText;
        this.hierarchyProvider = networkHierarchyAdapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after each edit, so the activity sees the text as it now stands. The selected
        // item's id, not its hierarchy view id, is passed, and a name made only of spaces arrives
        // as an empty string.
        this.activity.updateApplyButton(this.dialog, this.nameInput.getEditableText().toString().trim(), this.hierarchyProvider.getSelectedItem().getId());
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
