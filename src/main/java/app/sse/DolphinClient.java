package app.sse;

import gj.b0_2;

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

    /**
     * The baseUrl parameter shadows the static field of the same name. The static field is not
     * assigned here.
     */
    public DolphinClient(String baseUrl, String token) {
        // Starts empty. HeaderInjector keeps this same map, so entries put in it later would be
        // added to every request.
        Map headerMap = new LinkedHashMap();
        b0_2.a_2 serializerBuilder = new b0_2.a_2();
        // Inserts at index b and then advances b, so any later insertion lands after this one.
        serializerBuilder.a.add(serializerBuilder.b++, new ij.b_2());
        b0_2 serializer = new b0_2(serializerBuilder);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.a(baseUrl);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.a(16L, timeUnit);
        clientBuilder.b(90L, timeUnit);
        clientBuilder.B = un.i_2.b(16L, timeUnit);
        // Interceptors run in the order they are added: these headers first, then the token.
        clientBuilder.c.add(new HeaderInjector(headerMap));
        clientBuilder.c.add(new TokenInjector(token));
        retrofitBuilder.b = new OkHttpClient(clientBuilder);
        retrofitBuilder.d.add(new qo.a_2(serializer));
        Object created = retrofitBuilder.b().b(NetworkRpcApi.class);
        this.service = (NetworkRpcApi) created;
    }
}
