/*
 * Loads the SmartCast device list of the current SSID profile for NetworkProfileViewModel and
 * publishes it through LiveData, with a coroutine block that runs that load. The profile JSON is
 * fetched, parsed with Gson and its device list posted; any exception posts an empty list instead.
 */
package app.ui.adapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.SsidDetails
import my.util.EzmUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun NetworkProfileViewModel.loadSmartCastList() {
    try {
        val res = EzmUtils.getEzmClient().getSsidProfile(orgId, hvId, networkId, profileId)
        val ssidDetails = Gson().fromJson<SsidDetails>(res, object : TypeToken<SsidDetails>() {}.type)
        val smartcastList: List<SsidDetails.SmartCastInfo> = ssidDetails.smartCastDeviceList
        // postValue rather than setValue lets this run on the IO dispatcher thread the loader
        // uses.
        smartCastInfos.postValue(smartcastList)
    } catch (e: Exception) {
        e.printStackTrace()
        smartCastInfos.postValue(listOf())
    }
    // Runs after both the success and the failure path, so loading always ends.
    mutableLoading.postValue(false)
}

/**
 * Coroutine block that RetryClickListener and LoadingTaskCallback launch on the IO dispatcher:
 * reloads the SmartCast list (see loadSmartCastList).
 */
class SmartCastListLoader(
    private val viewModel: NetworkProfileViewModel,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the load by calling the suspend lambda directly with completion as its continuation.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.loadSmartCastList() } as (Continuation<Unit>) -> Any?).invoke(completion)
}
