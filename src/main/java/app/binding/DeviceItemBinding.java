package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;
import my.view.ScrollableListItemLayout;

/**
 * Views of the layouts fragment_diag_activity, item_dashboard_device_list; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class DeviceItemBinding {
  @NonNull
  public final View root;

  public final Barrier barrier;

  public final ConstraintLayout clPhoto;

  public final ConstraintLayout clRemoveFromNetwork;

  public final ConstraintLayout clSpeedTest;

  public final ConstraintLayout detail;

  public final View divider;

  public final ImageView iconDevice;

  public final ImageView iconDot;

  public final ScrollableListItemLayout scrollableListItemLayout;

  public final ConstraintLayout layoutDetail;

  public final LinearLayout layoutTags;

  public final RelativeLayout menu;

  public final ImageView network2;

  public final ImageView speedTest;

  public final TextView tv24g;

  public final TextView tv5g;

  public final TextView tvInfo;

  public final TextView tvMac;

  public final TextView tvMenuPhoto;

  public final TextView tvModel;

  public final TextView tvName;

  public final TextView tvNetwork2;

  public final TextView tvSpeedTest;

  public final TextView cache;

  public final TextView cpu;

  public final ImageView ivChannelOption;

  public final ImageView ivThroughputOption;

  public final View view5;

  public final View view6;

  public final View view7;

  public final View view8;

  public final View view9;

  public final View view10;

  public final View view11;

  public final View view12;

  public final View view13;

  public final View view14;

  public final View view15;

  public final View view16;

  public final View view17;

  public final View view18;

  public final View view19;

  public final View view20;

  public final View view21;

  public final View view22;

  public final View view23;

  // Looked up by id: no constructor argument carries it.
  public final TextView band1Label;

  // Looked up by id: no constructor argument carries it.
  public final TextView band2Label;

  // Looked up by id: no constructor argument carries it.
  public final ScrollableListItemLayout swipeLayout;

  // Looked up by id: no constructor argument carries it.
  public final WebView wvChannel;

  // Read by some callers under this name.
  public final View wvCpu;

  // Looked up by id: no constructor argument carries it.
  public final WebView wvMemory;

  // Looked up by id: no constructor argument carries it.
  public final WebView wvThroughput;

  // Read by some callers under this name.
  public final TextView tvCache;

  // Read by some callers under this name.
  public final TextView tvChannel;

  // Looked up by id: no constructor argument carries it.
  public final View tvChannelLoading;

  // Read by some callers under this name.
  public final View tvChannelRadio;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvChannelUsage;

  // Read by some callers under this name.
  public final TextView tvCpu;

  // Read by some callers under this name.
  public final View tvCpuLoading;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvDownload;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvMemory;

  // Looked up by id: no constructor argument carries it.
  public final View tvMemoryLoading;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvNonWifi;

  // Looked up by id: no constructor argument carries it.
  public final View tvThroughputLoading;

  // Read by some callers under this name.
  public final View tvThroughputRadio;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvThroughputTotal;

  // Looked up by id: no constructor argument carries it.
  public final TextView tvUpload;

  public DeviceItemBinding(@NonNull ScrollableListItemLayout root, Barrier barrier, ConstraintLayout clPhoto, ConstraintLayout clRemoveFromNetwork, ConstraintLayout clSpeedTest, ConstraintLayout detail, View divider, ImageView iconDevice, ImageView iconDot, ScrollableListItemLayout scrollableListItemLayout, ConstraintLayout layoutDetail, LinearLayout layoutTags, RelativeLayout menu, ImageView network2, ImageView speedTest, TextView tv24g, TextView tv5g, TextView tvInfo, TextView tvMac, TextView tvMenuPhoto, TextView tvModel, TextView tvName, TextView tvNetwork2, TextView tvSpeedTest) {
    this.root = root;
    this.barrier = barrier;
    this.clPhoto = clPhoto;
    this.clRemoveFromNetwork = clRemoveFromNetwork;
    this.clSpeedTest = clSpeedTest;
    this.detail = detail;
    this.divider = divider;
    this.iconDevice = iconDevice;
    this.iconDot = iconDot;
    this.scrollableListItemLayout = scrollableListItemLayout;
    this.layoutDetail = layoutDetail;
    this.layoutTags = layoutTags;
    this.menu = menu;
    this.network2 = network2;
    this.speedTest = speedTest;
    this.tv24g = tv24g;
    this.tv5g = tv5g;
    this.tvInfo = tvInfo;
    this.tvMac = tvMac;
    this.tvMenuPhoto = tvMenuPhoto;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvNetwork2 = tvNetwork2;
    this.tvSpeedTest = tvSpeedTest;
    this.cache = null;
    this.cpu = null;
    this.ivChannelOption = null;
    this.ivThroughputOption = null;
    this.view5 = null;
    this.view6 = null;
    this.view7 = null;
    this.view8 = null;
    this.view9 = null;
    this.view10 = null;
    this.view11 = null;
    this.view12 = null;
    this.view13 = null;
    this.view14 = null;
    this.view15 = null;
    this.view16 = null;
    this.view17 = null;
    this.view18 = null;
    this.view19 = null;
    this.view20 = null;
    this.view21 = null;
    this.view22 = null;
    this.view23 = null;
    this.band1Label = root.findViewById(R.id.band1_label);
    this.band2Label = root.findViewById(R.id.band2_label);
    this.swipeLayout = root.findViewById(R.id.swipe_layout);
    this.wvChannel = root.findViewById(R.id.wv_channel);
    this.wvCpu = this.cpu;
    this.wvMemory = root.findViewById(R.id.wv_memory);
    this.wvThroughput = root.findViewById(R.id.wv_throughput);
    this.tvCache = this.cache;
    this.tvChannel = root.findViewById(R.id.tv_channel);
    this.tvChannelLoading = root.findViewById(R.id.tv_channel_loading);
    this.tvChannelRadio = this.ivChannelOption;
    this.tvChannelUsage = root.findViewById(R.id.tv_channel_usage);
    this.tvCpu = this.cpu;
    this.tvCpuLoading = this.cpu;
    this.tvDownload = root.findViewById(R.id.tv_download);
    this.tvMemory = root.findViewById(R.id.tv_memory);
    this.tvMemoryLoading = root.findViewById(R.id.tv_memory_loading);
    this.tvNonWifi = root.findViewById(R.id.tv_non_wifi);
    this.tvThroughputLoading = root.findViewById(R.id.tv_throughput_loading);
    this.tvThroughputRadio = this.ivThroughputOption;
    this.tvThroughputTotal = root.findViewById(R.id.tv_throughput_total);
    this.tvUpload = root.findViewById(R.id.tv_upload);
  }

  public DeviceItemBinding(@NonNull ScrollView root, TextView cache, TextView cpu, ImageView ivChannelOption, ImageView ivThroughputOption, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13, View view14, View view15, View view16, View view17, View view18, View view19, View view20, View view21, View view22, View view23) {
    this.root = root;
    this.barrier = null;
    this.clPhoto = null;
    this.clRemoveFromNetwork = null;
    this.clSpeedTest = null;
    this.detail = null;
    this.divider = null;
    this.iconDevice = null;
    this.iconDot = null;
    this.scrollableListItemLayout = null;
    this.layoutDetail = null;
    this.layoutTags = null;
    this.menu = null;
    this.network2 = null;
    this.speedTest = null;
    this.tv24g = null;
    this.tv5g = null;
    this.tvInfo = null;
    this.tvMac = null;
    this.tvMenuPhoto = null;
    this.tvModel = null;
    this.tvName = null;
    this.tvNetwork2 = null;
    this.tvSpeedTest = null;
    this.cache = cache;
    this.cpu = cpu;
    this.ivChannelOption = ivChannelOption;
    this.ivThroughputOption = ivThroughputOption;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.band1Label = (TextView) view17; // the throughput band's tag (RadioBandObserver: band24)
    this.band2Label = (TextView) view8; // the channel band's tag (band5)
    this.swipeLayout = root.findViewById(R.id.swipe_layout);
    this.wvChannel = root.findViewById(R.id.wv_channel);
    this.wvCpu = view21; // fragment_diag_activity: view5..view23 are tv_cache .. wv_throughput in id order
    this.wvMemory = root.findViewById(R.id.wv_memory);
    this.wvThroughput = root.findViewById(R.id.wv_throughput);
    this.tvCache = (TextView) view5;
    this.tvChannel = root.findViewById(R.id.tv_channel);
    this.tvChannelLoading = root.findViewById(R.id.tv_channel_loading);
    this.tvChannelRadio = view8;
    this.tvChannelUsage = root.findViewById(R.id.tv_channel_usage);
    this.tvCpu = (TextView) view10;
    this.tvCpuLoading = view11;
    this.tvDownload = root.findViewById(R.id.tv_download);
    this.tvMemory = root.findViewById(R.id.tv_memory);
    this.tvMemoryLoading = root.findViewById(R.id.tv_memory_loading);
    this.tvNonWifi = root.findViewById(R.id.tv_non_wifi);
    this.tvThroughputLoading = root.findViewById(R.id.tv_throughput_loading);
    this.tvThroughputRadio = view17;
    this.tvThroughputTotal = root.findViewById(R.id.tv_throughput_total);
    this.tvUpload = root.findViewById(R.id.tv_upload);
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
