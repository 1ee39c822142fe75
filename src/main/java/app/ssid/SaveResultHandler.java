/*
 * Kotlin one-argument function the SmartCast manual fragment observes on its view model's enabled
 * LiveData through ObserverAdapter. True calls the fragment's onSave success callback and false
 * its failure callback; a null value fails the not-null check.
 */
package app.ssid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveResultHandler extends Lambda implements Function1 {
    public final SmartCastManualFragment owner;

    public SaveResultHandler(SmartCastManualFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean state = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(state, "it");
        if (state) {
            owner.onSave.onSuccess();
        } else {
            owner.onSave.onFailure();
        }
        return Unit.INSTANCE;
    }
}
