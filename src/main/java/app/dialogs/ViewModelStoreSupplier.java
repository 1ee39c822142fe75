package app.dialogs;

public final class ViewModelStoreSupplier extends dk.m_2 implements ck.a_2 {
    public final qj.e_2 owner;

    public ViewModelStoreSupplier(qj.e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Delegates to b0.v_2.e with owner on every call; nothing is cached here.
        return b0.v_2.e(this.owner, "owner.viewModelStore");
    }
}
