/*
 * Stores the six views handed to its constructor, root plus five children, in final fields and
 * returns root from getRoot. It does no view lookups itself.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the activity_network_gateway_setting layout that its screen uses, found once when the layout is inflated.
 */
public final class NetworkGatewaySettingBinding {
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final LinearLayout llAdd;

  public final LinearLayout llApply;

  public final MaterialToolbar toolbar;

  public final TextView tvPositive;

  /**
   * Arguments are matched by position. llAdd and llApply are both LinearLayouts, so swapping them
   * compiles but makes each field hold the other row.
   */
  public NetworkGatewaySettingBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, LinearLayout llAdd, LinearLayout llApply, MaterialToolbar toolbar, TextView tvPositive) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.llAdd = llAdd;
    this.llApply = llApply;
    this.toolbar = toolbar;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
