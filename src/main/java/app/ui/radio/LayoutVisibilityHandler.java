/*
 * Observer for a Boolean that sets the visibility of the activity's action layout from the value;
 * true and false pass different visibility values.
 */
package app.ui.radio;

import android.view.View;
import android.widget.LinearLayout;

import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;

import app.binding.ActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LayoutVisibilityHandler extends Lambda implements Function1 {
    public final NetworkRadioSettingActivity activity;

    public LayoutVisibilityHandler(NetworkRadioSettingActivity networkRadioSettingActivity) {
        super(1);
        this.activity = networkRadioSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value fails this check with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        View layout;
        int visibility;
        if (bool.booleanValue()) {
            ActivityBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // true chooses 0 as the value passed to setVisibility below.
            layout = (LinearLayout) binding.actionLayout;
            visibility = 0;
        } else {
            ActivityBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layout = (LinearLayout) binding.actionLayout;
            // false chooses 4 instead. Both branches read the same actionLayout and differ only in
            // this value.
            visibility = 4;
        }
        // Applied once after the branch, so each branch only picks the layout and the value.
        layout.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
