package app.switches.ui;

/**
 * Accepts a Boolean and does nothing; the shared INSTANCE serves wherever a callback is required
 * but no reaction is wanted.
 */
public final class NoOpBooleanAction extends dk.m_2 implements ck.l_2 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = (Boolean) obj;
        return qj.p_2.a;
    }
}
