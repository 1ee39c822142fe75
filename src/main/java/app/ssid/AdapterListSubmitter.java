/*
 * Takes a list and hands it to the owning SmartCastActivity's list adapter through submitList,
 * returning Unit so it fits a one-argument Kotlin function slot.
 */
package app.ssid;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AdapterListSubmitter extends Lambda implements Function1 {
    public final SmartCastActivity owner;

    public AdapterListSubmitter(SmartCastActivity smartCastActivity) {
        super(1);
        this.owner = smartCastActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ListAdapter listAdapter = this.owner.mAdapter;
        // mAdapter must be assigned before this runs; if it is unset, the call throws instead of
        // submitting the list.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        listAdapter.submitList(list);
        return Unit.INSTANCE;
    }
}
