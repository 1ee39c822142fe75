package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;
import my.view.CustomEditText;

/**
 * Views of the activity_dolphin_connectivity_test layout that its screen uses, found once when the layout is inflated.
 */
public final class ConnectivityTestBinding {
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clLoading;

  public final CardView cvLayout;

  public final RecyclerView rvPing;

  public final MaterialToolbar toolbar;

  public final TextView tvNewPing;

  public final int layoutType;

  // Looked up by id: no constructor argument carries it.
  public final CustomEditText serialInput;

  // Looked up by id: no constructor argument carries it.
  public final Button submitButton;

  // Looked up by id: no constructor argument carries it.
  public final ProgressBar progressBar;

  // PingListUpdater's name for the "new ping" button.
  public final TextView addPingButton;

  public ConnectivityTestBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clLoading, CardView cvLayout, RecyclerView rvPing, MaterialToolbar toolbar, TextView tvNewPing, int layoutType) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clLoading = clLoading;
    this.cvLayout = cvLayout;
    this.rvPing = rvPing;
    this.toolbar = toolbar;
    this.tvNewPing = tvNewPing;
    this.addPingButton = tvNewPing;
    this.layoutType = layoutType;
    this.serialInput = root.findViewById(R.id.serial_input);
    this.submitButton = root.findViewById(R.id.submit_button);
    this.progressBar = root.findViewById(R.id.progress_bar);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
