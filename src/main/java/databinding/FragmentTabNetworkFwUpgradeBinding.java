/*
 * Binds the firmware upgrade tab's list, its start and end time texts, and its upgrade-now
 * control, each found once by id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_tab_network_fw_upgrade layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentTabNetworkFwUpgradeBinding {
  @NonNull
  public final View root;

  public final RecyclerView rv;

  public final android.widget.TextView tvEndTime;

  public final android.widget.TextView tvStartTime;

  /**
   * Typed as a plain View, so callers that need TextView methods must cast it.
   */
  public final View tvUpgradeNow;

  public FragmentTabNetworkFwUpgradeBinding(@NonNull View root) {
    this.root = root;
    this.rv = root.findViewById(R.id.rv);
    this.tvEndTime = root.findViewById(R.id.tv_end_time);
    this.tvStartTime = root.findViewById(R.id.tv_start_time);
    this.tvUpgradeNow = root.findViewById(R.id.tv_upgrade_now);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabNetworkFwUpgradeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives root the parent's layout params. The
    // attach is done afterwards by addView, so bind always gets the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_network_fw_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNetworkFwUpgradeBinding bind(@NonNull View root) {
    return new FragmentTabNetworkFwUpgradeBinding(root);
  }
}
