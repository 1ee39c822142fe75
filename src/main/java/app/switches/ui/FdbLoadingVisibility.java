/*
 * Shows the FDB client screen's loading view while the loading flag is true and takes it out of
 * the layout with GONE otherwise.
 */
package app.switches.ui;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity;

import app.binding.FdbClientBinding;

public final class FdbLoadingVisibility extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchFdbClientActivity fdbClientActivity;

    public FdbLoadingVisibility(SwitchFdbClientActivity activity) {
        super(1);
        this.fdbClientActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isLoading = (Boolean) obj;
        FdbClientBinding binding = this.fdbClientActivity.binding;
        // Throws UninitializedPropertyAccessException if the flag arrives before the activity has
        // set its binding.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View loadingView = binding.loadingView;
        // A null flag throws here instead of being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
