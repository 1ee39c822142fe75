/*
 * Checks the whole VPN user form again on every keystroke and enables or dims the confirm button.
 * It reads all four fields from the binding instead of the changed text, so one instance can watch
 * several fields.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DialogManageVpnUserBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

public final class VpnEditFormTextWatcher implements TextWatcher {
    public final DialogManageVpnUserBinding binding;
    public final ManageVpnUsersFragment fragment;

    public VpnEditFormTextWatcher(DialogManageVpnUserBinding dialogManageVpnUserBinding, ManageVpnUsersFragment manageVpnUsersFragment) {
        this.binding = dialogManageVpnUserBinding;
        this.fragment = manageVpnUsersFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    /**
     * The change arguments are ignored; each call reads every field again.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable text = this.binding.etName.getText();
        // Each value is trimmed first, so "  bob " is checked as "bob"; a field whose getText()
        // returns null gives the four-character string "null".
        String string = String.valueOf(text != null ? kotlin.text.StringsKt.trim(text) : null);
        Editable text2 = this.binding.etPassword.getText();
        String string2 = String.valueOf(text2 != null ? kotlin.text.StringsKt.trim(text2) : null);
        Editable text3 = this.binding.etConfirmPw.getText();
        String string3 = String.valueOf(text3 != null ? kotlin.text.StringsKt.trim(text3) : null);
        Editable text4 = this.binding.etDescription.getText();
        String string4 = String.valueOf(text4 != null ? kotlin.text.StringsKt.trim(text4) : null);

        ManageVpnUsersFragment manageVpnUsersFragment = this.fragment;
        DialogManageVpnUserBinding dialogManageVpnUserBinding = this.binding;

        manageVpnUsersFragment.getViewModel();

        // isInputValid gets the name, password, confirmation and description, in that order.
        boolean isValid = VpnFormValidator.isInputValid(string, string2, string3, string4);

        // The button's enabled state follows each check, so clearing a required field turns it off
        // again.
        dialogManageVpnUserBinding.tvPositive.setEnabled(isValid);

        // A disabled button is also drawn at 0.5 alpha so it looks inactive; a valid form restores
        // full 1.0 opacity.
        dialogManageVpnUserBinding.tvPositive.setAlpha(isValid ? 1.0f : 0.5f);
    }
}
