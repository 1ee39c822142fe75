/*
 * Fetches gateway traffic statistics for one period and traffic mode, using the three keys in the
 * NetworkViewModel, and parses the reply as NetworkGatewayTraffic for the TrafficResultListener.
 * These tasks share the view model's list with DeviceUpdateTask. busy is cleared only when a
 * finishing task leaves that list empty.
 */
package app.ui.adapter;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class TrafficStatsTask
    extends EzmAsyncTask {
    public final EzmUtils.PeriodType3 period;
    public final EzmUtils.TrafficMode mode;
    public final NetworkViewModel viewModel;


    @Override
    public Object getResult() throws Exception {
        Class cls = NetworkGatewayTraffic.class;
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        NetworkViewModel networkViewModel = viewModel;
        String firstKey = networkViewModel.firstKey;
        String secondKey = networkViewModel.secondKey;
        String thirdKey = networkViewModel.thirdKey;
        EzmUtils.PeriodType3 periodType = period;
        // The period's tag fills two arguments, and the mode is sent as its enum constant name.
        return (NetworkGatewayTraffic) EzmGsonUtils.parseJsonResult(cls, ezmClient.getGatewayStatistics(firstKey, secondKey, thirdKey, periodType.getTag(), periodType.getTag(), mode.name()));
    }

    @Override
    public void setFinish() {
        // Locking the list makes the remove and the emptiness check one step. With two tasks
        // listed, the first to finish leaves one and busy stays; the second empties the list and
        // posts false.
        synchronized (viewModel.list) {
            viewModel.list.remove(getThis());
            if (viewModel.list.isEmpty()) {
                // Uses postValue, so this may run off the main thread.
                viewModel.busy.postValue(Boolean.FALSE);
            }
        }
    }

    public TrafficStatsTask(NetworkViewModel networkViewModel, Handler handler, TrafficResultListener trafficResultListener, EzmUtils.PeriodType3 periodType3, EzmUtils.TrafficMode trafficMode) {
        super(handler, trafficResultListener);
        this.viewModel = networkViewModel;
        this.period = periodType3;
        this.mode = trafficMode;
    }
}
