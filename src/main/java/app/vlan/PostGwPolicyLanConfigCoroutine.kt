/*
 * Creates a new gateway LAN from a LanConfig for the view model's org, hv and network, following
 * the same path as the patch flow. A successful create clears gatewayLanConfig and runs a
 * TemplatePresenter on IO with the first pending SSID entry. A failure is turned into a message in
 * the view model's errors. Either way the request then decrements pendingRequests, and the last
 * one to finish clears mutableApplying.
 */
package app.vlan

import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.Gson
import com.lorsara.util.ezmcloud.model.GatewayDevice
import com.lorsara.util.ezmcloud.model.LanConfig
import com.lorsara.util.ezmcloud.model.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import my.util.EzmUtils
import my.util.runEzmCatching

class PostGwPolicyLanConfigCoroutine(
    private val viewModel: DeviceAndPortViewModel,
    private val config: LanConfig,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(viewModel: DeviceAndPortViewModel, config: LanConfig, continuation: Continuation<*>?) : this(viewModel, config)

    /** Started by Java as a coroutine block: launch(scope, IO, DEFAULT, this). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?).invoke(completion)

    suspend fun run() {
        // Failures are captured as a Result rather than thrown, so the bookkeeping at the end
        // still runs.
        val result = runEzmCatching {
            EzmUtils.getEzmClient().createGatewayLan(
                viewModel.orgId,
                viewModel.hvId,
                viewModel.networkId,
                config
            )
        }

        if (result.isSuccess) {
            viewModel.gatewayLanConfig = null

            // A null device is passed on when pendingSsids is empty.
            val gatewayDevice: GatewayDevice? = viewModel.pendingSsids.firstOrNull()
            withContext(Dispatchers.IO) {
                TemplatePresenter(viewModel, gatewayDevice).run()
            }

        }

        result.exceptionOrNull()?.let {

            // For API errors, the body's detailed_message is used when it parses as StatusCode
            // JSON. Otherwise the raw error text is used. Other exceptions fall back to their
            // message, or to a fixed text when that is null.
            val errorMessage = when (it) {
                is ApiClientException -> {
                    val statusCode =
                        runCatching { Gson().fromJson(it.errorMessage, StatusCode::class.java) }.getOrNull()
                    statusCode?.detailed_message ?: it.errorMessage
                }
                else -> it.message ?: "Unknown failure"
            }
            viewModel.errors.append(errorMessage)
        }

        viewModel.apply {
            // The count is changed and tested under one lock, so with several requests in flight
            // only the one reaching 0 posts false.
            if (synchronized(this) { --pendingRequests == 0 })
                mutableApplying.postValue(false)
        }
    }
}
