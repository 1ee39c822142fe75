package app.dialogs;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy owner;

    public CreationExtrasProvider(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.i_2 factoryOwner;
        androidx.lifecycle.t0_2 storeOwner = dk.e0_2.n(this.owner);
        if (storeOwner instanceof androidx.lifecycle.i_2) {
            factoryOwner = (androidx.lifecycle.i_2) storeOwner;
        } else {
            factoryOwner = null;
        }
        // Uses the resolved owner's default creation extras when it is an androidx.lifecycle.i_2
        // that supplies some; otherwise falls back to h4.a_2.a_3.b.
        h4.a_2 defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            return h4.a_2.a_3.b;
        }
        return defaultViewModelCreationExtras;
    }
}
