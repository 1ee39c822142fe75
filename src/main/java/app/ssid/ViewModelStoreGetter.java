/*
 * Returns the view model store of a lazily resolved owner, resolving the lazy on first invoke; the
 * owner must be a view model store owner or the cast fails.
 */
package app.ssid;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

    public ViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
