/*
 * Receives a list of alert groups and acts only once the view model's isLoaded flag is set. It
 * shows the empty-state card when there are no groups, and it hands the adapter a newly built copy
 * of the list.
 */
package app.telrotra.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ViewVariantBinding;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;

import java.util.ArrayList;
import java.util.List;

import my.data.AlertListData;

public final class AlertsListObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public AlertsListObserver(AlertsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        final List<AlertListData> list = (List<AlertListData>) result;
        // Results that arrive while isLoaded is false are ignored entirely and return Unit with no
        // view changes.
        if (activity.getAlertViewModel().isLoaded) {
            // The card is visible for a null or empty list and gone otherwise.
            final boolean visible = !(list != null && !list.isEmpty());
            final ViewVariantBinding binding = activity.binding;
            if (binding != null) {
                ((CardView) binding.rightView).setVisibility(visible ? View.VISIBLE : View.GONE);
                // Each group is rebuilt with a mutable copy of its alerts, so the adapter gets a
                // new list instance; ListAdapter.submitList ignores a list that is the same object
                // it already holds.
                ArrayList<AlertListData> newList = new ArrayList<>();
                for (AlertListData data : list) {
                    newList.add(new AlertListData(data.getDateInterval(), data.getDate(), kotlin.collections.CollectionsKt.toMutableList(data.getAlertInfoList())));
                }
                ListAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.submitList(newList);
                } else {
                    // A null adapter or binding throws UninitializedPropertyAccessException naming
                    // the property; the throw null after each of these is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final AlertsActivity activity;
}
