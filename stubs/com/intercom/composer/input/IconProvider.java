// Stand-in for the Intercom composer's IconProvider.
package com.intercom.composer.input;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IconProvider {
    Drawable getIconDrawable(String iconName, Context context);
}
