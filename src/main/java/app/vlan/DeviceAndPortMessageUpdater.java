/*
 * Observes the list of network VLANs and rewrites the device-and-port screen's message text. The
 * text is the VLAN assignment format string filled with the view model's VLAN id and the matching
 * VLAN's name. The match compares the id string with each VLAN's numeric id rendered as a string,
 * keeping the first hit. If no VLAN matches, the name argument is null. The binding must be set
 * before any emission.
 */
package app.vlan;

import android.widget.TextView;

import app.binding.BarcodeScanBinding;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceAndPortMessageUpdater extends Lambda implements Function1 {
    public final VlanDetailDeviceAndPortActivity activity;

    public DeviceAndPortMessageUpdater(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        super(1);
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    public Object invoke(Object obj) {
        Object obj2;
        Iterable<NetworkVLAN> iterable = (List) obj;
        int i = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
        BarcodeScanBinding barcodeScanBinding = this.activity.binding ;
        String str = null;
        if (barcodeScanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = barcodeScanBinding.messageText ;
        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
        Object[] objArr = new Object[2];
        // The VLAN id is read from the view model on every emission, so a changed id shows up on
        // the next list update.
        objArr[0] = vlanDetailDeviceAndPortActivity.getViewModel().vlanId;
        Intrinsics.checkNotNullExpressionValue(iterable, "list");
        String str2 = this.activity.getString(R.string.VLANAssignmentMessage);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.VLANAssignmentMessage)");
        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity2 = this.activity;
        Iterator<NetworkVLAN> iterator = iterable.iterator();
        while (true) {
            // The reset at the top of each pass means the loop leaves the result null when the
            // list runs out without a match.
            obj2 = null;
            if (iterator.hasNext()) {
                NetworkVLAN next = iterator.next();
                // For example, a view model id of "10" matches a VLAN whose numeric id is 10,
                // because String.valueOf(10) gives "10".
                if (Intrinsics.areEqual(vlanDetailDeviceAndPortActivity2.getViewModel().vlanId, String.valueOf(next.id))) {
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
        // Stays null when no VLAN matched; the format call still runs with a null second argument.
        objArr[1] = str;
        // The array is passed as the varargs list, so the format string fills its first
        // placeholder with the id and its second with the name.
        String str3 = String.format(str2, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(str3, "format(format, *args)");
        textView.setText(str3);
        return Unit.INSTANCE;
    }
}
