/*
 * Observes the device-and-port screen's loading flag and turns the end of a load into either
 * success or an error dialog. A true value shows the loading overlay. A false value hides it and
 * reads the view model's accumulated error text. Empty text counts as success: the screen's result
 * is set to OK, and the cached port data and port selection are cleared. Non-empty text is shown
 * in a dialog. A null value does nothing.
 */
package app.vlan;


import android.view.View;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;
import com.lorsara.telrotra.R;

import app.binding.BarcodeScanBinding;
import app.dialogs.RegularDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceAndPortErrorHandler extends Lambda implements Function1 {
    public final VlanDetailDeviceAndPortActivity activity;

    public DeviceAndPortErrorHandler(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        super(1);
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    public Object invoke(Object obj) {
    Boolean visible = (Boolean) obj;
        // Null emissions are skipped entirely, unlike the plain visibility observer, which throws
        // on null.
        if (visible != null) {
            VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
            BarcodeScanBinding barcodeScanBinding = vlanDetailDeviceAndPortActivity.binding ;
            if (barcodeScanBinding != null) {
                barcodeScanBinding.loadingLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                if (!visible.booleanValue()) {
                    // The text is copied before the buffer is cleared on the next line. Clearing
                    // first would lose the message, and skipping the clear would leak it into the
                    // next load's result.
                    String errorMessage = vlanDetailDeviceAndPortActivity.getViewModel().errors.toString();
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "viewModel.errorCode.toString()");
                    kotlin.text.StringsKt.clear(vlanDetailDeviceAndPortActivity.getViewModel().errors);
                    // An empty buffer after a load is the only success signal this handler uses.
                    if (errorMessage.length() == 0) {
                        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity2 = vlanDetailDeviceAndPortActivity;
                        vlanDetailDeviceAndPortActivity2.setResult(VlanDetailDeviceAndPortActivity.RESULT_OK);

                        DeviceAndPortViewModel viewModel = vlanDetailDeviceAndPortActivity2.getViewModel();
                        // Dropping the handler and the selection means the next tap on any switch
                        // reloads it. The click listener only skips a reload when the handler's
                        // device id matches.
                        viewModel.portDataHandler = null;
                        viewModel.selectedPorts.clear();
                    } else {
                        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity3 = vlanDetailDeviceAndPortActivity;
                        String string = vlanDetailDeviceAndPortActivity3.getString(R.string.InvalidValueTitle);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.InvalidValueTitle)");
                        // The dialog takes the collected error text as its message, with the
                        // invalid-value title and an OK button.
                        new RegularDialog(vlanDetailDeviceAndPortActivity3, string, errorMessage, vlanDetailDeviceAndPortActivity3.getString(R.string.OK)).show();
                    }
                }
            } else {
                // Reached only if the view binding was never set. It raises the
                // uninitialized-property error instead of a null pointer failure.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
