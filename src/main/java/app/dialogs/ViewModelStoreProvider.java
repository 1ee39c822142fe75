package app.dialogs;

public final class ViewModelStoreProvider extends dk.m_2 implements ck.a_2 {
    public final ck.a_2 provider;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The wrapped provider's result must be an androidx.lifecycle.t0_2, otherwise this cast
        // throws ClassCastException.
        return (androidx.lifecycle.t0_2) this.provider.invoke();
    }
}
