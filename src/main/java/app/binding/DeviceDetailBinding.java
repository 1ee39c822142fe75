package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the layouts item_cable_test, item_device_port_detail, item_manage_vpn_user; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class DeviceDetailBinding {
  @NonNull
  public final View root;

  public final View divider;

  public final ImageView ivIcon;

  public final ImageView ivNext;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout layoutMain;

  public final TextView tvDeviceName;

  public final TextView tvModel;

  public final CardView cv_all;

  public final ImageView iv_icon;

  public final ImageView iv_next;

  public final LinearLayout layout_main;

  public final ConstraintLayout layout_ripple;

  public final TextView tv_date;

  public final TextView tv_name;

  public final ConstraintLayout cl_info_;

  public final View divider_;

  public final TextView tv_index_;

  public final TextView tv_pair_a_;

  public final TextView tv_pair_b_;

  public final TextView tv_pair_c_;

  public final TextView tv_pair_d_;

  // Looked up by id: no constructor argument carries it.
  public final TextView firstTextView;

  // Looked up by id: no constructor argument carries it.
  public final RelativeLayout rootLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView secondTextView;

  // Looked up by id: no constructor argument carries it.
  public final ImageView arrow;

  // Read by some callers under this name.
  public final TextView deviceName;

  // Looked up by id: no constructor argument carries it.
  public final TextView fifthView;

  // Looked up by id: no constructor argument carries it.
  public final TextView fourthView;

  // Looked up by id: no constructor argument carries it.
  public final ImageView icon;

  // Read by some callers under this name.
  public final TextView model;

  // Looked up by id: no constructor argument carries it.
  public final TextView thirdView;

  public DeviceDetailBinding(@NonNull ConstraintLayout root, View divider, ImageView ivIcon, ImageView ivNext, ConstraintLayout constraintLayout, LinearLayout layoutMain, TextView tvDeviceName, TextView tvModel) {
    this.root = root;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.constraintLayout = constraintLayout;
    this.layoutMain = layoutMain;
    this.tvDeviceName = tvDeviceName;
    this.tvModel = tvModel;
    this.cv_all = null;
    this.iv_icon = null;
    this.iv_next = null;
    this.layout_main = null;
    this.layout_ripple = null;
    this.tv_date = null;
    this.tv_name = null;
    this.cl_info_ = null;
    this.divider_ = null;
    this.tv_index_ = null;
    this.tv_pair_a_ = null;
    this.tv_pair_b_ = null;
    this.tv_pair_c_ = null;
    this.tv_pair_d_ = null;
    this.firstTextView = root.findViewById(R.id.first_text_view);
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.secondTextView = root.findViewById(R.id.second_text_view);
    this.arrow = root.findViewById(R.id.arrow);
    this.deviceName = this.tvDeviceName;
    this.fifthView = root.findViewById(R.id.fifth_view);
    this.fourthView = root.findViewById(R.id.fourth_view);
    this.icon = root.findViewById(R.id.icon);
    this.model = this.tvModel;
    this.thirdView = root.findViewById(R.id.third_view);
  }

  public DeviceDetailBinding(@NonNull RelativeLayout root, CardView cv_all, ImageView iv_icon, ImageView iv_next, LinearLayout layout_main, ConstraintLayout layout_ripple, TextView tv_date, TextView tv_name) {
    this.root = root;
    this.divider = null;
    this.ivIcon = null;
    this.ivNext = null;
    this.constraintLayout = null;
    this.layoutMain = null;
    this.tvDeviceName = null;
    this.tvModel = null;
    this.cv_all = cv_all;
    this.iv_icon = iv_icon;
    this.iv_next = iv_next;
    this.layout_main = layout_main;
    this.layout_ripple = layout_ripple;
    this.tv_date = tv_date;
    this.tv_name = tv_name;
    this.cl_info_ = null;
    this.divider_ = null;
    this.tv_index_ = null;
    this.tv_pair_a_ = null;
    this.tv_pair_b_ = null;
    this.tv_pair_c_ = null;
    this.tv_pair_d_ = null;
    this.firstTextView = tv_date; // item_manage_vpn_user: the row, its date and user name (VpnUserAdapter)
    this.rootLayout = root;
    this.secondTextView = tv_name;
    this.arrow = root.findViewById(R.id.arrow);
    this.deviceName = this.tvDeviceName;
    this.fifthView = root.findViewById(R.id.fifth_view);
    this.fourthView = root.findViewById(R.id.fourth_view);
    this.icon = root.findViewById(R.id.icon);
    this.model = this.tvModel;
    this.thirdView = root.findViewById(R.id.third_view);
  }

  public DeviceDetailBinding(@NonNull ConstraintLayout root, ConstraintLayout cl_info_, View divider_, TextView tv_index_, TextView tv_pair_a_, TextView tv_pair_b_, TextView tv_pair_c_, TextView tv_pair_d_) {
    this.root = root;
    this.divider = null;
    this.ivIcon = null;
    this.ivNext = null;
    this.constraintLayout = null;
    this.layoutMain = null;
    this.tvDeviceName = null;
    this.tvModel = null;
    this.cv_all = null;
    this.iv_icon = null;
    this.iv_next = null;
    this.layout_main = null;
    this.layout_ripple = null;
    this.tv_date = null;
    this.tv_name = null;
    this.cl_info_ = cl_info_;
    this.divider_ = divider_;
    this.tv_index_ = tv_index_;
    this.tv_pair_a_ = tv_pair_a_;
    this.tv_pair_b_ = tv_pair_b_;
    this.tv_pair_c_ = tv_pair_c_;
    this.tv_pair_d_ = tv_pair_d_;
    this.firstTextView = tv_index_; // item_cable_test: the port, then pairs A-D (CableTestAdapter)
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.secondTextView = tv_pair_a_;
    this.arrow = root.findViewById(R.id.arrow);
    this.deviceName = this.tvDeviceName;
    this.fifthView = tv_pair_d_;
    this.fourthView = tv_pair_c_;
    this.icon = root.findViewById(R.id.icon);
    this.model = this.tvModel;
    this.thirdView = tv_pair_b_;
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
