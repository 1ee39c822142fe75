package com.google.android.material.datepicker;

import android.view.View;

import my.dialog.NetworkSiteActivity;

/**
 * Focus listener shared by several screens (an R8-merged lambda under the name the code uses);
 * kind picks the screen. 4: a local-credential field of the network-site screen got focus, so the
 * credential section is scrolled into view. Kinds 2 (live-clients search) and 3 (local VLAN
 * setting) are those screens' own and are not written here.
 */
public final class ScreenFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public ScreenFocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (kind == 4 && hasFocus) {
            NetworkSiteActivity site = (NetworkSiteActivity) owner;
            site.scrollView.post(() -> site.scrollView.smoothScrollTo(0, site.localCredentialLayout.getTop()));
        }
    }
}
