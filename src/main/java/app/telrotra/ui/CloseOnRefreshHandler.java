/*
 * Closes AdminUsersActivity when the callback receives true, returning RESULT_OK with the
 * isRefreshNetworkList extra set to true to the caller. False leaves the screen open.
 */
package app.telrotra.ui;

import android.content.Intent;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseOnRefreshHandler extends Lambda implements Function1 {
    public final AdminUsersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here instead of failing later on unboxing.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            Intent intent = new Intent();
            intent.putExtra("isRefreshNetworkList", true);
            this.activity.setResult(AdminUsersActivity.RESULT_OK, intent);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public CloseOnRefreshHandler(AdminUsersActivity adminUsersActivity) {
        super(1);
        this.activity = adminUsersActivity;
    }
}
