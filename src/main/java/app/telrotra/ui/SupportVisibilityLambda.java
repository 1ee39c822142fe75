/*
 * Maps a Boolean to the support screen's progress bar: true makes it VISIBLE, false makes it GONE
 * so it takes no layout space. A null Boolean fails the not-null check before the binding is read.
 */
package app.telrotra.ui;

import android.view.View;
import app.binding.SupportActivityBinding;
import com.lorsara.telrotra.NetworkTab.SupportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SupportVisibilityLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SupportActivity activity;

    public SupportVisibilityLambda(SupportActivity supportActivity) {
        super(1);
        this.activity = supportActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean it = bool;
        SupportActivity supportActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean booleanValue = it.booleanValue();
        SupportActivityBinding supportActivityBinding = supportActivity.binding;
        // A binding never assigned makes throwUninitializedPropertyAccessException throw, so no
        // view is touched and the throw null after it is never reached.
        if (supportActivityBinding != null) {
            supportActivityBinding.progressBar.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
