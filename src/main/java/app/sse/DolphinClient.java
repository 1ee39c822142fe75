/*
 * Builds a Retrofit implementation of NetworkRpcApi on an OkHttp client. Each request passes first
 * through HeaderInjector, which writes the entries of a header map, and then through
 * TokenInjector, which appends the token as a query parameter. Bodies are converted by Moshi with
 * Kotlin reflection support.
 */
package app.sse;

import com.squareup.moshi.Moshi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.sse2.NetworkRpcApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DolphinClient {
    public static String baseUrl;
    public static volatile DolphinClient instance;
    public NetworkRpcApi service;

    public DolphinClient(String baseUrl, String token) {
        // Local map shared with HeaderInjector; it is read on each request.
        Map headerMap = new LinkedHashMap();
        Moshi.Builder serializerBuilder = new Moshi.Builder();
        serializerBuilder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
        Moshi serializer = serializerBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The connect timeout and ping interval are 16 s each. A read may wait up to 90 s for data
        // before failing.
        clientBuilder.connectTimeout(16L, timeUnit);
        clientBuilder.readTimeout(90L, timeUnit);
        clientBuilder.pingInterval(16L, timeUnit);
        // OkHttp runs interceptors in the order they are added, so the header entries are set
        // before the token is appended to the URL.
        clientBuilder.addInterceptor(new HeaderInjector(headerMap));
        clientBuilder.addInterceptor(new TokenInjector(token));
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(serializer));
        Object created = retrofitBuilder.build().create(NetworkRpcApi.class);
        this.service = (NetworkRpcApi) created;
    }
}
