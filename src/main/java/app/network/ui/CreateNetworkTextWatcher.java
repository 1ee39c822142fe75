/*
 * Text watcher for the network-name field that re-checks the next button after each edit. It acts
 * only while that field has focus, so edits made while the field is unfocused leave the button
 * untouched.
 */
package app.network.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.CreateNetworkActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CreateNetworkBinding;

public final class CreateNetworkTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        CreateNetworkBinding binding = activity.binding;
        if (binding != null) {
            if (binding.networkNameInput.hasFocus())
                activity.updateNextButtonState();
        } else {
            // An unset binding raises Kotlin's uninitialized-property error, so throw null is not
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only afterTextChanged reacts; this callback and onTextChanged do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CreateNetworkTextWatcher(CreateNetworkActivity createNetworkActivity) {
        super();
        activity = createNetworkActivity;
    }

    public final CreateNetworkActivity activity;

}
