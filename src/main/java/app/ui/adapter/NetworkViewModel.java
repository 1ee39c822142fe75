/*
 * Holds the state of a network gateway screen: LiveData fields that the screen observes and sets,
 * plain caches, a search keyword and a work list. The constructor only sets starting values and
 * stores the handler and the four optional keys. Nothing here loads or changes data afterwards, so
 * every later update comes from the callers that share this instance.
 */
package app.ui.adapter;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import java.util.ArrayList;
import java.util.HashMap;

import my.util.EzmUtils;

public final class NetworkViewModel extends AndroidViewModel {
    /**
     * loading, refreshing, error, connected, empty and dismissed start with no value, so observers
     * get nothing until the first set. busy and buttonEnabled start at false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData();
    public MutableLiveData<Boolean> error = new MutableLiveData();
    public MutableLiveData<Boolean> connected = new MutableLiveData();
    public MutableLiveData<Boolean> empty = new MutableLiveData();
    public MutableLiveData<Boolean> busy = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> dismissed = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> buttonEnabled;
    public final EzmUtils.PeriodType3 defaultPeriod;
    @Nullable
    public final String firstKey;
    @Nullable
    public final String secondKey;
    @Nullable
    public final String thirdKey;
    @Nullable
    public final String fourthKey;
    public boolean paused;
    public MutableLiveData<GatewayDevice> gatewayDevice;
    public MutableLiveData<NetworkGatewayTraffic> trafficToday;
    public MutableLiveData<NetworkGatewayTraffic> trafficPrevious;
    /**
     * Both period fields start at PERIOD_DAY, the value held in defaultPeriod.
     */
    public MutableLiveData<EzmUtils.PeriodType3> periodType;
    public MutableLiveData<EzmUtils.PeriodType3> chartPeriodType;
    public HashMap deviceCache;
    public HashMap trafficCache;
    @NonNull
    public final ArrayList list;
    // The gateway screen queues and cancels its tasks in list under this name.
    public final ArrayList tasks;
    public String keyword;
    public final Handler handler;

    public NetworkViewModel(@NonNull Application application, Handler handler, @Nullable
    String firstKey, @Nullable
    String secondKey, @Nullable
    String thirdKey, @Nullable
    String fourthKey) {
        super(application);
        this.buttonEnabled = new MutableLiveData<Boolean>(false);
        this.paused = false;
        this.gatewayDevice = new MutableLiveData<GatewayDevice>();
        this.defaultPeriod = EzmUtils.PeriodType3.PERIOD_DAY;
        this.trafficToday = new MutableLiveData<NetworkGatewayTraffic>();
        this.trafficPrevious = new MutableLiveData<NetworkGatewayTraffic>();
        this.periodType = new MutableLiveData<EzmUtils.PeriodType3>(this.defaultPeriod);
        this.chartPeriodType = new MutableLiveData<EzmUtils.PeriodType3>(this.defaultPeriod);
        this.deviceCache = new HashMap<Object, Object>();
        this.trafficCache = new HashMap<Object, Object>();
        this.list = new ArrayList<Object>();
        // tasks and list are the same ArrayList object, so anything added or cleared through one
        // is seen through the other.
        this.tasks = this.list;
        // The keyword starts empty rather than null.
        this.keyword = "";
        this.handler = handler;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.fourthKey = fourthKey;
        this.busy.setValue(false);

    }

}
