/*
 * Kotlin one-argument function that closes the SSID detail activity by calling its onBackPressed
 * when it receives true; false does nothing, and a null argument fails the not-null check before
 * anything else runs.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressedHandler extends Lambda implements Function1 {
    public final SSIDDetailActivity activity;

    public BackPressedHandler(SSIDDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            this.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
