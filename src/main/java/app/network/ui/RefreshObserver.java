package app.network.ui;

import com.lorsara.telrotra.NetworkListActivity;

import core.UnitValue;

import func.Func1;

import runtime.Checks;
import runtime.LambdaBase;

import app.binding.NetworkListBinding;

public final class RefreshObserver extends LambdaBase implements Func1 {

    public RefreshObserver(NetworkListActivity networkListActivity) {
        super(1);
        activity = networkListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        NetworkListActivity activity = this.activity;
        // A null value throws rather than being treated as false.
        Checks.checkExpressionNotNull(bool, "it");
        boolean booleanValue = bool.booleanValue();
        NetworkListBinding binding = activity.binding;
        if (binding != null) {
            // The swipe spinner mirrors the loading flag in both directions.
            binding.swipeRefresh.setRefreshing(booleanValue);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
        return UnitValue.INSTANCE;
    }

    public final NetworkListActivity activity;

}
