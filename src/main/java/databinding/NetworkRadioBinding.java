/*
 * Holds the radio settings views, all passed in by the caller. For each band suffix (24, 5 and 6)
 * there is an on/off switch, a detail block, channel and channel-width rows, and a power group
 * made of an enable switch, slider, level binding, message and tooltip. The mesh and DFS controls
 * stand alone. Nothing is looked up or checked: each field keeps exactly the argument it was
 * given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.PowerLevelBinding;
import com.google.android.material.slider.Slider;

/**
 * Views of the fragment_network_radio layout that NetworkRadioFragment uses, found once when the layout is inflated.
 */
public final class NetworkRadioBinding {
  /**
   * Unlike the other bindings here, root has no non-null annotation; getRoot returns whatever the
   * caller passed.
   */
  public final LinearLayoutCompat root;
  /**
   * One container per band, sharing the suffix scheme of the power switch and slider of the same
   * band.
   */
  public final ConstraintLayout clTxpower24;
  public final ConstraintLayout clTxpower5;
  public final ConstraintLayout clTxpower6;
  /**
   * The only CardView field; the 24 and 5 bands have no card of their own.
   */
  public final CardView cv6g;
  public final ImageView ivChannel24;
  public final ImageView ivChannel5;
  public final ImageView ivChannel6;
  public final ImageView ivChannelWidth24;
  public final ImageView ivChannelWidth5;
  public final ImageView ivChannelWidth6;
  public final ImageView ivMesh;
  public final ImageView ivMeshTooltip;
  /**
   * Message icon and text for each band's power group, paired with tvMessagePower of the same
   * suffix.
   */
  public final ImageView ivMessagePower24;
  public final ImageView ivMessagePower5;
  public final ImageView ivMessagePower6;
  public final ImageView ivPower24Tooltip;
  public final ImageView ivPower5Tooltip;
  public final ImageView ivPower6Tooltip;
  public final ImageView ivZeroWaitDfs;
  public final LinearLayout llDetail24g;
  public final LinearLayout llDetail5g;
  public final LinearLayout llDetail6g;
  /**
   * Nested bindings of another class rather than single views, so their own fields are reached
   * through them.
   */
  public final PowerLevelBinding llPower24;
  public final PowerLevelBinding llPower5;
  public final PowerLevelBinding llPower6;
  /**
   * One slider per band; each sits beside the swTxpowerEnable switch with the same suffix.
   */
  public final Slider sliderPower24;
  public final Slider sliderPower5;
  public final Slider sliderPower6;
  public final SwitchCompat sw24;
  public final SwitchCompat sw5;
  public final SwitchCompat sw6;
  /**
   * Stands apart from the per-band groups, as does the zero-wait pair swZeroWaitDfs and
   * ivZeroWaitDfs.
   */
  public final SwitchCompat swExcludeDfs;
  public final SwitchCompat swTxpowerEnable24;
  public final SwitchCompat swTxpowerEnable5;
  public final SwitchCompat swTxpowerEnable6;
  public final SwitchCompat swZeroWaitDfs;
  public final TextView tvChannel24;
  public final TextView tvChannel5;
  public final TextView tvChannel6;
  public final TextView tvChannelWidth24;
  public final TextView tvChannelWidth5;
  public final TextView tvChannelWidth6;
  /**
   * Also returned by getSelectedText, which reads this field at each call, so both names always
   * reach the same view.
   */
  public final TextView tvMesh;

  // The mesh band picker reads the shown band as selectedText.
  public TextView getSelectedText() { return tvMesh; }
  /**
   * Mesh's second text, kept separate from the tvMesh band text.
   */
  public final TextView tvMeshAction;
  public final TextView tvMessagePower24;
  public final TextView tvMessagePower5;
  public final TextView tvMessagePower6;

  /**
   * Arguments follow field declaration order. Many share a type (fifteen ImageViews, eight
   * SwitchCompats and eleven TextViews), so a swapped pair compiles and quietly binds the wrong
   * view.
   */
  public NetworkRadioBinding(LinearLayoutCompat root, ConstraintLayout clTxpower24, ConstraintLayout clTxpower5, ConstraintLayout clTxpower6, CardView cv6g, ImageView ivChannel24, ImageView ivChannel5, ImageView ivChannel6, ImageView ivChannelWidth24, ImageView ivChannelWidth5, ImageView ivChannelWidth6, ImageView ivMesh, ImageView ivMeshTooltip, ImageView ivMessagePower24, ImageView ivMessagePower5, ImageView ivMessagePower6, ImageView ivPower24Tooltip, ImageView ivPower5Tooltip, ImageView ivPower6Tooltip, ImageView ivZeroWaitDfs, LinearLayout llDetail24g, LinearLayout llDetail5g, LinearLayout llDetail6g, PowerLevelBinding llPower24, PowerLevelBinding llPower5, PowerLevelBinding llPower6, Slider sliderPower24, Slider sliderPower5, Slider sliderPower6, SwitchCompat sw24, SwitchCompat sw5, SwitchCompat sw6, SwitchCompat swExcludeDfs, SwitchCompat swTxpowerEnable24, SwitchCompat swTxpowerEnable5, SwitchCompat swTxpowerEnable6, SwitchCompat swZeroWaitDfs, TextView tvChannel24, TextView tvChannel5, TextView tvChannel6, TextView tvChannelWidth24, TextView tvChannelWidth5, TextView tvChannelWidth6, TextView tvMesh, TextView tvMeshAction, TextView tvMessagePower24, TextView tvMessagePower5, TextView tvMessagePower6) {
    this.root = root;
    this.clTxpower24 = clTxpower24;
    this.clTxpower5 = clTxpower5;
    this.clTxpower6 = clTxpower6;
    this.cv6g = cv6g;
    this.ivChannel24 = ivChannel24;
    this.ivChannel5 = ivChannel5;
    this.ivChannel6 = ivChannel6;
    this.ivChannelWidth24 = ivChannelWidth24;
    this.ivChannelWidth5 = ivChannelWidth5;
    this.ivChannelWidth6 = ivChannelWidth6;
    this.ivMesh = ivMesh;
    this.ivMeshTooltip = ivMeshTooltip;
    this.ivMessagePower24 = ivMessagePower24;
    this.ivMessagePower5 = ivMessagePower5;
    this.ivMessagePower6 = ivMessagePower6;
    this.ivPower24Tooltip = ivPower24Tooltip;
    this.ivPower5Tooltip = ivPower5Tooltip;
    this.ivPower6Tooltip = ivPower6Tooltip;
    this.ivZeroWaitDfs = ivZeroWaitDfs;
    this.llDetail24g = llDetail24g;
    this.llDetail5g = llDetail5g;
    this.llDetail6g = llDetail6g;
    this.llPower24 = llPower24;
    this.llPower5 = llPower5;
    this.llPower6 = llPower6;
    this.sliderPower24 = sliderPower24;
    this.sliderPower5 = sliderPower5;
    this.sliderPower6 = sliderPower6;
    this.sw24 = sw24;
    this.sw5 = sw5;
    this.sw6 = sw6;
    this.swExcludeDfs = swExcludeDfs;
    this.swTxpowerEnable24 = swTxpowerEnable24;
    this.swTxpowerEnable5 = swTxpowerEnable5;
    this.swTxpowerEnable6 = swTxpowerEnable6;
    this.swZeroWaitDfs = swZeroWaitDfs;
    this.tvChannel24 = tvChannel24;
    this.tvChannel5 = tvChannel5;
    this.tvChannel6 = tvChannel6;
    this.tvChannelWidth24 = tvChannelWidth24;
    this.tvChannelWidth5 = tvChannelWidth5;
    this.tvChannelWidth6 = tvChannelWidth6;
    this.tvMesh = tvMesh;
    this.tvMeshAction = tvMeshAction;
    this.tvMessagePower24 = tvMessagePower24;
    this.tvMessagePower5 = tvMessagePower5;
    this.tvMessagePower6 = tvMessagePower6;
  }

  /**
   * Returns the caller's root unchanged.
   */
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
