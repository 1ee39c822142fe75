package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the captive portal's specified URL, session timeout and idle timeout fields: a change
 * typed by the user (the field has focus) marks the SSID form dirty.
 */
public final class InputTextWatcher implements TextWatcher {
    public final CaptivePortalFragment fragment;

    public InputTextWatcher(CaptivePortalFragment fragment) {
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
        CaptivePortalFragment f = fragment;
        boolean typed = f.specifiedUrlField.hasFocus() || f.sessionTimeoutField.hasFocus() || f.idleTimeoutField.hasFocus();
        if (typed && f.callback != null) {
            f.callback.setDirty(true);
        }
    }
}
