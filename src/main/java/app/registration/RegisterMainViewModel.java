/*
 * Holds shared state for the registration flow: org, hv and optional parent ids, the mesh-mode
 * flag, the device type to match, and LiveData streams for the validation result, the access-point
 * list and a loading flag. Each of those three streams is reachable through a typed field and a
 * raw field that point at the same object. ValidateDeviceCoroutine fills registerResult and
 * toggles loadingLiveData, and clearResult resets the result between attempts.
 */
package app.registration;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import my.util.EzmUtils;

public final class RegisterMainViewModel extends AndroidViewModel {
    public final Application application;
    public Job pendingJob;
    public String pendingRoute;
    public final MutableLiveData<List<NetworkDeviceAp>> apListLiveData;
    public final MutableLiveData apListView;
    public boolean isMeshMode;
    public final MutableLiveData<RegisterData> registerResult;
    public final MutableLiveData<RegisterNavAction> uiEvents;

    public final boolean isEditable;

    public boolean shouldNavigate;

    public String hvId;

    /**
     * May be null; during validation, a non-null parent sends gateway devices to a separate
     * lookup.
     */
    public String parentId;

    public final MutableLiveData registerResultView;

    public final MutableLiveData<Boolean> loadingLiveData;

    public final MutableLiveData loadingView;

    public String orgId;

    /**
     * Starts as AP; in mesh mode, validation compares the device's reported type with this tag.
     */
    public EzmUtils.InventoryType deviceType;

    /**
     * Posts null, so registerResult observers must accept a null value; pendingRoute is cleared in
     * the same call.
     */
    public final void clearResult() {
        pendingRoute = null;
        registerResult.postValue(null);
    }

    public RegisterMainViewModel(Application application, String orgId, String hvId, String parentId, boolean isEditable) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.parentId = parentId;
        this.isEditable = isEditable;
        this.uiEvents = new MutableLiveData<>();
        MutableLiveData<RegisterData> resultLiveData = new MutableLiveData<>();
        this.registerResult = resultLiveData;
        this.registerResultView = resultLiveData;
        MutableLiveData<List<NetworkDeviceAp>> apList = new MutableLiveData<>(null);
        this.apListLiveData = apList;
        this.apListView = apList;
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        this.loadingLiveData = loading;
        this.loadingView = loading;
        this.deviceType = EzmUtils.InventoryType.AP;
    }
}
