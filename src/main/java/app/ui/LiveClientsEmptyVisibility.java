/*
 * Shows the empty view of the live clients screen when it receives true, and sets it to GONE when
 * it receives false.
 */
package app.ui;

import android.view.View;
import app.binding.ItemVirtualServerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;

public final class LiveClientsEmptyVisibility extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The binding is checked before the value, so an unset binding throws even for a null
        // argument, and a null Boolean then throws at the next check.
        ItemVirtualServerBinding itemVirtualServerBinding = this.activity.binding;
        if (itemVirtualServerBinding != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // GONE is used rather than INVISIBLE, so the hidden empty view takes no space in the
            // layout.
            itemVirtualServerBinding.emptyView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinLiveClientsActivity activity;

    public LiveClientsEmptyVisibility(DolphinLiveClientsActivity activity) {
        super(1);
        this.activity = activity;
    }
}
