/*
 * Runs FetchSsidListJob on the IO dispatcher and suspends the caller until it returns.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 執行緒刷新 SSID 清單
 */
internal suspend fun refreshSsidListCoroutine(viewModel: VlanDetailViewModel) = withContext(Dispatchers.IO) {
    FetchSsidListJob(viewModel, null).invokeSuspend(Unit)
}
