/*
 * Compares ClientData entries by name with String.compareTo, reversing the order when desc is set.
 */
package app.dashboard;

import app.model.ClientData;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    public final boolean desc;

    @Override
    public final int compare(Object obj, Object obj2) {
        int sign;
        boolean desc = this.desc;
        ClientData clientData = (ClientData) obj;
        ClientData clientData2 = (ClientData) obj2;
        String name = clientData.name;
        if (desc) {
            sign = -1;
        } else {
            sign = 1;
        }
        // With desc, "b" vs "a" gives 1 * -1 = -1, so "b" comes first.
        return name.compareTo(clientData2.name) * sign;
    }

    public SortOrderComparator(boolean desc) {
        this.desc = desc;
    }
}
