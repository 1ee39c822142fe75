package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_switch_act_ports layout that its screen uses, found once when the layout is inflated.
 */
public final class SwitchPortsBinding {
  @NonNull
  public final ScrollView root;

  public final ImageView ivLegend;

  public final CardView llPortDetail;

  public final LinearLayout llPortLegend;

  public final LinearLayout llPortLegendInfo;

  public final RecyclerView rvPort;

  public final TextView tvCrcErrorLoading;

  public final TextView tvPacketLoading;

  public final TextView tvPacketRx;

  public final TextView tvPacketTx;

  public final TextView tvPort;

  public final TextView tvTimes;

  public final WebView wvCrcError;

  public final WebView wvPacket;

  // Read by some callers under this name.
  public final CardView llDetail;

  // Looked up by id: no constructor argument carries it.
  public final View ivArrow;

  // Looked up by id: no constructor argument carries it.
  public final View clearIcon;

  // Read by some callers under this name.
  public final TextView portLabel;

  public SwitchPortsBinding(@NonNull ScrollView root, ImageView ivLegend, CardView llPortDetail, LinearLayout llPortLegend, LinearLayout llPortLegendInfo, RecyclerView rvPort, TextView tvCrcErrorLoading, TextView tvPacketLoading, TextView tvPacketRx, TextView tvPacketTx, TextView tvPort, TextView tvTimes, WebView wvCrcError, WebView wvPacket) {
    this.root = root;
    this.ivLegend = ivLegend;
    this.llPortDetail = llPortDetail;
    this.llPortLegend = llPortLegend;
    this.llPortLegendInfo = llPortLegendInfo;
    this.rvPort = rvPort;
    this.tvCrcErrorLoading = tvCrcErrorLoading;
    this.tvPacketLoading = tvPacketLoading;
    this.tvPacketRx = tvPacketRx;
    this.tvPacketTx = tvPacketTx;
    this.tvPort = tvPort;
    this.tvTimes = tvTimes;
    this.wvCrcError = wvCrcError;
    this.wvPacket = wvPacket;
    this.llDetail = this.llPortDetail;
    this.ivArrow = root.findViewById(R.id.iv_arrow);
    this.clearIcon = root.findViewById(R.id.clear_icon);
    this.portLabel = this.tvPort;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
