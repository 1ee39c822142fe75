/*
 * Runs a 60-second countdown in viewModelScope and exposes as LiveData whether it is running,
 * whether it has finished, and how many seconds are left.
 */
package app.connectivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the countdown
 */
class DiagViewModel : androidx.lifecycle.ViewModel() {

    @JvmField var countdownJob: Job? = null

    // Countdown
    private val countingDownMutable = MutableLiveData<Boolean>()
    @JvmField
    val countingDown: LiveData<Boolean> = countingDownMutable
    /**
     * This is the same MutableLiveData object as countingDown, so it always holds the same value,
     * and callers can write to it.
     */
    @JvmField val countdownVisible = countingDownMutable

    private val countdownFinishedMutable = MutableLiveData<Boolean>()
    @JvmField
    val countdownFinished: LiveData<Boolean> = countdownFinishedMutable

    private val secondsRemainingMutable = MutableLiveData<Int>()
    @JvmField
    val secondsRemaining: LiveData<Int> = secondsRemainingMutable

    fun startCountdown() {
        // The old job is cancelled first so a restart begins again at 60 without two loops
        // decrementing the same counter.
        countdownJob?.cancel()
        // These direct value writes require startCountdown to be called on the main thread.
        countingDownMutable.value = true
        countdownFinishedMutable.value = false
        secondsRemainingMutable.value = 60
        countdownJob = viewModelScope.launch(Dispatchers.Default) {
            // The value is non-null here because it was set to 60 before launch. Starting at 60,
            // the loop makes 60 one-second ticks and ends at 0.
            while (secondsRemainingMutable.value!! > 0) {
                delay(1000)
                // Set on the main thread, which a cancelled loop no longer reaches.
                withContext(Dispatchers.Main) { secondsRemainingMutable.value = secondsRemainingMutable.value!! - 1 }
            }
            // This is reached only when the count reaches 0 without cancellation, and it switches
            // running to false and finished to true.
            withContext(Dispatchers.Main) {
                countingDownMutable.value = false
                countdownFinishedMutable.value = true
            }
        }
    }

}
