package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_dashboard_vlan_detail layout that its screen uses, found once when the layout is inflated.
 */
public final class VlanDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnDeleteNetwork;

  public final Button btnSave;

  public final CardView cvVoiceVlan;

  public final EditText etName;

  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutLoading;

  public final LinearLayout llDelete;

  public final LinearLayout llDevicePort;

  public final LinearLayout llWifiSsid;

  public final View paddingTopview;

  public final SwitchCompat swVoiceVlan;

  public final TextView tvDhcp;

  public final TextView tvIp;

  public final TextView tvSsidCount;

  public final TextView tvVlanId;

  // Read by some callers under this name.
  public final EditText nameInput;

  // Read by some callers under this name.
  public final TextView addressingText;

  // Looked up by id: no constructor argument carries it.
  public final View container;

  // Read by some callers under this name.
  public final TextView isolationCount;

  // Read by some callers under this name.
  public final TextView subnetText;

  // Read by some callers under this name.
  public final TextView vlanIdText;

  // Read by some callers under this name.
  public final SwitchCompat voiceVlanSwitch;

  public VlanDetailBinding(@NonNull ConstraintLayout root, Button btnDeleteNetwork, Button btnSave, CardView cvVoiceVlan, EditText etName, RelativeLayout layoutBack, RelativeLayout layoutLoading, LinearLayout llDelete, LinearLayout llDevicePort, LinearLayout llWifiSsid, View paddingTopview, SwitchCompat swVoiceVlan, TextView tvDhcp, TextView tvIp, TextView tvSsidCount, TextView tvVlanId) {
    this.root = root;
    this.btnDeleteNetwork = btnDeleteNetwork;
    this.btnSave = btnSave;
    this.cvVoiceVlan = cvVoiceVlan;
    this.etName = etName;
    this.layoutBack = layoutBack;
    this.layoutLoading = layoutLoading;
    this.llDelete = llDelete;
    this.llDevicePort = llDevicePort;
    this.llWifiSsid = llWifiSsid;
    this.paddingTopview = paddingTopview;
    this.swVoiceVlan = swVoiceVlan;
    this.tvDhcp = tvDhcp;
    this.tvIp = tvIp;
    this.tvSsidCount = tvSsidCount;
    this.tvVlanId = tvVlanId;
    this.nameInput = this.etName;
    this.addressingText = this.tvDhcp;
    this.container = root.findViewById(R.id.container);
    this.isolationCount = this.tvSsidCount;
    this.subnetText = this.tvIp;
    this.vlanIdText = this.tvVlanId;
    this.voiceVlanSwitch = this.swVoiceVlan;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
