package b0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers that the minified build merged into one class (R8 outlines). Each hands on to the
 * real API under the name its callers use.
 */
public final class v_2 {
    private v_2() {
    }

    /** The view model store of the owner the lazy holds; expression names the value in the null check. */
    public static ViewModelStore e(Lazy owner, String expression) {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
