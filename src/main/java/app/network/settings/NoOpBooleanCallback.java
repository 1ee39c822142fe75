package app.network.settings;

/**
 * This ignores the value it receives; the single shared INSTANCE can serve every caller.
 */
public final class NoOpBooleanCallback extends dk.m_2 implements ck.l_2 {

    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        return qj.p_2.a;
    }

    public NoOpBooleanCallback() {
        super(1);
    }
}
