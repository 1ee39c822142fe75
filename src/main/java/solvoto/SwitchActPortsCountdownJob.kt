/*
 * Lowers the view model's countdown by one each second until it reaches zero, then clears loading
 * and marks the view model finished on the main thread.
 */
package solvoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SwitchActPortsCountdownJob(
    private val viewModel: SwitchActPortsViewModel
)
{
    suspend fun run()
    {
        while (viewModel.countdown.value!! > 0) {
            delay(1000)
            viewModel.countdown.postValue(viewModel.countdown.value!! - 1)
        }
        withContext(Dispatchers.Main) {
            viewModel.loadingFlag.value = false
            viewModel.finished.value = true
        }
    }
}
