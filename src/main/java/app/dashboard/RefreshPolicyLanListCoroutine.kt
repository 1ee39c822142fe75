package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 執行緒刷新 policy LAN 清單
 */
internal suspend fun refreshPolicyLanListCoroutine(viewModel: VlanDetailViewModel) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher while the caller suspends until it returns.
    PolicyLanCoroutine(viewModel, null).invokeSuspend(Unit)
}
