/*
 * OkHttp logger that routes each line by its fixed kind: 0 goes to logResetToDefault, 1 to
 * logGetNewProxy, and every other value, negatives included, to logGetEthernet.
 */
package my.util;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RestLogRouter implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public RestLogRouter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void log(final String s) {
        switch (this.kind) {
            case 0:
                SimpleRestApi.logResetToDefault(s);
                return;
            case 1:
                SimpleRestApi.logGetNewProxy(s);
                return;
            default:
                SimpleRestApi.logGetEthernet(s);
                return;
        }
    }
}
