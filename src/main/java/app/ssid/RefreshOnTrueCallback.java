/*
 * Observes a boolean and calls the fragment callback's hideLoading each time a true value arrives;
 * false values do nothing.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnTrueCallback extends Lambda implements Function1 {
    public final SsidDetailFragment detailFragment;

    public RefreshOnTrueCallback(SsidDetailFragment ssidDetailFragment) {
        super(1);
        this.detailFragment = ssidDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        // A null value throws here with a message rather than failing when it is unboxed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this.detailFragment.callback.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
