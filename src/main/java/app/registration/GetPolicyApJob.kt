/*
 * Fetches the AP policy for the view model's orgId, hvId and parentId and picks the next step of
 * mesh setup. The JSON result is parsed into a NetworkWideAP. If both the indoor and outdoor radio
 * lists already hold a mesh-enabled radio, StartMeshAutoParingJob runs directly. Otherwise each
 * list lacking one gets its first 5G radio flagged in memory, and PatchPolicyApJob uploads the
 * change. A failed fetch only clears the loading flag.
 */
package app.registration

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lorsara.util.ezmcloud.model.NetworkWideAP
import kotlinx.coroutines.Dispatchers
import my.util.EzmUtils
import my.util.runEzmCatching

/**
 * 取得 AP 政策資訊並判斷是否需要啟動 Mesh 自動配對的協程工作類別。
 * 對應原 RegisterMainViewModel.getPolicyAp。
 */
class GetPolicyApJob(private val viewModel: RegisterMainViewModel) {

    suspend fun run() {
        val resultApInfo = runEzmCatching {
            EzmUtils.getEzmClient()
                .getApPolicy(viewModel.orgId, viewModel.hvId, viewModel.parentId)
        }
        if (resultApInfo.isSuccess) {
            val jsonApInfo = resultApInfo.value as JsonElement
            val ap: NetworkWideAP = Gson().fromJson(jsonApInfo, NetworkWideAP::class.java)

            // Comparing to true skips radios whose flag is false or null, and the result is
            // non-null only when a mesh-enabled radio was found.
            val meshRadioOutdoor = ap.radios_outdoor.firstOrNull {
                it.is_mesh_enable == true
            }
            val outdoor5Enable = meshRadioOutdoor?.type

            val meshRadio = ap.radios.firstOrNull {
                it.is_mesh_enable == true
            }
            val indoor5Enable = meshRadio?.type
            if (indoor5Enable == null) {
                ap.radios.firstOrNull { radioInfo ->
                    radioInfo.type == "5G"
                }?.run {
                    is_mesh_enable = true
                }
            }

            if (outdoor5Enable == null) {
                ap.radios_outdoor.firstOrNull { radioInfo ->
                    radioInfo.type == "5G"
                }?.run {
                    is_mesh_enable = true
                }
            }

            // Both values being non-null means no radio was changed above, so patching is skipped.
            // The else path runs even if a list had no 5G radio to flag.
            if (outdoor5Enable != null && indoor5Enable != null) {
                // 不需要開啟 mesh 5g，直接開始配對
                kotlinx.coroutines.withContext(Dispatchers.IO) {
                    StartMeshAutoParingJob(viewModel).run(this)
                }
            } else {
                kotlinx.coroutines.withContext(Dispatchers.IO) {
                    // 先開啟 ap policy 中的 mesh 5g
                    PatchPolicyApJob(viewModel, ap).run()
                }
            }
        }

        if (resultApInfo.exceptionOrNull() != null) {
            viewModel.loadingLiveData.postValue(false)
        }
    }
}
