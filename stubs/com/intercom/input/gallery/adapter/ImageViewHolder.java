// Stand-in for the Intercom gallery's ImageViewHolder (reached only through a minified click bridge; the stand-in SDK has no gallery, so the bridge only logs).
package com.intercom.input.gallery.adapter;

import android.util.Log;
import android.view.View;

public final class ImageViewHolder {
    public static void a(OnImageClickListener listener, ImageViewHolder holder, View view) {
        Log.d("Intercom", "gallery image click " + view);
    }
}
