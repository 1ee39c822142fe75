/*
 * Kotlin function callback that takes a list of VLANs, finds the one whose id equals the
 * activity's VLAN id argument, and fills the detail screen's name and id fields from it. A null
 * list or no match leaves the fields untouched, and it always returns Unit.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.binding.VlanDetailBinding;

import java.util.Iterator;
import java.util.List;

public final class VlanMatchCallback extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    public VlanMatchCallback(DashboardVlanDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable<NetworkVLAN> vlans = (List)obj;
        DashboardVlanDetailActivity activity = this.activity;
        int i = DashboardVlanDetailActivity.stable;

        Object matchedVlan = null;
        if(vlans != null) {
            Iterator<NetworkVLAN> iter = vlans.iterator();

            // Linear search that stops at the first match. If the iterator runs out, matchedVlan
            // is reset to null so the last element is not mistaken for a hit.
            while(true) {
                if(!iter.hasNext()) {
                    matchedVlan = null;
                    break;
                }

                matchedVlan = iter.next();
                Integer vlanId = ((NetworkVLAN)matchedVlan).id;
                String vlanIdStr = activity.getViewModel().vlanIdArg;
                // vlanIdArg is parsed again for each element checked and must be a decimal
                // integer, or parseInt throws NumberFormatException. An empty list never parses
                // it.
                int vlanId2 = Integer.parseInt(vlanIdStr);

                // A VLAN with a null id never matches. For example, with the argument "10", ids
                // [null, 5, 10] stop on the third.
                if(vlanId != null && vlanId.intValue() == vlanId2) {
                    break;
                }
            }

            NetworkVLAN vlan = (NetworkVLAN)matchedVlan;
            if(vlan != null) {
                VlanDetailBinding binding = activity.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nameInput.setText(vlan.name);

                VlanDetailBinding binding2 = activity.binding;
                if(binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.vlanIdText.setText(String.valueOf(vlan.id));
            }
        }

        return Unit.INSTANCE;
    }
}
