/*
 * Holds the views of two different layouts. One constructor fills the row fields (name, protocol,
 * local and public address and port). The other fills the list-screen fields (app bar, search,
 * filter, client list, loading). Each constructor sets the other group to null. Both then look up
 * the same three extra views by id under whichever root they receive.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

/**
 * Views of the layouts activity_dolphin_live_clients, item_virtual_server; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class ItemVirtualServerBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clAll;

  public final View divider;

  public final LinearLayout llLocal;

  public final LinearLayout llPublic;

  public final TextView tvLocalIp;

  public final TextView tvLocalPort;

  public final TextView tvName;

  public final TextView tvProtocol;

  public final TextView tvPublicIp;

  public final TextView tvPublicPort;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clSearch;

  public final ImageView ivSearch;

  public final LinearLayout llFilter;

  public final RecyclerView rvClient;

  public final SearchView searchView;

  public final MaterialToolbar toolbar;

  public final TextView tvClose;

  public final TextView tvFilter;

  // Looked up by id: no constructor argument carries it.
  public final TextView clientCountText;

  // Looked up by id: no constructor argument carries it.
  public final EditText editText;

  // Looked up by id: no constructor argument carries it.
  public final View emptyView;

  /**
   * Row constructor. The screen-level fields from appBarLayout to tvFilter stay null for instances
   * built here.
   */
  public ItemVirtualServerBinding(@NonNull ConstraintLayout root, ConstraintLayout clAll, View divider, LinearLayout llLocal, LinearLayout llPublic, TextView tvLocalIp, TextView tvLocalPort, TextView tvName, TextView tvProtocol, TextView tvPublicIp, TextView tvPublicPort) {
    this.root = root;
    this.clAll = clAll;
    this.divider = divider;
    this.llLocal = llLocal;
    this.llPublic = llPublic;
    this.tvLocalIp = tvLocalIp;
    this.tvLocalPort = tvLocalPort;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvPublicIp = tvPublicIp;
    this.tvPublicPort = tvPublicPort;
    // Final fields must be assigned on every constructor path, hence these explicit nulls.
    this.appBarLayout = null;
    this.clLoading = null;
    this.clSearch = null;
    this.ivSearch = null;
    this.llFilter = null;
    this.rvClient = null;
    this.searchView = null;
    this.toolbar = null;
    this.tvClose = null;
    this.tvFilter = null;
    // Each of these lookups gives null when no view under root has that id. findViewById's result
    // is cast to the field's type at this assignment, so a view of another type under that id
    // throws ClassCastException while the binding is being built.
    this.clientCountText = root.findViewById(R.id.client_count_text);
    this.editText = root.findViewById(R.id.edit_text);
    this.emptyView = root.findViewById(R.id.empty_view);
  }

  /**
   * Screen constructor, told apart from the row one only by parameter types (AppBarLayout versus
   * ConstraintLayout in second place and so on). A call whose arguments are all null literals is
   * therefore ambiguous and will not compile.
   */
  public ItemVirtualServerBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clLoading, ConstraintLayout clSearch, ImageView ivSearch, LinearLayout llFilter, RecyclerView rvClient, SearchView searchView, MaterialToolbar toolbar, TextView tvClose, TextView tvFilter) {
    this.root = root;
    this.clAll = null;
    this.divider = null;
    this.llLocal = null;
    this.llPublic = null;
    this.tvLocalIp = null;
    this.tvLocalPort = null;
    this.tvName = null;
    this.tvProtocol = null;
    this.tvPublicIp = null;
    this.tvPublicPort = null;
    this.appBarLayout = appBarLayout;
    this.clLoading = clLoading;
    this.clSearch = clSearch;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.rvClient = rvClient;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvFilter = tvFilter;
    // Repeats the row constructor's three lookups, because each constructor must assign every
    // final field itself.
    this.clientCountText = root.findViewById(R.id.client_count_text);
    this.editText = root.findViewById(R.id.edit_text);
    this.emptyView = root.findViewById(R.id.empty_view);
  }

  /**
   * root is the only field set from an argument by both constructors, so it is usable whichever
   * layout was bound.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
