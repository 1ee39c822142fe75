/*
 * Shows a one-button alert on the VPN users screen for each non-empty error string it receives,
 * with the invalid-value title, the string itself as the message, and an OK button.
 */
package app.gateway.events;

import androidx.fragment.app.Fragment;

import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnInvalidValueDialogAction extends Lambda implements Function1 {
    public final ManageVpnUsersFragment fragment;

    public VpnInvalidValueDialogAction(ManageVpnUsersFragment manageVpnUsersFragment) {
        super(1);
        this.fragment = manageVpnUsersFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        invoke((String) p1);

        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        // i starts at 1, meaning nothing to show, and drops to 0 only for a non-null, non-empty
        // string; null and "" show nothing, while "bad port" opens a dialog.
        int i = 1;
        if (str != null) {
            if (str.length() != 0) {
                i = 0;
            }
        }
        if (i == 0) {
            Fragment fragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(str, "it");
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the value arrives.
            new RegularDialog(fragment.requireContext(), fragment.getString(com.lorsara.telrotra.R.string.InvalidValueTitle), str,
                    fragment.getString(com.lorsara.telrotra.R.string.OK)).show();
        }
    }
}
