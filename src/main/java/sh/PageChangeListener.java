/*
 * Forwards each page the ViewPager settles on to NotificationSettingActivity.selectTab. Scroll
 * progress and scroll-state changes are ignored, so the header moves only once a page is selected.
 */
package sh;

import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;

/** Keeps the tab header of NotificationSettingActivity in step with its pager. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final NotificationSettingActivity activity;

    public PageChangeListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the pager's page index: 0 is the network list and 1 is the app-notification
        // switch.
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
