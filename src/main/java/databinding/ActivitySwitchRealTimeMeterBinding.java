/*
 * Holds the real-time meter screen's views, which the caller passes in rather than this class
 * looking them up. CPU and memory each have a value text, a loading text and a WebView, and there
 * are also a countdown block and a cache text. The constructor hands root to the parent binding
 * class first, then stores each argument as given.
 */
package databinding;

import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the activity_switch_real_time_meter layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivitySwitchRealTimeMeterBinding extends app.binding.SwitchMeterBinding {
  /**
   * The same root that the constructor passes to the parent class; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clCountdown;

  public final MaterialToolbar materialToolbar;

  public final TextView tvCache;

  public final TextView tvCountdown;

  public final TextView tvCpu;

  public final TextView tvCpuLoading;

  public final TextView tvMemory;

  public final TextView tvMemoryLoading;

  public final WebView wvCpu;

  public final WebView wvMemory;

  // Read by some callers under this name.
  public final MaterialToolbar toolbar;

  /**
   * Arguments are stored in the order they are declared. Six share the TextView type, so swapping
   * two of them compiles but binds the wrong views.
   */
  public ActivitySwitchRealTimeMeterBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clCountdown, MaterialToolbar materialToolbar, TextView tvCache, TextView tvCountdown, TextView tvCpu, TextView tvCpuLoading, TextView tvMemory, TextView tvMemoryLoading, WebView wvCpu, WebView wvMemory) {
    super(root);
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clCountdown = clCountdown;
    this.materialToolbar = materialToolbar;
    this.tvCache = tvCache;
    this.tvCountdown = tvCountdown;
    this.tvCpu = tvCpu;
    this.tvCpuLoading = tvCpuLoading;
    this.tvMemory = tvMemory;
    this.tvMemoryLoading = tvMemoryLoading;
    this.wvCpu = wvCpu;
    this.wvMemory = wvMemory;
    // Set to the same object as materialToolbar, not a second view, so a change made through
    // either name reaches one toolbar.
    this.toolbar = this.materialToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
