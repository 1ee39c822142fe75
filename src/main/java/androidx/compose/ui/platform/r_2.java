package androidx.compose.ui.platform;

import app.registration2.RegisterManualFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import my.util.EzmUtils;

/**
 * Posted runnable of the app's screens; kind picks the branch. 19: the manual serial page focuses
 * its serial field and opens the keyboard. 10: the device list, its tabs just built, loads every
 * kind of device the network shows.
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                DeviceListFragment fragment = (DeviceListFragment) target;
                fragment.loadAccessPoints(0, null, false);
                fragment.loadSwitches(null, 0, false, false);
                if (fragment.switchExtSupported) {
                    fragment.loadSwitches(null, 0, false, true);
                }
                if (fragment.gatewayVisible) {
                    fragment.loadGateways(null, false);
                }
                return;
            }
            case 19: {
                RegisterManualFragment fragment = (RegisterManualFragment) target;
                EzmUtils.openKeyboard(fragment.requireContext(), fragment.binding.etSerialno);
                return;
            }
            default:
        }
    }
}
