package app.gateway.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lorsara.util.ezmcloud.model.EsgUserConfig
import com.lorsara.util.ezmcloud.model.GatewayEsgUserList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils

/**
 * The VPN users of a gateway network (ManageVpnUsersFragment): the list, and the add, edit and
 * delete requests that AddVpnUserContinuation, PatchVpnUserContinuation and
 * DeleteVpnUserContinuation run. The request classes pass orgId, networkId and gatewayId as the
 * org, hv and network of the cloud path, in that order.
 */
class VpnFormValidator(
    application: Application,
    @JvmField val networkId: String,
    @JvmField val gatewayId: String,
    @JvmField val orgId: String,
) : AndroidViewModel(application) {

    /** Last request error; "" when the request succeeded. */
    @JvmField var errorMessage: String = ""

    @JvmField val userList = MutableLiveData<List<EsgUserConfig>>()
    /** Emits the list again after a user was added or deleted, so the host marks the data changed. */
    @JvmField val usersChanged = MutableLiveData<List<EsgUserConfig>>()

    /** Add in progress. */
    @JvmField val addUserLoading = MutableLiveData(false)
    @JvmField val savingState = addUserLoading
    @JvmField val loading = addUserLoading

    /** Delete in progress. */
    @JvmField val deleteUserLoading = MutableLiveData(false)
    @JvmField val deletingState = deleteUserLoading
    @JvmField val viewVisibility = deleteUserLoading

    /** Edit in progress; its end shows the request error, if any. */
    @JvmField val patchUserLoading = MutableLiveData(false)
    @JvmField val patchingState = patchUserLoading
    @JvmField val error = patchUserLoading

    /** Asks the page to load the list again. */
    @JvmField val refresh = MutableLiveData<Boolean>()
    /** An add, delete or load error to show. */
    @JvmField val invalidValue = MutableLiveData<String>()

    init {
        refresh()
    }

    /** Loads the VPN users (GET N/engenius-gateway-users). */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val json = EzmUtils.getEzmClient().listGatewayUsers(orgId, networkId, gatewayId, "esg_vpn")
                val list = Gson().fromJson(json, GatewayEsgUserList::class.java)
                userList.postValue(list?.esgConfigs ?: list?.esgVpnConfigs ?: emptyList())
            } catch (e: Exception) {
                e.printStackTrace()
                invalidValue.postValue(e.message ?: e.toString())
            }
        }
    }

    /** After an add or delete: shows its error, or reloads the list and reports the change. */
    fun onRequestComplete() {
        if (errorMessage.isNotEmpty()) {
            invalidValue.postValue(errorMessage)
            return
        }
        usersChanged.postValue(userList.value ?: emptyList())
        refresh.postValue(true)
    }

    companion object {
        /** The form needs a name and a password that the confirmation repeats. */
        @JvmStatic
        fun isInputValid(name: String, password: String, confirm: String, description: String): Boolean =
            name.isNotEmpty() && name != "null" && password.isNotEmpty() && password != "null" && password == confirm
    }
}
