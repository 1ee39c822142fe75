/*
 * Copies the DDNS custom option text into the Ddns object of the view model's editable WAN after
 * each change to the custom option input.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Ddns;

/**
 * A simple [TextWatcher] for ddns custom option field
 */
public final class DdnsCustomOptionWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public DdnsCustomOptionWatcher(InterfaceWanFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Only changes made while this input has focus are copied, so text set on an unfocused
        // field leaves the model as it is.
        if (this.fragment.binding.ddnsCustomOptionInput.isFocused()) {
            Ddns ddns = this.fragment.getViewModel().getEditableWan().getDdns();
            // If the WAN has no Ddns, the edit is dropped.
            if (ddns != null) {
                ddns.setCustom_option(String.valueOf(s));
            }
        }
    }
}
