/*
 * Keeps the root ConstraintLayout of a one-text layout and its TextView, so callers reach the text
 * without looking it up by id.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleTextBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public SimpleTextBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }
}
