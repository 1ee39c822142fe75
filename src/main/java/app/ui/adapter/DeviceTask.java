/*
 * Runs the removal of one device as a background task: getResult wraps viewModel.fourthKey in a
 * FitDeviceInfo, sends it in a one-element list with the first three keys to removeFitDevices, and
 * parses the response into a StatusCode. The handler and listener go to the base class.
 */
package app.ui.adapter;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class DeviceTask extends EzmAsyncTask {

    public final NetworkViewModel viewModel;

    public DeviceTask(final NetworkViewModel viewModel, final Handler handler, final DeviceTaskListener listener) {
        super(handler, listener);
        this.viewModel = viewModel;
    }

    @Override
    public void setFinish() {
    }

    @Override
    public Object getResult() throws Exception {
        final ArrayList deviceInfo = new ArrayList();
        deviceInfo.add(new FitDeviceInfo(viewModel.fourthKey));
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().removeFitDevices(viewModel.firstKey, viewModel.secondKey, viewModel.thirdKey, deviceInfo));
    }
}
