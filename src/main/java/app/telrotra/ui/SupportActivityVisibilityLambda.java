/*
 * Switches the support screen between its two sections. A true value shows the primary layout and
 * hides the secondary, false does the opposite, so exactly one section is visible. The value is
 * unboxed, so it must not be null, and the binding must already be set.
 */
package app.telrotra.ui;

import android.view.View;
import com.lorsara.telrotra.NetworkTab.SupportActivity;

import app.binding.SupportActivityBinding;

public final class SupportActivityVisibilityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupportActivity activity;

    public SupportActivityVisibilityLambda(SupportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        SupportActivityBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.primaryLayout.setVisibility(it ? View.VISIBLE : View.GONE);
        SupportActivityBinding binding2 = this.activity.binding;
        if (binding2 != null) {
            // GONE rather than INVISIBLE, so the hidden section takes no layout space.
            binding2.secondaryLayout.setVisibility(it ? View.GONE : View.VISIBLE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
