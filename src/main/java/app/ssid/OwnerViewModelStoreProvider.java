package app.ssid;

public final class OwnerViewModelStoreProvider extends dk.m_2 implements ck.a_2 {
    public final qj.e_2 owner;

    public OwnerViewModelStoreProvider(qj.e_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Takes no arguments; each call reads the store from owner again, nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return b0.v_2.e(owner, "owner.viewModelStore");
    }
}
