/*
 * Kotlin function object that counts SSIDs on this screen's VLAN that have VLAN isolation turned
 * on. It writes the number into the isolation count label of the VLAN detail screen. A null or
 * empty list shows "0". If binding is still unset, it throws the same way a Kotlin lateinit
 * property does.
 */
package app.dashboard;

import android.widget.TextView;

import app.binding.VlanDetailBinding;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class VlanIsolationCounter extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    public VlanIsolationCounter(DashboardVlanDetailActivity dashboardVlanDetailActivity) {
        super(1);
        this.activity = dashboardVlanDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z2;
        List list = (List) obj;
        DashboardVlanDetailActivity dashboardVlanDetailActivity = this.activity;
        VlanDetailBinding vlanDetailBinding = dashboardVlanDetailActivity.binding;
        if (vlanDetailBinding != null) {
            TextView textView = vlanDetailBinding.isolationCount;
            int i = 0;
            // The xor with true just means the list is not empty.
            if (list != null && (list.isEmpty() ^ true)) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SsidDetails ssidDetails = (SsidDetails) it.next();
                    // vlan_id is turned into a string before comparing, so id 10 matches vlanIdArg
                    // "10"; a null id becomes "null" and does not match a numeric argument.
                    if (Intrinsics.areEqual(String.valueOf(ssidDetails.vlan_id), dashboardVlanDetailActivity.getViewModel().vlanIdArg)) {
                        Boolean bool = ssidDetails.is_vlan_isolation;
                        // For a matching SSID, a null is_vlan_isolation throws
                        // NullPointerException here and not counted as false.
                        Intrinsics.checkNotNullExpressionValue(bool, "it.is_vlan_isolation");
                        if (bool.booleanValue()) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                    // Counts only matching, isolated SSIDs: with (10, on), (10, off), (20, on) and
                    // vlanIdArg "10", the result is 1. Wrapping past Integer.MAX_VALUE throws.
                    if (z2 && (i = i + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            textView.setText(String.valueOf(i));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
