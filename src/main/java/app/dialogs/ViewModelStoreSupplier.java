package app.dialogs;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy owner;

    public ViewModelStoreSupplier(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Delegates to b0.v_2.e with owner on every call; nothing is cached here.
        return b0.v_2.e(this.owner, "owner.viewModelStore");
    }
}
