/*
 * Fills in the FDB client screen of SwitchFdbClientActivity each time it is given a List of
 * clients. On each call it shows the container, writes the client count, writes today's date as
 * the last-update text, toggles the empty-state text, and then gives a port-sorted list to the
 * activity's adapter. It reads the activity's binding and mAdapter fields on every call, so both
 * must be assigned before the first call. Otherwise the Kotlin intrinsic throws an
 * UninitializedPropertyAccessException naming that field.
 */
package app.switches.ui;

import android.view.View;
import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity;
import com.lorsara.telrotra.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.binding.FdbClientBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class FdbClientsUpdater extends Lambda implements Function1 {
    public final SwitchFdbClientActivity activity;

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        FdbClientBinding fdbClientBinding = this.activity.binding;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached. The same guard repeats before each later read of binding.
        if (fdbClientBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fdbClientBinding.container.setVisibility(View.VISIBLE);
        FdbClientBinding fdbClientBinding2 = this.activity.binding;
        if (fdbClientBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count text is the list size, a space, then the localized unit string. For example, 3
        // clients give "3 " followed by the Live_Clients_Unit text.
        fdbClientBinding2.countText.setText(list.size() + " " + this.activity.getString(R.string.Live_Clients_Unit));
        FdbClientBinding fdbClientBinding3 = this.activity.binding;
        if (fdbClientBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Current epoch milliseconds divided by 1000 gives whole seconds.
        // EzmUtils.convertSecondToDateString formats them in the device's default time zone with
        // the yyyy/MM/dd pattern, so only the date is shown, with no time of day.
        fdbClientBinding3.updateText.setText(this.activity.getString(R.string.Last_Update) + " "
                + EzmUtils.convertSecondToDateString(Calendar.getInstance().getTimeInMillis() / 1000, TimeZone.getDefault(),
                "yyyy/MM/dd"));
        FdbClientBinding fdbClientBinding4 = this.activity.binding;
        if (fdbClientBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fdbClientBinding4.updateText.setVisibility(View.VISIBLE);
        FdbClientBinding fdbClientBinding5 = this.activity.binding;
        if (fdbClientBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // list.isEmpty() ^ true is the negation of isEmpty. A non-empty list hides emptyText with
        // GONE, and an empty list shows it.
        fdbClientBinding5.emptyText.setVisibility(list.isEmpty() ^ true ? View.GONE : View.VISIBLE);
        ListAdapter adapter = this.activity.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Sorted copy of the clients, ordered by port
        adapter.submitList(kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.sortedWith(list,new PortComparator<>())));
        return Unit.INSTANCE;
    }

    public FdbClientsUpdater(SwitchFdbClientActivity switchFdbClientActivity) {
        super(1);
        this.activity = switchFdbClientActivity;
    }
}
