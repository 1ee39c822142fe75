/*
 * Applies a new list of live clients to the screen. It shows the count, followed by the
 * Live_Clients_Unit string, in clientCountText, and it submits the same list to the activity's
 * ListAdapter.
 */
package app.ui;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ItemVirtualServerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;
import com.lorsara.telrotra.R;

import java.util.List;

public final class ClientListUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ItemVirtualServerBinding itemVirtualServerBinding = this.activity.binding;
        if (itemVirtualServerBinding != null) {
            // Example: a list of 3 shows 3, a space and the unit text, and an empty list shows 0
            // the same way.
            itemVirtualServerBinding.clientCountText.setText(list.size() + " " + this.activity.getString(R.string.Live_Clients_Unit));
            ListAdapter listAdapter = this.activity.adapter;
            if (listAdapter != null) {
                // An unset adapter throws only after the count text has been updated, so the text
                // can change even when the list cannot.
                listAdapter.submitList(list);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinLiveClientsActivity activity;

    public ClientListUpdater(DolphinLiveClientsActivity activity) {
        super(1);
        this.activity = activity;
    }
}
