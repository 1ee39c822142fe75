/*
 * Sends one gateway update for the given device, using the four keys held in the NetworkViewModel,
 * and parses the reply as a StatusCode for the DeviceUpdateListener passed to the superclass. When
 * finished it takes itself out of the view model's list of running tasks.
 */
package app.ui.adapter;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class DeviceUpdateTask
        extends EzmAsyncTask {
    public final GatewayDevice device;
    public final NetworkViewModel viewModel;


    @Override
    public Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                EzmUtils.getEzmClient().updateGateway(viewModel.firstKey, viewModel.secondKey, viewModel.thirdKey, viewModel.fourthKey, device));
    }

    @Override
    public void setFinish() {
        // Locks on the list itself, the same monitor TrafficStatsTask uses, so removals made by
        // different tasks do not interleave.
        synchronized (viewModel.list) {
            viewModel.list.remove(getThis());
        }
    }

    public DeviceUpdateTask(NetworkViewModel networkViewModel, Handler handler, DeviceUpdateListener deviceUpdateListener, GatewayDevice device) {
        super(handler, deviceUpdateListener);
        this.viewModel = networkViewModel;
        this.device = device;
    }
}
