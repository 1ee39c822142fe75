package app.gateway.events;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;

import app.functions.Function1;
import dk.Intrinsics;
import dk.Lambda;
import qj.Unit;

/**
 * Shows or hides the LAN screen's layout from a Boolean.
 */
public final class InterfaceLanVisibilityRenderer extends Lambda implements Function1 {
    public final InterfaceLanFragment fragment;

    public InterfaceLanVisibilityRenderer(InterfaceLanFragment interfaceLanFragment) {
        super(1);
        this.fragment = interfaceLanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.e(bool, "it");
        boolean isEnabled = bool.booleanValue();
        androidx.fragment.app.m0_2 binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ((ConstraintLayout) binding.c).setVisibility(isEnabled ? 0 : 8);
        return Unit.a;
    }
}
