/*
 * Copies the DDNS username text into the Ddns object of the view model's editable WAN after each
 * change to the username input.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Ddns;

/**
 * A simple [TextWatcher] for ddns username field
 */
public final class DdnsUsernameWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public DdnsUsernameWatcher(InterfaceWanFragment fragment) {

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

        // The focus check limits writes to edits made in this field; changes made while it is
        // unfocused are not copied.
        if (this.fragment.binding.ddnsUsernameInput.isFocused()) {
            Ddns ddns = this.fragment.getViewModel().getEditableWan().getDdns();
            // A WAN without a Ddns keeps no username, so the text is dropped.
            if (ddns != null) {
                ddns.setUsername(String.valueOf(s));
            }
            int defaultIndex = InterfaceWanFragment.DEFAULT_INDEX;
        }
    }
}
