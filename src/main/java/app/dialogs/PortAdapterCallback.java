/*
 * On each port change, enables the owner dialog's CIDR control only when validate() returns an
 * empty string, and disables it otherwise.
 */
package app.dialogs;

import app.vlan.PortAdapter2;

public final class PortAdapterCallback implements PortAdapter2.PortChangeListener {

    public final GatewayVlanDetailDialog owner;

    public PortAdapterCallback(GatewayVlanDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onPortChanged() {
        owner.setCidrEnabled(owner.validate().length() == 0);
    }
}
