package com.lorsara.telrotra.NwDashboard;

import app.functions.Function1;
import dk.Lambda;
import qj.Unit;

/**
 * Loading observer callback: it receives the Boolean value and returns Unit without acting on it.
 */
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
