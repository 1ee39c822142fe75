/*
 * Shows or hides the section layout of the LAN settings screen from a Boolean it receives. true
 * gives VISIBLE and false gives GONE, so a hidden section takes no layout space.
 */
package app.gateway.events;


import android.view.View;
import app.layout.LanSettingBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanSectionVisibilityAction extends Lambda implements Function1 {
    public final GatewayLanSettingFragment fragment;

    public LanSectionVisibilityAction(GatewayLanSettingFragment gatewayLanSettingFragment) {
        super(1);
        this.fragment = gatewayLanSettingFragment;
    }

    /**
     * The generic Function1 entry point: it casts the argument to Boolean, delegates to the typed
     * invoke, and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean visible) {
        LanSettingBinding binding = this.fragment.binding;
        // Throws UninitializedPropertyAccessException naming "binding" when the fragment's view is
        // not bound.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A null Boolean throws NullPointerException when it is unboxed here.
        binding.sectionLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
