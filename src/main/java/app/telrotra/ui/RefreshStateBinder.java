/*
 * Mirrors a Boolean loading state onto the swipe-to-refresh spinner of AdminUsersActivity: true
 * shows the spinner and false hides it.
 */
package app.telrotra.ui;

import app.binding.AdminUsersBinding;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshStateBinder extends Lambda implements Function1 {
    public final AdminUsersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // A null value fails here on unboxing with a NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AdminUsersBinding adminUsersBinding = this.activity.binding;
        // If binding is not assigned yet, the call throws rather than skipping the update.
        if (adminUsersBinding != null) {
            adminUsersBinding.refreshLayout.setRefreshing(booleanValue);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public RefreshStateBinder(AdminUsersActivity adminUsersActivity) {
        super(1);
        this.activity = adminUsersActivity;
    }
}
