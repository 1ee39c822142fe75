package app.gateway.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.PortForwardingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils

/**
 * Port forwarding (virtual server) rules of one network's gateway: the shown list, the unsaved
 * edits and the outcome of the last save (empty message = success). Loads on creation.
 */
class PortForwardingViewModel(
    application: Application,
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
) : AndroidViewModel(application) {
    /** The list the page shows. */
    @JvmField val configList = MutableLiveData<List<PortForwardingConfig>>()
    val listUpdates get() = configList
    /** The unsaved edits; a change tells the host page that there is something to apply. */
    @JvmField val editedConfigList = MutableLiveData<List<PortForwardingConfig>>()
    @JvmField val portForwardingConfigs = editedConfigList
    val serverList get() = editedConfigList
    /** Loading overlay. */
    @JvmField val visibility = MutableLiveData<Boolean>()
    /** Saving; false once a save has ended. */
    @JvmField val visibilityEvents = MutableLiveData<Boolean>()
    @JvmField val invalidValues = MutableLiveData<String>()
    @JvmField var errorMessage = ""

    init {
        visibility.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val json = EzmUtils.getEzmClient().getPortForwarding(orgId, hvId, networkId).asJsonObject
                val type = object : TypeToken<List<PortForwardingConfig>>() {}.type
                configList.postValue(Gson().fromJson<List<PortForwardingConfig>>(json.get("rules"), type) ?: emptyList())
            } catch (e: Exception) {
                invalidValues.postValue(e.message ?: e.toString())
            }
            visibility.postValue(false)
        }
    }

    /** A rule added or edited in the sheet is saved at once: the sheet shows its loading view until the save ends and closes it. */
    fun updateConfigList(configs: List<PortForwardingConfig>) {
        editedConfigList.value = configs
        configList.value = configs
        save()
    }

    fun refresh(configs: List<PortForwardingConfig>) {
        configList.value = configs
    }

    /** Sends the edited rules (or the shown ones) as {"rules": [...]}. */
    fun save() {
        val rules = editedConfigList.value ?: configList.value ?: return
        visibilityEvents.value = true
        viewModelScope.launch(Dispatchers.IO) {
            errorMessage = try {
                val body = JsonObject()
                body.add("rules", Gson().toJsonTree(rules))
                EzmUtils.getEzmClient().setPortForwarding(orgId, hvId, networkId, body)
                editedConfigList.postValue(null)
                ""
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            visibilityEvents.postValue(false)
        }
    }
}
