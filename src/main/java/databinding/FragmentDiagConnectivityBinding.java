/*
 * Finds the diagnostics connectivity views by id under one root. The first group is the speed-test
 * block, with its server row, run control, download and upload bars, and last-update text; the
 * second is the ping list and its new-ping button. Each field is looked up once in the constructor
 * and never refreshed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_diag_connectivity layout (DiagConnectivityFragment: speed test and ping),
 * found once when the layout is inflated.
 */
public final class FragmentDiagConnectivityBinding {
  @NonNull
  public final View root;

  public final ConstraintLayout clLoading;

  public final LinearLayout llSpeedTest;

  public final ConstraintLayout clServer;

  public final ImageView ivCountry;

  public final TextView tvServer;

  public final LinearLayout llRun;

  public final ImageView ivRun;

  public final ProgressBar pbRun;

  public final TextView tvDownload;

  public final ProgressBar pbDownload;

  public final TextView tvUpload;

  public final ProgressBar pbUpload;

  public final TextView tvLastUpdate;

  public final TextView tvNewPing;

  public final RecyclerView rvPing;

  /**
   * findViewById searches root and its descendants. A layout without one of these ids leaves that
   * field null, and no lookup depends on another, so their order does not matter.
   */
  public FragmentDiagConnectivityBinding(@NonNull View root) {
    this.root = root;
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.llSpeedTest = root.findViewById(R.id.ll_speed_test);
    this.clServer = root.findViewById(R.id.cl_server);
    this.ivCountry = root.findViewById(R.id.iv_country);
    this.tvServer = root.findViewById(R.id.tv_server);
    this.llRun = root.findViewById(R.id.ll_run);
    this.ivRun = root.findViewById(R.id.iv_run);
    this.pbRun = root.findViewById(R.id.pb_run);
    this.tvDownload = root.findViewById(R.id.tv_download);
    this.pbDownload = root.findViewById(R.id.pb_download);
    this.tvUpload = root.findViewById(R.id.tv_upload);
    this.pbUpload = root.findViewById(R.id.pb_upload);
    this.tvLastUpdate = root.findViewById(R.id.tv_last_update);
    this.tvNewPing = root.findViewById(R.id.tv_new_ping);
    this.rvPing = root.findViewById(R.id.rv_ping);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Does the same as calling the constructor. Use it for a view that is already inflated.
   */
  @NonNull
  public static FragmentDiagConnectivityBinding bind(@NonNull View root) {
    return new FragmentDiagConnectivityBinding(root);
  }
}
