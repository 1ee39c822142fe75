package app.network.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkListActivity;

import core.UnitValue;

import func.Func1;

import runtime.Checks;
import runtime.LambdaBase;

public final class AdapterRefreshObserver extends LambdaBase implements Func1 {

    public AdapterRefreshObserver(NetworkListActivity networkListActivity) {
        super(1);
        activity = networkListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string is only cast, and a non-String value throws ClassCastException.
        obj = (String) obj;
        RecyclerView.f_2 adapter = activity.adapter;
        if (adapter != null) {
            // Every emission rebinds all rows, whatever the value was.
            adapter.notifyDataSetChanged();
        } else {
            Checks.throwUninitialized("mAdapter");
            throw null;
        }
        return UnitValue.INSTANCE;
    }

    public final NetworkListActivity activity;

}
