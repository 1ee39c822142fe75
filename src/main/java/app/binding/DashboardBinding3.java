/*
 * Holds direct references to the dashboard's labels, charts and detail panels, so callers read
 * fields instead of searching the view tree each time they update the screen. The constructor runs
 * one findViewById per field against the given root. bind is only a static shorthand for that
 * constructor, and getRoot hands back the same root. Every field is final, so a rebuilt view tree
 * needs a new instance.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_dashboard layout that its screen uses, found once when the layout is inflated.
 */
public final class DashboardBinding3 {
  @NonNull
  public final View root;

  public final TextView band1Label;

  public final TextView band2Label;

  public final TextView basicMessageText;

  /**
   * The view is cast to WebView when it is assigned, so a view with this id of another type throws
   * ClassCastException while the binding is built.
   */
  public final WebView channelChart;

  public final View channelDetailView;

  public final TextView channelInterferenceText;

  public final TextView channelText;

  public final TextView channelUtilizationText;

  public final WebView cpuChart;

  public final View cpuDetailView;

  public final TextView cpuUsageText;

  public final TextView downloadText;

  public final View loadingView;

  public final WebView memoryChart;

  public final View memoryDetailView;

  public final TextView memoryFreeText;

  public final TextView memoryUsedText;

  public final WebView throughputChart;

  public final View throughputDetailView;

  public final TextView totalThroughputText;

  public final TextView uploadText;

  /**
   * Each lookup searches root and its descendants. An id absent from this tree leaves its field
   * null without any error, so only root can be relied on to be non-null.
   */
  public DashboardBinding3(@NonNull View root) {
    this.root = root;
    this.band1Label = root.findViewById(R.id.band1_label);
    this.band2Label = root.findViewById(R.id.band2_label);
    this.basicMessageText = root.findViewById(R.id.basic_message_text);
    this.channelChart = root.findViewById(R.id.channel_chart);
    this.channelDetailView = root.findViewById(R.id.channel_detail_view);
    this.channelInterferenceText = root.findViewById(R.id.channel_interference_text);
    this.channelText = root.findViewById(R.id.channel_text);
    this.channelUtilizationText = root.findViewById(R.id.channel_utilization_text);
    this.cpuChart = root.findViewById(R.id.cpu_chart);
    this.cpuDetailView = root.findViewById(R.id.cpu_detail_view);
    this.cpuUsageText = root.findViewById(R.id.cpu_usage_text);
    this.downloadText = root.findViewById(R.id.download_text);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.memoryChart = root.findViewById(R.id.memory_chart);
    this.memoryDetailView = root.findViewById(R.id.memory_detail_view);
    this.memoryFreeText = root.findViewById(R.id.memory_free_text);
    this.memoryUsedText = root.findViewById(R.id.memory_used_text);
    this.throughputChart = root.findViewById(R.id.throughput_chart);
    this.throughputDetailView = root.findViewById(R.id.throughput_detail_view);
    this.totalThroughputText = root.findViewById(R.id.total_throughput_text);
    this.uploadText = root.findViewById(R.id.upload_text);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Builds a fresh binding on every call. Calling it twice on one root repeats all lookups and
   * yields two separate objects over the same views.
   */
  @NonNull
  public static DashboardBinding3 bind(@NonNull View root) {
    return new DashboardBinding3(root);
  }
}
