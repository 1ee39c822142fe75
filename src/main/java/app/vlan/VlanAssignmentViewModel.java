/*
 * Holds the SSID assignment screen's state for one VLAN and writes the user's SSID choices back.
 * applyVlanAssignments walks the loaded SSID list alongside a parallel list of selection flags and
 * picks out the SSIDs whose VLAN or isolation flag must change. Depending on
 * EzmUtils.supportVlanPhase2, it either patches each one through patchSsidVlan and
 * PatchSsidConfigWorker, or gathers them into one SsidProfileVlan sent by
 * PatchSsidConfigNewApiWorker. Every launch posts saving as true and raises pendingCount first;
 * the workers lower the count, post false at zero and append failures to errors.
 */
package app.vlan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.AssignSsidProfile;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidProfileVlan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import my.util.EzmUtils;
import kotlinx.coroutines.CoroutineStart;

public final class VlanAssignmentViewModel extends AndroidViewModel {

    /**
     * Builds a patch that holds only the VLAN id and isolation flag for one SSID. vlanId must
     * parse as an int, so "100" gives 100, and parseInt throws NumberFormatException otherwise.
     */
    public final void patchSsidVlan(boolean isolated,SsidDetails ssidDetail){
        this.mutableSaving.postValue(Boolean.TRUE);
        // Raised before the launch, so the worker's decrement always has a matching increment.
        this.pendingCount++;
        String ssidId=ssidDetail.id;
        // Throws if the SSID has no id.
        Intrinsics.checkNotNullExpressionValue(ssidId,"ssidDetail.id");
        SsidDetails ssidDetails=new SsidDetails();
        ssidDetails.vlan_id=Integer.parseInt(this.vlanId);
        ssidDetails.is_vlan_isolation=isolated;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PatchSsidConfigWorker(this, ssidId, ssidDetails, null));
    }

    /**
     * selectedList must hold one Boolean per SSID, in the same order as ssidList. With phase 2, a
     * batch is sent even when nothing changed or ssidList is null, carrying an empty profile list.
     * Without phase 2, those cases send nothing.
     */
    public final void applyVlanAssignments(ArrayList selectedList){
        AssignSsidProfile assignSsidProfile;
        Intrinsics.checkNotNullParameter(selectedList,"selectedList");
        ArrayList profiles=new ArrayList();
        boolean supportVlanPhase2=EzmUtils.supportVlanPhase2();
        // Without VLAN phase 2 every changed SSID is patched on its own; with it, one batch request is sent.
        List ssids=(List)this.ssidList.getValue();
        if(ssids!=null){
            int i=0;
            for(Object value:ssids){
                int next=i+1;
                // Guards the running index against int overflow. throwIndexOverflow itself throws,
                // so the throw null after it is never reached.
                if(i<0){
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SsidDetails ssidDetails=(SsidDetails)value;
                // Throws IndexOutOfBoundsException if selectedList is shorter than ssidList.
                if(((Boolean)selectedList.get(i)).booleanValue()){
                    // A selected SSID is skipped only when it already has this VLAN and isolation
                    // true. For example, with vlanId "20", an SSID at 20 with isolation true is
                    // skipped, while one at 20 with isolation null or false, or one at 30, is sent
                    // with isolation true.
                    if(!Intrinsics.areEqual(String.valueOf(ssidDetails.vlan_id),this.vlanId)||!Intrinsics.areEqual(ssidDetails.is_vlan_isolation,Boolean.TRUE)){
                        if(!supportVlanPhase2){
                            // Each call launches its own request, so n changed SSIDs mean n
                            // launches and pendingCount rises by n.
                            patchSsidVlan(true,ssidDetails);
                        }
                        else{
                            String ssidId=ssidDetails.id;
                            Intrinsics.checkNotNullExpressionValue(ssidId,"ssidDetails.id");
                            assignSsidProfile=new AssignSsidProfile(ssidId,true);
                            profiles.add(assignSsidProfile);
                        }
                    }
                }
                else if(Intrinsics.areEqual(String.valueOf(ssidDetails.vlan_id),this.vlanId)&&!Intrinsics.areEqual(ssidDetails.is_vlan_isolation,Boolean.FALSE)){
                    // An unselected SSID is sent only when it still has this VLAN and its
                    // isolation is not false; the entry carries isolation false. For example, at
                    // 20 with isolation true or null it is sent, but at 20 with false, or at any
                    // other VLAN, it is left alone.
                    if(!supportVlanPhase2){
                        patchSsidVlan(false,ssidDetails);
                    }
                    else{
                        String ssidId=ssidDetails.id;
                        Intrinsics.checkNotNullExpressionValue(ssidId,"ssidDetails.id");
                        assignSsidProfile=new AssignSsidProfile(ssidId,false);
                        profiles.add(assignSsidProfile);
                    }
                }
                i=next;
            }
        }
        // One batch request covers every changed SSID, so it counts once in pendingCount.
        if(supportVlanPhase2){
            this.mutableSaving.postValue(Boolean.TRUE);
            this.pendingCount++;
            // Here the VLAN id goes as the constructor's string, whereas patchSsidVlan parses it
            // to an int.
            SsidProfileVlan ssidProfileVlan=new SsidProfileVlan(this.vlanId,profiles);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PatchSsidConfigNewApiWorker(this, ssidProfileVlan, null));
        }
    }

    public VlanAssignmentViewModel(Application application, String orgId, String tenantId, String networkId, String vlanId) {
        super(application);
        Pattern.compile("^([0-9]{1,3}\\.){3}[0-9]{1,3}(/([0-9]|[1-2][0-9]|3[0-2]))?$");
        Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
        // tenantId is not checked and may be null; it is passed as given to both update calls.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        Intrinsics.checkNotNullParameter(vlanId, "vlanId");
        this.orgId = orgId;
        this.tenantId = tenantId;
        this.networkId = networkId;
        this.vlanId = vlanId;
        // Each LiveData is created once and stored under both a typed and an untyped field.
        MutableLiveData<List<NetworkVLAN>> vlanLiveData=new MutableLiveData<>();
        this.mutableVlanList=vlanLiveData;
        this.vlanList = vlanLiveData;
        MutableLiveData<List<SsidDetails>> ssidLiveData=new MutableLiveData<>();
        this.mutableSsidList=ssidLiveData;
        this.ssidList = ssidLiveData;
        MutableLiveData<Boolean> ssidLoadingLiveData=new MutableLiveData<>();
        this.mutableSsidLoading=ssidLoadingLiveData;
        this.ssidLoading = ssidLoadingLiveData;
        MutableLiveData<Boolean> vlanLoadingLiveData=new MutableLiveData<>();
        this.mutableVlanLoading=vlanLoadingLiveData;
        this.vlanLoading = vlanLoadingLiveData;
        MutableLiveData<Boolean> savingLiveData=new MutableLiveData<>();
        this.mutableSaving=savingLiveData;
        this.saving = savingLiveData;
        // dirty is the only observable that starts with a value, false; the others hold null until
        // first posted.
        MutableLiveData<Boolean> dirtyLiveData=new MutableLiveData<>(Boolean.FALSE);
        this.mutableDirty=dirtyLiveData;
        this.dirty = dirtyLiveData;
        new MutableLiveData<>();
        this.errors=new StringBuilder();
        // The screen and its listeners read these under other names.
        this.errorCode=this.errors;
        // loadingState is the SSID loading LiveData, submitRequested is the dirty LiveData and
        // finishRequested is the VLAN loading LiveData, so a post under either name reaches
        // observers of the other.
        this.loadingState=ssidLoadingLiveData;
        this.vlanListData=vlanLiveData;
        this.ssidListData=ssidLiveData;
        this.submitRequested=dirtyLiveData;
        this.finishRequested=vlanLoadingLiveData;
    }
    public final String orgId;
    public final String tenantId;
    public final String networkId;
    public final String vlanId;
    public final MutableLiveData<List<NetworkVLAN>> mutableVlanList;
    public final MutableLiveData vlanList;
    public final MutableLiveData<List<SsidDetails>> mutableSsidList;
    public final MutableLiveData ssidList;
    public final MutableLiveData<Boolean> mutableSsidLoading;
    public final MutableLiveData ssidLoading;
    public final MutableLiveData<Boolean> mutableVlanLoading;
    public final MutableLiveData vlanLoading;
    public final MutableLiveData<Boolean> mutableSaving;
    public final MutableLiveData saving;
    public final MutableLiveData<Boolean> mutableDirty;
    public final MutableLiveData dirty;
    /**
     * errorCode is bound to the builder assigned in the constructor. Because errors is not final,
     * giving it a new builder later would leave errorCode on the old one.
     */
    public StringBuilder errors;
    public final StringBuilder errorCode;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<List<NetworkVLAN>> vlanListData;
    public final MutableLiveData<List<SsidDetails>> ssidListData;
    public final MutableLiveData<Boolean> submitRequested;
    public final MutableLiveData<Boolean> finishRequested;
    public volatile int loadingCount;
    /**
     * Save requests launched and not yet finished. It is raised before each launch and lowered
     * once by each worker, and saving goes false when it reaches zero.
     */
    public volatile int pendingCount;
}
