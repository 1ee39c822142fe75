/*
 * Accepts a Boolean and returns Unit without acting on it; DashboardFragment observes its view
 * model's loading LiveData with this shared instance, so loading changes update nothing on screen.
 */
package com.lorsara.telrotra.NwDashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpFunction extends Lambda implements Function1 {
    public static final BooleanNoOpFunction INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Boolean loading = (Boolean) value;
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new BooleanNoOpFunction();
    }

    public BooleanNoOpFunction() {
        super(1);
    }
}
