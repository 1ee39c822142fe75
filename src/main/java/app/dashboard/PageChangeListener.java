/*
 * Forwards ViewPager page changes to DashboardClientsFragment. Only page selection matters: its
 * position goes to selectTab, so the fragment's tab follows swipes. The scroll callbacks do
 * nothing.
 */
package app.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final DashboardClientsFragment owner;

    public PageChangeListener(DashboardClientsFragment dashboardClientsFragment) {
        this.owner = dashboardClientsFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        DashboardClientsFragment dashboardClientsFragment = this.owner;
        dashboardClientsFragment.selectTab(position);
    }
}
