/*
 * Drives the refresh indicator on binding.swp from an emitted Boolean: true calls
 * setRefreshing(true) and false calls setRefreshing(false).
 */
package app.gateway.events;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterfaceLanVisibilityRenderer extends Lambda implements Function1 {
    public final InterfaceLanFragment fragment;

    public InterfaceLanVisibilityRenderer(InterfaceLanFragment interfaceLanFragment) {
        super(1);
        this.fragment = interfaceLanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null emission throws NullPointerException here, before the binding is read.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean isEnabled = bool.booleanValue();
        com.lorsara.telrotra.databinding.FragmentInterfaceLanBinding binding = this.fragment.binding;
        // binding must be assigned before any emission, or UninitializedPropertyAccessException is
        // thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.swp.setRefreshing(isEnabled);
        return Unit.INSTANCE;
    }
}
