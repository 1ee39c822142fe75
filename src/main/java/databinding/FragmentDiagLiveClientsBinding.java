package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_diag_live_clients layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentDiagLiveClientsBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clSearch;

  public final ImageView ivFilter;

  public final LinearLayout llFilter;

  public final RecyclerView rvClient;

  public final SearchView searchView;

  public final TextView tvClose;

  public final TextView tvFilter;

  public final int layoutType;

  // Looked up by id: no constructor argument carries it.
  public final View adapter;

  // Looked up by id: no constructor argument carries it.
  public final View imeOptions;

  // Read by some callers under this name.
  public final int inputType;

  // Looked up by id: no constructor argument carries it.
  public final View layoutManager;

  public FragmentDiagLiveClientsBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, ConstraintLayout clSearch, ImageView ivFilter, LinearLayout llFilter, RecyclerView rvClient, SearchView searchView, TextView tvClose, TextView tvFilter, int layoutType) {
    this.root = root;
    this.clLoading = clLoading;
    this.clSearch = clSearch;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.rvClient = rvClient;
    this.searchView = searchView;
    this.tvClose = tvClose;
    this.tvFilter = tvFilter;
    this.layoutType = layoutType;
    this.adapter = root.findViewById(R.id.adapter);
    this.imeOptions = root.findViewById(R.id.ime_options);
    this.inputType = this.layoutType;
    this.layoutManager = root.findViewById(R.id.layout_manager);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
