/*
 * Orders ClientInfo rows for DashboardClientsFragment by the field picked in the fragment's
 * current sort type: OS, device name, or MAC for any other type. The order is plain
 * String.compareTo, reversed when desc is set.
 */
package app.dashboard;

import app.model.ClientInfo;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;

import java.util.Comparator;

public final class DeviceSortComparator implements Comparator {
    public final DashboardClientsFragment fragment;
    public final boolean desc;

    public DeviceSortComparator(DashboardClientsFragment dashboardClientsFragment, boolean desc) {
        this.fragment = dashboardClientsFragment;
        this.desc = desc;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DashboardClientsFragment dashboardClientsFragment = this.fragment;
        boolean desc = this.desc;
        ClientInfo clientInfo = (ClientInfo) obj;
        ClientInfo clientInfo2 = (ClientInfo) obj2;
        int sign = desc ? -1 : 1;
        String value;
        String otherValue;
        // The sort type is read on every comparison, so it must not change while a sort is
        // running.
        switch (dashboardClientsFragment.sortTypes[0]) {
            case os:
                value = clientInfo.os;
                otherValue = clientInfo2.os;
                break;
            case device_name:
                value = clientInfo.deviceName;
                otherValue = clientInfo2.deviceName;
                break;
            default:
                value = clientInfo.mac;
                otherValue = clientInfo2.mac;
                break;
        }
        // Multiplying by -1 flips the order: with desc, "a" vs "b" gives -1 * -1 = 1, so "b" sorts
        // first.
        return value.compareTo(otherValue) * sign;
    }
}
