// Stand-in for the Facebook SDK's MetadataViewObserver (automatic advanced matching over typed text): the stand-in SDK matches
// nothing and keeps none of the text.
package com.facebook.appevents.aam;

import android.view.View;

public final class MetadataViewObserver {
    public void processEditText(View view) {
    }
}
