// Stand-in for the Intercom SDK's ContainerCardViewHolder (a card in the messenger home; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.views.holder;

import android.util.Log;

public final class ContainerCardViewHolder {
    public void setupViews() {
        Log.d("Intercom", "card views set up");
    }
}
