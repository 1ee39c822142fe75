package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_switch_port_act layout that its screen uses, found once when the layout is inflated.
 */
public final class SwitchPortBinding {
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clCountdown;

  public final ImageView ivLegend;

  public final CardView llPortDetail;

  public final LinearLayout llPortLegend;

  public final LinearLayout llPortLegendInfo;

  public final RecyclerView rvPort;

  public final MaterialToolbar materialToolbar;

  public final TextView tvCountdown;

  public final TextView tvCrcErrorLoading;

  public final TextView tvPacketLoading;

  public final TextView tvPacketRx;

  public final TextView tvPacketTx;

  public final TextView tvPort;

  public final TextView tvTimes;

  public final WebView wvCrcError;

  public final WebView wvPacket;

  // Looked up by id: no constructor argument carries it.
  public final View crcLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView crcText;

  // Looked up by id: no constructor argument carries it.
  public final WebView crcWebView;

  // Looked up by id: no constructor argument carries it.
  public final View loadingView;

  // Looked up by id: no constructor argument carries it.
  public final TextView messageText;

  // Looked up by id: no constructor argument carries it.
  public final View packetLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView packetText;

  // Looked up by id: no constructor argument carries it.
  public final WebView packetWebView;

  // Looked up by id: no constructor argument carries it.
  public final WebView percentageWebView;

  // Read by some callers under this name.
  public final TextView portLabelText;

  // Read by some callers under this name.
  public final TextView portLayout;

  // Read by some callers under this name.
  public final LinearLayout portLegend;

  // Read by some callers under this name.
  public final RecyclerView portList;

  // Looked up by id: no constructor argument carries it.
  public final WebView throughputWebView;

  // Read by some callers under this name.
  public final MaterialToolbar toolbar;

  // Looked up by id: no constructor argument carries it.
  public final TextView utilizationText;

  public SwitchPortBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clCountdown, ImageView ivLegend, CardView llPortDetail, LinearLayout llPortLegend, LinearLayout llPortLegendInfo, RecyclerView rvPort, MaterialToolbar materialToolbar, TextView tvCountdown, TextView tvCrcErrorLoading, TextView tvPacketLoading, TextView tvPacketRx, TextView tvPacketTx, TextView tvPort, TextView tvTimes, WebView wvCrcError, WebView wvPacket) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clCountdown = clCountdown;
    this.ivLegend = ivLegend;
    this.llPortDetail = llPortDetail;
    this.llPortLegend = llPortLegend;
    this.llPortLegendInfo = llPortLegendInfo;
    this.rvPort = rvPort;
    this.materialToolbar = materialToolbar;
    this.tvCountdown = tvCountdown;
    this.tvCrcErrorLoading = tvCrcErrorLoading;
    this.tvPacketLoading = tvPacketLoading;
    this.tvPacketRx = tvPacketRx;
    this.tvPacketTx = tvPacketTx;
    this.tvPort = tvPort;
    this.tvTimes = tvTimes;
    this.wvCrcError = wvCrcError;
    this.wvPacket = wvPacket;
    this.crcLayout = root.findViewById(R.id.crc_layout);
    this.crcText = root.findViewById(R.id.crc_text);
    this.crcWebView = root.findViewById(R.id.crc_web_view);
    this.loadingView = clCountdown;
    this.messageText = tvCountdown;
    this.packetLayout = root.findViewById(R.id.packet_layout);
    this.packetText = root.findViewById(R.id.packet_text);
    this.packetWebView = root.findViewById(R.id.packet_web_view);
    this.percentageWebView = root.findViewById(R.id.percentage_web_view);
    this.portLabelText = this.tvPort;
    this.portLayout = this.tvPort;
    this.portLegend = this.llPortLegend;
    this.portList = this.rvPort;
    this.throughputWebView = root.findViewById(R.id.throughput_web_view);
    this.toolbar = this.materialToolbar;
    this.utilizationText = root.findViewById(R.id.utilization_text);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
