package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_interfaces layout that its screen uses, found once when the layout is inflated.
 */
public final class RadioSettingBinding3 {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLan;

  public final ConstraintLayout clStaticRoute;

  public final ConstraintLayout clWan;

  public final ImageView lanDetail;

  public final LinearLayout llAll;

  public final TextView wan;

  public final ImageView wanDetail;

  // Looked up by id: no constructor argument carries it.
  public final TextView i;

  // Looked up by id: no constructor argument carries it.
  public final LinearLayout layoutSave;

  // Looked up by id: no constructor argument carries it.
  public final LinearLayout tabView;

  public RadioSettingBinding3(@NonNull ConstraintLayout root, ConstraintLayout clLan, ConstraintLayout clStaticRoute, ConstraintLayout clWan, ImageView lanDetail, LinearLayout llAll, TextView wan, ImageView wanDetail) {
    this.root = root;
    this.clLan = clLan;
    this.clStaticRoute = clStaticRoute;
    this.clWan = clWan;
    this.lanDetail = lanDetail;
    this.llAll = llAll;
    this.wan = wan;
    this.wanDetail = wanDetail;
    this.i = root.findViewById(R.id.i);
    this.layoutSave = root.findViewById(R.id.layout_save);
    this.tabView = root.findViewById(R.id.tab_view);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
