/*
 * One-argument callback that casts its argument to Boolean, ignores it and returns Unit; INSTANCE
 * is a single shared object.
 */
package app.network.settings;

public final class NoOpBooleanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        return kotlin.Unit.INSTANCE;
    }

    public NoOpBooleanCallback() {
        super(1);
    }
}
