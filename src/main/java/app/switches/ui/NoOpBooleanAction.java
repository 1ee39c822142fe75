/*
 * Accepts a Boolean, ignores it and returns Unit; the shared INSTANCE serves where a callback must
 * be supplied but nothing should happen.
 */
package app.switches.ui;

public final class NoOpBooleanAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = (Boolean) obj;
        return kotlin.Unit.INSTANCE;
    }
}
