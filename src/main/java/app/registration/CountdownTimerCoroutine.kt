/*
 * Runs a polling loop that posts a rising count as progress. On every tenth tick it posts true to
 * successEvent and starts a device status check. On every sixtieth tick it starts indoor pairing,
 * then outdoor pairing. Both checks are launched in viewModelScope, so the loop does not wait for
 * them.
 */
package app.registration

import app.registration.RegisterSessionViewModel as RegistrationMapConnectingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.util.EzmUtils

class CountdownTimerCoroutine(
    private val viewModel: RegistrationMapConnectingViewModel
) {

    suspend operator fun invoke() {

        fun RegistrationMapConnectingViewModel.updateProgressValue(counter: Int) {
            iconResId.postValue(counter)
        }

        // Ticks once per second, up to 720 ticks
        var counter = 0
        // The guard always holds because counter was just set to 0, so the first post comes after
        // one second with counter equal to 1.
        if (counter < 720) {
            counter++
            delay(1000L)
            do {
                viewModel.updateProgressValue(counter)
                // Counts 10, 20 and so on up to 720 match here, which gives 72 status checks in a
                // full run.
                if ((counter % 10) == 0) {
                    viewModel.successEvent.postValue(true)
                    viewModel.viewModelScope.launch(Dispatchers.IO,
                        block = DeviceStatusCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                }

                if ((counter % 60) == 0) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Each async is awaited at once, so outdoor pairing starts only after
                        // indoor pairing returns; counts 60 to 720 give 12 such runs.
                        async {
                            withContext(Dispatchers.IO,
                                MeshAutoPairingCoroutine2(viewModel, null, EzmUtils.CategoryType.Indoor) as suspend CoroutineScope.() -> Any?)
                        }.await()

                        async {
                            withContext(Dispatchers.IO,
                                MeshAutoPairingCoroutine2(viewModel, null, EzmUtils.CategoryType.Outdoor) as suspend CoroutineScope.() -> Any?)
                        }.await()
                    }
                }


            } while ((counter < 720) && run {
                    // The increment runs only after the bound check passes, so the last value
                    // posted is exactly 720.
                    counter++
                    delay(1000L)
                    true
                })
        }
    }

}
