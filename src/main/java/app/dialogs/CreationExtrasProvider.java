/*
 * A no-argument function that resolves the lazily held ViewModelStoreOwner and returns its default
 * ViewModel creation extras.
 */
package app.dialogs;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Read on each invoke; a kotlin.Lazy computes its value on first access and returns that same
     * owner on every later read.
     */
    public final kotlin.Lazy owner;

    public CreationExtrasProvider(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
        // The cast throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
        androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue();
        if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            // An owner without a default factory has no extras of its own, which leads to the
            // empty fallback below.
            factoryOwner = null;
        }
        // Uses the resolved owner's default creation extras when it is an androidx.lifecycle.HasDefaultViewModelProviderFactory
        // that supplies some; otherwise falls back to androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
