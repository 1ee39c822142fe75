// Stand-in for the Intercom SDK's ArticleFragment$renderContent$1$2 (a callback of the article screen; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.helpcenter.articles;

import android.util.Log;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;

public final class ArticleFragment$renderContent$1$2 {
    public static void a(IntercomFragmentHelpCenterArticleBinding binding, ArticleFragment$renderContent$1$2 callback) {
        Log.d("Intercom", "article content rendered");
    }
}
