package diagnostics;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** AP diagnostics: the basic-licence countdown bar shows while the countdown runs (as SolvoToVisibilityAction for switches). */
public final class ToolbarVisibilityHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DiagActivity activity;

    public ToolbarVisibilityHandler(DiagActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object countingDown) {
        activity.binding.root.setVisibility(Boolean.TRUE.equals(countingDown) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
