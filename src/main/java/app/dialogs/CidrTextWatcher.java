/*
 * Keeps a GatewayVlanDetailDialog's config prefix in step with an edited text field and re-checks
 * the form after each edit, but acts only while the dialog's binding.vlanLayout holds focus.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

public final class CidrTextWatcher implements TextWatcher {
    public final GatewayVlanDetailDialog owner;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        GatewayVlanDetailDialog gatewayVlanDetailDialog = this.owner;
        // Because of the focus check, text changes made while that view lacks focus leave config
        // untouched.
        if (gatewayVlanDetailDialog.binding.vlanLayout.isFocused()) {
            try {
                gatewayVlanDetailDialog.config.setCidr(Integer.parseInt(String.valueOf(editable)));
            } catch (Exception e) {
                // Empty or non-numeric text lands here, so config keeps its previous prefix, yet
                // validation below still runs.
                e.printStackTrace();
            }
            // validate() returning an empty string counts as valid.
            gatewayVlanDetailDialog.setCidrEnabled(gatewayVlanDetailDialog.validate().length() == 0);
        }
    }

    public CidrTextWatcher(GatewayVlanDetailDialog owner) {
        this.owner = owner;
    }
}
