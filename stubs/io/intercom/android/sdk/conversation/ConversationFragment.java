// Stand-in for the Intercom SDK's ConversationFragment (messenger screen; reached only through minified internals).
// The stand-in Intercom SDK has no messenger or help-center UI, so no such screen is ever shown; its click and
// callback bridges (called by the app's merged dispatchers under their minified names, whose plain names are not known) only log.
package io.intercom.android.sdk.conversation;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    public static void B0(ConversationFragment fragment, View view) {
        Log.d("Intercom", "conversation click " + view);
    }
}
