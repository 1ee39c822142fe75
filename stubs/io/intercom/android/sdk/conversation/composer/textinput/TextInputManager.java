// Stand-in for the Intercom SDK's TextInputManager (messenger composer; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.conversation.composer.textinput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.intercom.composer.input.Input;

public final class TextInputManager {
    /** The composer's icon for an input: none without the messenger. */
    public static Drawable a(TextInputManager manager, String iconName, Context context) {
        return null;
    }

    public static void b(TextInputManager manager, Input input, CharSequence text) {
        Log.d("Intercom", "composer text " + text);
    }
}
