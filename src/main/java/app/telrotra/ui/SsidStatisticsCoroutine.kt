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
