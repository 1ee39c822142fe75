package app.telrotra.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ViewVariantBinding;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;

import java.util.ArrayList;
import java.util.List;

import my.data.AlertListData;

/**
 * Once the view model has loaded, pushes the alert groups to the adapter and toggles the
 * empty-state card.
 */
public final class AlertsListObserver extends dk.m_2 implements ck.l_2 {

    public AlertsListObserver(AlertsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        final List<AlertListData> list = (List<AlertListData>) result;
        // Updates that arrive before loading finishes are dropped.
        if (activity.getAlertViewModel().isLoaded) {
            // The empty-state card shows for a null or empty list.
            final boolean visible = !(list != null && !list.isEmpty());
            final ViewVariantBinding binding = activity.binding;
            if (binding != null) {
                ((CardView) binding.rightView).setVisibility(visible ? View.VISIBLE : View.GONE);
                ArrayList<AlertListData> newList = new ArrayList<>();
                for (AlertListData data : (List<AlertListData>) list) {
                    // submitList always receives a new list of newly built AlertListData objects.
                    newList.add(new AlertListData(data.getDateInterval(), data.getDate(), rj.x_2.r3(data.getAlertInfoList())));
                }
                ListAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.submitList(newList);
                } else {
                    dk.k_2.l("mAdapter");
                    throw null;
                }
            } else {
                dk.k_2.l("binding");
                throw null;
            }
        }
        return qj.p_2.a;
    }

    public final AlertsActivity activity;
}
