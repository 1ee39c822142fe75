package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DialogVirtualServerAddBinding;

public final class PublicPortEndWatcher implements TextWatcher {
    public final VirtualServerAddDialog dialog;

    public PublicPortEndWatcher(VirtualServerAddDialog virtualServerAddDialog) {
        this.dialog = virtualServerAddDialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        DialogVirtualServerAddBinding dialogVirtualServerAddBinding = this.dialog.binding;
        // Revalidates on every edit, but only while etPublicPortEnd has focus. Text set into an unfocused
        // field leaves the validation state unchanged.
        if (dialogVirtualServerAddBinding.etPublicPortEnd.hasFocus()) {
            this.dialog.validateInput();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
