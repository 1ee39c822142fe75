package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Parses edited CIDR text into the owner's config, then re-evaluates whether the CIDR input stays
 * enabled.
 */
public final class CidrTextWatcher implements TextWatcher {
    public final VlanDetailDialog2 owner;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VlanDetailDialog2 vlanDetailDialog2 = this.owner;
        // Edits are acted on only while vlanLayout has focus.
        if (vlanDetailDialog2.binding.vlanLayout.isFocused()) {
            try {
                // Empty or non-numeric text throws here. The exception is logged and config keeps
                // its previous CIDR, but the validation below still runs.
                vlanDetailDialog2.config.setCidr(Integer.parseInt(String.valueOf(editable)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            vlanDetailDialog2.setCidrEnabled(vlanDetailDialog2.validate().length() == 0);
        }
    }

    public CidrTextWatcher(VlanDetailDialog2 owner) {
        this.owner = owner;
    }
}
