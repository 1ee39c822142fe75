/*
 * Keeps references to two image views from a two-option layout and exposes each one under two
 * field names.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePairBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  // The member sheet reads the two role icons under these names.
  public final ImageView ivAdmin;

  public final ImageView ivViewer;

  /**
   * ivAdmin and firstImage refer to one object, as do ivViewer and secondImage, so a change made
   * through either name shows on the same view.
   */
  public ImagePairBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull ConstraintLayout first, @NonNull ConstraintLayout second,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstTitle,
      @NonNull TextView firstDescription1, @NonNull TextView firstDescription2,
      @NonNull TextView secondTitle, @NonNull TextView secondDescription1,
      @NonNull TextView secondDescription2, @NonNull TextView separator1,
      @NonNull TextView separator2) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.ivAdmin = firstImage;
    this.ivViewer = secondImage;
  }
}
