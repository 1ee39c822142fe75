package app.ui.radio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import com.lorsara.util.ezmcloud.model.NetworkWideAP
import com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo
import com.lorsara.util.ezmcloud.model.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils
import my.util.RadioSettingUtil

/**
 * Network-wide AP (radio) settings of one network, shared by the radio settings activity and its
 * indoor / outdoor pages: the loaded policy, the admin check, unsaved-change and lock state, and
 * mesh auto-pairing. Each page registers its edited settings under its tab index (0 indoor,
 * 1 outdoor); applying sends that category's radios with PATCH policy/aps and reloads.
 */
class DashboardViewModel(
    application: Application,
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
    role: NetworkStatInfo.Role?,
) : AndroidViewModel(application) {
    @JvmField val loading = MutableLiveData(false)
    val hasLock: LiveData<Boolean> get() = loading
    @JvmField val apConfig = MutableLiveData<NetworkWideAP>()
    val networkWideAP: LiveData<NetworkWideAP> get() = apConfig
    @JvmField val hasAdminRole = MutableLiveData(role == NetworkStatInfo.Role.Admin)
    val isNetworkAdmin: LiveData<Boolean> get() = hasAdminRole
    @JvmField val indoorLastMeshAutoPairingTime = MutableLiveData<Long>()
    @JvmField val outdoorLastMeshAutoPairingTime = MutableLiveData<Long>()
    val indoorPairingStart: LiveData<Long> get() = indoorLastMeshAutoPairingTime
    val outdoorPairingStart: LiveData<Long> get() = outdoorLastMeshAutoPairingTime
    @JvmField val errorMessage = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> get() = errorMessage
    val hasChange = MutableLiveData(false)
    val isWholeLoaded = MutableLiveData(false)
    /** Each page's current settings, by tab index. */
    val radioSettingSources = HashMap<Int, LiveData<RadioSettingUtil>>()

    init {
        loadApConfig()
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = PermissionCheckCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun loadApConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (ApConfigCoroutine(this@DashboardViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            isWholeLoaded.postValue(true)
        }
    }

    fun markSettingChanged() {
        hasChange.value = true
    }
    fun notifyChanged() = markSettingChanged()
    fun markChanged() = markSettingChanged()
    val isModified get() = hasChange

    /** Saves the page at tabIndex (0 indoor, 1 outdoor). */
    fun applyRadioSetting(tabIndex: Int) {
        val settings = radioSettingSources[tabIndex]?.value ?: return
        val category = if (tabIndex == 0) EzmUtils.CategoryType.Indoor else EzmUtils.CategoryType.Outdoor
        applyRadioSettings(category, settings.getRadioList())
    }

    /** Sends the policy with this category's radios replaced; on success the policy is reloaded. */
    fun applyRadioSettings(categoryType: EzmUtils.CategoryType, radios: List<NetworkWideRadioInfo>) {
        val ap = apConfig.value?.deepCopy() ?: return
        if (categoryType == EzmUtils.CategoryType.Indoor) ap.radios = radios.toMutableList() else ap.radios_outdoor = radios.toMutableList()
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reply = EzmUtils.getEzmClient().updateApPolicy(orgId, hvId, networkId, ap)
                val status = if (reply != null && reply.isJsonObject) Gson().fromJson(reply, StatusCode::class.java) else null
                if (status?.code != null && status.code != 200) {
                    errorMessage.postValue(status.detailed_message ?: status.message)
                } else {
                    hasChange.postValue(false)
                    loadApConfig()
                }
            } catch (e: Exception) {
                errorMessage.postValue(e.message ?: e.toString())
            }
            loading.postValue(false)
        }
    }

    /** Drops unsaved edits: the pages rebuild from the loaded policy. */
    fun revertRadio() {
        hasChange.value = false
        apConfig.value = apConfig.value
    }

    /** Starts mesh auto-pairing for one category; the start time is kept for the countdown. */
    fun doMeshAutoPairing(categoryType: EzmUtils.CategoryType) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = MeshAutoPairingCoroutine(this, categoryType, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Builds the radio settings' shared view model for one network. */
class NetworkRadioViewModelFactory(
    private val application: Application,
    private val orgId: String,
    private val hvId: String,
    private val networkId: String,
    private val role: NetworkStatInfo.Role?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DashboardViewModel(application, orgId, hvId, networkId, role) as T
}
