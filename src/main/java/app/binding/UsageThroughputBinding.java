/*
 * Keeps the client, download and upload blocks of a usage view, each made of a layout, a mask view
 * and a text view, all passed in by the caller with no lookups here. Every field is final, so the
 * set of views is fixed once the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the UsageThroughputBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class UsageThroughputBinding {
  @NonNull
  public final ConstraintLayout root;

  public final LinearLayout llClient;

  public final LinearLayout llDownload;

  public final LinearLayout llUpload;

  public final View maskClient;

  public final View maskDownload;

  public final View maskUpload;

  public final TextView tvClient;

  public final TextView tvDownload;

  public final TextView tvUpload;

  /**
   * The arguments are stored as given and none is checked, so a null view only shows up when its
   * field is used.
   */
  public UsageThroughputBinding(@NonNull ConstraintLayout root, LinearLayout llClient, LinearLayout llDownload, LinearLayout llUpload, View maskClient, View maskDownload, View maskUpload, TextView tvClient, TextView tvDownload, TextView tvUpload) {
    this.root = root;
    this.llClient = llClient;
    this.llDownload = llDownload;
    this.llUpload = llUpload;
    this.maskClient = maskClient;
    this.maskDownload = maskDownload;
    this.maskUpload = maskUpload;
    this.tvClient = tvClient;
    this.tvDownload = tvDownload;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
