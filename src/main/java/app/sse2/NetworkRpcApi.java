/*
 * Declares the Retrofit calls to a network's RPC endpoint. All three methods POST to the same path
 * with the network id filled in, and the body type each one sends decides which RPC runs. Each is
 * a Kotlin suspend function, so it takes a Continuation and returns Object, which may be the
 * suspension marker instead of the response.
 */
package app.sse2;

import com.lorsara.sse.network.data.AllChannelUtilizationResponse;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResponse;
import com.lorsara.sse.network.data.SpeedTestServerResponse;
import com.lorsara.sse.network.service.AllChannelUtilizationBody;
import com.lorsara.sse.network.service.NetworkSsidStaticsBody;
import com.lorsara.sse.network.service.SpeedTestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkRpcApi {
    @POST("/api/v1/networks/{networkId}/rpc")
    Object runSpeedTest(
        @Path("networkId") String networkId,
        @Query("mac") String mac,
        @Body SpeedTestBody body,
        Continuation<? super SpeedTestServerResponse> continuation);

    @POST("/api/v1/networks/{networkId}/rpc")
    Object fetchChannelUtilization(
        @Path("networkId") String networkId,
        @Query("mac") String mac,
        @Body AllChannelUtilizationBody body,
        Continuation<? super AllChannelUtilizationResponse> continuation);

    /**
     * Unlike the two calls above, this one sends no mac query parameter.
     */
    @POST("/api/v1/networks/{networkId}/rpc")
    Object fetchNetworkSsidStatistics(
        @Path("networkId") String networkId,
        @Body NetworkSsidStaticsBody body,
        Continuation<? super NetworkDeviceStatisticsResponse> continuation);
}
