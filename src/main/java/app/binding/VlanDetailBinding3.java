package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the dialog_vlan_detail_gw_edit layout that its screen uses, found once when the layout is inflated.
 */
public final class VlanDetailBinding3 {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clEmpty;

  public final CustomEditText customEditText;

  public final CustomEditText customEditText2;

  public final RecyclerView rv;

  public final SwitchCompat swDhcp;

  public final TextView tvClose;

  public final TextView tvSave;

  // Looked up by id: no constructor argument carries it.
  public final EditText etCidr;

  // Looked up by id: no constructor argument carries it.
  public final EditText etIp;

  // The IP field, read by its text watcher under this name.
  public final View enableText;

  // The CIDR field, read by its text watcher under this name.
  public final View vlanLayout;

  public VlanDetailBinding3(@NonNull ConstraintLayout root, ConstraintLayout clEmpty, CustomEditText customEditText, CustomEditText customEditText2, RecyclerView rv, SwitchCompat swDhcp, TextView tvClose, TextView tvSave) {
    this.root = root;
    this.clEmpty = clEmpty;
    this.customEditText = customEditText;
    this.customEditText2 = customEditText2;
    this.rv = rv;
    this.swDhcp = swDhcp;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
    this.etCidr = root.findViewById(R.id.et_cidr);
    this.etIp = root.findViewById(R.id.et_ip);
    this.enableText = customEditText2;
    this.vlanLayout = customEditText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
