package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of a data-binding layout: hands each text change on to its binding with the source
 * id that the binding's switch dispatches on.
 */
public final class TextChangeHandler implements TextWatcher {
    public interface TextChangeCallback {
        void setTextField(int sourceId, CharSequence text);
    }

    final TextChangeCallback callback;
    final int sourceId;

    public TextChangeHandler(TextChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.setTextField(sourceId, s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
