/*
 * Holds the meter screen's views, each found once by id under the root given to the constructor or
 * to bind, so observers read fields instead of searching the view tree again. The lookups run
 * right away, and an id missing from the inflated layout leaves its field null.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the switch real-time meter screen (activity_switch_real_time_meter) under the names its observers use;
 * ActivitySwitchRealTimeMeterBinding is this binding. The meter groups are the two charts.
 */
public class SwitchMeterBinding {
  @NonNull
  public final View root;

  public final View cpuMeterGroup;

  public final TextView cpuUsageText;

  public final WebView cpuWebView;

  public final View loadingView;

  public final View memoryMeterGroup;

  public final TextView memorySecondaryText;

  public final TextView memoryUsageText;

  public final WebView memoryWebView;

  public final TextView messageText;

  public SwitchMeterBinding(@NonNull View root) {
    this.root = root;
    // Uses the same id as cpuWebView, so both fields hold one view; memoryMeterGroup and
    // memoryWebView are paired the same way.
    this.cpuMeterGroup = root.findViewById(R.id.wv_cpu);
    this.cpuUsageText = root.findViewById(R.id.tv_cpu);
    this.cpuWebView = root.findViewById(R.id.wv_cpu);
    this.loadingView = root.findViewById(R.id.tv_cpu_loading);
    this.memoryMeterGroup = root.findViewById(R.id.wv_memory);
    this.memorySecondaryText = root.findViewById(R.id.tv_cache);
    this.memoryUsageText = root.findViewById(R.id.tv_memory);
    this.memoryWebView = root.findViewById(R.id.wv_memory);
    this.messageText = root.findViewById(R.id.tv_countdown);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SwitchMeterBinding bind(@NonNull View root) {
    return new SwitchMeterBinding(root);
  }
}
