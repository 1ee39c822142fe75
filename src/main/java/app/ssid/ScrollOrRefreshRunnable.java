/*
 * Runnable holding a wireless settings fragment: kind 0 scrolls the fragment's scroll view down by
 * 750 pixels, and any other kind opens the security editor.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

public final class ScrollOrRefreshRunnable implements Runnable {

    public final int kind;
    public final WirelessSettingsFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            default: 
                WirelessSettingsFragment wirelessSettingsFragment = this.owner;
                int zeroValue = WirelessSettingsFragment.ZERO_VALUE;
                wirelessSettingsFragment.launchSecurityEditor();
                return;
            case 0: 
        }
        // smoothScrollBy takes a relative offset, so each run moves a further 750 pixels down, and
        // the scroll view stops at its end.
        this.owner.scrollView.smoothScrollBy(0, 750);
    }

    public ScrollOrRefreshRunnable(WirelessSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
