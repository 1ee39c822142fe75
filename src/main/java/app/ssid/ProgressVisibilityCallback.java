/*
 * One-argument callback that takes a Boolean, marks the activity as changed when the value is
 * true, and shows the content layout for true or hides it for false.
 */
package app.ssid;

import android.view.View;
import app.binding.RecyclerLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressVisibilityCallback extends Lambda implements Function1 {
    public final SmartCastActivity activity;

    public ProgressVisibilityCallback(SmartCastActivity smartCastActivity) {
        super(1);
        this.activity = smartCastActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument fails here with an exception before any state changes.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // This line only ever sets hasChanges; a false value leaves an earlier true in place.
            this.activity.hasChanges = true;
        }
        RecyclerLayoutBinding recyclerLayoutBinding = this.activity.binding;
        if (recyclerLayoutBinding != null) {
            recyclerLayoutBinding.contentLayout.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
