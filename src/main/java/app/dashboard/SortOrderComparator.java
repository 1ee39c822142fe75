package app.dashboard;

import app.model.ClientData;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    public final boolean desc;

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        boolean z = this.desc;
        ClientData clientData = (ClientData) obj;
        ClientData clientData2 = (ClientData) obj2;
        String str = clientData.name;
        if (z) {
            i = -1;
        } else {
            i = 1;
        }
        return str.compareTo(clientData2.name) * i;
    }

    public SortOrderComparator(boolean z) {
        this.desc = z;
    }
}
