package w3;

import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Stand-in for the two text adapters of androidx.databinding:databinding-adapters that the
 * bindings call (TextViewBindingAdapter.setText and setTextWatcher); that library is not on the
 * build's class path.
 */
public final class c_2 {
    /** Sets the text only when it differs, so the cursor of an edited field stays put. */
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }

    /** Replaces the watcher a binding attached before with this one. */
    public static void b(TextView view, TextWatcher watcher) {
        Object old = view.getTag(com.lorsara.telrotra.R.id.textWatcher);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.setTag(com.lorsara.telrotra.R.id.textWatcher, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
