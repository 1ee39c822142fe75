/*
 * Sends an updated network-wide gateway LAN for the view model's org, hv and network, keyed by the
 * config's lanId. On success it clears the view model's gatewayLanConfig and runs a
 * TemplatePresenter on IO with the first pending SSID entry. On failure it appends a readable
 * message to the view model's error log. In both cases it then counts itself off the view model's
 * pendingRequests, and the last request to finish turns mutableApplying off.
 */
package app.vlan

import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.Gson
import com.lorsara.util.ezmcloud.model.GatewayDevice
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan
import com.lorsara.util.ezmcloud.model.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import my.data.GatewayPortConfig
import my.util.EzmUtils
import my.util.runEzmCatching

class PatchGwPolicyLanConfigCoroutine(
    private val viewModel: DeviceAndPortViewModel,
    private val config: GatewayPortConfig,
    private val lan: NetworkWideGatewayLan,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(viewModel: DeviceAndPortViewModel, config: GatewayPortConfig, lan: NetworkWideGatewayLan, continuation: Continuation<*>?) : this(viewModel, config, lan)

    /** Started by Java as a coroutine block: launch(scope, IO, DEFAULT, this). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?).invoke(completion)

    suspend fun run() {
        // runEzmCatching turns a thrown failure into a Result, so a rejected update still reaches
        // the error handling and the counter decrement below.
        val result = runEzmCatching {
            EzmUtils.getEzmClient().updateGatewayLan(
                viewModel.orgId,
                viewModel.hvId,
                viewModel.networkId,
                config.lanId,
                lan
            )
        }

        if (result.isSuccess) {
            // gatewayLanConfig is reset only on success; a failed update leaves it unchanged.
            viewModel.gatewayLanConfig = null

            // firstOrNull yields null when pendingSsids is empty, and the presenter then receives
            // a null device.
            val gatewayDevice: GatewayDevice? = viewModel.pendingSsids.firstOrNull()
            // The presenter is awaited here, so the request is not counted as finished until it
            // returns.
            withContext(Dispatchers.IO) {
                TemplatePresenter(viewModel, gatewayDevice).run()
            }
        }

        result.exceptionOrNull()?.let {

            // The API error body is read as StatusCode JSON; a body that is not JSON, a null
            // result or missing detailed_message falls back to the raw error text.
            val errorMessage = when (it) {
                is ApiClientException -> {
                    val statusCode =
                        runCatching { Gson().fromJson(it.errorMessage, StatusCode::class.java) }.getOrNull()
                    statusCode?.detailed_message ?: it.errorMessage
                }
                else -> it.message ?: "Unknown failure"
            }
            // Messages are appended, so failures from several concurrent requests collect in one
            // place.
            viewModel.errors.append(errorMessage)
        }

        viewModel.apply {
            // The decrement and the zero test share one lock on the view model, so exactly one
            // finisher sees zero. For example, with two pending requests the first leaves 1 and
            // the second reaches 0 and posts false.
            if (synchronized(this) { --pendingRequests == 0 })
                mutableApplying.postValue(false)
        }
    }
}
