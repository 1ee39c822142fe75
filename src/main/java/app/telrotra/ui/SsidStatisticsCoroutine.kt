package app.telrotra.ui

import android.util.Log
import app.sse2.NetworkRpcApi
import com.lorsara.sse.network.service.NetworkSsidStaticsBody

/**
 * Sends an empty body and only logs the response. Exceptions are logged, never rethrown.
 */
suspend fun getSsidStatistic(statisticsApi: NetworkRpcApi, networkId: String,)
{
    try
    {
        val body = NetworkSsidStaticsBody()
        val response = statisticsApi.fetchNetworkSsidStatistics(networkId, body)
        Log.d("TAG", "json : $response")
    }
    catch (e: Exception)
    {
        Log.d( "TAG", e.toString())
    }
}

/**
 * The coroutine body that WebViewActivity launches: asks for the network's SSID statistics once (see getSsidStatistic).
 * The continuation argument is the completion Java passes as null when it builds the body.
 */
class SsidStatisticsCoroutine(
    private val statisticsApi: NetworkRpcApi,
    private val networkId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = getSsidStatistic(statisticsApi, networkId)
}
