/*
 * Observes the list of network VLANs and refreshes the VLAN assignment screen's message text. The
 * text is the assignment format string filled with the view model's VLAN id and the name of the
 * first VLAN whose numeric id, as a string, equals that id. When nothing matches, the name
 * argument is null. The binding must be set first, or the call throws.
 */
package app.vlan;

import android.widget.TextView;

import app.binding.SolvoToBinding;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentMessageUpdater extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentMessageUpdater(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        Object obj2;
        Iterable<NetworkVLAN> iterable = (List) obj;
        int i = VlanDetailVlanAssignmentActivity.DEFAULT_FLAG;
        SolvoToBinding solvoToBinding = this.activity.binding ;
        String str = null;
        if (solvoToBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = solvoToBinding.messageText ;
        VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity = this.activity;
        Object[] objArr = new Object[2];
        // The id comes from the view model on every emission, so the message follows the current
        // id.
        objArr[0] = vlanDetailVlanAssignmentActivity.getViewModel().vlanId;
        Intrinsics.checkNotNullExpressionValue(iterable, "list");
        String str2 = this.activity.getString(R.string.VLANAssignmentMessage);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.VLANAssignmentMessage)");
        VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity2 = this.activity;
        Iterator<NetworkVLAN> iterator = iterable.iterator();
        while (true) {
            // Cleared on each pass, so exhausting the list without a match leaves the result null.
            obj2 = null;
            if (iterator.hasNext()) {
                NetworkVLAN next = iterator.next();
                // For example, a view model id of "7" matches a VLAN with numeric id 7. An id of
                // "07" would not match, since String.valueOf(7) is "7".
                if (Intrinsics.areEqual(vlanDetailVlanAssignmentActivity2.getViewModel().vlanId, String.valueOf(next.id))) {
                    obj2 = next;
                    break;
                }
            } else {
                break;
            }
        }
        NetworkVLAN networkVLAN = (NetworkVLAN) obj2;
        if (networkVLAN != null) {
            str = networkVLAN.name;
        }
        // Null when no VLAN matched; formatting still proceeds with it.
        objArr[1] = str;
        // The id fills the format's first argument and the name its second.
        String str3 = String.format(str2, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(str3, "format(format, *args)");
        textView.setText(str3);
        return Unit.INSTANCE;
    }
}
