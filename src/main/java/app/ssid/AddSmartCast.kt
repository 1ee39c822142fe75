package app.ssid

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.util.EzmUtils

/**
 * Posts the MAC addresses of [entries] (each a MAC paired with its nickname). Unless [enabled] is
 * false afterwards, sends each entry's nickname with is_favorite set to false, stopping after the
 * first failure, and stores the outcome in [enabled].
 */
suspend fun SmartCastViewModel.addSmartCast(entries: List<Pair<String, String>>) {
    val macs = JsonArray().apply {
        entries.forEach { (mac, _) -> add(JsonObject().apply { addProperty("mac", mac) }) }
    }

    // The post is awaited, so enabled is read only after it completes.
    withContext(Dispatchers.IO, SmartCastPostCoroutine(this, macs, null) as suspend CoroutineScope.() -> Unit)

    // Only an explicit false skips the updates. Null or true carries on.
    if (enabled.value == false) {
        return
    }

    var commitSuccess = true
    // After the first failed update, or once enabled turns false, the remaining entries are
    // skipped. An empty list leaves commitSuccess true.
    entries.forEach { (mac, nickname) ->
        if (commitSuccess) {
            if (enabled.value == false) {
                commitSuccess = false
            } else {
                commitSuccess = try {
                    EzmUtils.getEzmClient().updateClientInfo(
                        orgId, hvId, networkId, mac,
                        JsonObject().apply {
                            addProperty("nickname", nickname)
                            addProperty("is_favorite", false)
                        },
                    )
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    // Overwrites enabled, so one failure reports false for the whole batch.
    enabled.postValue(commitSuccess)
}
