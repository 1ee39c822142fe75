/*
 * Runs a cable test on a set of switch ports and streams the results into
 * SwitchCableTestViewModel. run resets the view model's state, saves the port choice as this MAC's
 * default and subscribes; the listener then appends each result on the main thread. Those appends
 * are launched on the coroutineScope passed to run, so that scope must still be active when
 * results arrive. On disconnect the collected results are saved for the MAC, and the view model's
 * result list starts from that saved list.
 */
package solvoto

import com.lorsara.sse.network.data.CableTestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils
import listener.CableTestSseListener

class CableTestSubscribeJob(
    private val viewModel: SwitchCableTestViewModel,
    private val ports: MutableList<Int>
)
{
    suspend fun run(coroutineScope: CoroutineScope)
    {
        viewModel.loadingFlag.postValue(true)
        viewModel.testRunningFlag.postValue(true)
        viewModel.subscribed = true
        // Clears earlier results so the list holds only this run's answers.
        viewModel.cableTestList.postValue(ArrayList())
        // Sorts the caller's list in place, so [5, 2, 9] becomes [2, 5, 9] before it is saved and
        // sent.
        ports.sort()
        EzmUtils.setDefaultCableTestPorts(
            viewModel.getApplication(),
            viewModel.mac,
            ports
        )

        viewModel.sseClient.subscribeCableTest(
            viewModel.networkId,
            viewModel.mac,
            ports,
            object : CableTestSseListener
            {
                override fun onConnect()
                {
                }

                override fun onCableTest(cableTest: CableTestResponse)
                {
                    coroutineScope.launch(Dispatchers.Main) {
                        // This read-modify-write uses value, which may only be set on the main
                        // thread. A new list is built so observers receive a fresh instance with
                        // the result appended.
                        if (viewModel.cableTestList.value == null)
                            viewModel.cableTestList.value = ArrayList()
                        val updatedList = ArrayList<CableTestResponse>()
                        updatedList.addAll(viewModel.cableTestList.value!!)
                        updatedList.add(cableTest)
                        viewModel.cableTestList.value = updatedList
                    }
                    viewModel.testRunningFlag.postValue(false)
                }

                override fun onDisconnect()
                {
                    viewModel.loadingFlag.postValue(false)
                    viewModel.testRunningFlag.postValue(false)
                    EzmUtils.setSaveCableTestList(
                        viewModel.getApplication(),
                        viewModel.mac,
                        viewModel.cableTestResults.value
                    )
                }

                override fun onError(message: String)
                {
                    viewModel.cableTestList.postValue(ArrayList())
                    viewModel.testRunningFlag.postValue(false)
                }
            }
        )
    }
}
