/*
 * Shows the dashboard's loading view while the received Boolean is true, and sets it to GONE when
 * the Boolean is false.
 */
package app.ui;

import android.view.View;
import app.binding.DashboardBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;

public final class ToggleVisibilityAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The binding is checked before the Boolean. An unset binding throws the
        // uninitialized-property exception, and a null Boolean then throws at the next check.
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // GONE frees the loading view's space in the layout while it is hidden.
            dashboardBinding3.loadingView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public ToggleVisibilityAction(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
