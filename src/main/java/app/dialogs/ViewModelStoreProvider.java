package app.dialogs;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The wrapped provider's result must be an androidx.lifecycle.ViewModelStoreOwner, otherwise this cast
        // throws ClassCastException.
        return (androidx.lifecycle.ViewModelStoreOwner) this.provider.invoke();
    }
}
