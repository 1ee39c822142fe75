/*
 * Wraps an owner producer as a zero-argument function and casts its result to a view model store
 * owner, so a result of another type fails with ClassCastException on invoke.
 */
package app.ssid;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }

    public OwnerStoreSupplier(OwnerProducer producer) {
        super(0);
        this.supplier = producer;
    }
}
