package app.dashboard;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final DeviceListFragment host;

    public TabSelectionListener(@NonNull final DeviceListFragment host) {
        this.host = host;
    }

    /**
     * Moves the pager to tab.getPosition() first, then lets the host apply its own selection for that same
     * index.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        host.devicePager.setCurrentItem(tab.getPosition());
        host.selectTab(tab.getPosition());
    }

    /**
     * Only records tab.getPosition() as currentTab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        host.currentTab = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
