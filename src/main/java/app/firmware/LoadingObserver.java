/*
 * Forwards each loading value delivered by LiveData to the upgrade activity's setLoading.
 */
package app.firmware;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    public final NetworkFwUpgradeAdvanceActivity activity;

    public LoadingObserver(NetworkFwUpgradeAdvanceActivity host_activity) {
        super(1);
        activity = host_activity;
    }

    @Override
    public Object invoke(Object value) {
        // The value is unboxed from Boolean, so a null posted to the observed LiveData throws
        // NullPointerException here before setLoading is reached.
        boolean loading = (Boolean) value;
        NetworkFwUpgradeAdvanceActivity host = activity;
        host.setLoading(loading);

        return Unit.INSTANCE;
    }
}
