/*
 * One-argument function that shows the activity's genderRow for true and sets it GONE for false,
 * returning Unit. A null Boolean throws at the not-null check, and so does any call made before
 * the activity's binding is set.
 */
package app.ssid;

import android.view.View;
import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

public final class SsidEnableVisibilityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SSIDDetailActivity activity;

    public SsidEnableVisibilityCallback(SSIDDetailActivity sSIDDetailActivity) {
        super(1);
        this.activity = sSIDDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        SSIDDetailActivity sSIDDetailActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        FormViews formViews = sSIDDetailActivity.binding;
        if (formViews != null) {
            formViews.genderRow.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
