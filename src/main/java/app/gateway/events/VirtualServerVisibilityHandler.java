/*
 * Shows or hides the bottom layout of the virtual server screen from the Boolean it receives:
 * VISIBLE for true and GONE for false.
 */
package app.gateway.events;

import android.view.View;
import bindings.FragmentVirtualServerBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VirtualServerVisibilityHandler extends Lambda implements Function1 {
    public final VirtualServerFragment fragment;

    public VirtualServerVisibilityHandler(VirtualServerFragment virtualServerFragment) {
        super(1);
        this.fragment = virtualServerFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The value is unboxed below, so a null Boolean throws a NullPointerException instead of
        // hiding the layout.
        Boolean p02 = (Boolean) p0;
        VirtualServerFragment virtualServerFragment = this.fragment;
        FragmentVirtualServerBinding listItemBinding = virtualServerFragment.binding;
        // If the binding is not set, an uninitialized-property exception is thrown and visibility
        // is left unchanged.
        if (listItemBinding != null) {
            listItemBinding.bottomLayout.setVisibility(p02.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
