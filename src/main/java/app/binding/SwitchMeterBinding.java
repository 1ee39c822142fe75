package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the SwitchMeterBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class SwitchMeterBinding {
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
    this.cpuMeterGroup = root.findViewById(R.id.cpu_meter_group);
    this.cpuUsageText = root.findViewById(R.id.cpu_usage_text);
    this.cpuWebView = root.findViewById(R.id.cpu_web_view);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.memoryMeterGroup = root.findViewById(R.id.memory_meter_group);
    this.memorySecondaryText = root.findViewById(R.id.memory_secondary_text);
    this.memoryUsageText = root.findViewById(R.id.memory_usage_text);
    this.memoryWebView = root.findViewById(R.id.memory_web_view);
    this.messageText = root.findViewById(R.id.message_text);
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
