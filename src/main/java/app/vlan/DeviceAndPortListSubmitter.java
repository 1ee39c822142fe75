/*
 * Forwards each emitted list to the activity's list adapter, which replaces what the
 * device-and-port list shows. The adapter must be created before the first emission.
 */
package app.vlan;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceAndPortListSubmitter extends Lambda implements Function1 {
    public final VlanDetailDeviceAndPortActivity activity;

    public DeviceAndPortListSubmitter(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        super(1);
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        int i = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
        androidx.recyclerview.widget.ListAdapter adapter = this.activity.vlanListAdapter;
        if (adapter != null) {
            // The list adapter diffs the new list against the old one on a background thread, then
            // updates rows on the main thread.
            adapter.submitList(list);
            return Unit.INSTANCE;
        }
        // Thrown when the adapter field was never assigned, so an early emission fails loudly.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
