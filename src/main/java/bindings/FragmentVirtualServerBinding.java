package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_virtual_server layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentVirtualServerBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final RecyclerView list;

  public final TextView tvMessage;

  public final int layoutType;

  // Looked up by id: no constructor argument carries it.
  public final View bottomLayout;

  public FragmentVirtualServerBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, RecyclerView list, TextView tvMessage, int layoutType) {
    this.root = root;
    this.clLoading = clLoading;
    this.list = list;
    this.tvMessage = tvMessage;
    this.layoutType = layoutType;
    this.bottomLayout = root.findViewById(R.id.bottom_layout);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
