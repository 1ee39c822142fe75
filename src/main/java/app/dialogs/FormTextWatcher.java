/*
 * Validates the add-LAN form of a GatewayAddLanDialog after each edit of a watched field and
 * enables the positive button only when name, IP, CIDR prefix and VLAN are all acceptable.
 * Accepted values are written into the dialog's GatewayLanSettingViewModel as each check passes,
 * so the view model holds the latest accepted name, prefix and address. Every read of the dialog's
 * binding throws UninitializedPropertyAccessException when the binding has not yet been set.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.VlanItemBinding;
import app.gateway.events.GatewayLanSettingViewModel;
import com.lorsara.telrotra.databinding.DialogInterfaceLanAddBinding;

public final class FormTextWatcher implements TextWatcher {
    public final GatewayAddLanDialog owner;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        DialogInterfaceLanAddBinding nameBinding = this.owner.binding;
        if (nameBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = nameBinding.layout.nameEdit.getText();
        DialogInterfaceLanAddBinding ipBinding = this.owner.binding;
        if (ipBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text2 = ipBinding.layout.ipEdit.getText();
        DialogInterfaceLanAddBinding cidrBinding = this.owner.binding;
        if (cidrBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text3 = cidrBinding.layout.cidrEdit.getText();
        GatewayAddLanDialog gatewayAddLanDialog = this.owner;
        GatewayLanSettingViewModel viewModel = gatewayAddLanDialog.getViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text2, "ip");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text3, "cidr");
        // Empty fields stay null, so a blank field fails the combined check below.
        String name = null;
        boolean enabled = false;
        if (!(text.length() == 0)) {
            name = text.toString();
        }
        Integer cidr = null;
        if (!(text3.length() == 0)) {
            // Example: "24" becomes 24. Text that does not parse as an int leaves cidr null.
            try {
                cidr = Integer.valueOf(Integer.parseInt(text3.toString()));
            } catch (NumberFormatException e) {
                cidr = null;
            }
        }
        String ip = null;
        if (!(text2.length() == 0)) {
            ip = text2.toString();
        }
        // All three fields must be present before anything is written; if one is missing the view
        // model keeps its previous values and the button is disabled.
        boolean valid = name != null && cidr != null && ip != null;
        if (valid) {
            // name is non-null only when its field is non-empty, so this check passes whenever it
            // is reached.
            boolean hasName = name.length() > 0;
            viewModel.name = !hasName ? null : name;
            valid = hasName;
        }
        if (valid) {
            // CIDR prefix must lie within 1..32
            boolean inRange = new kotlin.ranges.IntRange(1, 32).contains(cidr);
            viewModel.cidr = !inRange ? null : cidr;
            valid = inRange;
        }
        if (valid) {
            // Which addresses are accepted is decided by the view model's ipPattern.
            boolean matches = viewModel.ipPattern.matcher(ip).matches();
            viewModel.ip = !matches ? null : ip;
            valid = matches;
        }
        // Even with name, prefix and address valid, the button stays disabled until the VLAN text
        // view shows a non-empty value.
        if (valid) {
            DialogInterfaceLanAddBinding vlanBinding = this.owner.binding;
            if (vlanBinding != null) {
                CharSequence text4 = vlanBinding.layout.vlanText.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text4, "binding.layout.tvVlan.text");
                if (text4.length() > 0) {
                    enabled = true;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        DialogInterfaceLanAddBinding buttonBinding = gatewayAddLanDialog.binding;
        if (buttonBinding != null) {
            // Runs on every edit, so the button is disabled again as soon as any field stops
            // passing.
            buttonBinding.tvPositive.setEnabled(enabled);
            DialogInterfaceLanAddBinding alphaBinding = gatewayAddLanDialog.binding;
            if (alphaBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            alphaBinding.tvPositive.setAlpha(enabled ? 1.0f : 0.5f);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public FormTextWatcher(GatewayAddLanDialog gatewayAddLanDialog) {
        this.owner = gatewayAddLanDialog;
    }
}
