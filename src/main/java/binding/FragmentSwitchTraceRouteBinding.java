package binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_switch_trace_route layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentSwitchTraceRouteBinding {
  @NonNull
  public final View root;

  public final View listView;

  public FragmentSwitchTraceRouteBinding(@NonNull View root) {
    this.root = root;
    this.listView = root.findViewById(R.id.list_view);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSwitchTraceRouteBinding bind(@NonNull View root) {
    return new FragmentSwitchTraceRouteBinding(root);
  }
}
