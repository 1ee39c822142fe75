// Stand-in for the Intercom SDK's VideoFile block (a video in a message; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.blocks;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public final class VideoFile {
    public static void a(VideoFile video, ImageView thumbnail, String url, View view) {
        Log.d("Intercom", "video click " + url);
    }

    public static void b(ImageView thumbnail, WebView webView, String url, View view) {
        Log.d("Intercom", "video click " + url);
    }
}
