/*
 * Supplies a ViewModelStore on demand as a no-argument Kotlin function, reading it from an owner
 * held in a Lazy so the owner is resolved only when the function is first invoked.
 */
package app.ssid;

public final class OwnerViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy owner;

    public OwnerViewModelStoreProvider(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
