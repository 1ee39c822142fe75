/*
 * Back-press handler body for the registration activity: each time the callback fires, it sets the
 * activity's busy state to false and does nothing else.
 */
package app.registration;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.Registration.RegisterMainActivity;

public final class BackPressCallback extends Lambda implements Function1 {
    public final RegisterMainActivity activity;

    public BackPressCallback(RegisterMainActivity registerMainActivity) {
        super(1);
        this.activity = registerMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridge for the generic Function1 interface; a non-callback argument fails the cast with
        // ClassCastException.
        invoke((OnBackPressedCallback) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(OnBackPressedCallback callback) {
        // The receiver name shows this runs as the body of an addCallback lambda.
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        this.activity.setBusy(false);
    }
}
