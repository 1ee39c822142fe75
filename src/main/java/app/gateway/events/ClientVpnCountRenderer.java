package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;

import java.util.List;

import app.binding.ClientVpnBinding;
import app.functions.Function1;
import dk.Intrinsics;
import dk.Lambda;
import qj.Unit;

/**
 * Shows the size of each emitted list as text.
 */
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
        if (binding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        // The list must be non-null. For example, three entries show "3".
        binding.k.setText(String.valueOf(list.size()));
        return Unit.a;
    }
}
