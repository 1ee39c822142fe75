// Stand-in for the Intercom SDK's HelpCenterWebViewInterface (help-center page bridge; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.helpcenter.webview;

import android.util.Log;

import java.util.Map;

public final class HelpCenterWebViewInterface {
    public static void a(HelpCenterWebViewInterface bridge, Map<String, String> message) {
        Log.d("Intercom", "help center message " + message);
    }

    public static void b(HelpCenterWebViewInterface bridge, Map<String, String> message) {
        Log.d("Intercom", "help center message " + message);
    }
}
