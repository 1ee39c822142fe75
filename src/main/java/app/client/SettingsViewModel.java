package app.client;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class SettingsViewModel extends AndroidViewModel {
    /**
     * The string arguments must be non-null or checkNotNullParameter throws NullPointerException.
     * jsonObject is not checked.
     */
    public SettingsViewModel(
            Application application, String orgId, String hvId, String networkId,
            String deviceId, String model, JsonObject jsonObject)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(model, "model");
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        Pattern.compile("^([0-9]{1,3}\\.){3}[0-9]{1,3}(/([0-9]|[1-2][0-9]|3[0-2]))?$");
    }
}
