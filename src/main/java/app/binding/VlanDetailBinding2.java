/*
 * Holds the views of the VLAN edit dialog: an empty-state layout, a list, and five text views used
 * as buttons, all handed in by the caller rather than looked up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the dialog_vlan_detail_edit layout that its screen uses, found once when the layout is inflated.
 */
public final class VlanDetailBinding2 {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView rv;

  public final TextView allTaggedButton;

  public final TextView allUntaggedButton;

  public final TextView clearButton;

  public final TextView closeButton;

  public final TextView saveButton;

  // Read by some callers under this name.
  public final RecyclerView recyclerView;

  /**
   * Only root is marked non-null; the other arguments are stored without checks.
   */
  public VlanDetailBinding2(@NonNull ConstraintLayout root, ConstraintLayout emptyLayout, RecyclerView rv, TextView allTaggedButton, TextView allUntaggedButton, TextView clearButton, TextView closeButton, TextView saveButton) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.rv = rv;
    this.allTaggedButton = allTaggedButton;
    this.allUntaggedButton = allUntaggedButton;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    // recyclerView is a second name for rv, and both come from the same argument, so callers using
    // either name reach one list.
    this.recyclerView = rv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
