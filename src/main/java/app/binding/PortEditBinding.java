package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the dialog_port_edit layout that its screen uses, found once when the layout is inflated.
 */
public final class PortEditBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clMultipleValuesNote;

  public final ConstraintLayout clPoe;

  public final ConstraintLayout clSpeed;

  public final ConstraintLayout clVlan;

  public final ImageView ivSpeedNext;

  public final ImageView ivVlanNext;

  public final SwitchCompat swEnabled;

  public final SwitchCompat swPoe;

  public final TextView tvClose;

  public final TextView tvPort;

  public final TextView tvSave;

  public final TextView tvSpeed;

  public final TextView tvTaggedVlan;

  public final TextView tvTitle;

  public final TextView tvUntaggedVlan;

  public final TextView tvVlan;

  // Read by some callers under this name.
  public final TextView vlanText;

  // Read by some callers under this name.
  public final SwitchCompat enabledSwitch;

  // Looked up by id: no constructor argument carries it.
  public final TextView duplexText;

  // Read by some callers under this name.
  public final TextView saveButton;

  // Looked up by id: no constructor argument carries it.
  public final View fiberNote;

  // Read by some callers under this name.
  public final ConstraintLayout multipleValuesNote;

  // Looked up by id: no constructor argument carries it.
  public final View poeNote;

  // Read by some callers under this name.
  public final SwitchCompat poeSwitch;

  // Read by some callers under this name.
  public final TextView speedText;

  // Read by some callers under this name.
  public final TextView taggedVlanText;

  // Read by some callers under this name.
  public final TextView titleNote;

  // Read by some callers under this name.
  public final TextView untaggedVlanText;

  public PortEditBinding(@NonNull ConstraintLayout root, ConstraintLayout clMultipleValuesNote, ConstraintLayout clPoe, ConstraintLayout clSpeed, ConstraintLayout clVlan, ImageView ivSpeedNext, ImageView ivVlanNext, SwitchCompat swEnabled, SwitchCompat swPoe, TextView tvClose, TextView tvPort, TextView tvSave, TextView tvSpeed, TextView tvTaggedVlan, TextView tvTitle, TextView tvUntaggedVlan, TextView tvVlan) {
    this.root = root;
    this.clMultipleValuesNote = clMultipleValuesNote;
    this.clPoe = clPoe;
    this.clSpeed = clSpeed;
    this.clVlan = clVlan;
    this.ivSpeedNext = ivSpeedNext;
    this.ivVlanNext = ivVlanNext;
    this.swEnabled = swEnabled;
    this.swPoe = swPoe;
    this.tvClose = tvClose;
    this.tvPort = tvPort;
    this.tvSave = tvSave;
    this.tvSpeed = tvSpeed;
    this.tvTaggedVlan = tvTaggedVlan;
    this.tvTitle = tvTitle;
    this.tvUntaggedVlan = tvUntaggedVlan;
    this.tvVlan = tvVlan;
    this.vlanText = this.tvVlan;
    this.enabledSwitch = this.swEnabled;
    this.duplexText = root.findViewById(R.id.duplex_text);
    this.saveButton = this.tvSave;
    this.fiberNote = root.findViewById(R.id.fiber_note);
    this.multipleValuesNote = this.clMultipleValuesNote;
    this.poeNote = root.findViewById(R.id.poe_note);
    this.poeSwitch = this.swPoe;
    this.speedText = this.tvSpeed;
    this.taggedVlanText = this.tvTaggedVlan;
    this.titleNote = this.tvTitle;
    this.untaggedVlanText = this.tvUntaggedVlan;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
