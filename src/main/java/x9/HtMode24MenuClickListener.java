package x9;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;

/**
 * Pull-to-refresh of the network tab lists; kind 6: the member list loads again.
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
        ((AdminUsersActivity) target).getViewModel().loadUserList();
    }
}
