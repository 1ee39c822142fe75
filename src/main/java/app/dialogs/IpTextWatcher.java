/*
 * Copies the edited text into a GatewayVlanDetailDialog's config as its IP and re-runs the
 * dialog's validation, but only while binding.enableText holds focus.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

public final class IpTextWatcher implements TextWatcher {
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
        if (gatewayVlanDetailDialog.binding.enableText.isFocused()) {
            // The raw text is stored without parsing or trimming; its format is judged only by
            // validate(), whose empty result counts as valid.
            gatewayVlanDetailDialog.config.setIp(String.valueOf(editable));
            gatewayVlanDetailDialog.setCidrEnabled(gatewayVlanDetailDialog.validate().length() == 0);
        }
    }

    public IpTextWatcher(GatewayVlanDetailDialog owner) {
        this.owner = owner;
    }
}
