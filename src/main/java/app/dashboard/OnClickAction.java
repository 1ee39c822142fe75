/*
 * Click handler with two roles chosen by kind. Kind 0 starts deleting the SSID at the clicked
 * position of an SsidListFragment. It shows loading, builds an SsidDetailTask whose
 * SsidDetailResultListener refreshes the list on success, and closes the delete dialog. Any other
 * kind handles a tap on a top-N row: it forwards a changed selection through the adapter's item
 * click listener, then highlights the tapped row.
 */
package app.dashboard;

import android.os.Handler;
import android.view.View;

import app.dialogs.RegularDialog;
import app.listeners.ListenerDispatcher;
import menus.Channel5MenuClickListener;
import dashboard.DashboardHost;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;
import my.util.TopnInfo;

public final class OnClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public OnClickAction(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 0) {
            SsidListFragment ssidListFragment = (SsidListFragment) this.target;
            int position = this.position;
            int i4 = SsidListFragment.DEFAULT_FLAG;
            ssidListFragment.setLoading(true);
            SsidDetailResultListener ssidDetailResultListener = new SsidDetailResultListener(ssidListFragment);
            Handler handler = ssidListFragment.lock;
            // The task is kept in loadTask and built with the fragment's handler and the position
            // captured when this listener was made.
            ssidListFragment.loadTask = new SsidDetailTask(ssidDetailResultListener, ssidListFragment, position, handler);
            RegularDialog regularDialog = ssidListFragment.deleteDialog;
            regularDialog.dismiss();
            return;
        }
        DashboardHost.TopnAdapter.TopnViewHolder topnViewHolder = (DashboardHost.TopnAdapter.TopnViewHolder) this.target;
        int position = this.position;
        DashboardHost.OnItemClickListener onItemClickListener = topnViewHolder.adapter.itemClickListener;
        if (onItemClickListener != null) {
            Channel5MenuClickListener channel5MenuClickListener = (Channel5MenuClickListener) onItemClickListener;
            DashboardHost.TopnPagerAdapter topnPagerAdapter = (DashboardHost.TopnPagerAdapter) channel5MenuClickListener.pagerAdapter;
            DashboardHost.TopnType type = (DashboardHost.TopnType) channel5MenuClickListener.type;
            TopnInfo[] topnInfoArr = (TopnInfo[]) channel5MenuClickListener.infos;
            Integer num = (Integer) topnPagerAdapter.topnCache.get(type);
            // Example: if the cache holds 2 for this type, tapping row 2 sends nothing and only
            // re-highlights the row; tapping row 3 stores 3 and dispatches.
            if (num == null || num.intValue() != position) {
                topnPagerAdapter.topnCache.put(type, Integer.valueOf(position));
                DashboardHost.TopnPagerAdapter.PageSelectListener pageListener = topnPagerAdapter.pageListener;
                String id = topnInfoArr[position].id;
                DashboardHost topnDashboard = (DashboardHost) ((ListenerDispatcher) pageListener).target;
                // A null or empty id skips dispatch, but the new position is still cached. Top-N
                // AP rows select a device; every other type shows the id as a toast.
                if (id != null && !id.isEmpty()) {
                    if (type == DashboardHost.TopnType.TopnAp) {
                        topnDashboard.listener.onDeviceSelected(id);
                    } else {
                        topnDashboard.listener.showToast(id);
                    }
                }
            }
        }
        // This runs even with no item click listener, so the highlight always follows the tap.
        DashboardHost.TopnAdapter topnAdapter = topnViewHolder.adapter;
        topnAdapter.selectedIndex = position;
        topnAdapter.notifyDataSetChanged();
    }
}
