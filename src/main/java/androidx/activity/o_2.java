package androidx.activity;

import androidx.lifecycle.t;

/**
 * Owner of an OnBackPressedDispatcher, as found through a view tag.
 */
public interface o_2 extends t {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
