package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.gateway.events.GatewayEvent;

/**
 * Holds the gateway settings screen's page state (pending edits, cancel, back-and-update); the
 * activity and its pages share it through the activity's ViewModelStore.
 */
public final class GatewaySettingViewModel extends ViewModel {
    private final MutableLiveData<GatewayEvent> mutableState = new MutableLiveData<>(GatewayEvent.None);
    public final LiveData<GatewayEvent> state = mutableState;

    public final void setState(GatewayEvent result) {
        mutableState.setValue(result);
    }
}
