/*
 * Supplies the CreationExtras for a view model lookup. It resolves the owner through the lazy
 * delegate, and if that owner offers a default factory it returns that owner's default extras.
 * Otherwise it returns CreationExtras.Empty.
 */
package app.ssid;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.ViewFinder;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerDelegate;

    public FragmentCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner findOwner = ViewFinder.findOwner(this.ownerDelegate);
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here,
        // which leads to the empty fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = findOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findOwner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // The result is never null: a missing factory or null extras both map to
        // CreationExtras.Empty.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
