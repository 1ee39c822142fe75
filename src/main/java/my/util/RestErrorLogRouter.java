/*
 * OkHttp logger that sends each log line to a SimpleRestApi method chosen by the fixed kind: 0
 * goes to logSetNewProxy, 1 to logSetEthernet, and any other value to logGetLinkTest.
 */
package my.util;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RestErrorLogRouter implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public RestErrorLogRouter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void log(final String s) {
        switch (this.kind) {
            case 0:
                SimpleRestApi.logSetNewProxy(s);
                return;
            case 1:
                SimpleRestApi.logSetEthernet(s);
                return;
            default:
                SimpleRestApi.logGetLinkTest(s);
                return;
        }
    }
}
