/*
 * Keeps the owning VirtualServerAddDialog's config name in step with the name field as the user
 * types, and re-validates the dialog after each accepted change.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DialogVirtualServerAddBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NameWatcher implements TextWatcher {
    public final VirtualServerAddDialog owner;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        VirtualServerAddDialog virtualServerAddDialog = this.owner;
        DialogVirtualServerAddBinding dialogVirtualServerAddBinding = virtualServerAddDialog.binding;
        if (dialogVirtualServerAddBinding == null) {
            // The helper throws if the dialog's binding is still unset, so no config update can
            // happen before the views exist.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (dialogVirtualServerAddBinding.nameEdit.hasFocus() && charSequence != null) {
            virtualServerAddDialog.config.setName(charSequence.toString());
            virtualServerAddDialog.validateInput();
        }
    }

    public NameWatcher(VirtualServerAddDialog virtualServerAddDialog) {
        this.owner = virtualServerAddDialog;
    }
}
