package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.SortDialog;
import app.ui.adapter.DashboardNavigator;
import standin.server.StandInServer;

/** Dashboard, device lists, alerts, push notifications and clients (J27-J31), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends StandInTest {

    /** Signs in as the seeded user and opens the screen the login opens: the dashboard of the last network. */
    private static DashboardActivity openDashboard() {
        Intent next = signIn();
        assertNotNull("no screen after sign-in", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** The texts a view tree shows, one a line. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** J27: the dashboard names the network and counts its online devices from the cloud's radar statistics. */
    @Test
    public void dashboardShowsTheNetworkAndItsDeviceCounts() {
        DashboardActivity dashboard = openDashboard();
        DashboardFragment page = (DashboardFragment) dashboard.presenter.findFragmentAt(0);
        waitFor(() -> page.ui != null && "1".contentEquals(page.ui.binding.apOnlineText.getText()));

        assertEquals("Demo Office", dashboard.presenter.binding.subtitleView.getText().toString());
        assertEquals("1", page.ui.binding.apOnlineText.getText().toString());
        assertEquals("0", page.ui.binding.apOfflineText.getText().toString());
        assertEquals("1", page.ui.binding.switchOnlineText.getText().toString());
        assertTrue(StandInServer.requests().contains("GET /orgs/org1/hvs/hv1/networks/net1/radar"));
    }

    /** J28: the Devices tab lists the network's access points as the cloud returns them. */
    @Test
    public void devicesTabListsTheAccessPoints() {
        DashboardActivity dashboard = openDashboard();
        dashboard.presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(1));
        DeviceListFragment devices = (DeviceListFragment) dashboard.presenter.findFragmentAt(1);
        DeviceListFragment.DevicePagerAdapter pages = (DeviceListFragment.DevicePagerAdapter) devices.devicePager.getAdapter();
        waitFor(() -> pages.adapters[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)] != null && pages.adapters[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)].getItemCount() > 0 && pages.listViews[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)].getChildCount() > 0);

        System.out.println(String.join("\n", StandInServer.requests()));
        assertEquals(1, pages.adapters[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)].getItemCount());
        assertTrue(shown(pages.listViews[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)]), shown(pages.listViews[DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps)]).contains("Lobby AP"));
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /orgs/org1/hvs/hv1/networks/net1/devices/aps?")));
    }
}
