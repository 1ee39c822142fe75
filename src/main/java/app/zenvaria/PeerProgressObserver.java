/*
 * Kotlin function object that turns each Boolean loading value into the visibility of the peer
 * activity's loading view: true shows it, false removes it with GONE.
 */
package app.zenvaria;

import android.view.View;
import app.binding.ZenvaRiaPeerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;



public final class PeerProgressObserver extends Lambda implements Function1 {
    public final ZenvaRiaEnGeniusPeerActivity activity;

    public PeerProgressObserver(ZenvaRiaEnGeniusPeerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        ZenvaRiaEnGeniusPeerActivity zenvaRiaEnGeniusPeerActivity = this.activity;
        // A null loading value fails this check and throws, so only true or false may be posted.
        Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean booleanValue = value.booleanValue();
        ZenvaRiaPeerBinding zenvaRiaPeerBinding = zenvaRiaEnGeniusPeerActivity.binding;
        // Fails the same way if the activity's binding has not been assigned.
        if (zenvaRiaPeerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        zenvaRiaPeerBinding.loadingView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
