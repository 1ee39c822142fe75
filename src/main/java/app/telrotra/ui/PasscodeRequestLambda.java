/*
 * Supplies the zero-argument request, through one shared instance, that asks the client from
 * EzmUtils.getEzmClient() to create a support ticket with argument 168 and returns that result
 * untyped.
 */
package app.telrotra.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class PasscodeRequestLambda extends Lambda<Object> implements Function0<Object> {
    public static final PasscodeRequestLambda INSTANCE = new PasscodeRequestLambda();

    public PasscodeRequestLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EzmUtils.getEzmClient().createSupportTicket(168);
    }
}
