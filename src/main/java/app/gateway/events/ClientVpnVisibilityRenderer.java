/*
 * Shows the clLoading view while an emitted Boolean is true and sets it to GONE, taking no layout
 * space, when it is false.
 */
package app.gateway.events;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;

import app.binding.ClientVpnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientVpnVisibilityRenderer extends Lambda implements Function1 {
    public final ClientVpnFragment fragment;

    public ClientVpnVisibilityRenderer(ClientVpnFragment clientVpnFragment) {
        super(1);
        this.fragment = clientVpnFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        ClientVpnBinding binding = this.fragment.binding;
        // binding must be set before the first emission, or UninitializedPropertyAccessException
        // is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.clLoading;
        // A null emission fails here with NullPointerException instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
