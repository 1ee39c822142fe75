package app.ui.adapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.SsidDetails
import my.util.EzmUtils

/**
 * Any failure, whether in the request or the parse, posts an empty list rather than leaving the
 * previous value.
 */
fun SmartCastViewModel.loadSmartCastList() {
    try {
        val res = EzmUtils.getEzmClient().getSsidDetails(orgId, hvId, networkId, profileId)
        val ssidDetails = Gson().fromJson<SsidDetails>(res, object : TypeToken<SsidDetails>() {}.type)
        val smartcastList: List<SsidDetails.SmartCastInfo> = ssidDetails.smartCastDeviceList
        smartCastInfos.postValue(smartcastList)
    } catch (e: Exception) {
        e.printStackTrace()
        smartCastInfos.postValue(listOf())
    }
    // Cleared on both paths, so the loading flag resets even after a failed fetch.
    mutableLoading.postValue(false)
}
