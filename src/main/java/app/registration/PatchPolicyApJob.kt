/*
 * Writes a trimmed copy of an AP policy back to the server and, when the update succeeds, starts
 * mesh auto-pairing on the IO dispatcher. The copy keeps only type and is_mesh_enable for each
 * indoor and outdoor radio, in the original order. A failure just clears the loading flag, and the
 * result is returned to the caller.
 */
package app.registration

import com.google.gson.JsonElement
import com.lorsara.util.ezmcloud.model.NetworkWideAP
import com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo
import kotlinx.coroutines.Dispatchers
import my.util.EzmTaskResult
import my.util.EzmUtils
import my.util.runEzmCatching

/**
 * 更新 AP 政策資訊（啟用 Mesh 5G）的協程工作類別。
 * 對應原 RegisterMainViewModel.patchPolicyAp。
 */
class PatchPolicyApJob(
    private val viewModel: RegisterMainViewModel,
    private val ap: NetworkWideAP
) {

    suspend fun run(): EzmTaskResult<JsonElement> {
        // 取回的資訊有很多欄位，只設定 is_mesh_enable 只更新該部分就行了
        val newAp = NetworkWideAP().apply {
            // 只複製 radios 與 radios_outdoor 的 type 和 is_mesh_enable
            ap.radios.forEach { radio ->
                radios.add(NetworkWideRadioInfo().apply {
                    // Only these two fields are copied, so any is_mesh_enable changed in memory
                    // before this job is what the update carries.
                    type = radio.type
                    is_mesh_enable = radio.is_mesh_enable
                })
            }
            ap.radios_outdoor.forEach { radio ->
                radios_outdoor.add(NetworkWideRadioInfo().apply {
                    type = radio.type
                    is_mesh_enable = radio.is_mesh_enable
                })
            }
        }
        val result = runEzmCatching {
            EzmUtils.getEzmClient()
                .updateApPolicy(viewModel.orgId, viewModel.hvId, viewModel.parentId, newAp)
        }

        if (result.isSuccess) {
            // 更新 ap policy 後再開始 mesh 自動配對
            val jsonPatchedPolicyApInfo = result.value as JsonElement
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                StartMeshAutoParingJob(viewModel).run(this)
            }
        }
        // Loading is cleared here because StartMeshAutoParingJob, which clears it after pairing,
        // is not started on this path.
        if (result.exceptionOrNull() != null) {
            viewModel.loadingLiveData.postValue(false)
        }
        return result
    }
}
