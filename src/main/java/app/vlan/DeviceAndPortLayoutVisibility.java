/*
 * Observes a Boolean loading flag and shows or hides the device-and-port screen's loading overlay
 * to match. The activity's view binding must already be set, or the call throws.
 */
package app.vlan;


import android.view.View;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;

import app.binding.BarcodeScanBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceAndPortLayoutVisibility extends Lambda implements Function1 {
    public final VlanDetailDeviceAndPortActivity activity;

    public DeviceAndPortLayoutVisibility(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        super(1);
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    public Object invoke(Object obj) {
        Boolean visible = (Boolean) obj;
        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
        // A null emission throws here, before the binding is read.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        visible.booleanValue();
        BarcodeScanBinding barcodeScanBinding = vlanDetailDeviceAndPortActivity.binding;
        if (barcodeScanBinding != null) {
            // True shows the overlay; false removes it from layout entirely rather than just
            // hiding it.
            barcodeScanBinding.loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
