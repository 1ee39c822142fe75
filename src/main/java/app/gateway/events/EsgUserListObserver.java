/*
 * Observer callback for the VPN user list: it writes the list's size into the fragment's title
 * text and hands the same list to the adapter. The size appears as a plain number, e.g. three
 * users show "3".
 */
package app.gateway.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

import java.util.List;

public final class EsgUserListObserver extends Lambda implements Function1 {

    public final ManageVpnUsersFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final List it = (List) value;

        fragment.binding.titleText.setText(String.valueOf(it.size()));

        // Submit the user list to the adapter
        fragment.adapter.submitList(it);

        return Unit.INSTANCE;
    }

    public EsgUserListObserver(ManageVpnUsersFragment manageVpnUsersFragment) {
        super(1);
        this.fragment = manageVpnUsersFragment;
    }
}
