package app.ssid;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        // Reads the store from the lazily held owner each time this is invoked.
        return b0.v_2.e(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
