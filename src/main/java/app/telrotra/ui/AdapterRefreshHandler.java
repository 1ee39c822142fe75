/*
 * Runs as a one-argument callback that ignores the Boolean it receives, marks the activity's view
 * model as loaded and switches the member adapter into edit mode. It throws if mAdapter has not
 * been assigned yet.
 */
package app.telrotra.ui;

import app.ui.adapter.MembershipAdapter;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdapterRefreshHandler extends Lambda implements Function1 {
    public final AdminUsersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = AdminUsersActivity.DEFAULT_INDEX;
        // Setting loaded here is what lets InvitedMessageBinder hide the banner on later runs,
        // since it shows the banner only while loaded is false.
        this.activity.getViewModel().loaded = true;
        MembershipAdapter membershipAdapter = this.activity.mAdapter;
        if (membershipAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // notifyDataSetChanged rebinds every row, so the canEdit change also reaches rows already
        // on screen.
        membershipAdapter.canEdit = true;
        membershipAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public AdapterRefreshHandler(AdminUsersActivity adminUsersActivity) {
        super(1);
        this.activity = adminUsersActivity;
    }
}
