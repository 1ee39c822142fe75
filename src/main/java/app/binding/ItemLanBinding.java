/*
 * Holds the views of two different layouts in one class. Each constructor fills its own group of
 * fields from its arguments and sets every field of the other group to null. Which group is usable
 * therefore depends on which constructor built the instance. Fields are final and assigned once,
 * and root is the only field that both constructors set from an argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import my.view.ChannelUtilizationBand24View;
import my.view.ChannelUtilizationBand5View;

/**
 * Views of the layouts fragment_diag_channel_utilization, item_interface_lan; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class ItemLanBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLan;

  public final ConstraintLayout layoutInfo;

  public final View divider;

  public final ImageView ivInit;

  public final ImageView ivNext;

  public final TextView tvIp;

  public final TextView tvName;

  public final TextView tvPort;

  public final TextView tvVlan;

  public final TextView tvVlanId;

  public final ChannelUtilizationBand24View band24;

  public final ChannelUtilizationBand5View band5;

  public final ImageView ivScan;

  public final ImageView ivZoomIn;

  public final LinearLayout llScan;

  public final ProgressBar pbScan;

  public final RadioGroup radioGroup;

  public final RadioButton rb24;

  public final RadioButton rb5;

  public final TextView tvLastUpdated;

  /**
   * List-row constructor, which takes the row's labels, icons and divider. The channel-scan fields
   * such as band24, rb5 or pbScan stay null here, so code that reads them from an instance built
   * this way gets null.
   */
  public ItemLanBinding(@NonNull ConstraintLayout root, ConstraintLayout clLan, ConstraintLayout layoutInfo, View divider, ImageView ivInit, ImageView ivNext, TextView tvIp, TextView tvName, TextView tvPort, TextView tvVlan, TextView tvVlanId) {
    this.root = root;
    this.clLan = clLan;
    this.layoutInfo = layoutInfo;
    this.divider = divider;
    this.ivInit = ivInit;
    this.ivNext = ivNext;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvPort = tvPort;
    this.tvVlan = tvVlan;
    this.tvVlanId = tvVlanId;
    // Explicit nulls are required because Java needs every final field assigned exactly once on
    // each constructor path.
    this.band24 = null;
    this.band5 = null;
    this.ivScan = null;
    this.ivZoomIn = null;
    this.llScan = null;
    this.pbScan = null;
    this.radioGroup = null;
    this.rb24 = null;
    this.rb5 = null;
    this.tvLastUpdated = null;
  }

  /**
   * Channel-utilization constructor, chosen by overload resolution from the view types passed,
   * since the second argument is a band view rather than a ConstraintLayout. The row fields stay
   * null for instances built here.
   */
  public ItemLanBinding(@NonNull ConstraintLayout root, ChannelUtilizationBand24View band24, ChannelUtilizationBand5View band5, ImageView ivScan, ImageView ivZoomIn, LinearLayout llScan, ProgressBar pbScan, RadioGroup radioGroup, RadioButton rb24, RadioButton rb5, TextView tvLastUpdated) {
    this.root = root;
    this.clLan = null;
    this.layoutInfo = null;
    this.divider = null;
    this.ivInit = null;
    this.ivNext = null;
    this.tvIp = null;
    this.tvName = null;
    this.tvPort = null;
    this.tvVlan = null;
    this.tvVlanId = null;
    this.band24 = band24;
    this.band5 = band5;
    this.ivScan = ivScan;
    this.ivZoomIn = ivZoomIn;
    this.llScan = llScan;
    this.pbScan = pbScan;
    this.radioGroup = radioGroup;
    this.rb24 = rb24;
    this.rb5 = rb5;
    this.tvLastUpdated = tvLastUpdated;
  }

  /**
   * root is the only field set to a passed-in view by both constructors, so it is the one
   * reference safe to use without knowing which layout was bound.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
