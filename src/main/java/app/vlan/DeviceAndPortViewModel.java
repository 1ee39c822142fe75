/*
 * Holds the state of one VLAN's device-and-port screen and starts loading it as soon as the view
 * model is built. Each observable is a single MutableLiveData stored in two fields: a typed one
 * and an untyped one, so a value posted through either is what observers of the other receive. The
 * constructor posts loading as true, counts one request in inFlight and launches
 * DevicesConfigsLoader. The gateway and port fields start null, and readers such as
 * GatewayTypeHandler check them for null before use.
 */
package app.vlan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan;

import java.util.List;

import my.data.GatewayPortConfig;
import my.util.PortDataHandler;

import app.dialogs.SortDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceAndPortViewModel extends AndroidViewModel {
    public final MutableLiveData<List<NetworkVLAN>> mutableVlanList;
    public final MutableLiveData vlanListData;
    public final MutableLiveData<List<DevicePort>> mutablePorts;
    public final MutableLiveData ports;
    public final java.util.ArrayList<com.lorsara.util.ezmcloud.model.LinkAggregations> selectedPorts;
    public final java.util.ArrayList<com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch> pendingVlans;
    public final java.util.ArrayList<com.lorsara.util.ezmcloud.model.GatewayDevice> pendingSsids;
    public final MutableLiveData<SortDialog.DeviceCategory> mutableDeviceType;
    public final MutableLiveData deviceType;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData<Boolean> mutableApplying;
    public final MutableLiveData applying;
    public StringBuilder errors;
    /**
     * Requests started by this view model and not yet finished. The constructor raises it to one
     * for the initial load, and volatile lets the IO coroutines see the latest value.
     */
    public volatile int inFlight;

    public DeviceAndPortViewModel(Application application,String orgId,String tenantId,String networkId,String vlanId,boolean editable){
        super(application);
        // These checks throw at once on a null argument. tenantId is not checked, so it may be
        // null, and then hvId and ownerId are null too.
        Intrinsics.checkNotNullParameter(application,"application");
        Intrinsics.checkNotNullParameter(orgId,"orgId");
        Intrinsics.checkNotNullParameter(networkId,"networkId");
        Intrinsics.checkNotNullParameter(vlanId,"vlanId");
        this.orgId=orgId;
        this.tenantId=tenantId;
        // The calls read the same id as hvId or ownerId.
        this.hvId=tenantId;
        this.ownerId=tenantId;
        this.networkId=networkId;
        this.vlanId=vlanId;
        this.editable=editable;
        // Each LiveData is created once and shared by its typed and untyped field.
        MutableLiveData<List<NetworkVLAN>> vlanLiveData=new MutableLiveData<>();
        this.mutableVlanList=vlanLiveData;
        this.vlanListData = vlanLiveData;
        MutableLiveData<List<DevicePort>> portsLiveData=new MutableLiveData<>();
        this.mutablePorts=portsLiveData;
        this.ports = portsLiveData;
        this.selectedPorts=new java.util.ArrayList();
        this.pendingVlans=new java.util.ArrayList();
        this.pendingSsids=new java.util.ArrayList();
        MutableLiveData<SortDialog.DeviceCategory> deviceTypeLiveData=new MutableLiveData<>();
        this.mutableDeviceType=deviceTypeLiveData;
        this.deviceType = deviceTypeLiveData;
        MutableLiveData<Boolean> loadingLiveData=new MutableLiveData<>();
        this.mutableLoading=loadingLiveData;
        this.loading = loadingLiveData;
        MutableLiveData<Boolean> applyingLiveData=new MutableLiveData<>();
        this.mutableApplying=applyingLiveData;
        this.applying = applyingLiveData;
        new MutableLiveData<>();
        this.errors=new StringBuilder();
        // postValue may be called from any thread and delivers the value on the main thread, which
        // matches how the worker coroutines update these same objects from IO.
        this.loading.postValue(Boolean.TRUE);
        this.inFlight++;
        // Runs the load on the IO dispatcher inside viewModelScope, so it stays off the main
        // thread and is cancelled when the view model is cleared. The null is the completion,
        // which launch supplies.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),Dispatchers.getIO(), CoroutineStart.DEFAULT,new DevicesConfigsLoader(this,null));
    }

    public final String orgId;
    public final String tenantId;
    public final String hvId;
    public final String ownerId;
    public final String networkId;
    public final String vlanId;
    public final boolean editable;
    /**
     * Last loaded gateway port settings. GatewayPortConfigListener compares edits against it, and
     * GatewayTypeHandler opens the gateway dialog only when it is non-null.
     */
    public GatewayPortConfig gatewayPortConfig;
    public GatewayLan gatewayLan;
    public NetworkWideGatewayWan gatewayWan;
    public NetworkWideGatewayLan gatewayLanConfig;
    /**
     * Source of the switch VLAN list. GatewayTypeHandler opens the switch dialog only when it is
     * set.
     */
    public PortDataHandler portDataHandler;
    /**
     * Save requests in progress. GatewayPortConfigListener raises it before each LAN coroutine it
     * launches.
     */
    public volatile int pendingRequests;
}
