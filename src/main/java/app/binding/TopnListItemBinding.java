/*
 * Gathers the views of one top-N list row. The constructor takes most of them ready-made, and only
 * itemLayout is searched for under root, so the caller must inflate the row and resolve the other
 * views first. getRoot returns the row's outer layout for the list to attach.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the item_dashboard_topn_list layout that its screen uses, found once when the layout is inflated.
 */
public final class TopnListItemBinding {
  @NonNull
  public final LinearLayout root;

  public final View divider;

  public final ImageView ivIcon;

  public final ImageView ivNext;

  public final LinearLayout rootLayout;

  public final LinearLayout layoutDetail;

  public final TextView tvName;

  public final TextView tvPercent;

  public final TextView tvTotalDown;

  public final TextView tvTotalUp;

  // Looked up by id: no constructor argument carries it.
  public final View itemLayout;

  public TopnListItemBinding(@NonNull LinearLayout root, View divider, ImageView ivIcon, ImageView ivNext, LinearLayout rootLayout, LinearLayout layoutDetail, TextView tvName, TextView tvPercent, TextView tvTotalDown, TextView tvTotalUp) {
    this.root = root;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.rootLayout = rootLayout;
    this.layoutDetail = layoutDetail;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvTotalDown = tvTotalDown;
    this.tvTotalUp = tvTotalUp;
    // findViewById searches root and its descendants; if the row has no item_layout id, this field
    // stays null while the other fields are still set.
    this.itemLayout = root.findViewById(R.id.item_layout);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
