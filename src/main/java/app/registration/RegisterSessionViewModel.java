/*
 * Holds a registration session's identifiers and the LiveData that pages observe for busy state,
 * success and icon. The identifiers are fixed at construction; orgId and hvId must be non-null,
 * while model and serialNumber are not checked. MeshAutoPairingRequest reads orgId, hvId and model
 * from here. onCleared cancels job if one has been stored.
 */
package app.registration;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class RegisterSessionViewModel extends AndroidViewModel {
    public final String orgId;
    public final String hvId;
    public final String model;
    public final String serialNumber;
    public final MutableLiveData<Boolean> busyState;
    /**
     * Untyped alias of busyState, the same object.
     */
    public final MutableLiveData busy;
    public final MutableLiveData<Boolean> successEvent;
    public final MutableLiveData<Integer> iconResId;
    /**
     * Untyped alias of iconResId, the same object.
     */
    public final MutableLiveData icon;
    public Job job;

    @Override
    public final void onCleared() {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        super.onCleared();
    }

    public RegisterSessionViewModel(Application application, String orgId, String hvId, String model, String serialNumber) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        this.orgId = orgId;
        this.hvId = hvId;
        this.model = model;
        this.serialNumber = serialNumber;
        this.successEvent = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Created with an explicit null value rather than empty, so an observer is called once
        // with null.
        this.busyState = new MutableLiveData<>(null);
        this.busy = this.busyState;
        this.iconResId = new MutableLiveData<>();
        this.icon = this.iconResId;
    }
}
