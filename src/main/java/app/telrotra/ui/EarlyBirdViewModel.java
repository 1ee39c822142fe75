/*
 * Decides once, when the view model is built, whether one network qualifies for the early-bird
 * offer, and publishes the result and the display details as LiveData. The constructor counts the
 * network's APs, switches and gateways and reads the window length, device threshold and campaign
 * start from Firebase Remote Config, then compares them with the current time. The first time an
 * ineligible network is seen, it also stores a cutoff date for that network, and it derives the
 * final flag from the stored date.
 */
package app.telrotra.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.lorsara.util.ezmcloud.model.SupportTicket;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import my.data.EarlyBirdInfo;
import my.data.NetworkComponent;
import my.util.EzmUtils;

public final class EarlyBirdViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> _earlyBirdEligible;
    public String networkId;
    public final TimeZone timeZone;
    public final MutableLiveData earlyBirdEligible;
    public final MutableLiveData eligibilityResult;
    public final MutableLiveData earlyBirdInfo;
    public final MutableLiveData<SupportTicket> supportTicket;
    public final MutableLiveData supportTicketLiveData;

    public EarlyBirdViewModel(Application application, String orgId, String networkId, TimeZone timeZone) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        this.networkId = networkId;
        this.timeZone = timeZone;
        this._earlyBirdEligible = new MutableLiveData<>(Boolean.FALSE);
        // earlyBirdEligible is the same object as _earlyBirdEligible and starts at false;
        // supportTicketLiveData likewise refers to the same object as supportTicket.
        this.earlyBirdEligible = this._earlyBirdEligible;
        this.eligibilityResult = new MutableLiveData<>();
        this.earlyBirdInfo = new MutableLiveData<>();
        this.supportTicket = new MutableLiveData<>();
        this.supportTicketLiveData = this.supportTicket;
        NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
        long createTime = networkIDInfo.getCreateTime();
        int apSwitchCount = networkIDInfo.getAPCount() + networkIDInfo.getSwitchCount();
        Integer gatewayCount = networkIDInfo.getGatewayCount();
        // A null gateway count counts as zero; for example, 3 APs, 2 switches and no gateway value
        // give 5 devices.
        int aPCount = apSwitchCount + (gatewayCount != null ? gatewayCount.intValue() : 0);
        // The campaign length is configured in days
        long expiryHours = FirebaseRemoteConfig.getInstance().getLong("earlybird_expiry_date") * 24;
        // For a configured 30 days: 30 * 24 = 720 hours, and 720 * 3,600,000 = 2,592,000,000 ms.
        long expiryMillis = expiryHours * 60 * 60 * 1000;
        int managedDeviceCount = (int) FirebaseRemoteConfig.getInstance().getLong("managed_device_counts");
        // A return of -1 is treated below as having no usable campaign start.
        long convertStringToDate = EzmUtils.convertStringToDate(FirebaseRemoteConfig.getInstance().getString("earlybird_campaign_start"), TimeZone.getTimeZone("UTC"));
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Eligible needs at least the configured device count, plus either the campaign start plus
        // the window or the network's creation time plus the window still being after now.
        boolean eligible = aPCount >= managedDeviceCount && ((convertStringToDate != -1 && convertStringToDate + expiryMillis > timeInMillis) || createTime + expiryMillis > timeInMillis);
        // A value of -1 means no early-bird date has been stored for this network yet.
        long earlyBirdDate = EzmUtils.getEarlyBirdDate(application, this.networkId);
        this.eligibilityResult.setValue(eligible);
        // The local earlyBirdDate is not read again after it is stored, so on this first
        // ineligible visit the final flag below is still true.
        if (!eligible && earlyBirdDate == -1) {
            // 14 days from now
            EzmUtils.setEarlyBirdDate(application, this.networkId, 1209600000 + timeInMillis);
        }
        // The final flag stays true while no date is stored or the stored date is still in the
        // future.
        // The shown dates count in seconds, as createTime does, so the window and campaign start go
        // in as seconds.
        this.earlyBirdInfo.setValue(new EarlyBirdInfo(aPCount, createTime, expiryMillis / 1000, managedDeviceCount, convertStringToDate / 1000, "https://support.example/en", "https://www.reddit.com/r/ExampleCommunity/", "support@mail.example", earlyBirdDate == -1 || earlyBirdDate > timeInMillis));
    }
}
