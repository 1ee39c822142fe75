/*
 * Gathers the diagnostics list screen's panels, labels and layout guidelines into final fields, so
 * code can reach them without repeated tree searches. The constructor resolves each id once
 * against the given root, and bind is a static alias for it. getRoot returns that root. Fields
 * typed as plain View expose only View methods, so callers needing more must cast them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_diag_list layout that its fragment uses, found once when the layout is inflated.
 */
public final class DiagBinding {
  @NonNull
  public final View root;

  public final View clLiveClients;

  public final View clAllChannelUtilization;

  public final View clLoading;

  public final View groupParentSwitch;

  /**
   * Guideline is a ConstraintLayout helper. The lookup result is cast to Guideline on assignment,
   * so an id bound to a view of another type fails here rather than at first use.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final View ivLiveClientsDetail;

  public final View clActivity;

  public final View clConnectivity;

  public final View clTraceroute;

  public final View groupAp;

  public final TextView tvAp;

  public final TextView tvApIp;

  public final TextView tvParentSwitch;

  public final TextView tvParentSwitchIp;

  /**
   * An id missing from root's subtree yields null for that field instead of an exception.
   */
  public DiagBinding(@NonNull View root) {
    this.root = root;
    this.clLiveClients = root.findViewById(R.id.cl_live_clients);
    this.clAllChannelUtilization = root.findViewById(R.id.cl_all_channel_utilization);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.groupParentSwitch = root.findViewById(R.id.group_parent_switch);
    this.guidelineEnd = root.findViewById(R.id.guideline_end);
    this.guidelineStart = root.findViewById(R.id.guideline_start);
    this.ivLiveClientsDetail = root.findViewById(R.id.iv_live_clients_detail);
    this.clActivity = root.findViewById(R.id.cl_activity);
    this.clConnectivity = root.findViewById(R.id.cl_connectivity);
    this.clTraceroute = root.findViewById(R.id.cl_traceroute);
    this.groupAp = root.findViewById(R.id.group_ap);
    this.tvAp = root.findViewById(R.id.tv_ap);
    this.tvApIp = root.findViewById(R.id.tv_ap_ip);
    this.tvParentSwitch = root.findViewById(R.id.tv_parent_switch);
    this.tvParentSwitchIp = root.findViewById(R.id.tv_parent_switch_ip);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DiagBinding bind(@NonNull View root) {
    return new DiagBinding(root);
  }
}
