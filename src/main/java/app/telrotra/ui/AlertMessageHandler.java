/*
 * Reacts to an alert message delivered to a one-argument callback. A non-empty string is shown in
 * a dialog titled with the Alerts string, with the message as body and an OK button; an empty
 * string does nothing.
 */
package app.telrotra.ui;

import app.dialogs.RegularDialog;
import app.signup.ClickRouter;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertMessageHandler extends Lambda implements Function1 {
    public final AdminUsersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null value throws here, so only non-null strings reach the length check.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        if (str.length() > 0) {
            AdminUsersActivity adminUsersActivity = this.activity;
            String string = adminUsersActivity.getString(R.string.Alerts);
            String string2 = this.activity.getString(R.string.OK);
            AdminUsersActivity adminUsersActivity2 = this.activity;
            // The dialog is stored on the activity before it is shown, replacing any earlier one
            // held in mAlertDialog. The OK press is routed through a ClickRouter built with code 4
            // and this activity.
            adminUsersActivity.mAlertDialog = new RegularDialog(adminUsersActivity, string, str, string2, new ClickRouter(4, adminUsersActivity2));
            RegularDialog regularDialog = this.activity.mAlertDialog;
            // mAlertDialog was assigned just above on the same thread, so the
            // uninitialized-property branch is not taken here.
            if (regularDialog != null) {
                regularDialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public AlertMessageHandler(AdminUsersActivity adminUsersActivity) {
        super(1);
        this.activity = adminUsersActivity;
    }
}
