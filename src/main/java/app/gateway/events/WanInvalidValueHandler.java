/*
 * Shows an invalid-value dialog on the WAN interface screen each time it receives a non-empty
 * message string, using that string as the dialog body.
 */
package app.gateway.events;

import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.telrotra.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WanInvalidValueHandler extends Lambda implements Function1 {
    public final InterfaceWanFragment fragment;

    public WanInvalidValueHandler(InterfaceWanFragment interfaceWanFragment) {
        super(1);
        this.fragment = interfaceWanFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        String p02 = (String) p0;
        // A null or empty value produces no dialog, so the same callback can receive cleared
        // values without showing an empty one.
        if (p02 != null && p02.length() != 0) {
            InterfaceWanFragment interfaceWanFragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(p02, "it");
            // The title and the button text come from string resources, and the dialog needs the
            // fragment's context, which requireContext demands is attached.
            new RegularDialog(interfaceWanFragment.requireContext(), interfaceWanFragment.getString(R.string.InvalidValueTitle), p02, interfaceWanFragment.getString(R.string.OK)).show();
        }
        return Unit.INSTANCE;
    }
}
