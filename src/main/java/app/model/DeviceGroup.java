/*
 * Group of device items with a count and a flag. The constructor copies the list it is given.
 * Equality and hashing use items and flagged but ignore count, so two groups that differ only in
 * count are equal.
 */
package app.model;

import java.util.ArrayList;

public final class DeviceGroup {
    public final ArrayList items;
    public final int count;
    public final boolean flagged;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DeviceGroup)) return false;

        final DeviceGroup grp = (DeviceGroup) other;
        return this.items.equals(grp.items) && this.flagged == grp.flagged;
    }

    @Override
    public final int hashCode() {
        // Combines the list hash and the flag hash, consistent with equals, which also skips
        // count.
        return this.items.hashCode() ^ Boolean.valueOf(this.flagged).hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder("{ ")).append(this.items).append(" }").toString();
    }

    public DeviceGroup(int count, ArrayList items) {
        super();
        // Copies the list, so later changes to the caller's list do not alter this group.
        this.items = new ArrayList(items);
        this.count = count;
        // This constructor always leaves flagged false.
        this.flagged = false;
    }
}
