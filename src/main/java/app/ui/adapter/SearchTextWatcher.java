/*
 * Reveals moreText after any edit made while the name field has focus. Text set while the field is
 * unfocused, as after resetSearch clears focus, leaves it hidden. The other two callbacks do
 * nothing.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class SearchTextWatcher implements TextWatcher {


    public final ClientDetailController controller;

    public SearchTextWatcher(ClientDetailController controller) {
        this.controller = controller;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText nameInput = this.controller.binding.nameInput;
        if (nameInput.isFocused()) {
            this.controller.binding.moreText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
