/*
 * Fetches a network's gateway LANs and then its VLANs on an IO coroutine, and publishes them
 * through LiveData that a screen observes. Construction starts the first load, and refresh repeats
 * it. loading turns true on the calling thread and back to false once the requests end.
 */
package gateway

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLanList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils

/**
 * The gateway LAN list page: the network's LANs and the VLANs a new LAN can use. Loads on creation.
 */
class SupportViewModel(
    application: Application,
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
) : AndroidViewModel(application) {
    @JvmField val lanList = MutableLiveData<NetworkWideGatewayLanList>()
    @JvmField val vlans = MutableLiveData<List<NetworkVLAN>>()
    @JvmField val loading = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    fun refresh() = loadData()

    /** Reloads the LAN list, then the VLAN list; failures leave the previous values. */
    fun loadData() {
        // This value is set directly, so the call must come on the main thread; the later updates
        // use postValue from the IO coroutine.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val lans = EzmUtils.getEzmClient().listGatewayLans(orgId, hvId, networkId)
                lanList.postValue(Gson().fromJson(lans, NetworkWideGatewayLanList::class.java))
                // This is reached only after the LAN list was posted, so a failed LAN request
                // skips the VLAN request too.
                val json = EzmUtils.getEzmClient().listVlans(orgId, hvId, networkId, 4094, true).asJsonObject
                vlans.postValue(Gson().fromJson<List<NetworkVLAN>>(json.getAsJsonArray("vlans"), object : TypeToken<List<NetworkVLAN>>() {}.type))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This sits outside the try, so loading clears even after an exception.
            loading.postValue(false)
        }
    }
}
