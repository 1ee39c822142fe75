package smartcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_alert_detail layout that its screen uses, found once when the layout is inflated.
 */
public final class ItemAlertDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  public final TextView divider;

  public final ImageView ivNext;

  public final ConstraintLayout layoutRipple;

  public final ImageView icon;

  public final TextView date;

  public final TextView lasted;

  public final TextView name;

  public final TextView status;

  public final int layoutType;

  // Read by some callers under this name.
  public final TextView tvStatus;

  // Read by some callers under this name.
  public final TextView tvLasted;

  // Looked up by id: no constructor argument carries it.
  public final ImageView llIcon;

  // Read by some callers under this name.
  public final TextView tvDate;

  // Read by some callers under this name.
  public final TextView tvName;

  public ItemAlertDetailBinding(@NonNull ConstraintLayout root, TextView divider, ImageView ivNext, ConstraintLayout layoutRipple, ImageView icon, TextView date, TextView lasted, TextView name, TextView status, int layoutType) {
    this.root = root;
    this.divider = divider;
    this.ivNext = ivNext;
    this.layoutRipple = layoutRipple;
    this.icon = icon;
    this.date = date;
    this.lasted = lasted;
    this.name = name;
    this.status = status;
    this.layoutType = layoutType;
    this.tvStatus = this.status;
    this.tvLasted = this.lasted;
    this.llIcon = root.findViewById(R.id.ll_icon);
    this.tvDate = this.date;
    this.tvName = this.name;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
