package app.ssid

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.net.ui.BundleKeys
import app.net.ui.SmartCastEditDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.util.EzmUtils

/**
 * Applies what the edit sheet posts: a delete removes the entry's MAC from the SSID's SmartCast
 * devices, a save sends the name as the client's nickname. On success the list reloads and the
 * sheet closes; on failure only its loading cover goes, so the sheet stays for another try.
 */
class SmartCastEditResultListener(private val activity: SmartCastActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val dialog = activity.primaryViewModel.value as SmartCastEditDialog
        val mac = result.getString("mac")!!
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val success = try {
                with(activity) {
                    if (requestKey == BundleKeys.KEY_DELETE_SMART_CAST) {
                        EzmUtils.getEzmClient().removeSmartcastDevices(orgId, hvId, networkId, profileId, listOf(mac))
                    } else {
                        EzmUtils.getEzmClient().updateClientInfo(orgId, hvId, networkId, mac, JsonObject().apply { addProperty("nickname", result.getString("name")) })
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            withContext(Dispatchers.Main) {
                if (success) {
                    // As the add sheet does: the reload (which sets hasChanges), then the close.
                    dialog.callback.onConfirm()
                    dialog.dismiss()
                } else {
                    dialog.setLoadingVisible(false)
                }
            }
        }
    }
}
