package app.network;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;

/**
 * "Discard" of the unsaved-changes dialog shown on a tab change: the edits are dropped (the
 * details are loaded again), and the pager moves on to the tab the user picked (previousTab).
 * tabPosition is the tab that was selected before the click.
 */
public final class TabDiscardListener implements View.OnClickListener {
    public final OrgTabSSIDDetail ssidDetail;
    public final int tabPosition;

    public TabDiscardListener(OrgTabSSIDDetail ssidDetail, int tabPosition) {
        this.ssidDetail = ssidDetail;
        this.tabPosition = tabPosition;
    }

    @Override
    public final void onClick(View view) {
        OrgTabSSIDDetail activity = ssidDetail;
        activity.unsavedDialog.dismiss();
        activity.setDirty(false);
        TabLayout.Tab tab = activity.tabLayout.getTabAt(activity.previousTab);
        if (tab != null) {
            tab.select();
        }
        activity.currentTab = activity.previousTab;
        activity.viewPager.setCurrentItem(activity.previousTab);
        activity.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener);
        activity.setLoading(true);
        activity.loadSsidDetails();
    }
}
