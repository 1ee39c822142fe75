/*
 * Shows the loading view of the WAN screen for true and removes it from the layout (GONE) for
 * false.
 */
package app.gateway.events;

import android.view.View;

import app.binding.InterfaceWanBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WanViewVisibilityAction extends Lambda implements Function1 {
    public final InterfaceWanFragment fragment;

    public WanViewVisibilityAction(InterfaceWanFragment interfaceWanFragment) {
        super(1);
        this.fragment = interfaceWanFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        invoke((Boolean) p1);
        return Unit.INSTANCE;
    }

    /**
     * Runs each time the observed loading flag changes.
     */
    public final void invoke(Boolean visible) {
        InterfaceWanBinding binding = this.fragment.binding;

        // Throws UninitializedPropertyAccessException naming "binding" if the view is not bound;
        // the throw null is never reached.
        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        View view = binding.loadingView;

        // A null value fails here with NullPointerException naming "it", before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(visible, "it");

        view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
