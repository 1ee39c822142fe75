/*
 * Kotlin function object that turns each Boolean loading value into the visibility of the
 * activity's loading view: true shows it, false removes it with GONE.
 */
package app.zenvaria;

import android.view.View;
import app.binding.ActivityZenvaRiaVpnClientBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;



public final class ClientVpnProgressObserver extends Lambda implements Function1 {
    public final ZenvaRiaVpnClientActivity activity;

    public ClientVpnProgressObserver(ZenvaRiaVpnClientActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        ZenvaRiaVpnClientActivity zenvaRiaVpnClientActivity = this.activity;
        // A null value posted to the LiveData fails this check and throws, so producers must post
        // true or false.
        Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean booleanValue = value.booleanValue();
        ActivityZenvaRiaVpnClientBinding zenvaRiaVpnClientBinding = zenvaRiaVpnClientActivity.binding;
        // Fails the same way if the activity has not assigned its binding yet.
        if (zenvaRiaVpnClientBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        zenvaRiaVpnClientBinding.loadingView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
