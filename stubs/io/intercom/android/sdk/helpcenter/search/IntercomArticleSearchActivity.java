// Stand-in for the Intercom SDK's IntercomArticleSearchActivity (help-center search screen; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.helpcenter.search;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;

public class IntercomArticleSearchActivity extends Activity {
    public static void s0(IntercomActivityArticleSearchBinding binding, View view) {
        Log.d("Intercom", "article search click " + view);
    }

    public static void v0(IntercomArticleSearchActivity activity, View view) {
        Log.d("Intercom", "article search click " + view);
    }
}
