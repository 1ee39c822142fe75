package app.dialogs;

import app.vlan.PortAdapter2;

public final class PortAdapterCallback implements PortAdapter2.PortChangeListener {

    public final VlanDetailDialog2 owner;

    public PortAdapterCallback(VlanDetailDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPortChanged() {
        // Save is enabled only when validate() reports no errors.
        owner.setCidrEnabled(owner.validate().length() == 0);
    }
}
