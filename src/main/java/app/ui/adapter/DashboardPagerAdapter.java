/*
 * Supplies the dashboard screen's ViewPager2 with a fixed set of fragment pages, chosen by the
 * isDevice argument and the support_wired setting. The constructor builds the page list, swaps in
 * any fragments the manager already holds, and stores it. getItemCount and createFragment both
 * read that one list, so the page count and order are fixed once the adapter exists. To change
 * which pages appear, edit the three lists in the constructor together, since each later page's
 * position and tag depend on the ones before it.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmConfigs;

/**
 * Pages are built once in the constructor (or taken from the fragment manager when it restored
 * them) and kept. createFragment returns the stored instance for a position.
 */
public final class DashboardPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public DashboardPagerAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle,
            boolean isDevice
    ) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        List<Fragment> list;
        // Device mode with wired support gets five pages, with the wired dashboard last. Device
        // mode without it gets four, ending in the SSID list. Any other case gets only the first
        // three: dashboard, device list and clients.
        if (isDevice) {
            if (EzmConfigs.support_wired) {
                list = CollectionsKt.listOf(new Fragment[]{
                        (new com.lorsara.telrotra.NwDashboard.DashboardFragment()),
                        new com.lorsara.telrotra.NwDashboard.DeviceListFragment(),
                        new com.lorsara.telrotra.NwDashboard.DashboardClientsFragment(),
                        new com.lorsara.telrotra.NwDashboard.SsidListFragment(),
                        new com.lorsara.telrotra.NwDashboard.WiredDashboardFragment()
                });
            } else {
                list = CollectionsKt.listOf(new Fragment[]{
                        (new com.lorsara.telrotra.NwDashboard.DashboardFragment()),
                        new com.lorsara.telrotra.NwDashboard.DeviceListFragment(),
                        new com.lorsara.telrotra.NwDashboard.DashboardClientsFragment(),
                        (new com.lorsara.telrotra.NwDashboard.SsidListFragment())
                });
            }
        } else {
            list = CollectionsKt.listOf(new Fragment[]{
                    (new com.lorsara.telrotra.NwDashboard.DashboardFragment()),
                    new com.lorsara.telrotra.NwDashboard.DeviceListFragment(),
                    new com.lorsara.telrotra.NwDashboard.DashboardClientsFragment()
            });
        }
        // A recreated screen keeps the pages the fragment manager restored under the pager's tags
        // ("f" plus the position), as the pager shows those rather than new ones.
        for (int i = 0; i < list.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("f" + i);
            if (restored != null) list.set(i, restored);
        }
        this.fragments = list;
    }

    @Override
    public int getItemCount() {
        // Returns 3, 4 or 5, matching the list chosen in the constructor.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
