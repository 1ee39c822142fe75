/*
 * Zero-argument call that asks the shared client for one access point by the view model's org, hv,
 * model and serial.
 */
package app.registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class GetDeviceStatusRequest extends Lambda implements Function0 {
    public final RegisterSessionViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are read when invoke runs, not at construction, so later changes are picked
        // up.
        return EzmUtils.getEzmClient().getAp(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.model, this.viewModel.serialNumber);
    }

    public GetDeviceStatusRequest(RegisterSessionViewModel registerSessionViewModel) {
        super(0);
        this.viewModel = registerSessionViewModel;
    }
}
