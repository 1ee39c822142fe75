package app.dashboard;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;

public class TabSelectionListener implements TabLayout.d_2 {
    public final DeviceListFragment host;

    public TabSelectionListener(@NonNull final DeviceListFragment host) {
        this.host = host;
    }

    /**
     * Moves the pager to tab.d first, then lets the host apply its own selection for that same
     * index.
     */
    @Override
    public void b(TabLayout.Tab tab) {
        host.devicePager.setCurrentItem(tab.d);
        host.selectTab(tab.d);
    }

    /**
     * Only records tab.d as currentTab.
     */
    @Override
    public void c(TabLayout.Tab tab) {
        host.currentTab = tab.d;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }
}
