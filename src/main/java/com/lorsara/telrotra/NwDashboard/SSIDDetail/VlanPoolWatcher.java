/*
 * Copies edits of the dynamic VLAN pool field into the fragment's pending SSID details and marks
 * the settings dirty.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class VlanPoolWatcher implements TextWatcher {
    public final WirelessSettingsFragment editor;

    @Override
    public final void afterTextChanged(Editable s) {
        // Acting only while the field has focus keeps text set in code on an unfocused field from
        // marking the form dirty.
        if (editor.dynamicVlanEdit.isFocused()) {
            // security and dynamicVLAN are created on demand, so the pool can be stored even when
            // the details arrived without them.
            if (editor.pendingSsidDetails.security == null) {
                editor.pendingSsidDetails.security = new SsidDetails.Security();
            }
            if (editor.pendingSsidDetails.security.dynamicVLAN == null) {
                editor.pendingSsidDetails.security.dynamicVLAN = new SsidDetails.DynamicVLAN();
            }
            // Only spaces are stripped, so "10, 20-30" is stored as "10,20-30"; tabs and other
            // whitespace stay.
            editor.pendingSsidDetails.security.dynamicVLAN.vlanPool = s.toString().replace(" ", "");
            editor.listener.setDirty(true);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i10, int i11) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i10, int i11) {
    }

    public VlanPoolWatcher(WirelessSettingsFragment editor) {
        this.editor = editor;
    }
}
