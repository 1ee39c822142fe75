/*
 * Reloads the VPN user list through the view model whenever the observed Boolean emits.
 */
package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VpnUsersRefreshAction extends Lambda implements Function1 {
    public final ManageVpnUsersFragment fragment;

    public VpnUsersRefreshAction(ManageVpnUsersFragment manageVpnUsersFragment) {
        super(1);
        this.fragment = manageVpnUsersFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        invoke((Boolean) p1);

        return Unit.INSTANCE;
    }

    /**
     * The value is ignored, so false triggers a refresh just as true does; only the emission
     * matters.
     */
    public final void invoke(Boolean bool) {
        this.fragment.getViewModel().refresh();
    }
}
