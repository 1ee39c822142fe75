/*
 * Keeps the screen's arguments. create checks the requested class, turns txPowerLimit into a Gson
 * JsonObject, and builds the SettingsViewModel. isIndoor, isMeshEnable and isAdmin are stored, but
 * create does not pass them on.
 */
package on;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import app.client.SettingsViewModel;

/**
 * View model factory of the AP radio settings screen: builds its SettingsViewModel from the ids,
 * the model and the AP's tx power limit passed in the intent.
 */
public final class RadioSettingViewModelParams implements ViewModelProvider.Factory {
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String deviceId;
    public final String model;
    public final boolean isIndoor;
    public final boolean isMeshEnable;
    /**
     * May be null; create then passes a null limit.
     */
    public final NetworkDeviceAp.RadioItem txPowerLimit;
    public final boolean isAdmin;

    public RadioSettingViewModelParams(Application application, String orgId, String hvId, String networkId, String deviceId,
                                       String model, boolean isIndoor, boolean isMeshEnable,
                                       NetworkDeviceAp.RadioItem txPowerLimit, boolean isAdmin) {
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        this.model = model;
        this.isIndoor = isIndoor;
        this.isMeshEnable = isMeshEnable;
        this.txPowerLimit = txPowerLimit;
        this.isAdmin = isAdmin;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SettingsViewModel or any supertype of it, such as ViewModel; an
        // unrelated class throws here instead of getting a view model of the wrong type.
        if (!modelClass.isAssignableFrom(SettingsViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        // A fresh Gson turns the radio item into its JSON tree, so the view model sees the fields
        // as Gson serialises them. A null limit stays null, because toJsonTree(null) would give
        // JsonNull and getAsJsonObject would throw on it.
        JsonObject limit = txPowerLimit == null ? null : new Gson().toJsonTree(txPowerLimit).getAsJsonObject();
        // modelClass.cast checks the result against the requested class at run time, so no
        // unchecked cast is needed.
        return modelClass.cast(new SettingsViewModel(application, orgId, hvId, networkId, deviceId, model, limit));
    }
}
