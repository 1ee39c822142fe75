/*
 * OkHttp interceptor that appends the stored token to the URL of each request passing through it,
 * as an access_token query parameter, and then forwards the rebuilt request.
 */
package app.sse;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class TokenInjector implements Interceptor {
    public final String token;

    public TokenInjector(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends and does not replace, so a URL that already has access_token
        // ends up with two. For example, /x?a=1 becomes /x?a=1&access_token=T.
        urlBuilder.addQueryParameter("access_token", this.token);
        HttpUrl url = urlBuilder.build();
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return realChain.proceed(builder.build());
    }
}
