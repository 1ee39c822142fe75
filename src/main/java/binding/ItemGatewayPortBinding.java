package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_gateway_port layout that its screen uses, found once when the layout is inflated.
 */
public final class ItemGatewayPortBinding {
  @NonNull
  public final ConstraintLayout root;

  public final View dividerBottom;

  public final View dividerLeft;

  public final View dividerRight;

  public final View dividerTop;

  public final ConstraintLayout itemPort;

  public final ImageView ivPort;

  public final TextView tvIndexTop;

  // Looked up by id: no constructor argument carries it.
  public final ImageView iconView;

  // Looked up by id: no constructor argument carries it.
  public final View rootLayout;

  // Looked up by id: no constructor argument carries it.
  public final TextView statusText;

  // Looked up by id: no constructor argument carries it.
  public final View marginEnd;

  public ItemGatewayPortBinding(@NonNull ConstraintLayout root, View dividerBottom, View dividerLeft, View dividerRight, View dividerTop, ConstraintLayout itemPort, ImageView ivPort, TextView tvIndexTop) {
    this.root = root;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerTop = dividerTop;
    this.itemPort = itemPort;
    this.ivPort = ivPort;
    this.tvIndexTop = tvIndexTop;
    this.iconView = root.findViewById(R.id.icon_view);
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.statusText = root.findViewById(R.id.status_text);
    this.marginEnd = root.findViewById(R.id.margin_end);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
