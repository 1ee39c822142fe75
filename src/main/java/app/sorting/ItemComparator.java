package app.sorting;

import java.util.Comparator;

import my.data.VLAN;
import my.util.PortDataHandler;

/**
 * Sort order of the switch VLAN list (kind 3, VlanAdapter.setVlans): VLANs by id.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return PortDataHandler.compareVlanById((VLAN) o1, (VLAN) o2);
    }
}
