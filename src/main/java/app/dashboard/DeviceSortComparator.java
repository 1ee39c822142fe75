package app.dashboard;

import app.model.ClientInfo;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;

import java.util.Comparator;

public final class DeviceSortComparator implements Comparator {
    public final DashboardClientsFragment fragment;
    public final boolean desc;

    public DeviceSortComparator(DashboardClientsFragment dashboardClientsFragment, boolean z) {
        this.fragment = dashboardClientsFragment;
        this.desc = z;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DashboardClientsFragment dashboardClientsFragment = this.fragment;
        boolean z = this.desc;
        ClientInfo clientInfo = (ClientInfo) obj;
        ClientInfo clientInfo2 = (ClientInfo) obj2;
        int i2 = z ? -1 : 1;
        String str;
        String str2;
        switch (dashboardClientsFragment.sortTypes[0]) {
            case os:
                str = clientInfo.os;
                str2 = clientInfo2.os;
                break;
            case device_name:
                str = clientInfo.deviceName;
                str2 = clientInfo2.deviceName;
                break;
            default:
                str = clientInfo.mac;
                str2 = clientInfo2.mac;
                break;
        }
        return str.compareTo(str2) * i2;
    }
}
