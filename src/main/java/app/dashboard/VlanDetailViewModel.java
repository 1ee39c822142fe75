/*
 * Holds the route ids and observable state for the VLAN detail screen and starts loading its data
 * as soon as it is created. Each public LiveData field is the same object as its Mutable
 * counterpart, so a value set through one is seen through the other. The constructor marks loading
 * as true and launches VlanDetailLoadCoroutine on the IO dispatcher in the view model's scope,
 * which is cancelled when the view model is cleared.
 */
package app.dashboard;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.List;

public final class VlanDetailViewModel extends AndroidViewModel
{
	public final String orgId;
	public final String hvId;
	public final String networkId;
	public final String vlanIdArg;
	public final boolean readOnly;

	public final MutableLiveData<List<NetworkVLAN>> vlanListMutable;
	public final MutableLiveData<List<NetworkVLAN>> vlanList;
	public final MutableLiveData<SwitchSetting> switchSettingMutable;
	public final MutableLiveData<SwitchSetting> switchSetting;
	public final MutableLiveData<List<GatewayLan>> gatewayLanMutable;
	public final MutableLiveData<List<GatewayLan>> gatewayLans;
	public final MutableLiveData<List<SsidDetails>> ssidListMutable;
	public final MutableLiveData<List<SsidDetails>> ssidList;

	public final MutableLiveData<Boolean> loadingMutable;
	public final MutableLiveData<Boolean> loading;
	public final MutableLiveData<Boolean> savingMutable;
	public final MutableLiveData<Boolean> saving;
	public final MutableLiveData<Boolean> busyMutable;
	public final MutableLiveData<Boolean> busy;
	public final MutableLiveData<Boolean> failedMutable;
	public final MutableLiveData<Boolean> failed;
	public final MutableLiveData<Boolean> dirtyMutable;
	public final MutableLiveData<Boolean> dirty;
	public final MutableLiveData<Boolean> validated;
	/**
	 * These counters are volatile so that a write on one thread is visible to other threads
	 * reading them.
	 */
	public volatile int completedRequests;
	public volatile int pendingRequests;
	public Boolean pendingChange;
	public String lastError;
	public final Application application;

	public StringBuilder log;

	public VlanDetailViewModel(Application application,
							   String orgId, String hvId,
							   String networkId, String vlanId, boolean readOnly)
	{
		super(application);
		this.application = application;
		this.orgId = orgId;
		this.hvId = hvId;
		this.networkId = networkId;
		this.vlanIdArg = vlanId;
		this.readOnly = readOnly;
		// All LiveData objects are created before the load starts, since the coroutine is handed
		// this view model at the end of the constructor.
		vlanListMutable = new MutableLiveData<>();
		vlanList = vlanListMutable;
		switchSettingMutable = new MutableLiveData<>();
		switchSetting = switchSettingMutable;
		gatewayLanMutable = new MutableLiveData<>();
		gatewayLans = gatewayLanMutable;
		ssidListMutable = new MutableLiveData<>();
		ssidList = ssidListMutable;
		loadingMutable = new MutableLiveData<>();
		loading = loadingMutable;
		savingMutable = new MutableLiveData<>();
		saving = savingMutable;
		busyMutable = new MutableLiveData<>();
		busy = busyMutable;
		failedMutable = new MutableLiveData<>();
		failed = failedMutable;
		// dirty starts as FALSE, while the other LiveData fields start with no value, so getValue
		// returns null until something is set.
		dirtyMutable = new MutableLiveData<>(Boolean.FALSE);
		dirty = dirtyMutable;
		validated = savingMutable;
		log = new StringBuilder();

		// postValue may be called from any thread and delivers TRUE to observers later on the main
		// thread.
		this.loading.postValue(Boolean.TRUE);
		// start loading the VLAN details in the background
		kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
							kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new VlanDetailLoadCoroutine(true, this, null));
	}
}
