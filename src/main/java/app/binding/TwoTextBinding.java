/*
 * Holds the root ConstraintLayout of a two-text layout and its two TextViews, so callers can set
 * both texts through fields instead of id lookups.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView secondText;

  public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
