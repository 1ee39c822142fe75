/*
 * Kotlin function object that shows or hides the container view of the VLAN detail screen. true
 * gives VISIBLE, and false gives GONE, so the hidden view takes no layout space. It always returns
 * Unit. If binding is still unset, it throws the same way a Kotlin lateinit property does.
 */
package app.dashboard;

import android.view.View;

import app.binding.VlanDetailBinding;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibilitySetter extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    public VisibilitySetter(DashboardVlanDetailActivity dashboardVlanDetailActivity) {
        super(1);
        this.activity = dashboardVlanDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        DashboardVlanDetailActivity dashboardVlanDetailActivity = this.activity;
        VlanDetailBinding vlanDetailBinding = dashboardVlanDetailActivity.binding;
        if (vlanDetailBinding != null) {
            View view = vlanDetailBinding.container;
            // GONE and not INVISIBLE, so the surrounding layout closes the gap.
            view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
