/*
 * Observer callback that opens the fragment's error dialog for each non-empty message string it
 * receives; null and empty strings are skipped, so clearing the message shows nothing.
 */
package app.gateway.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;

public final class ClientVpnInputObserver extends Lambda implements Function1 {

    public final ClientVpnFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final String it = (String) value;

        boolean booleanValue = it == null || it.length() == 0;
        if (!booleanValue) {
            final int btnView = ClientVpnFragment.INITIAL_VALUE;
            fragment.showErrorDialog(it);
        }
        return Unit.INSTANCE;
    }

    public ClientVpnInputObserver(ClientVpnFragment clientVpnFragment) {
        super(1);
        this.fragment = clientVpnFragment;
    }
}
