/*
 * Blinks the LED indicator by switching viewModel.currentLedIcon between ledList[1] and ledList[0]
 * on the main thread until viewModel.cleared is set, so ledList needs at least two entries.
 */
package app.registration

import app.registration.LedIndicatorViewModel as RegistrationMapLedIndicatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 定時切換 LED 指示燈圖示的協程工作類別。
 * 等待 1.5 秒後顯示第二張圖片，再等待 0.5 秒後顯示第一張圖片，
 * 重複直到 viewModel.cleared 為 true 停止。
 * 對應原 RegistrationMapLedIndicatorViewModel.openCountJob。
 */
class LedIndicatorPoller(private val viewModel: RegistrationMapLedIndicatorViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets the poller be passed wherever a suspend CoroutineScope block is expected, and the scope
     * itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (viewModel.cleared) return
        delay(1500)
        withContext(Dispatchers.Main) {
            viewModel.currentLedIcon.value = viewModel.ledList[1]
        }
        delay(500)
        while (true) {
            withContext(Dispatchers.Main) {
                viewModel.currentLedIcon.value = viewModel.ledList[0]
            }
            // Example timeline: icon 1 at 1.5 s, icon 0 at 2.0 s, icon 1 at 3.5 s, icon 0 at 4.0
            // s. cleared is checked only right after ledList[0] is shown, so the loop stops on the
            // first icon.
            if (viewModel.cleared)
                break
            delay(1500)
            withContext(Dispatchers.Main) {
                viewModel.currentLedIcon.value = viewModel.ledList[1]
            }
            delay(500)
        }
    }
}
