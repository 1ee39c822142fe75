/*
 * Supplies creation extras for a lazily resolved view model store owner. It returns the owner's
 * default extras when the owner provides a default factory and those extras are non-null, and the
 * empty extras otherwise.
 */
package app.ssid;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        // Resolving the lazy here means the owner is obtained on first use of the extras, not when
        // this supplier is built.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        boolean hasFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // An owner without a default factory, or one returning null, both yield
        // CreationExtras.Empty.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public ViewModelCreationExtrasGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
