package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Walled garden field of the captive portal: text typed by the user goes to the host
 * (onWallGardenChanged) and marks the form dirty.
 */
public final class WallGardenWatcher implements TextWatcher {
    public final CaptivePortalFragment fragment;

    public WallGardenWatcher(CaptivePortalFragment fragment) {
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
        if (fragment.wallGardenField.hasFocus() && fragment.callback != null) {
            fragment.callback.onWallGardenChanged(s.toString());
            fragment.callback.setDirty(true);
        }
    }
}
