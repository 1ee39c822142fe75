/*
 * One-argument callback that redraws the network list by telling the activity's adapter that its
 * whole data set changed. The string it receives is only cast and is otherwise unused.
 */
package app.network.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class AdapterRefreshObserver extends Lambda implements Function1 {

    public AdapterRefreshObserver(NetworkListActivity networkListActivity) {
        super(1);
        activity = networkListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        obj = (String) obj;
        RecyclerView.Adapter adapter = activity.mAdapter;
        // A null adapter means the activity's late-initialized property was read before it was
        // set. Kotlin's helper then throws, so throw null is never reached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public final NetworkListActivity activity;

}
