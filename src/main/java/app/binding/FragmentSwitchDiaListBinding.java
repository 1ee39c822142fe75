/*
 * Stores the views of a switch diagnostics list screen, all passed in already resolved. The
 * constructor only assigns fields, and getRoot returns the top-level layout for the caller to
 * attach.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the fragment_switch_dia_list layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentSwitchDiaListBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ImageView ivLiveClientsDetail;

  public final TextView tvParentSwitch;

  public final TextView tvParentSwitchIp;

  public final TextView tvSwitch;

  public final TextView tvSwitchIp;

  public final ConstraintLayout clActivity;

  public final ConstraintLayout clArpTable;

  public final ConstraintLayout clCableTest;

  public final ConstraintLayout clLiveClients;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clTraceroute;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so callers
   * can show or hide those views through this one field.
   */
  public final Group groupParentSwitch;

  public final Group groupSwitch;

  /**
   * Guidelines are invisible positioning anchors inside a ConstraintLayout; they draw nothing and
   * take no input.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  /**
   * Unlike the field order, root is the sixth argument, after the image view and four text views;
   * callers must follow this order, and the four TextView and seven ConstraintLayout parameters
   * can be swapped without a compile error.
   */
  public FragmentSwitchDiaListBinding(ImageView ivLiveClientsDetail, TextView tvParentSwitch, TextView tvParentSwitchIp, TextView tvSwitch, TextView tvSwitchIp, @NonNull ConstraintLayout root, ConstraintLayout clActivity, ConstraintLayout clArpTable, ConstraintLayout clCableTest, ConstraintLayout clLiveClients, ConstraintLayout clLoading, ConstraintLayout clTraceroute, Group groupParentSwitch, Group groupSwitch, Guideline guidelineEnd, Guideline guidelineStart) {
    this.root = root;
    this.ivLiveClientsDetail = ivLiveClientsDetail;
    this.tvParentSwitch = tvParentSwitch;
    this.tvParentSwitchIp = tvParentSwitchIp;
    this.tvSwitch = tvSwitch;
    this.tvSwitchIp = tvSwitchIp;
    this.clActivity = clActivity;
    this.clArpTable = clArpTable;
    this.clCableTest = clCableTest;
    this.clLiveClients = clLiveClients;
    this.clLoading = clLoading;
    this.clTraceroute = clTraceroute;
    this.groupParentSwitch = groupParentSwitch;
    this.groupSwitch = groupSwitch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
