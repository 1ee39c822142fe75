package app.registration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import my.util.EzmUtils

/**
 * 以協程方式依序啟動 indoor 與 outdoor AP 的 Mesh 自動配對的協程工作類別。
 * 全部完成後才解除 loading 狀態。
 * 對應原 RegisterMainViewModel.startMeshAutoParing。
 */
class StartMeshAutoParingJob(private val viewModel: RegisterMainViewModel)  {

    suspend fun run(scope: CoroutineScope) {
        // 以協程方式更新 indoor 的 ap 資訊
        val indoorAsync = scope.async {
            kotlinx.coroutines.withContext(Dispatchers.IO,
                MeshAutoPairingCoroutine(viewModel, null, EzmUtils.CategoryType.Indoor) as suspend CoroutineScope.() -> Any?)
        }
        // Awaiting right after async makes the two runs sequential, so outdoor never starts before
        // indoor ends.
        indoorAsync.await()

        // indoor 完成後再以協程方式更新 outdoor 的 ap 資訊
        val outdoorAsync = scope.async {
            kotlinx.coroutines.withContext(Dispatchers.IO,
                MeshAutoPairingCoroutine(viewModel, null, EzmUtils.CategoryType.Outdoor) as suspend CoroutineScope.() -> Any?)
        }
        // If either run throws, await rethrows it, so the loading reset below is skipped.
        outdoorAsync.await()

        // 必須等待 indoor 和 outdoor 都完成後才將解除等待框
        viewModel.loadingLiveData.postValue(false)
    }
}
