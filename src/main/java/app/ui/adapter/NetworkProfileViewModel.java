/*
 * Holds the four identifiers of a network profile together with two observable values: a loading
 * flag that starts false and a SmartCast list that starts empty. Each public LiveData and its
 * underscore-named field refer to the same object, so a value set through one is seen by observers
 * of the other.
 */
package app.ui.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;

public final class NetworkProfileViewModel extends ViewModel {
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String profileId;

    public final MutableLiveData<Boolean> _loading;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<SsidDetails.SmartCastInfo>> _smartCastInfos;
    public final MutableLiveData<List<SsidDetails.SmartCastInfo>> smartCastInfosLiveData;

    public NetworkProfileViewModel(final String orgId, final String hvId, final String networkId, final String profileId) {
        super();
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.profileId = profileId;
        this._loading = new MutableLiveData<>(Boolean.FALSE);
        this.loading = _loading;
        this._smartCastInfos = new MutableLiveData<>(new ArrayList<>());
        this.smartCastInfosLiveData = _smartCastInfos;
    }

    // The names the SmartCast list loader (SmartCastListLoader.kt) uses.
    public final MutableLiveData<List<SsidDetails.SmartCastInfo>> getSmartCastInfos() { return _smartCastInfos; }

    /**
     * Returns the same object as loading.
     */
    public final MutableLiveData<Boolean> getMutableLoading() { return _loading; }
}
