// Stand-in for the Intercom SDK's ArticleFragment (help-center article screen; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.helpcenter.articles;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ArticleFragment extends Fragment {
    public static void A0(ArticleFragment fragment, View view) {
        Log.d("Intercom", "article click " + view);
    }

    public static void B0(ArticleFragment fragment, View view) {
        Log.d("Intercom", "article click " + view);
    }

    public static void y0(ArticleFragment fragment, View view) {
        Log.d("Intercom", "article click " + view);
    }

    public static void z0(ArticleFragment fragment, View view) {
        Log.d("Intercom", "article click " + view);
    }
}
