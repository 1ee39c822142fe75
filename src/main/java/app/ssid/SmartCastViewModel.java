/*
 * Holds the four ids given to its constructor and a MAC address pattern, and exposes LiveData for
 * a smart cast list and for enabled and visible flags. updateSmartCastList turns each entry into a
 * (mac, name) pair on the caller's thread and hands the pairs to AddSmartCastContinuation in a
 * coroutine on the IO dispatcher within viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.ssid;

import android.app.Application;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class SmartCastViewModel extends androidx.lifecycle.AndroidViewModel {
    public final String hvId;
    public final String networkId;
    public final String orgId;
    public final String profileId;
    /**
     * Accepts six two-digit hex groups separated by ':' or '-', such as 00:1A:2B:3C:4D:5E, or
     * three four-digit hex groups separated by dots, such as 001a.2b3c.4d5e.
     */
    public final Pattern macPattern;
    public final androidx.lifecycle.MutableLiveData<List<SsidDetails.SmartCastInfo>> smartCastInfos;

    /**
     * Same object as smartCastInfos, so values posted to either are seen by observers of both.
     */
    public final androidx.lifecycle.MutableLiveData smartCastInfosLive;
    public androidx.lifecycle.MutableLiveData<Boolean> enabledSource;
    /**
     * enabled and enabledSource, like visible and visibleSource, are assigned a single shared
     * object in the constructor.
     */
    public androidx.lifecycle.MutableLiveData enabled;
    public androidx.lifecycle.MutableLiveData<Boolean> visibleSource;
    public androidx.lifecycle.MutableLiveData visible;

    public SmartCastViewModel(Application application, String orgId, String hvId, String networkId, String profileId) {
        super(application);
        // Any null argument throws here, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orgId, "orgId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hvId, "hvId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkId, "networkId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileId, "profileId");
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.profileId = profileId;
        macPattern = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})|([0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4})$");
        smartCastInfos = new androidx.lifecycle.MutableLiveData<>();
        smartCastInfosLive = smartCastInfos;
        new androidx.lifecycle.MutableLiveData<Boolean>();
        enabled = enabledSource = new androidx.lifecycle.MutableLiveData<>();
        visible = visibleSource = new androidx.lifecycle.MutableLiveData<>();
    }

    public final void updateSmartCastList(List<? extends SsidDetails.SmartCastInfo> list) {
        // The pairs go into a new list before the launch, so the coroutine works on its own copy
        // rather than on the caller's list.
        ArrayList pairs = new ArrayList();
        for (Object item : list) {
            SsidDetails.SmartCastInfo smartCastInfo = (SsidDetails.SmartCastInfo) item;
            pairs.add(new kotlin.Pair(smartCastInfo.mac, smartCastInfo.name));
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddSmartCastContinuation(pairs, this, null));
    }
}
