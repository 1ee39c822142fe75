/*
 * Keeps one network's general settings for a screen. On creation it starts two requests on the IO
 * dispatcher, one for the settings and one for the gateways, and passes each the view model
 * itself. Edits go into config, and isModified compares config as JSON with the last value put
 * into mutableConfig. patchData sends the settings and then the AP LED state, and publishes either
 * the success values or a joined error summary. Each pair of fields, such as mutableLoading and
 * loading, refers to one shared LiveData object.
 */
package nw.general

import androidx.lifecycle.viewModelScope
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the general settings of one network; hvId may be null.
 */
internal class NetworkGeneralSettingViewModel constructor(
    application: Application,
    orgId: String,
    hvId: String?,
    networkId: String
) : AndroidViewModel(application) {
    /** 組織 Id */
    @JvmField var orgId: String = orgId
    @JvmField var hvId: String? = hvId
    @JvmField var networkId: String = networkId

    /** 設定快取 */
    @JvmField var config: NetworkGeneralConfig? = null
    @JvmField var gatewayId: String? = null

    /** The dashboard's click dispatcher names the edited config and the changed flag so. */
    var generalConfig: NetworkGeneralConfig?
        get() = config
        set(value) { config = value }
    /**
     * Returns mutableSaved, the same object as saved, so a value posted through either name is
     * seen through both.
     */
    val configChanged: MutableLiveData<Boolean> get() = mutableSaved

    /** 設定 */
    @JvmField val mutableConfig: MutableLiveData<NetworkGeneralConfig> = MutableLiveData()
    @JvmField val configData: MutableLiveData<NetworkGeneralConfig> = mutableConfig

    /** 讀取狀態 */
    @JvmField val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val loading: MutableLiveData<Boolean> = mutableLoading

    /** 更新完成 */
    @JvmField val mutableSaved: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val saved: MutableLiveData<Boolean> = mutableSaved

    /** 控制 AP LED 開關 */
    @JvmField val mutableApLedEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val apLedEnabled: MutableLiveData<Boolean> = mutableApLedEnabled

    /** 設定摘要更新訊息 */
    @JvmField val mutableSummary: MutableLiveData<String> = MutableLiveData("")
    @JvmField val summary: MutableLiveData<String> = mutableSummary

    /** The config as last loaded (JSON); the edited config counts as modified once it differs. */
    private var loadedJson: String? = null

    /** Read by the back button's unsaved-changes check. */
    @JvmField val isModified: androidx.lifecycle.LiveData<Boolean> = object : androidx.lifecycle.LiveData<Boolean>() {
        // The value is computed again on every read and is not pushed to observers. It is false
        // while config or loadedJson is null.
        override fun getValue(): Boolean = config != null && loadedJson != null && com.google.gson.Gson().toJson(config) != loadedJson
    }

    /** Discards the edits: the last loaded config is shown again. */
    fun resetChanges() {
        // Does nothing before a first load. fromJson builds a new instance, so later edits leave
        // the stored JSON untouched.
        loadedJson?.let { mutableConfig.value = com.google.gson.Gson().fromJson(it, NetworkGeneralConfig::class.java) }
    }

    init {
        mutableLoading.postValue(true)

        // The two launches run at the same time, so the settings and gateway requests can finish
        // in either order.
        this.viewModelScope.launch(Dispatchers.IO) {
            GeneralSettingRequest(this@NetworkGeneralSettingViewModel).execute()
        }
        // Every value set on mutableConfig, including the one set by resetChanges, becomes the new
        // baseline for isModified.
        mutableConfig.observeForever { loadedJson = com.google.gson.Gson().toJson(it) }

        mutableLoading.postValue(true)

        this.viewModelScope.launch(Dispatchers.IO) {
            GatewayListRequest(this@NetworkGeneralSettingViewModel).execute()
        }
    }

    /**
     * 更新一般設定並改變指示燈的亮滅
     */
    fun patchData() {
        mutableSummary.postValue("")
        mutableLoading.postValue(true)

        this.viewModelScope.launch(Dispatchers.IO) {
            // The async is awaited at once, so the settings patch finishes before the LED patch
            // starts.
            val updateSummary: String = async {
                withContext(Dispatchers.IO) {
                    PatchGeneralSettingRequest(this@NetworkGeneralSettingViewModel).execute()
                }
            }.await()

            val ledSummary: String = async {
                // gatewayId and the LED flag are read only after the settings patch has returned.
                val previous = gatewayId
                val ledConfig = config?.isApLedEnable

                withContext(Dispatchers.IO) {
                    PatchGatewayLedRequest(this@NetworkGeneralSettingViewModel, ledConfig, previous).execute()
                }
            }.await()

            // 兩個請求皆無錯誤訊息時視為更新完成
            if (updateSummary.isEmpty() && ledSummary.isEmpty()) {
                mutableApLedEnabled.postValue(true)
                // Clearing config makes isModified read false after a successful save.
                config = null
                mutableSaved.postValue(false)
            } else {
                // For example, "timeout" and "denied" become "timeout, denied", while "timeout"
                // and "" stay "timeout".
                val stringBuilder = StringBuffer(updateSummary)

                if (updateSummary.isNotEmpty() && ledSummary.isNotEmpty()) stringBuilder.append(", ")

                stringBuilder.append(ledSummary)

                mutableSummary.postValue(stringBuilder.toString())
            }

            // The loading flag is cleared on both the success path and the error path.
            mutableLoading.postValue(false)
        }
    }

}

// The request classes are coroutine bodies written as SuspendLambda: each runs with this coroutine's continuation.
@Suppress("UNCHECKED_CAST")
private suspend fun runRequest(request: Any): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { (request as (Any?, Any?) -> Any?).invoke(null, it) }

/**
 * The request object is cast to a two-argument function and called with null and the current
 * continuation. Its return value is either the result itself or a marker that the call has
 * suspended.
 */
internal suspend fun GeneralSettingRequest.execute() { runRequest(this) }
internal suspend fun GatewayListRequest.execute() { runRequest(this) }
/**
 * The result is cast to String, so a value of any other type throws ClassCastException. An empty
 * string is treated as success.
 */
internal suspend fun PatchGeneralSettingRequest.execute(): String = runRequest(this) as String
internal suspend fun PatchGatewayLedRequest.execute(): String = runRequest(this) as String
