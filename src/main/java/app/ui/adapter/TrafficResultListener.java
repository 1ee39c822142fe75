/*
 * Receives gateway traffic results for a given traffic mode and period and routes them into the
 * NetworkViewModel's caches and LiveData. Throughput results go to the traffic cache and the
 * previous-traffic LiveData. Latency results go to the device cache and the today LiveData. Any
 * other mode fills both caches and only posts to a LiveData whose currently selected period
 * matches this result's period.
 */
package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class TrafficResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final NetworkViewModel owner;
    public final EzmUtils.TrafficMode trafficMode;
    public final EzmUtils.PeriodType3 periodType;

    public TrafficResultListener(NetworkViewModel vm, EzmUtils.TrafficMode m, EzmUtils.PeriodType3 p) {
        owner = vm;
        this.trafficMode = m;
        this.periodType = p;
    }

    @Override
    public final void onSuccess(Object res) {
        NetworkGatewayTraffic result = (NetworkGatewayTraffic) res;
        androidx.lifecycle.MutableLiveData<NetworkGatewayTraffic> aline = null;
        switch (trafficMode) {
            // Throughput results are always cached and posted, whatever period is currently
            // selected.
            case throughput:
                // put cache anyway.
                owner.trafficCache.put(periodType, result);
                // update to gui
                aline = owner.trafficPrevious;
                break;
            case latency:
                owner.deviceCache.put(periodType, result);
                aline = owner.trafficToday;
                break;
            default:
                owner.deviceCache.put(periodType, result);
                // The today chart is updated only when this result's period is the one the chart
                // shows; otherwise the result is only cached.
                if (periodType == owner.chartPeriodType.getValue()) {
                    owner.trafficToday.postValue(result);
                }
                // put cache anyway.
                owner.trafficCache.put(periodType, result);
                // update to gui
                if (periodType == owner.periodType.getValue()) {
                    aline = owner.trafficPrevious;
                } else {
                    // Returning here is required because aline is still null on this path, so
                    // falling through to postValue would throw.
                    return;
                }
                break;
        }
        // postValue hands the update to the main thread, so this callback does not need to run
        // there.
        aline.postValue(result);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        // A failure sets gatewayDevice to null and leaves both caches and all traffic LiveData
        // unchanged.
        owner.gatewayDevice.setValue(null);
    }
}
