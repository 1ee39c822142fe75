package app.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Tints an image view's drawable (hands on to ImageViewCompat.setImageTintList). */
public final class ImageViewTint {
    private ImageViewTint() {
    }

    public static void setTintList(ImageView imageView, ColorStateList tint) {
        ImageViewCompat.setImageTintList(imageView, tint);
    }
}
