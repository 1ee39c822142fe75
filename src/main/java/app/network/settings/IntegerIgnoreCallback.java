/*
 * Function1 that accepts an Integer and returns Unit without using it; a single stateless INSTANCE
 * is shared by all callers.
 */
package app.network.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerIgnoreCallback extends Lambda implements Function1 {

    public static final IntegerIgnoreCallback INSTANCE = new IntegerIgnoreCallback();

    public IntegerIgnoreCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return Unit.INSTANCE;
    }
}
