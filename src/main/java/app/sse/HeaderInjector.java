/*
 * OkHttp interceptor that copies each entry of a shared map onto the outgoing request as a header
 * and then passes the rebuilt request down the chain.
 */
package app.sse;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HeaderInjector implements Interceptor {
    public final Map headerMap;

    public HeaderInjector(Map headerMap) {
        this.headerMap = headerMap;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing header of the same name. Keys and values are cast to
        // String, so a non-String entry throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) this.headerMap.entrySet()) {
            builder.header((String) entry.getKey(), (String) entry.getValue());
        }
        return realChain.proceed(builder.build());
    }
}
