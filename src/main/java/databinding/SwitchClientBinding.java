/*
 * Finds the switch client list views by id under one root: the run control, loading block, client
 * list, filter text and last-update text. Each lookup happens once, and an id missing from the
 * layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_switch_client layout that its screen uses, found once when the layout is inflated.
 */
public final class SwitchClientBinding {
  @NonNull
  public final View root;

  /**
   * llRun and clLoading are typed as plain View, so only View methods apply to them without a
   * cast.
   */
  public final View llRun;

  public final View clLoading;

  public final androidx.recyclerview.widget.RecyclerView rvClient;

  public final TextView tvFilter;

  public final TextView tvLastUpdate;

  public SwitchClientBinding(@NonNull View root) {
    this.root = root;
    this.llRun = root.findViewById(R.id.ll_run);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.rvClient = root.findViewById(R.id.rv_client);
    this.tvFilter = root.findViewById(R.id.tv_filter);
    this.tvLastUpdate = root.findViewById(R.id.tv_last_update);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Does the same as calling the constructor, for an already inflated view.
   */
  @NonNull
  public static SwitchClientBinding bind(@NonNull View root) {
    return new SwitchClientBinding(root);
  }
}
