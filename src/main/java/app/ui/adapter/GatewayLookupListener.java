/*
 * Receives the result of a gateway lookup and publishes the matching gateway on the
 * NetworkViewModel. When a gateway is found, its name also becomes the view model's search
 * keyword. An empty result or a failure publishes null.
 */
package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import my.util.EzmAsyncTask;

public final class GatewayLookupListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final NetworkViewModel viewModel;

    public GatewayLookupListener(NetworkViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onSuccess(Object res) {
        GatewayDeviceList result = (GatewayDeviceList) res;
        GatewayDevice gateway = null;
        // A null or empty gateway list leaves gateway null, so observers receive null, the same as
        // on failure.
        if (result.gateways != null && result.gateways.size() > 0) {
            // take the first device in the list
            gateway = result.gateways.get(0);
        }

        if (gateway != null) {
            // The keyword only changes when a gateway was found; on an empty result it keeps its
            // previous value.
            viewModel.keyword = gateway.name;
        }

        // LiveData.setValue must run on the main thread, so this callback relies on being
        // delivered there.
        viewModel.gatewayDevice.setValue(gateway);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        viewModel.gatewayDevice.setValue(null);
    }
}
