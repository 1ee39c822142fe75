/*
 * A shared function that accepts one integer and returns Unit, doing nothing with it.
 */
package app.network.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopIntConsumer extends Lambda implements Function1 {
    public static final NoopIntConsumer INSTANCE = new NoopIntConsumer();

    public NoopIntConsumer() {
        super(1);
    }

    // Ignores the given value.
    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for a non-Integer argument; null passes.
        Integer number = (Integer) value;
        return Unit.INSTANCE;
    }
}
