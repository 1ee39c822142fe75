/*
 * Registers one device with the cloud client. On success it stores the returned device id, raises
 * the gateway count for gateway tags, and posts true to busyLiveData. On failure it shows a toast
 * instead. Both paths end by posting false to validInputLiveData.
 */
package app.registration

import android.widget.Toast
import app.registration.DeviceInputViewModel as RegistrationDeviceViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.OrgDeviceProfile
import com.lorsara.util.ezmcloud.model.OrgDeviceSerial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.util.EzmUtils
import my.util.runEzmCatching

class RegisterDeviceCoroutine(
    private val viewModel: RegistrationDeviceViewModel
) {

    suspend operator fun invoke(authKey: String, inventoryTag: String) {

        // Reads the serial LiveData on the main thread and pairs it with authKey in a one-item
        // list.
        val srs = withContext(Dispatchers.Main) {
            listOf(
                OrgDeviceSerial(
                    authKey,
                    viewModel.serialLiveData.value
                )
            )
        }

        runEzmCatching {
            EzmUtils.getEzmClient().addFitDevices(
                viewModel.orgId,
                viewModel.hvId,
                viewModel.defaultSerial,
                srs
            )
        }.apply {
            if (isSuccess) {
                // The raw value is cast to JsonElement and parsed as a profile list. Only the
                // first entry's device_id, when present, becomes lastInput.
                Gson().fromJson<List<OrgDeviceProfile>>(
                    value as JsonElement,
                    DeviceProfileListType().type
                )?.also {
                    it[0]?.also {
                        it.device_id?.also {
                            viewModel.lastInput = it
                        }
                    }
                }

                when (inventoryTag) {
                    // Only the Gateway tag has a branch here, and a null gatewayCount stays null
                    // instead of becoming 1.
                    EzmUtils.InventoryType.Gateway.tag -> EzmUtils.getNetworkIDInfo()?.apply {
                        networkInfo?.apply {
                            if (gatewayCount != null) {
                                gatewayCount = gatewayCount!! + 1
                            }
                        }
                    }
                }

                viewModel.busyLiveData.postValue(true)
            }
        }.exceptionOrNull()?.also {
            // A failed call is told to the user; the page stays, ready to try again.
            withContext(Dispatchers.Main) {
                Toast.makeText(viewModel.getApplication(), R.string.RegisterFailedTitle, Toast.LENGTH_LONG).show()
            }
        }
        // This runs after success as well as failure, so the input is marked invalid either way.
        viewModel.validInputLiveData.postValue(false)
    }
}
