/*
 * Reacts to an error code delivered as a string. When it parses to 406, it shows a dialog with the
 * Oops title, the own-devices alert message and an OK button. Null, empty and any other code do
 * nothing.
 */
package app.network.settings;

import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceOwnershipErrorCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public DeviceOwnershipErrorCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (!(str == null || str.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(str, "it");
            // Integer.parseInt throws NumberFormatException for a non-numeric string; for example,
            // "406" shows the dialog and "500" is ignored.
            if (Integer.parseInt(str) == 406) {
                String string = this.fragment.getString(R.string.Oops);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Oops)");
                String string2 = this.fragment.getString(R.string.NetworkOwnDevicesAlertMessage);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.NetworkOwnDevicesAlertMessage)");
                // requireContext throws if the fragment is not attached, so this must run while it
                // is.
                new RegularDialog(this.fragment.requireContext(), string, string2, this.fragment.getString(R.string.OK)).show();
            }
        }
        return Unit.INSTANCE;
    }
}
