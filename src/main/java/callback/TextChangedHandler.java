package callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of a data-binding layout: hands each text change on to its binding with the source
 * id that the binding's switch dispatches on.
 */
public final class TextChangedHandler implements TextWatcher {
    public interface TextChangedCallback {
        void onTextChanged(int sourceId, CharSequence text);
    }

    final TextChangedCallback callback;
    final int sourceId;

    public TextChangedHandler(TextChangedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onTextChanged(sourceId, s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
