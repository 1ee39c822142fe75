/*
 * Function1 that accepts a Boolean and returns Unit without acting on it; one shared INSTANCE
 * serves every caller because it holds no state.
 */
package app.network.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreCallback extends Lambda implements Function1 {

    public static final BooleanIgnoreCallback INSTANCE = new BooleanIgnoreCallback();

    public BooleanIgnoreCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
