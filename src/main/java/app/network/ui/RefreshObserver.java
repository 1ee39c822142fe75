/*
 * Observer for the loading flag that drives the swipe-refresh spinner: true shows it and false
 * hides it.
 */
package app.network.ui;

import com.lorsara.telrotra.NetworkListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import app.binding.NetworkListBinding;

public final class RefreshObserver extends Lambda implements Function1 {

    public RefreshObserver(NetworkListActivity networkListActivity) {
        super(1);
        activity = networkListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        NetworkListActivity activity = this.activity;
        // A null value fails Kotlin's not-null check before unboxing, so a posted null throws
        // here.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        NetworkListBinding binding = activity.binding;
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(booleanValue);
        } else {
            // An unset binding raises Kotlin's uninitialized-property error, so throw null is not
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public final NetworkListActivity activity;

}
