/*
 * Runs up to two steps for the VLAN detail view model, one after the other on the IO dispatcher.
 * PatchVlanNameCoroutine runs when lastError is set, then PatchVoiceVlanCoroutine runs when
 * pendingChange is set.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 先更新 VLAN 設定，再送出待處理的變更；兩者依序在 IO 執行緒執行並等待完成
 */
internal suspend fun CoroutineScope.patchVlanConfig(viewModel: VlanDetailViewModel) {
    if (viewModel.lastError != null) {
        val job = async {
            val vlanId = viewModel.vlanIdArg
            val lastError = viewModel.lastError!!
            withContext(Dispatchers.IO) {
                PatchVlanNameCoroutine(viewModel, vlanId, lastError, null).invokeSuspend(Unit)
            }
        }
        // Awaiting right away keeps the steps in order. If the first step throws, await rethrows
        // here and the second step never runs.
        job.await()
    }

    // This check runs only after the first step finishes, so it sees any pendingChange that step
    // left.
    if (viewModel.pendingChange != null) {
        val job = async {
            withContext(Dispatchers.IO) {
                PatchVoiceVlanCoroutine(viewModel, null).invokeSuspend(Unit)
            }
        }
        job.await()
    }
}
