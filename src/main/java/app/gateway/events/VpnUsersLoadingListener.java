package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

import app.binding.ListItemBinding;

/**
 * Shows bottomLayout while the value is true and sets it GONE when the value is false.
 */
public final class VpnUsersLoadingListener extends dk.m_2 implements ck.l_2<Boolean, qj.p_2> {
    public final ManageVpnUsersFragment fragment;

    public VpnUsersLoadingListener(ManageVpnUsersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public qj.p_2 invoke(Boolean it) {
        ListItemBinding listItemBinding = this.fragment.binding;
        if (listItemBinding != null) {
            listItemBinding.bottomLayout.setVisibility(!it.booleanValue() ? 8 : 0);
            return qj.p_2.a;
        }
        // The binding must be set before this runs. With a null binding the call never returns
        // normally.
        dk.k_2.l("binding");
        throw null;
    }
}
