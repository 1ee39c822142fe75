/*
 * While the SSID name is being edited, a vertical scroll step of 30 pixels or more in either
 * direction clicks saveText. Example: oldScrollY 100 to scrollY 125 is 25 and is ignored, while
 * 100 to 140 is 40 and triggers the save.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

public final class ScrollToTopListener implements View.OnScrollChangeListener {
    public final WirelessSettingsFragment fragment;

    public ScrollToTopListener(WirelessSettingsFragment wirelessSettingsFragment) {
        this.fragment = wirelessSettingsFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WirelessSettingsFragment wirelessSettingsFragment = this.fragment;
        if (wirelessSettingsFragment.editingSsidName && Math.abs(scrollY - oldScrollY) >= 30) {
            wirelessSettingsFragment.saveText.callOnClick();
        }
    }
}
