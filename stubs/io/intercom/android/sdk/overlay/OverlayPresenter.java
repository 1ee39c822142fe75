// Stand-in for the Intercom SDK's OverlayPresenter (in-app message overlay; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.overlay;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayPresenter {
    public static void a(OverlayPresenter presenter, View view) {
        Log.d("Intercom", "overlay click " + view);
    }

    public static void d(OverlayPresenter presenter, ViewGroup root) {
        Log.d("Intercom", "overlay attach " + root);
    }
}
