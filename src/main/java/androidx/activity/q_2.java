package androidx.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class q_2 extends Lambda implements Function1 {
    public static final q_2 m = new q_2();

    public q_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        Object tagValue = view.getTag(com.lorsara.telrotra.R.id.view_tree_on_back_pressed_dispatcher_owner);
        return tagValue instanceof o_2 ? (o_2) tagValue : null;
    }
}
