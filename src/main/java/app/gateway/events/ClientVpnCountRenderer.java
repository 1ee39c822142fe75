/*
 * Shows the number of client VPN users: the size of each emitted list is written as text into
 * tvManageVpnUser, and the list itself is not kept.
 */
package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;

import java.util.List;

import app.binding.ClientVpnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientVpnCountRenderer extends Lambda implements Function1 {

    public final ClientVpnFragment fragment;

    public ClientVpnCountRenderer(ClientVpnFragment clientVpnFragment) {
        super(1);
        this.fragment = clientVpnFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ClientVpnBinding binding = this.fragment.binding;
        // Throws UninitializedPropertyAccessException if this runs before the fragment's binding
        // is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An empty list shows "0"; a null emission would fail at size().
        binding.tvManageVpnUser.setText(String.valueOf(list.size()));
        return Unit.INSTANCE;
    }
}
