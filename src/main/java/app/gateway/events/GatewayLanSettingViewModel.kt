package app.gateway.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorsara.util.ezmcloud.model.GatewayLanAddressing
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan
import com.lorsara.util.ezmcloud.model.LanConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * State of one gateway LAN page (and of the add-LAN dialog): the LAN being edited, the VLANs it can
 * use, the three port flags and the outcome of the last save or delete (empty message = success).
 * The pages read the same values under several names; each alias below is the same object.
 */
class GatewayLanSettingViewModel(
    @JvmField val application: Application,
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
    @JvmField val lanId: String,
) : AndroidViewModel(application) {
    @JvmField val siteId = hvId
    @JvmField val selectedLanId = lanId
    @JvmField val gatewayLan = MutableLiveData<NetworkWideGatewayLan>()
    val gatewayLanState get() = gatewayLan
    val lanUpdate get() = gatewayLan
    @JvmField val loading = MutableLiveData<Boolean>()
    val loadingState get() = loading
    val lanEnabled get() = loading
    @JvmField val saving = MutableLiveData<Boolean>()
    val savingState get() = saving
    @JvmField val deleteLoading = saving
    @JvmField val isLoading = saving
    @JvmField var errorMessage = ""
    @JvmField var statusMessage = ""
    var lastError: String
        get() = errorMessage
        set(value) { errorMessage = value }
    val errorMessageState = MutableLiveData<String>()
    @JvmField val vlanList = MutableLiveData<List<NetworkVLAN>>()
    val vlanListState get() = vlanList
    @JvmField val ipPattern: Pattern = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))\$")
    @JvmField val portSelected = BooleanArray(3)
    @JvmField val portEnabled = portSelected
    @JvmField val portChecked = portSelected
    @JvmField var selectedPort: String? = null
    @JvmField var name: String? = null
    @JvmField var ip: String? = null
    @JvmField var cidr: Int? = null

    /** The addressing part of the LAN being edited, made on first use. */
    fun getLanConfig(): GatewayLanAddressing {
        val lan = gatewayLan.value ?: NetworkWideGatewayLan().also { gatewayLan.value = it }
        return lan.addressing ?: GatewayLanAddressing().also { lan.addressing = it }
    }
    fun getLanAddressing() = getLanConfig()
    fun lanAddressing() = getLanConfig()
    fun getGatewayLan() = getLanConfig()

    /** VLAN id to name, from the VLAN list. */
    fun getLabels(): Map<Int, String> = vlanList.value.orEmpty().filter { it.id != null }.associate { it.id!! to (it.name ?: "") }
    fun labelMap(): MutableMap<Int, String> = LinkedHashMap(getLabels())
    fun labelOf(id: String, map: Map<Int, String>) = getNameById(id, map)
    fun formatPortLabel(id: String, map: Map<Int, String>) = getNameById(id, map)

    /** Creates a LAN (the add-LAN dialog); the job clears loading and leaves the outcome in errorMessage. */
    @Suppress("UNCHECKED_CAST")
    suspend fun postInterfaceLans(config: LanConfig) =
        withContext(Dispatchers.IO, PostInterfaceLansContinuation(this, config, null) as suspend CoroutineScope.() -> Unit)

    companion object {
        @JvmStatic
        fun getNameById(id: String, map: Map<Int, String>): String = map[id.toIntOrNull()]?.takeIf { it.isNotEmpty() } ?: id
    }
}

/** VLAN label lookup used by the LAN page's renderer. */
object VlanLabels {
    @JvmStatic
    fun getVlanLabel(id: String, map: Map<Int, String>) = GatewayLanSettingViewModel.getNameById(id, map)
}
