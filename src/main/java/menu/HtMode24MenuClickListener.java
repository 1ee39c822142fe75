package menu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;

/**
 * Pull-to-refresh of the org tab lists; kind 11: the backup list loads again.
 */
public final class HtMode24MenuClickListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public HtMode24MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        ((OrgTabNetworkBackupActivity) target).loadBackups();
    }
}
