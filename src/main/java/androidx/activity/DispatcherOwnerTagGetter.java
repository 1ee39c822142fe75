/*
 * Maps a View to the OnBackPressedDispatcherOwner stored in its tag, as a one-argument Kotlin
 * function; INSTANCE is a shared stateless copy.
 */
package androidx.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatcherOwnerTagGetter extends Lambda implements Function1 {
    public static final DispatcherOwnerTagGetter INSTANCE = new DispatcherOwnerTagGetter();

    public DispatcherOwnerTagGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        Object tagValue = view.getTag(com.lorsara.telrotra.R.id.view_tree_on_back_pressed_dispatcher_owner);
        // A missing tag or a value of any other type gives null rather than throwing.
        return tagValue instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tagValue : null;
    }
}
