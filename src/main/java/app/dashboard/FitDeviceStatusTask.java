/*
 * Removes a single device from a network through removeFitDevices and returns the parsed
 * StatusCode. Its listener is an ApplyStatusListener, which reloads the matching device tab. Every
 * request value comes from the constructor, so the task holds no screen reference.
 */
package app.dashboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public class FitDeviceStatusTask extends EzmAsyncTask {
    public final String deviceId, sessionToken, ownerId, networkId;

    public FitDeviceStatusTask(@NonNull final Handler handler,
                               @NonNull final ApplyStatusListener listener,
                               @NonNull final String deviceId, @NonNull final String sessionToken,
                               @NonNull final String ownerId, @NonNull final String networkId) {
        super(handler, listener);
        this.deviceId = deviceId;
        this.sessionToken = sessionToken;
        this.ownerId = ownerId;
        this.networkId = networkId;
    }

    @Override
    public void setFinish() {
        // nothing
    }

    @Override
    public Object getResult() throws Exception {
        ArrayList<FitDeviceInfo> deviceList = new ArrayList<>();
        // The API takes a list, so the one id is wrapped as a single FitDeviceInfo.
        deviceList.add(new FitDeviceInfo(deviceId));
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                EzmUtils.getEzmClient().removeFitDevices(sessionToken, ownerId, networkId, deviceList));
    }
}
