/*
 * Copies a boolean refreshing state onto the activity's SwipeRefreshLayout, so its spinner follows
 * each value this function is invoked with.
 */
package app.telrotra.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewVariantBinding;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;

public final class AlertsRefreshObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public AlertsRefreshObserver(AlertsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        boolean isRefreshing = (boolean) result;
        ViewVariantBinding binding = activity.binding;
        if (binding != null) {
            ((SwipeRefreshLayout) binding.extraView).setRefreshing(isRefreshing);
            return kotlin.Unit.INSTANCE;
        }
        // Reached only while binding is still null; it throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final AlertsActivity activity;
}
