/*
 * Holds the device-entry screen's state as three LiveData streams (a valid-input flag, a busy flag
 * and the serial text), plus the org, hv and default-serial values it was built with. Each stream
 * is reachable through a typed field and a raw field that point at the same object, so a write
 * through either one reaches observers of both. trySetSerial writes only to the serial stream.
 */
package app.registration;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInputViewModel extends AndroidViewModel {
    public final MutableLiveData busy;
    public final MutableLiveData<Boolean> busyLiveData;
    public final String defaultSerial;
    public final String hvId;
    public String lastInput;
    public final String orgId;
    public final MutableLiveData serial;
    public final MutableLiveData<String> serialLiveData;
    public final MutableLiveData validInput;
    public final MutableLiveData<Boolean> validInputLiveData;

    /**
     * Returns false for an empty string and posts nothing. Otherwise it returns true and posts
     * only when the text differs from the current value, so observers are not notified again with
     * an equal string. getValue sees the last delivered value, not one still queued by postValue.
     */
    public final boolean trySetSerial(String str) {
        if (str.length() == 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialLiveData.getValue(), str)) {
            this.serialLiveData.postValue(str);
        }
        return true;
    }

    public DeviceInputViewModel(Application application, String orgId, String hvId, String defaultSerial) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        this.orgId = orgId;
        this.hvId = hvId;
        this.defaultSerial = defaultSerial;
        MutableLiveData<Boolean> validLiveData = new MutableLiveData<>();
        this.validInputLiveData = validLiveData;
        this.validInput = validLiveData;
        MutableLiveData<Boolean> busyData = new MutableLiveData<>();
        this.busyLiveData = busyData;
        this.busy = busyData;
        MutableLiveData<String> serialData = new MutableLiveData<>();
        this.serialLiveData = serialData;
        this.serial = serialData;
    }
}
