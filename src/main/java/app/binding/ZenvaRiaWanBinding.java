package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_gateway_detail_wan layout that its screen uses, found once when the layout is inflated.
 */
public final class ZenvaRiaWanBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clBack;

  public final ConstraintLayout clWan1;

  public final ImageView ivBack;

  public final ImageView ivDownload;

  public final ImageView ivUpload;

  public final ImageView ivWan;

  public final TextView title;

  public final ConstraintLayout toolbar;

  public final TextView tvConnection;

  public final TextView tvDownload;

  public final TextView tvGatewayIp;

  public final TextView tvName;

  public final TextView tvPDns;

  public final TextView tvPublicIp;

  public final TextView tvSDns;

  public final TextView tvStatus;

  public final TextView tvUpload;

  public final TextView tvWan;

  public final TextView tvWanIp;

  public final TextView tvWanStatus;

  public final View wan1Divider;

  // Looked up by id: no constructor argument carries it.
  public final EditText primaryDnsEdit;

  // Looked up by id: no constructor argument carries it.
  public final EditText secondaryDnsEdit;

  // Looked up by id: no constructor argument carries it.
  public final EditText server1Input;

  // Looked up by id: no constructor argument carries it.
  public final EditText server2Input;

  // Looked up by id: no constructor argument carries it.
  public final SwitchCompat serverSwitch;

  public ZenvaRiaWanBinding(@NonNull ConstraintLayout root, ConstraintLayout clBack, ConstraintLayout clWan1, ImageView ivBack, ImageView ivDownload, ImageView ivUpload, ImageView ivWan, TextView title, ConstraintLayout toolbar, TextView tvConnection, TextView tvDownload, TextView tvGatewayIp, TextView tvName, TextView tvPDns, TextView tvPublicIp, TextView tvSDns, TextView tvStatus, TextView tvUpload, TextView tvWan, TextView tvWanIp, TextView tvWanStatus, View wan1Divider) {
    this.root = root;
    this.clBack = clBack;
    this.clWan1 = clWan1;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivUpload = ivUpload;
    this.ivWan = ivWan;
    this.title = title;
    this.toolbar = toolbar;
    this.tvConnection = tvConnection;
    this.tvDownload = tvDownload;
    this.tvGatewayIp = tvGatewayIp;
    this.tvName = tvName;
    this.tvPDns = tvPDns;
    this.tvPublicIp = tvPublicIp;
    this.tvSDns = tvSDns;
    this.tvStatus = tvStatus;
    this.tvUpload = tvUpload;
    this.tvWan = tvWan;
    this.tvWanIp = tvWanIp;
    this.tvWanStatus = tvWanStatus;
    this.wan1Divider = wan1Divider;
    this.primaryDnsEdit = root.findViewById(R.id.primary_dns_edit);
    this.secondaryDnsEdit = root.findViewById(R.id.secondary_dns_edit);
    this.server1Input = root.findViewById(R.id.server1_input);
    this.server2Input = root.findViewById(R.id.server2_input);
    this.serverSwitch = root.findViewById(R.id.server_switch);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
