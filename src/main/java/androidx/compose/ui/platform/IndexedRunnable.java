package androidx.compose.ui.platform;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

/**
 * Posted 250 ms after the OK of the "invalid dynamic VLAN" dialog (WirelessSettingsClickListener,
 * kind 14), once the advanced section is open: puts the cursor into the dynamic VLAN field so the
 * value can be corrected.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        WirelessSettingsFragment fragment = (WirelessSettingsFragment) target;
        fragment.focusEditText(fragment.dynamicVlanEdit);
    }
}
