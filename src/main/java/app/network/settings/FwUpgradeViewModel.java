/*
 * Holds a network's firmware-upgrade schedule and sends it to the cloud client, tracking progress
 * in LiveData. Hour strings are parsed into startHour and endHour, which can be turned back into
 * "HH:00" text or lists of selectable hours. The chosen "HH:mm" overrides and a per-day enable
 * array are merged into the periods of networkFw, which ensureNetworkFw must first create from
 * fwSettings. buildFwSettingJson builds a fresh AP-only setting, while buildPatchJson edits the AP
 * and switch settings in place. patchFwUpgradeApi and postFwUpgradeApi each raise pendingRequests
 * and launch an IO coroutine that lowers it again, and done is posted only when the count returns
 * to zero.
 */
package app.network.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * ViewModel 負責管理韌體升級時段設定。
 * 主要功能：
 *   - 建構並送出韌體升級時段設定
 *   - 管理 UI 狀態（loading、saving、done、error）
 */
public final class FwUpgradeViewModel extends AndroidViewModel {

    public final String orgId;
    public final String hvId;
    public final String networkId;

    // —— LiveData 狀態管理 —— //
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Each *State field below refers to the very same LiveData object as the field declared just
     * before it, so posting through either name reaches the same observers.
     */
    public final MutableLiveData loadingState = loading;

    public final MutableLiveData<Boolean> done = new MutableLiveData<>(false);
    public final MutableLiveData doneState = done;

    public final MutableLiveData<Boolean> saving = new MutableLiveData<>(false);
    public final MutableLiveData savingState = saving;

    public final MutableLiveData<NetworkFW> fwSettings = new MutableLiveData<>();
    public final MutableLiveData fwSettingsState = fwSettings;

    /**
     * Stays null until ensureNetworkFw runs; buildPatchJson then edits the settings held here
     * directly.
     */
    public NetworkFW networkFw;

    /**
     * Starts empty; each request task posts the failure's toString() here.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>("");

    // 開始/結束時間（小時部分）
    public int startHour;
    /**
     * parseHour falls back to 0 for startHour and 24 for endHour, which together cover the whole
     * day.
     */
    public int endHour;

    // 開始/結束時間（完整字串 "HH:mm"）
    public String startTimeOverride;
    /**
     * When left null, the buildX methods keep each period's own start and end times.
     */
    public String endTimeOverride;

    // 追蹤進行中的 API 請求數
    public volatile int pendingRequests;

    /**
     * 建立小時清單。
     * @param start true 表示建立開始時間清單，false 表示結束時間清單
     */
    public static ArrayList<String> buildHourList(int hour, boolean start) {
        // Start lists run from 0 to hour-1 and end lists from hour+1 to 24, both inclusive. For
        // example, hour 3 with start gives 00:00, 01:00, 02:00, and hour 21 without start gives
        // 22:00, 23:00, 24:00; hour 0 with start or hour 24 without start gives an empty list.
        int from = start ? 0 : hour + 1;
        int to = start ? hour - 1 : 24;

        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format("%02d", i) + ":00");
        }
        return list;
    }

    /**
     * 格式化指定小時值為 "HH:mm" 格式。
     * @param start true 表示格式化開始時間，false 表示格式化結束時間
     */
    public final String formatHour(boolean start) {
        // Minutes are always written as 00; for example, startHour 7 gives "07:00".
        return (new StringBuilder()).append(String.format("%02d", start ? startHour : endHour)).append(":00").toString();
    }

    /**
     * 確保 NetworkFW 物件已初始化。
     */
    public final void ensureNetworkFw() {
        // Only the first call builds the object, so later values posted to fwSettings are not
        // picked up while networkFw is non-null.
        if (networkFw == null) {
            networkFw = new NetworkFW(fwSettings.getValue());
        }
    }

    /**
     * 解析時間字串並設定對應的小時值。
     * @param input HH:MM 格式的時間字元串
     * @param start true 表示設定開始小時，false 表示設定結束小時
     */
    public final void parseHour(String input, boolean start) {
        // "08:30" splits into two parts and is accepted; "8" or "08:30:00" takes the fallback
        // branch.
        List list = kotlin.text.StringsKt.split(input, new String[]{":"}, false, 0);
        if (list.size() != 2) {
            if (start) {
                startHour = 0;
            } else {
                endHour = 24;
            }
            return;
        }

        // Only the hour part is used and the minutes are dropped, so "08:30" sets 8; a non-numeric
        // hour throws NumberFormatException.
        int value = Integer.valueOf((String) list.get(0)).intValue();
        if (start) {
            startHour = value;
        } else {
            endHour = value;
        }
    }

    /**
     * 以 AP 設定的時段建構韌體升級設定的 JSON 物件。
     */
    public final JsonObject buildFwSettingJson(boolean[] days) {
        // Only the AP schedule is read here; the switch schedule plays no part in this JSON.
        NetworkFW.FWSetting setting = networkFw != null ? networkFw.apSetting : null;
        NetworkFW.Period[] period = setting != null ? setting.periods : null;
        // The result has one slot per day; a slot stays null where the AP has no period for that
        // index, and a non-null AP periods array is indexed up to days.length - 1.
        NetworkFW.Period[] periods = new NetworkFW.Period[days.length];

        int length = days.length;
        for (int i = 0; i < length; i++) {
            if (period != null) {
                NetworkFW.Period p = period[i];
                if (p != null) {
                    boolean enable = days[i];
                    String weekDay = p.weekday;
                    String startTime = p.startTime;
                    String endTime = p.endTime;
                    
                    if (startTimeOverride != null) startTime = startTimeOverride;
                    if (endTimeOverride != null) endTime = endTimeOverride;
                    
                    // A new Period is built instead of editing p, so networkFw is left unchanged
                    // by this method.
                    p = new NetworkFW.Period(enable, weekDay, startTime, endTime);
                    periods[i] = p;
                }
            }
        }

        // Every setting built here is automatic and targets the release version.
        NetworkFW.FWSetting newSetting = new NetworkFW.FWSetting(true, "release", periods);

        return (new Gson()).toJsonTree(newSetting).getAsJsonObject();
    }

    /**
     * 建構 PATCH 請求所需的 JSON 物件。
     * 包含 ap_firmware_upgrade 和 switch_firmware_upgrade。
     */
    public final JsonObject buildPatchJson(boolean[] days) {
        JsonObject jsonObject = new JsonObject();

        NetworkFW.FWSetting ap = networkFw != null ? networkFw.apSetting : null;
        NetworkFW.FWSetting sw = networkFw != null ? networkFw.switchSetting : null;

        try {
            // Clean up fields before sending
            if (ap != null) ap.details = null;
            if (ap != null) ap.timezone = null;
            if (sw != null) sw.details = null;
            if (sw != null) sw.timezone = null;

            int length = days.length;
            for (int i = 0; i < length; i++) {
                // Each day's enable flag and any time overrides are written onto the existing AP
                // period, and that same object is stored back.
                NetworkFW.Period apPeriod = ap != null && ap.periods != null ? ap.periods[i] : null;
                if (apPeriod != null) apPeriod.isEnable = days[i];
                if (apPeriod != null && startTimeOverride != null) apPeriod.startTime = startTimeOverride;
                if (apPeriod != null && endTimeOverride != null) apPeriod.endTime = endTimeOverride;
                if (ap != null && ap.periods != null) ap.periods[i] = apPeriod;

                // Where an AP period exists, the switch schedule receives the same Period instance,
                // so both hold identical times and enable flags.
                if (sw != null && sw.periods != null && apPeriod != null) sw.periods[i] = apPeriod;
            }

            // Both settings are forced to automatic upgrades on the release version, whatever they
            // held before.
            if (ap != null) ap.isAuto = true;
            if (ap != null) ap.version = "release";
            if (sw != null) sw.isAuto = true;
            if (sw != null) sw.version = "release";

            // The server receives the AP and switch schedules under these two keys in one object.
            jsonObject.add("ap_firmware_upgrade",
                    (new Gson()).toJsonTree(ap, NetworkFW.FWSetting.class));
            jsonObject.add("switch_firmware_upgrade",
                    (new Gson()).toJsonTree(sw, NetworkFW.FWSetting.class));

        } catch (Exception e) {
            // On any exception only the trace is printed, and the object is returned with whatever
            // keys were added before the failure, possibly none.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 發送 PATCH 請求以更新韌體升級設定。
     *
     * @param json 要送出的設定內容
     */
    public final void patchFwUpgradeApi(boolean gateway, JsonObject json) {
        synchronized (this) {
            // The count is raised before the task is launched, so the task's decrement can never
            // reach zero ahead of this request being counted.
            pendingRequests++;
        }

        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeViewModel$patchFwUpgradeApi$1",
                f = "TabNetworkFwUpgradeViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class PatchFwUpgradeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutine = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);

                // Each task posts loading true when it starts, even if another task is already
                // running.
                loading.postValue(true);
                EzmTaskResult response = EzmResultKt.runEzmCatching(new PatchFwUpgradeCall(gateway, FwUpgradeViewModel.this, json));

                if (response.isSuccess()) {
                    JsonElement json = (JsonElement) response.getValue();
                }

                // A failure posts its text but still falls through to the counter below, so
                // loading is still cleared when the count reaches zero.
                Throwable throwable = response.exceptionOrNull();
                if (throwable != null) {
                    errorMessage.postValue(throwable.toString());
                    throwable.printStackTrace();
                }

                boolean finished;
                // Locks the same monitor used by the increment and by PostFwUpgradeTask. For
                // example, with two requests pending, the first to finish leaves 1 and posts
                // nothing, and the second reaches 0 and posts done.
                synchronized (FwUpgradeViewModel.this) {
                    pendingRequests--;
                    finished = pendingRequests == 0;
                }
                if (finished) {
                    done.postValue(true);
                    loading.postValue(false);
                }

                return kotlin.Unit.INSTANCE;
            }

            public PatchFwUpgradeTask(boolean gateway, JsonObject json, kotlin.coroutines.Continuation<? super PatchFwUpgradeTask> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                // Builds a new task for the given continuation that captures the same gateway flag
                // and JSON.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PatchFwUpgradeTask(gateway, json, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Passes Unit as the result, so throwOnFailure at the start of invokeSuspend does
                // not throw on this path.
                return ((PatchFwUpgradeTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }

        // Runs on the IO dispatcher within viewModelScope, so the network call stays off the main
        // thread.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PatchFwUpgradeTask(gateway, json, null));
    }

    /**
     * 送出韌體升級請求，指定平台並使用 release 版本。
     */
    public final void postFwUpgradeApi(String platform) {
        synchronized (this) {
            pendingRequests++;
        }

        // The request body is {"platform": platform, "version": "release"}.
        JsonObject json = new JsonObject();
        json.addProperty("platform", platform);
        json.addProperty("version", "release");

        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PostFwUpgradeTask(platform, this, json, null));
    }

    /**
     * 建構函式，初始化網路環境資訊。
     */
    public FwUpgradeViewModel(Application application, String orgId, String hvId, String networkId) {
        super(application);
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
    }
}
