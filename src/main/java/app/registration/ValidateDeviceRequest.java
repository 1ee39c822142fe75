/*
 * Zero-argument call that validates one serial number by wrapping it in a one-element list for the
 * client's batch validation method.
 */
package app.registration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class ValidateDeviceRequest extends Lambda implements Function0 {
    public final String serialNumber;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EzmUtils.getEzmClient().validateSerialNumbers(CollectionsKt.listOf(new String[]{this.serialNumber}));
    }

    public ValidateDeviceRequest(String serialNumber) {
        super(0);
        this.serialNumber = serialNumber;
    }
}
