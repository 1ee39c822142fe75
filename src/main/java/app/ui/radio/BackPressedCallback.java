/*
 * Block for an OnBackPressedCallback that forwards every dispatched back press to the activity's
 * onBackPressed.
 */
package app.ui.radio;

import androidx.activity.OnBackPressedCallback;

import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BackPressedCallback extends Lambda implements Function1 {
    public final NetworkRadioSettingActivity activity;

    public BackPressedCallback(NetworkRadioSettingActivity networkRadioSettingActivity) {
        super(1);
        this.activity = networkRadioSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null OnBackPressedCallback; a null one throws here, and any
        // other type fails the cast.
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
