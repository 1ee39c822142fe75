/*
 * Handles the result of a gateway update request for the NetworkViewModel it was built with. A
 * StatusCode of 200 copies the requested device's name into the gatewayDevice LiveData, creating
 * an empty GatewayDevice when none is held, and re-enables the button. Every outcome, success or
 * failure, clears busy.
 */
package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class DeviceUpdateListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final GatewayDevice device;
    public final NetworkViewModel viewModel;
    public final boolean isNameUpdate = true;


    @Override
    public void onSuccess(Object result) {
        // Any other code, say 404, changes nothing except busy.
        if (((StatusCode) result).code.intValue() == 200) {
            viewModel.paused = true;
            GatewayDevice d = viewModel.gatewayDevice.getValue();
            if (d == null) {
                d = new GatewayDevice();
            }
            if (isNameUpdate) {
                d.name = device.name;
                viewModel.buttonEnabled.postValue(Boolean.TRUE);
            } else {
                d.is_led_enable = device.is_led_enable;
            }
            // setValue, unlike the postValue calls, must run on the main thread, so this callback
            // has to be delivered there.
            viewModel.gatewayDevice.setValue(d);
        }
        viewModel.busy.setValue(Boolean.FALSE);
    }


    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        viewModel.busy.setValue(Boolean.FALSE);
    }

    public DeviceUpdateListener(NetworkViewModel networkViewModel, GatewayDevice device) {
        this.viewModel = networkViewModel;
        this.device = device;
    }
}
