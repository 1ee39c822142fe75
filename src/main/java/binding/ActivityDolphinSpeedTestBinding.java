/*
 * Holds the views handed to its constructor in final fields, one argument per field in declaration
 * order; getRoot returns root. Nothing is looked up or inflated here, so each field is exactly
 * what the caller passed in.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the activity_dolphin_speed_test layout that the speed-test screen uses (DolphinSpeedTestActivity
 * finds them when it inflates the layout).
 */
public final class ActivityDolphinSpeedTestBinding {
  @NonNull
  public final ConstraintLayout root;
  public final AppBarLayout appBarLayout;
  public final ConstraintLayout clLoading;
  public final ConstraintLayout clServer;
  public final ImageView ivCountry;
  public final LinearLayout llRun;
  public final ProgressBar pbDownload;
  public final ProgressBar pbRun;
  public final ProgressBar pbUpload;
  public final MaterialToolbar toolbar;
  public final TextView tvDownload;
  public final TextView tvLastUpdate;
  public final TextView tvServer;
  public final TextView tvUpload;

  /**
   * Arguments are matched by position. Three are ProgressBars and four are TextViews, so swapping
   * two of the same type compiles but binds the wrong view, for example pbDownload and pbUpload.
   */
  public ActivityDolphinSpeedTestBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clLoading,
      ConstraintLayout clServer, ImageView ivCountry, LinearLayout llRun, ProgressBar pbDownload, ProgressBar pbRun,
      ProgressBar pbUpload, MaterialToolbar toolbar, TextView tvDownload, TextView tvLastUpdate, TextView tvServer,
      TextView tvUpload) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clLoading = clLoading;
    this.clServer = clServer;
    this.ivCountry = ivCountry;
    this.llRun = llRun;
    this.pbDownload = pbDownload;
    this.pbRun = pbRun;
    this.pbUpload = pbUpload;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
    this.tvLastUpdate = tvLastUpdate;
    this.tvServer = tvServer;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed as root.
    return root;
  }
}
